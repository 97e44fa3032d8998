/*
 * Top control panel holding seven option checkboxes for the chart: SWR circle, cursor lines, full
 * chart, curves, extended chart, y(d) view and smoothing. SmithPanel2 registers itself as item
 * listener on each box and passes state changes on to its canvas, so this class only creates the
 * boxes, places them and repaints through an off-screen buffer.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SmithControls2 extends Panel implements ItemListener {
	
   public Checkbox
		imp,
		adm,
		swr,
		swrline,
		gensmith,
		chart,   // whether or not to show the chart
		inverse, // whether to show inverse smith chart
		showcurves,
		smoothplot;
		
		
	
   public CheckboxGroup
		cgrid;

   private static final Color bgcolor = new Color(236,236,236);
   private boolean doz;
   
   
   private int shiftx = 20;
   private Image              im;        
   private Graphics           buf;
    
   /**
    * Null layout with absolute bounds puts the boxes in two columns at x 25 and 145. Rows sit at y
    * 11, 31 and 51, each 20 px high, which fills most of the 80 px height the owner gives this
    * panel.
    */
   SmithControls2() { 
      
        setLayout(null);
	setBackground(bgcolor);

        cgrid = new CheckboxGroup();
   
	swr = new Checkbox("SWR Circle",null,true);  
        swrline = new Checkbox("Cursor Lines",null,true);  
        chart = new Checkbox("Full Chart",null,true);  
	showcurves = new Checkbox("Show curves",null,true);
	gensmith = new Checkbox("Extended Smith chart",null,false); 
        inverse = new Checkbox(" y ( d )",null,false); // shows y with ld coord 
	smoothplot = new Checkbox("Smoothing",null,true);
        doz = true;
	
		
	add(swr); 
	add(swrline); 
        add(chart);
	add(gensmith);
	add(inverse); 
	add(showcurves);
	add(smoothplot);

        swr.setBackground(bgcolor); 
        swrline.setBackground(bgcolor); 
        inverse.setBackground(bgcolor); 
	showcurves.setBackground(bgcolor); 
	chart.setBackground(bgcolor);
        smoothplot.setBackground(bgcolor); 

	swr.setBounds(5 + shiftx,11,120,20);
	swrline.setBounds(125 + shiftx,11,130,20); 
	showcurves.setBounds(5 + shiftx,31,120,20);
	chart.setBounds(5 + shiftx,51,120,20);
	inverse.setBounds(125 + shiftx,31,120,20);     
        smoothplot.setBounds(125 + shiftx,51,120,20);

	
	

   } // constructor


    /**
     * Skips AWT's background clear so the buffered image is copied over directly.
     */
    public void update(Graphics g) { paint(g); }
    
    public void paint(Graphics g) {
  	// Same scheme as SmithAuxiliary: the image is made once at the first-paint size and reused on
  	// every later paint.
  	if (im == null) { 
    	   im  = createImage(getSize().width, getSize().height);
    	   buf = im.getGraphics();
	   draw(buf);
	} else {
	    draw(buf);
	}
  	g.drawImage(im,0,0,null);
    
    }
    
    public void draw(Graphics g) {

	final Font labfont = TheFonts.sanSerif12;
        g.setFont(labfont);
	g.setColor(Color.black);

    }
    
    public void itemStateChanged(ItemEvent evt) {
    }

} // Smith control panel 2 class
