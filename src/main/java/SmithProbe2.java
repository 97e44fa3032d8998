/*
 * Readout panel of six labels showing the cursor distance d in wavelengths and the electrical
 * angles 2βd and 2β(0.5λ − d). SmithPanel2.setxpos feeds it the position, and setxpos here
 * rewrites the label texts. Positions beyond half a wavelength, where the Smith chart repeats, are
 * folded back into the first half and shown as d', with the full d in blue.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

class SmithProbe2 extends Panel {

   Label[] lab;

   private int mode;
   private int shiftx = 20;


   private final Color
	bcolor = new Color(236,236,236);    

   /**
    * Labels get fixed bounds: lab[0] and lab[5] share the top row, and lab[1] to lab[4] stack
    * below about 15 px apart.
    */
   SmithProbe2(int width,int height) { 
      
      setLayout(null); 
      setBackground(bcolor);

	Font labfont = TheFonts.sanSerif11;
	Panel p = new Panel();

   	lab = new Label[6];
	
	lab[0] = new Label(" ",Label.LEFT);
	lab[1] = new Label(" ",Label.LEFT);
	lab[0].setFont(labfont); lab[1].setFont(labfont);
	lab[2] = new Label(" ",Label.LEFT);
	lab[3] = new Label(" ",Label.LEFT);
	lab[4] = new Label(" ",Label.LEFT);
	lab[5] = new Label(" ",Label.LEFT);
	lab[2].setFont(labfont); lab[3].setFont(labfont);
	lab[4].setFont(labfont); lab[5].setFont(labfont);
	lab[5].setForeground(Color.blue);
   	

	add(lab[0]); add(lab[1]); add(lab[2]); add(lab[3]); add(lab[4]); add(lab[5]);
	lab[0].setBounds(20 + shiftx,0,100,15);
	lab[5].setBounds(120 + shiftx,0,100,15);

	
	lab[1].setBounds(20 + shiftx,14,200,15); 
	lab[2].setBounds(20 + shiftx,31,200,15); 
	lab[3].setBounds(20 + shiftx,47,200,15); 
	lab[4].setBounds(25 + shiftx,61,200,15);
	
	

   	mode = 2;

   } // constructor
    
    /**
     * Fills the inside in the background colour, leaving a 1 px margin, then calls draw_icon.
     */
    public void paint(Graphics g) {
    
        int width = getSize().width;  
        int height = getSize().height;
  
        g.setColor(bcolor);
        g.fillRect(1,1, width-2, height-2);
      	draw_icon(g);
    }
    

    // organize the display of distances
   // involving wavelengths, radians, and deg.

   public void update(Graphics g) {draw_icon(g);} 


   public void setxpos(double xpos) {
	 Font symbolfont = TheFonts.symbol12;
    	
    	 setFont(symbolfont);
       	 String lambda = "\u03BB";
	 String beta = "\u03B2";

	 // Angles use 2βd = 4πd/λ, so the degree value is 720·d.
	 double txpos = xpos;

	// For example, d = 0.125 λ gives 2βd = π/2 ≈ 1.570796 rad = 90°. The remaining 0.375 λ gives
	// 1.5π ≈ 4.7124 rad = 270°.
	if(xpos <= 0.5) {
    	
    		lab[0].setText("d = "+MaestroA.rounder(txpos*1.0,6)+" "+lambda);
		lab[5].setText("  ");
		lab[1].setText("2 "+beta+" d = "+MaestroA.rounder(txpos*4*Math.PI,6)+" rad = "+MaestroA.rounder(txpos*4*180,6)+"\u00ba");
		lab[2].setText("0.5"+lambda+" - d = "+MaestroA.rounder(0.5-txpos,6)+lambda);
		lab[3].setText("2 "+beta+" (0.5"+lambda+" - d) = ");			
		lab[4].setText(" = "+MaestroA.rounder(4*(0.5 - txpos)*Math.PI,4)+" rad = "+
				MaestroA.rounder(4*(0.5 - txpos)*180,4)+"\u00ba");
			repaint();
		}
			else {		// we are in the portion 0.5 - 1, compute a prime angle		
				while(txpos > 0.5) txpos = txpos - 0.5;
    		
    			lab[0].setText("d' = "+MaestroA.rounder(txpos*1.0,6)+" "+lambda);
			lab[5].setText("d = "+MaestroA.rounder(txpos*1.0+0.5,6)+" "+lambda);
			lab[1].setText("2 "+beta+" d' = "+MaestroA.rounder(txpos*4*Math.PI,6)+" rad = "+MaestroA.rounder(txpos*4*180,6)+"\u00ba");
			lab[2].setText("0.5"+lambda+" - d' = "+MaestroA.rounder(0.5-txpos,6)+" "+lambda);
			lab[3].setText("2 "+beta+" (0.5"+lambda+" - d') = ");			
			lab[4].setText(" = "+MaestroA.rounder(4*(0.5 - txpos)*Math.PI,6)+" rad = "+
				MaestroA.rounder(4*(0.5 - txpos)*180,6)+"\u00ba");
			repaint();
		}

   }

   public void set(String str1, String str2) {
   } // set


	

   private void draw_icon(Graphics g) {

   }

   /**
    * Stores the mode and schedules a repaint of the panel.
    */
   public synchronized void setmode(int mode) {
      this.mode = mode; repaint();
   }

} // class SmithProbe
