import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;

/**
 * Text and drawing helpers. Each text helper draws its pieces left to right from (x, y), y being
 * the baseline, in g's current colour, each piece starting where the last one ended.
 */
public class MaestroG
{
    /**
     * Chart sets these from Trans_State before any panel is built; the helpers derive their fonts
     * from them, or from a logical font while they are null.
     */
    public static Font serifFont, sanSerifFont, italicFont;

    /**
     * While true, every text helper draws two points larger.
     */
    public static boolean useBiggerFont;

    /**
     * Adds comp to c, whose layout is a GridBagLayout, with these constraints.
     */
    public static void addComponent(Container c, Component comp, int gridx, int gridy, int gridwidth, int gridheight, int fill, int anchor)
    {
        // A new constraints object is made on every call, so weights and insets stay at their
        // defaults.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.gridwidth = gridwidth;
        gbc.gridheight = gridheight;
        gbc.fill = fill;
        gbc.anchor = anchor;
        c.add(comp, gbc);
    }

    // a, then sub smaller and lowered, then c
    public static void subscripter(String a, String sub, String c, Graphics g, int size, int x, int y)
    {
        script(a, sub, c, font(sanSerifFont, "SansSerif", Font.PLAIN), g, size, x, y, true);
    }

    public static void subscripterB(String a, String sub, String c, Graphics g, int size, int x, int y)
    {
        script(a, sub, c, font(sanSerifFont, "SansSerif", Font.PLAIN).deriveFont(Font.BOLD), g, size, x, y, true);
    }

    public static void subscripterSerif(String a, String sub, String c, Graphics g, int size, int x, int y)
    {
        script(a, sub, c, font(serifFont, "Serif", Font.PLAIN), g, size, x, y, true);
    }

    public static void subscripterSS3(String a, String sub, String c, Graphics g, int size, int x, int y)
    {
        subscripter(a, sub, c, g, size, x, y);
    }

    public static void subscripterSanSym2(String a, String sub, String c, Graphics g, int size, int x, int y)
    {
        subscripter(a, sub, c, g, size, x, y);
    }

    // a, then sup smaller and raised, then c
    public static void superscripter(String a, String sup, String c, Graphics g, int size, int x, int y)
    {
        script(a, sup, c, font(sanSerifFont, "SansSerif", Font.PLAIN), g, size, x, y, false);
    }

    public static void superscripter2(String a, String sup, String c, Graphics g, int size, int x, int y)
    {
        superscripter(a, sup, c, g, size, x, y);
    }

    /**
     * a, the infinity sign, b as a subscript, then c and d.
     */
    public static void subscripterInfinityOne(String a, String b, String c, String d, Graphics g, int size, int x, int y)
    {
        // The infinity sign is drawn in a's font, directly after a.
        subscripter(a + "\u221E", b, c + d, g, size, x, y);
    }

    public static void subscripterInfinityThree(String a, String b, String c, String d, Graphics g, int size, int x, int y)
    {
        subscripterInfinityOne(a, b, c, d, g, size, x, y);
    }

    /**
     * a in sans serif, b (the angle sign) in italic, c in sans serif.
     */
    public static void SansMiditalic(String a, String b, String c, Graphics g, int size, int x, int y)
    {
        // g's font is saved here and restored at the end, so the caller's font is left unchanged.
        Font old = g.getFont();
        Font sans = font(sanSerifFont, "SansSerif", Font.PLAIN).deriveFont((float)size(size));
        x = piece(a, sans, g, x, y);
        x = piece(b, font(italicFont, "Serif", Font.ITALIC).deriveFont((float)size(size)), g, x, y);
        piece(c, sans, g, x, y);
        g.setFont(old);
    }

    /**
     * A filled arrowhead of that size with its tip at the left, centred on (x, y).
     */
    public static void drawArrow(int x, int y, int size, Graphics g)
    {
        // h uses integer division. size 10 gives the points (x-5, y), (x+5, y-5) and (x+5, y+5).
        int h = size/2;
        g.fillPolygon(new int[] {x - h, x + h, x + h}, new int[] {y, y - h, y + h}, 3);
    }

    /**
     * A thick arc: lines arcs of a circle size across placed at (x, x), each next one sep pixels
     * smaller across, so that they lie side by side, from startDeg over extentDeg as drawArc counts.
     */
    public static void drawArcThick(Graphics g, double x, double sep, double size, double startDeg, double extentDeg, int lines, Color c)
    {
        Color old = g.getColor();
        g.setColor(c);
        for(int i=0; i<lines; i++) {
            // off is taken off each side, so each line is sep pixels smaller across. With sep 2,
            // line i starts i pixels further in and is 2i pixels smaller.
            double off = i*sep/2.0;
            g.drawArc((int)Math.round(x + off), (int)Math.round(x + off), (int)Math.round(size - 2*off), (int)Math.round(size - 2*off),
                      (int)Math.round(startDeg), (int)Math.round(extentDeg));
        }
        g.setColor(old);
    }

    private static void script(String a, String s, String c, Font f, Graphics g, int size, int x, int y, boolean lower)
    {
        Font old = g.getFont();
        int n = size(size);
        Font main = f.deriveFont((float)n);
        // The script font is 3 points smaller but never under 6: size 12 gives 9, size 8 gives 6.
        Font small = f.deriveFont((float)Math.max(n - 3, 6));
        x = piece(a, main, g, x, y);
        // The script's baseline drops by a third of the size or rises by half of it; at n = 12
        // that is 4 pixels down or 6 up.
        x = piece(s, small, g, x, lower ? y + n/3 : y - n/2);
        piece(c, main, g, x, y);
        g.setFont(old);
    }

    private static int piece(String s, Font f, Graphics g, int x, int y)
    {
        g.setFont(f);
        g.drawString(s, x, y);
        // The width is measured in the font just set, so the next piece starts exactly where this
        // one ends.
        return x + g.getFontMetrics().stringWidth(s);
    }

    private static Font font(Font f, String family, int style)
    {
        // The 12-point fallback only supplies the family; every caller derives its own size from
        // it.
        return f != null ? f : new Font(family, style, 12);
    }

    private static int size(int size)
    {
        return useBiggerFont ? size + 2 : size;
    }
}
