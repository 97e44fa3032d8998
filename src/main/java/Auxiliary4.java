/*
 * Draws a fixed distance scale: a horizontal line with two tick marks, an arrow, the label d at
 * the left end and a label under each tick. Nothing is read from the stored Trans_State. There is
 * no off-screen buffer, so each paint clears the canvas and redraws straight onto the screen
 * graphics. Mouse events only flip flags and request a repaint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class Auxiliary4 extends Canvas implements MouseListener {
 
  private Trans_State state;

  private Image im;  
  private Graphics buf;

  private static final Font labfont      =  TheFonts.bold10;
  private static final Color bgcolor     = Color.white;
  private static final Color bgcolor2    = new Color(236, 236, 236);
  private static final Color ccolor1     = new Color(50, 204, 153);

  private static final double epsilon0 = 8.8541878176E-12;
  private static final double  mu0 =  1.25663706144E-6;    // T*m/A
  private static final double light_velocity = Math.sqrt(1.0/(epsilon0*mu0));
  private static final Font normalfont   =  TheFonts.serif14;
  private static final Font normalfont2  =  TheFonts.sanSerif12;
  private static final Font subfont      =  TheFonts.sanSerif10; 
  private static final Font symbolfont   =  TheFonts.symbol14; 
  private static String alpha; 
  private static String Ohm;
  private static String lambda;
  private static String infinity;
  private static String Gamma;
  private static String epsilon;

  private boolean IsFocusOn;
  private boolean IsTopoOn;
  private boolean IsDark;

  public Auxiliary4(Trans_State state) {
   
    super();    	
    this.state = state;
    // Uses the white bgcolor rather than bgcolor2, and clearRect fills with this colour.
    setBackground(bgcolor);
    addMouseListener(this);
    IsFocusOn = false;
    IsDark = true;

  }  

 
  /**
   * Skips the default clear, because drawReferenceAxis clears the canvas itself.
   */
  public void update(Graphics g) {
   paint(g);
  }  
  
  public void paint(Graphics g) {
    drawReferenceAxis(g);
 }

private void drawReferenceAxis(Graphics g) {


	// Erases the previous drawing, which is needed because update does not clear before painting.
	g.clearRect(0,0, getSize().width, getSize().height);

       
	g.setColor(Color.black);

        alpha = "\u03B1";
        lambda = "\u03BB"; 
        Ohm = "\u03A9";
        infinity = "\u221E";
        Gamma = "\u0393";
        epsilon = "\u03B5"; 

     // draw own reference --------------------------------------------
      
     g.drawLine(10,5,getSize().width-10,5);
     // The left tick is fixed at x = 34 and the right one sits 19 pixels from the right edge. On a
     // canvas 200 pixels wide they land at 34 and 181.
     g.drawLine(34,2,34,8);
     g.drawLine(getSize().width-19,2,getSize().width-19,8);
     MaestroG.drawArrow(15, 5, 8, g);;
     g.setFont(normalfont2);
     g.drawString("d", 10,20);
     g.setFont(normalfont);
     // The 0 label sits 3 pixels left of the right tick. The character at x = 32 sits just left of
     // the left tick and is the same string that is assigned to lambda.
     g.drawString("0", getSize().width-22,22);
     g.drawString("\u03BB", 32, 22);


 }



   /**
    * Each click toggles IsFocusOn and requests a repaint.
    */
   public void mouseClicked(MouseEvent evt) {
    if (IsFocusOn) { 
         IsFocusOn = false; repaint();
    }
    else {
          IsFocusOn = true; repaint();
    }
   }

   /**
    * Stores the flag without requesting a repaint.
    */
   public void setDark(boolean IsDark) {
    this.IsDark = IsDark;
   } 
   
   public void mouseEntered(MouseEvent evt) {  
    IsTopoOn = true; repaint();
   }
   
   public void mouseExited(MouseEvent evt) {
     IsTopoOn = false; repaint();
   }
   public void mousePressed(MouseEvent evt) {}
   public void mouseReleased(MouseEvent evt) {}

}
