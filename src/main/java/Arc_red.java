/*
 * Paints a small fixed icon: a thick arc drawn by MaestroG.drawArcThick, in a pure red built on
 * each paint, over a patch filled with the light background colour. No program state is read, so
 * every repaint draws the same picture.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class Arc_red extends Canvas {
 
 private static final Font labfont  =  TheFonts.bold10;
 private static final Color bgcolor      = Color.gray;
 private static final Color bgcolor2     = new Color(236, 236, 221);
 private static final Color ccolor1      = new Color(50, 204, 153);

 private static final double epsilon0 = 8.8541878176E-12;
 private static final double  mu0 =  1.25663706144E-6;    // T*m/A
 private static final double light_velocity = Math.sqrt(1.0/(epsilon0*mu0));
 private static final Font normalfont   =  TheFonts.sanSerif12;
 private static final Font subfont      =  TheFonts.sanSerif10; 
 private static final Font symbolfont   =  TheFonts.symbol14; 
 private static String alpha; 
 private static String Ohm;
 private static String lambda;
 private static String infinity;
 private static String Gamma;
 private static String epsilon;
  
 public Arc_red() {
   
    super();    	
	setBackground(bgcolor2);
 }  

 
 /**
  * Calls paint directly, so AWT's default clear of the whole canvas before painting is skipped.
  */
 public void update(Graphics g) {
	paint(g);
 }  
  
 public void paint(Graphics g) {

   g.setColor(bgcolor2);
   // Refills a 20 by 25 patch at (1,5) with the background colour before the arc is drawn over it.
   g.fillRect(1, 5, 20, 25);

   double sep = 2.0; // line separation
   double height = 12.0;


   Color newred = new Color(250, 0, 0); 

   MaestroG.drawArcThick(g, 4.0, sep, height , 40.0, 180.0, 3, newred);


 }


}
