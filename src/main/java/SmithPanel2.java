/*
 * Top-level Smith chart panel that places the chart canvas and four side panels at fixed pixel
 * positions and acts as the hub between them. Callers push load and input immittances, the cursor
 * position and display flags through synchronized setters. Overloads that take Z0 normalize the
 * value first, and the setters then forward to sc and, for immittances, to sm, repainting sm when
 * visible. Checkbox changes from scon and saux are matched by source in routeItemEvent, which sets
 * the matching flag on sc and then repaints the visible sc, sm and saux.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class SmithPanel2 extends Panel 
		      implements  MouseListener, 
				  MouseMotionListener,
                                  ItemListener 
			       {

  public SmithCanvas2  sc; // chart canvas

  public SmithMan2     sm;  // standard auxiliary canvas

  public SmithProbe2   sp;  // probe position at SWR max and min

  public SmithControls2       scon;   // controls panel

  public SmithAuxiliary        saux; // 2nd auxiliary (right hand)
 			
  
  private static final Color
 	  bgcolor = Color.white;
  
  public Checkbox
		 large;
						
  private Trans_State state;
  
  public Button  colore, about;
  public boolean colore_dark;


  protected static final Font buttonfont    = TheFonts.sanSerif11;

public SmithPanel2(Trans_State state) {

   	// initialize whole panel and create subpanels

	this.state = state;
	

	// Trick for making resizable panels: set layout to null

	// and specify bounds of each object
	setLayout(null);

        setFont(TheFonts.sanSerif14);

	

	// The large box sits on the light-gray pad plarge, which sits on the black plarge2 one pixel
	// larger on every side. Because AWT draws earlier-added components on top, the result is a
	// framed button-like box.
	large = new Checkbox("Show Plots",null,false);
	
	add(large);
	large.setBackground(Color.lightGray);
	
	large.setBounds(445,552,108,20);

	Panel plarge = new Panel();    
        plarge.setBackground(Color.lightGray); 
	add(plarge); 
	plarge.setBounds(445,550,110,24); 

	Panel plarge2 = new Panel();    
        plarge2.setBackground(Color.black); 
	add(plarge2); 
	plarge2.setBounds(444,549,112,26); 


	colore = new Button("Color");  
        add(colore);
	colore.setBackground(Color.white);
       	colore.setBounds(505,75,50,20); 
	colore.setFont(buttonfont);
	colore_dark = false;
	

        
	about = new Button("Instructions");  
        add(about);
	about.setBackground(Color.white);
       	about.setBounds(475,49,80,20); 
	about.setFont(buttonfont);

     
   	setBackground(bgcolor);   // general background 
   	
   	// Chart area is 561 × 561 px; the side panels stack in a column starting at x 569.
   	sc = new SmithCanvas2();
   	add(sc); 
	sc.setBounds(2,37,561,561);   

	
   	scon = new SmithControls2();
	add(scon);
	scon.setBounds(569,5,274,80);         
	

                
	saux = new SmithAuxiliary();
	add(saux);
	saux.setBounds(569,92,274,136);         
                             
	
	
	sm = new SmithMan2(204,85);
	add(sm);
	sm.setBounds(569,235,274,85);   

		
	sp = new SmithProbe2(204,80);
	add(sp);
        sp.setBounds(569,327,274,80); // for different sizing of controls

   	sc.addMouseListener(this);
   	sc.addMouseMotionListener(this);   
	
   	// Every option box reports to this panel, and routeItemEvent passes each change to the canvas.
   	scon.swr.addItemListener(this);
	scon.swrline.addItemListener(this);
	scon.chart.addItemListener(this);
	scon.showcurves.addItemListener(this);   
	scon.inverse.addItemListener(this);
	scon.gensmith.addItemListener(this);	
	scon.smoothplot.addItemListener(this);
	
	saux.show_SWR.addItemListener(this);
	saux.show_max.addItemListener(this);
	saux.show_min.addItemListener(this);
	saux.show_gamma.addItemListener(this);
	saux.gammaL.addItemListener(this);
	saux.gammaD.addItemListener(this);


        // extra panels to frame the controls
      
        Panel pgraph1 = new Panel();                
        // Each black frame panel is added after the panel it surrounds and is one pixel larger on
        // every side, so it shows as a 1 px border. pgraph1 frames scon, pgraph2 frames sm,
        // pgraph4a frames sp and paux frames saux.
        pgraph1.setBackground(Color.black);
        add(pgraph1);
        pgraph1.setBounds(568,4,276,82);
        Panel pgraph2 = new Panel();                
        pgraph2.setBackground(Color.black);
        add(pgraph2);
        pgraph2.setBounds(568,234,276,87);
        Panel pgraph4a = new Panel();                
        pgraph4a.setBackground(Color.black);
        add(pgraph4a);
        pgraph4a.setBounds(568,326,276,82);
        Panel pgraph4b = new Panel();                
        pgraph4b.setBackground(Color.black);
        pgraph4b.setBounds(260,614,306,43);
        Panel paux = new Panel();                
        paux.setBackground(Color.black);
        add(paux);
        paux.setBounds(568,91,276,138);
	

} // SmithPanel2


   // this is used to draw the borders

   public void paint(Graphics g) {

         // Two-pixel bevel: a darker strip along the bottom and right edges and a brighter strip
         // along the top and left.
         g.setColor(bgcolor.darker());
         g.fillRect(0,getSize().height-2,getSize().width,2);
	 g.fillRect(getSize().width-2,0,2,getSize().height);

	 g.setColor(bgcolor.brighter());
	 g.fillRect(0,0,2,getSize().height-1);
         g.fillRect(0,0,getSize().width-2,2);       

  
   }

   /**
    * Synchronized on this panel, so setters called from different threads run one at a time. sm is
    * repainted only when visible, otherwise it just stores the value.
    */
   public synchronized void setZin (Complex Zin) {
      sc.setZin(Zin);
      sm.setZin(Zin);
      if (sm.isVisible()) sm.repaint();
   }

   public synchronized void setYin (Complex Yin) {
      sc.setYin(Yin);
      sm.setYin(Yin);
      if (sm.isVisible()) sm.repaint();
   }
   
  
   /**
    * Normalizes before forwarding. For example, Zin = 100 + j50 with Z0 = 50 becomes 2 + j1.
    */
   public synchronized void setZin (Complex Zin, double Z0) {
      setZin( Complex.Divide(Zin, Z0) ); 
   } // setZin



   /**
    * Admittance is normalized by multiplying by Z0 instead of dividing. For example, Y = 0.02 S
    * with Z0 = 50 gives y = 1.
    */
   public synchronized void setYin (Complex Yin, double Z0) {
      setYin( Complex.Multiply(Yin, Z0) ); 
   } // setYin

   /**
    * Same normalization with a complex Z0, using complex division.
    */
   public synchronized void setZin (Complex Zin, Complex Z0) {
      setZin( Complex.Divide(Zin, Z0) ); 
   } // setZin



   public synchronized void setYin (Complex Yin, Complex Z0) {
      setYin( Complex.Multiply(Yin, Z0) ); 
   } // setYin



   // This sets the load immittanace Z but since
   // the Smith Chart is normalized, we need to
   // the admittance Y (calculated internally) as
   // well


   public synchronized void setZL(Complex ZL) {
      // Every ZL overload ends here, so sc and sm always receive the normalized value.
      sc.setZL(ZL);
      sm.setZL(ZL);      
      if (sm.isVisible()) sm.repaint();
   } // setZL


   public synchronized void setalpha(double alpha) {
      sc.setalpha(alpha);
   } // setalpha



   // flag to say if gammaload is larger then one
   public synchronized void setGammaFlag(boolean IsLargerThanOne) {
      sc.setGammaFlag(IsLargerThanOne);
   } // setGammaFlag


   public synchronized void setLoadType(boolean IsLoadOpen,
					boolean IsLoadShort,
					boolean IsLoadImaginary,
					boolean IsLoadRegular) {
      // The same four flags go unchanged to sm and to sc; the caller decides which of them are
      // set.
      sm.setLoadType(IsLoadOpen,IsLoadShort,IsLoadImaginary,IsLoadRegular);
      sc.setLoadType(IsLoadOpen,IsLoadShort,IsLoadImaginary,IsLoadRegular);
   } // setLoadType



   public synchronized void setZL (Complex ZL, double Z0) {
      setZL( Complex.Divide(ZL, Z0) ); 
   } // setZL


   public synchronized void setZL (Complex ZL, Complex Z0) {
      setZL( Complex.Divide(ZL, Z0) ); 
   } // setZL



   public synchronized void setYL(Complex YL) {
      sc.setYL(YL);
      sm.setYL(YL);      
      if (sm.isVisible()) sm.repaint();   	
   } // setYL



   public synchronized void setYL(Complex YL, double Z0) {
      setYL( Complex.Multiply(YL, Z0) );
   } // setYL

   public synchronized void setYL(Complex YL, Complex Z0) {
      setYL( Complex.Multiply(YL, Z0) );
   } // setYL

   public synchronized void set_swr_circle(boolean arg) { 
      sc.set_swr_circle(arg);
   } 



   public synchronized void set_swr_line(boolean arg) { 
      sc.set_swr_line(arg);
   } // set_swr_line


   public synchronized void set_impedance(boolean arg) { 
      sc.set_impedance(arg);
   } // set_impedance

  
   public synchronized void set_admittance(boolean arg) { 
      sc.set_admittance(arg);
   } // set_admittance

 
   /**
    * These boolean overloads of setZL, setZin and setYin pass a display flag to sc rather than a
    * value. Java picks them by argument type.
    */
   public synchronized void setZL(boolean arg) { 
      sc.setZL(arg);
   }

   public synchronized void setZin(boolean arg) { 
      sc.setZin(arg);
   } 

   public synchronized void setYin(boolean arg) { 
      sc.setYin(arg);
   } 


   
   public synchronized void setColoreDark(boolean colore_dark) {
        sc.setColoreDark(colore_dark);
   }  // setColoreDark


   /**
    * The cursor position fans out to sc, sp and sm. sp is then put in mode 1, and setmode repaints
    * it.
    */
   public synchronized void setxpos( double xpos) {
      sc.setxpos(xpos);
      sp.setxpos(xpos);
      sm.setxpos(xpos);
      sp.setmode(1);
   }


   
   // ---------------------------------- messages ---------------------------
   

   
   public void mouseDragged(MouseEvent evt) {}

   public void mouseMoved(MouseEvent evt) {}
   public void mouseClicked(MouseEvent evt) {}

   public void mouseEntered(MouseEvent evt) {}

   public void mouseExited(MouseEvent evt) {}

   public void mousePressed(MouseEvent evt) {}

   public void mouseReleased(MouseEvent evt) {}

   public void itemStateChanged(ItemEvent evt) {
     routeItemEvent(evt);
   }
   
   

   private void routeItemEvent(ItemEvent evt) {
      	
   	// Each source is matched by object identity against the boxes; an unlisted source only
   	// triggers the repaints at the end.
   	if (evt.getSource() == scon.swr) {
           sc.set_swr_circle(scon.swr.getState());
	} else if (evt.getSource() == scon.smoothplot) {
                sc.set_smooth(scon.smoothplot.getState());        
    } else if (evt.getSource() == scon.swrline) {
           sc.set_swr_line(scon.swrline.getState());
	} else if (evt.getSource() == scon.chart) {
           sc.set_chart(scon.chart.getState());
	} else if (evt.getSource() == scon.showcurves) {
           sc.set_curves(scon.showcurves.getState());   
	} else if (evt.getSource() == scon.inverse) {
           sc.set_inverse(scon.inverse.getState());
	} else if (evt.getSource() == scon.gensmith) {
          sc.set_gensmith(scon.gensmith.getState());
	} else if (evt.getSource() == saux.show_SWR) {
          sc.set_show_SWR(saux.show_SWR.getState());
	} else if (evt.getSource() == saux.show_gamma) {
          sc.set_show_gamma(saux.show_gamma.getState());
	} else if (evt.getSource() == saux.gammaL) {
	  // gammaL and gammaD share a CheckboxGroup. Their states are set explicitly before
	  // forwarding, so sc always gets one true and one false flag.
	  saux.gammaL.setState(true);
          saux.gammaD.setState(false);
          sc.set_gammaL(saux.gammaL.getState());
          sc.set_gammaD(saux.gammaD.getState());
	} else if (evt.getSource() == saux.gammaD) {
	  saux.gammaL.setState(false);
          saux.gammaD.setState(true);
	  sc.set_gammaL(saux.gammaL.getState());
	  sc.set_gammaD(saux.gammaD.getState());
	} else if (evt.getSource() == saux.show_max) {
	  sc.set_show_max(saux.show_max.getState());
	} else if (evt.getSource() == saux.show_min) {
          sc.set_show_min(saux.show_min.getState());
	}

     
	// Repaints run after every event; components that are not visible are skipped.
	if (sc.isVisible()) sc.repaint(); 
	if (sm.isVisible()) sm.repaint();
	if (saux.isVisible()) saux.repaint();	
   } 
   

   
  
} // Smith panel 2 class
