/*
 * Holds program-wide font slots as public static fields, filled by one of two setters that later
 * code reads. setOldFonts builds each font from logical AWT family names, at the size in its name.
 * setNewFonts derives the fonts from the supplied fonts instead. Every field is null until one
 * setter runs, so it must run before any class copies a field at load time, as TransGraphCanvas
 * does for its title and label fonts.
 */
import java.awt.Font;

public class TheFonts{
	/**
	 * All state is static, so an instance carries nothing.
	 */
	public TheFonts(){}

	public static Font serif11;
	public static Font serif12;
	public static Font serif13;
	public static Font serif14;
	
	public static Font sanSerif9;
	public static Font sanSerif10;
	public static Font sanSerif11;
	public static Font sanSerif12;
	public static Font sanSerif13;
	public static Font sanSerif14;
	public static Font sanSerif15;
	public static Font sanSerif16;
	
	public static Font bold10;
	public static Font bold11;
	public static Font bold12;
	public static Font bold14;
	public static Font bold16;

	public static Font italic12;
	public static Font italic13;
	public static Font italic16;
	
	public static Font symbol12;
	public static Font symbol14;

	/**
	 * Each slot gets the family, style and point size its name gives, e.g. bold14 is bold
	 * sans-serif at 14.
	 */
	public static void setOldFonts(){
		TheFonts.serif11 = new Font("Serif",Font.PLAIN,11);
		TheFonts.serif12 = new Font("Serif",Font.PLAIN,12);
		TheFonts.serif13 = new Font("Serif",Font.PLAIN,13);
		TheFonts.serif14 = new Font("Serif",Font.PLAIN,14);

		TheFonts.sanSerif9 = new Font("Sanserif",Font.PLAIN,9);
		TheFonts.sanSerif10 = new Font("Sanserif",Font.PLAIN,10);
		TheFonts.sanSerif11 = new Font("Sanserif",Font.PLAIN,11);
		TheFonts.sanSerif12 = new Font("Sanserif",Font.PLAIN,12);
		TheFonts.sanSerif13 = new Font("Sanserif",Font.PLAIN,13);
		TheFonts.sanSerif14 = new Font("Sanserif",Font.PLAIN,14);
		TheFonts.sanSerif15 = new Font("Sanserif",Font.PLAIN,15);
		TheFonts.sanSerif16 = new Font("Sanserif",Font.PLAIN,16);

		TheFonts.bold10 = new Font("Sanserif",Font.BOLD,10);
		TheFonts.bold11 = new Font("Sanserif",Font.BOLD,11);
		TheFonts.bold12 = new Font("Sanserif",Font.BOLD,12);
		TheFonts.bold14 = new Font("Sanserif",Font.BOLD,14);
		TheFonts.bold16 = new Font("Sanserif",Font.BOLD,16);
		
		TheFonts.italic12 = new Font("Serif",Font.ITALIC,12);
		TheFonts.italic13 = new Font("Serif",Font.ITALIC,13);
		TheFonts.italic16 = new Font("Serif",Font.ITALIC,16);
		
		TheFonts.symbol12 = new Font("Symbol",Font.PLAIN,12);
		TheFonts.symbol14 = new Font("Symbol",Font.PLAIN,14);
	}

	/**
	 * Sizes are set larger than the names, mostly by two points, e.g. sanSerif9 becomes 11 and
	 * serif14 becomes 16. The serif and symbol slots are also derived from ttfFont, so only the
	 * italic slots come from italicFont. A null ttfFont or italicFont throws NullPointerException
	 * before those slots are set.
	 */
	public static void setNewFonts(Font ttfFont,Font phiFont,Font italicFont){
		TheFonts.serif11 = ttfFont.deriveFont(13f);
		TheFonts.serif12 = ttfFont.deriveFont(14f);
		TheFonts.serif13 = ttfFont.deriveFont(15f);
		TheFonts.serif14 = ttfFont.deriveFont(16f);

		TheFonts.sanSerif9 = ttfFont.deriveFont(11f);
		TheFonts.sanSerif10 = ttfFont.deriveFont(12f);
		TheFonts.sanSerif11 = ttfFont.deriveFont(13f);
		TheFonts.sanSerif12 = ttfFont.deriveFont(14f);
		TheFonts.sanSerif13 = ttfFont.deriveFont(15f);
		TheFonts.sanSerif14 = ttfFont.deriveFont(16f);
		TheFonts.sanSerif15 = ttfFont.deriveFont(17f);
		TheFonts.sanSerif16 = ttfFont.deriveFont(18f);

		// The two-argument deriveFont sets both style and size, while the one-argument form keeps
		// the base font's style.
		TheFonts.bold10 = ttfFont.deriveFont(Font.BOLD, 11f);
		TheFonts.bold11 = ttfFont.deriveFont(Font.BOLD, 13f);
		TheFonts.bold12 = ttfFont.deriveFont(Font.BOLD, 14f);
		TheFonts.bold14 = ttfFont.deriveFont(Font.BOLD, 16f);
		TheFonts.bold16 = ttfFont.deriveFont(Font.BOLD, 18f);
		
		TheFonts.italic12 = italicFont.deriveFont(14f);
		TheFonts.italic13 = italicFont.deriveFont(15f);
		TheFonts.italic16 = italicFont.deriveFont(18f);
		
		TheFonts.symbol12 = ttfFont.deriveFont(14f);
		TheFonts.symbol14 = ttfFont.deriveFont(16f);
	}
}
