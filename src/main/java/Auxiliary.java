/*
 * Shows state.VSWR from a shared Trans_State as one line of blue text labelled SWR. Each paint
 * redraws that text into an off-screen image and then copies the image to the screen. The state is
 * read afresh on every repaint, so whoever changes it must request a repaint. Mouse clicks,
 * entries and exits only flip flags and ask for a repaint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class Auxiliary extends Canvas implements MouseListener {
 
  private Trans_State state;

  private Image im;  
  private Graphics buf;

  private static final Font labfont  =  TheFonts.bold10;
  private static final Color bgcolor      = Color.gray;
  private static final Color bgcolor2     = new Color(236, 236, 236);
  private static final Color ccolor1      = new Color(50, 204, 153);

  private static final double epsilon0 = 8.8541878176E-12;
  private static final double  mu0 =  1.25663706144E-6;    // T*m/A
  /**
   * Derived as 1/sqrt(epsilon0*mu0), which comes to about 2.998e8.
   */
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

  private boolean IsFocusOn;
  private boolean IsTopoOn;
  private boolean IsDark;

  public Auxiliary(Trans_State state) {
   
    super();    	
    this.state = state;
    setBackground(bgcolor2);
    addMouseListener(this);
    IsFocusOn = false;
    IsDark = true;

  }  

 
  /**
   * Goes straight to paint, skipping the default background clear that would make the canvas
   * flicker.
   */
  public void update(Graphics g) {
   paint(g);
  }  
  
  public void paint(Graphics g) {

    // The off-screen image is created once, at the canvas size on the first paint, and every later
    // paint reuses it.
    if (im == null){
     im = createImage(getSize().width, getSize().height); 
     buf = im.getGraphics();
     drawStrings(buf);
    }
    else {drawStrings(buf);}
   
    g.drawImage(im,0,0,null);
 }
 private void drawStrings(Graphics g) { 
   
   Graphics2D g2d = (Graphics2D)g;
   g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
                        RenderingHints.VALUE_ANTIALIAS_ON);
    
   // Wipes the buffer first so the previous value does not stay under the new text.
   g.clearRect(0,0, getSize().width, getSize().height);
   
   g.setColor(Color.white);
   g.setFont(symbolfont); 
   alpha = "\u03B1";
   lambda = "\u03BB"; 
   Ohm = "\u03A9";
   infinity = "\u221E";
   Gamma = "\u0393";
   epsilon = "\u03B5"; 

   g.setFont(normalfont);
   int xd = 5;
   int yd = 12;
   int dx = 1;
   int dy = 14;

     g.setColor(Color.blue);
     // A VSWR of zero or below draws nothing, and the cleared buffer stays blank.
     if (state.VSWR > 0) {
      // Open, short or purely imaginary loads, and values above 1e16, use the infinity form.
      // Values from 100 to 1e16 are rounded with 2, and smaller ones with 4. For example, 150
      // takes 2 and 2.5 takes 4.
      if (state.IsLoadOpen || state.IsLoadShort || 
          state.IsLoadImaginary  || (state.VSWR > 1e16) ) 
        MaestroG.subscripterInfinityOne("SWR = ",
                       "", "", "", g, 11, xd + dx, yd);
      else if ((state.VSWR >= 100.0) && (state.VSWR <= 1e16)) 
         g.drawString("SWR = " +  
         MaestroA.rounder(state.VSWR, 2), xd + dx, yd);
      else {  
        g.drawString("SWR = " +  
         MaestroA.rounder(state.VSWR, 4), xd + dx, yd);
      }
     }
      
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
