/*
 * Draws one red line, d(max), whose value is worked out from state.ZL and state.GammaL in a shared
 * Trans_State. The value is recomputed on every repaint. Drawing goes into an off-screen image
 * created on the first paint, and that image is then copied to the screen. Mouse events only flip
 * flags and request a repaint.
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

public class Auxiliary2 extends Canvas implements MouseListener {
 
  private Trans_State state;

  private Image im;  
  private Graphics buf;

  private static final Font labfont  =  TheFonts.bold10;
  private static final Color bgcolor      = Color.gray;
  private static final Color bgcolor2     = new Color(236, 236, 236);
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

  private boolean IsFocusOn;
  private boolean IsTopoOn;
  private boolean IsDark;

  public Auxiliary2(Trans_State state) {
   
    super();    	
    this.state = state;
    setBackground(bgcolor2);
    addMouseListener(this);
    IsFocusOn = false;
    IsDark = true;

  }  

 
  /**
   * Calls paint directly, skipping the default clear so the buffered image is not flashed over.
   */
  public void update(Graphics g) {
   paint(g);
  }  
  
  public void paint(Graphics g) {

    // The buffer is made once, at the size the canvas has when first painted, and reused
    // afterwards.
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


   double lmax, lmin;         
   // When ZL has a positive imaginary part, lmax is GammaL.Arg2() over 4π and lmin lies a quarter
   // beyond it. Otherwise lmax gets an extra half, and lmin is Arg2/(4π) plus a quarter. For
   // example, Arg2 = π/2 with a non-positive imaginary part gives lmax 0.625 and lmin 0.375.
   if (state.ZL.Imaginary() > 0) { 
     lmax = (state.GammaL.Arg2())/(4.0*Math.PI);   
     lmin = (lmax + 1.0/4.0);
   }
   else {
     lmax = (state.GammaL.Arg2())/(4.0*Math.PI) + 1.0/2.0;   
     lmin = (state.GammaL.Arg2())/(4.0*Math.PI) + 1.0/4.0;
   }
   
   while (lmax > 1.0/2.0)  lmax = lmax - 1.0/2.0;
   while (lmin > 1.0/2.0)  lmin = lmin - 1.0/2.0;

   g.setColor(Color.red);
   // Shows lmax rounded with precision 5, with the lambda string passed as the unit text.
   MaestroG.subscripterSanSym2("d(max) = "
   +MaestroA.rounder(lmax,5), 
   " ", ""+ lambda, g, 12, xd + dx, yd);


     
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
