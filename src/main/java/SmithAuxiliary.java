/*
 * Right-hand option panel for the chart. Three checkboxes toggle the tangent SWR circle, voltage
 * maximum and voltage minimum overlays, and a fourth box plus a Load/Cursor radio pair control a Γ
 * marker. SmithPanel2 listens to every box and forwards each change to its canvas, so this class
 * only lays out the boxes. It also paints, through an off-screen image, a colour swatch beside
 * each checked overlay box and a Γ symbol beside the show box.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class SmithAuxiliary extends Panel {

   public Checkbox
                show_SWR,
                show_max,
                show_min,
                show_gamma,
		gammaL,
		gammaD;
		

   public CheckboxGroup
		cgamma;
			       
   private Complex
		ZL;
		
   private static final Color
		bgcolor = new Color(236,236,236);
   String
        Gamma  = "\u0393";		
		
   Font symbolfont = TheFonts.symbol12;
   private Image              im;        
   private Graphics           buf;
    
   private int shiftx = 20;
   
   /**
    * Null layout, so each box keeps the absolute bounds set below, with shiftx moving the whole
    * column 20 px right. The Γ row puts show_gamma at x 25 to 100 and gammaL from x 120, and draw
    * paints the symbol in that 20 px gap.
    */
   SmithAuxiliary() { 
      
        setLayout(null);
	setBackground(bgcolor);


	cgamma = new CheckboxGroup();
	
	// Both boxes share cgamma, so AWT keeps just one of Load or Cursor checked; Load starts
	// selected.
	gammaL = new Checkbox("Load",cgamma,true);
	gammaD = new Checkbox("Cursor", cgamma, false);
																
	show_gamma = new Checkbox("Show ",null,true);

	show_SWR  = new Checkbox("Tangent SWR Circle",null,false);  
       	show_max  = new Checkbox("Voltage Maximum",null,false); 
       	show_min  = new Checkbox("Voltage Minimum",null,false); 



   	
		
	add(show_SWR); 
	add(show_max); 
       	add(show_min); 
	add(show_gamma);
	add(gammaL);
	add(gammaD);

        show_SWR.setBackground(bgcolor); 
	show_max.setBackground(bgcolor);
	show_min.setBackground(bgcolor);

	show_gamma.setBackground(bgcolor);
	gammaL.setBackground(bgcolor);
	gammaD.setBackground(bgcolor);
		

	show_SWR.setBounds(5 + shiftx,5,170,20);
	show_max.setBounds(5 + shiftx,40,170,20);
	show_min.setBounds(5 + shiftx,75,170,20);

	show_gamma.setBounds(5 + shiftx,113,75,20);
	gammaL.setBounds(100 + shiftx,113,70,20);
	gammaD.setBounds(170 + shiftx,113,80,20);

		

   } // constructor




    /**
     * Overridden so a repaint skips AWT's default background clear and copies the buffer straight
     * over.
     */
    public void update(Graphics g) { paint(g); }
    
    public void paint(Graphics g) {
  	// The image is created once, at the panel's size on its first paint, and later paints redraw
  	// into that same image.
  	if (im == null) { 
    	   im  = createImage(getSize().width, getSize().height);
    	   buf = im.getGraphics();
	   draw(buf);
	} else {
	    draw(buf);
	}
  	g.drawImage(im,0,0,null);
	repaint();
    }

    public void draw(Graphics g) {

	final Font 
		 
		symbolfont = TheFonts.symbol14, 
		normalfont = TheFonts.sanSerif14,
		normalfontSerif=TheFonts.serif14;
	
	g.setFont(symbolfont);
		
	String Gamma = "\u0393";
                
	g.setFont(normalfont);
        g.setColor(Color.black);

	String Gammastringtmp2="";

	// Draws Γ with an empty subscript at size 14, x 100, baseline 129, just right of the
	// show_gamma box.
	MaestroG.subscripterSerif(""+Gamma, ""+Gammastringtmp2, "", g,
		14,80+shiftx,129);

		
		int shiftx2=60;
		int xstart=160;
        	
	
	// Swatches start at x = 160 + 20 = 180 and are 60 px wide. A checked box gives an outer strip
	// with a coloured bar one pixel inside it. An unchecked box gets a background-coloured
	// rectangle one pixel larger on each side, which wipes any earlier swatch.
	if (show_SWR.getState()) { // tangent SWR circle color

           g.setColor(Color.white);
           g.fillRect(xstart+shiftx,   13-1, shiftx2, 8);
	   g.setColor(Color.orange);
           g.fillRect(xstart+shiftx,   13-0, shiftx2, 6);


        } else {
	   g.setColor(bgcolor);
           g.fillRect(xstart+shiftx-1,   13-2, shiftx2+2, 8+2);
        }


        if (show_max.getState()) { // voltage max
           g.setColor(Color.gray.brighter());
           g.fillRect(xstart+shiftx,   47, shiftx2, 7);
	   g.setColor( (new Color(255,210,0)).brighter() );
           g.fillRect(xstart+shiftx,   47+1, shiftx2, 5);
        } else {
	   g.setColor(bgcolor);
           g.fillRect(xstart+shiftx-1,   47-1, shiftx2+2, 9);
        }

        if (show_min.getState()) { // voltage min
           g.setColor(Color.white);
           g.fillRect(xstart+shiftx,   82, shiftx2, 8);         
	   g.setColor( (new Color(115,80,255)) );
           g.fillRect(xstart+shiftx,   83, shiftx2, 6); 
        } else {
	   g.setColor(bgcolor);
           g.fillRect(xstart+shiftx-1,   81, shiftx2+2, 10);
        }

    
    } // draw

    public void setZL(Complex ZL) {this.ZL = ZL;}
    
    

} // Smith auxiliary panel class
