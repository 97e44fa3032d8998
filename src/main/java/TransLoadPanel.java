/*
 * Lets the user set a transmission-line load in one of three forms: impedance Z, admittance Y, or
 * reflection coefficient Γ as a magnitude and an angle. The result goes into the shared
 * Trans_State as ZL, YL, GammaL and the load-kind flags (IsLoadRegular, IsLoadImaginary,
 * IsLoadShort, IsLoadOpen). Three grouped checkboxes pick the form, and itemStateChanged swaps
 * which slider pair and text pair is shown, moving the sliders to match the stored load.
 * adjustmentValueChanged turns slider positions into load values through piecewise scales,
 * recomputes the other two forms and refreshes the text boxes. Painting draws into an off-screen
 * image through draw and then copies that image to the screen.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * b1, text1, text2 and lab1 to lab3 come from PC. Index 0 of each text pair holds Z or Y entry and
 * index 1 holds Γ entry. Both sit at the same bounds and only one is visible at a time.
 */
public class TransLoadPanel extends PC implements ItemListener,AdjustmentListener,ActionListener{

    /**
     * c1 selects Z, c2 selects Y and c3 selects Γ; cgrp keeps exactly one of them checked. c3 has
     * an empty label because draw paints the Γ glyph beside it at x = 178+shift.
     */
    public Checkbox c1,c2,c3;
	protected CheckboxGroup cgrp;
	
    private Trans_State state;  // Classe que guarda as variáveis globais
    
	//ctes
	private static final Color tinta = new Color(236,236,236); //borda
	public static final Color bgcolor = new Color(236,236,236);

	private static final Font labfont = TheFonts.sanSerif10;
	
	//Scrollbars
	public Scrollbar slider1,slider2,slider3,slider4;
	
	public int SCROLLMIN =0;
	/**
	 * Every slider has a visible amount of 1, so its highest reachable value is max-1: slider1
	 * 0..10481, slider2 0..10962, slider3 0..1000 and slider4 0..3600. The handlers test those top
	 * values explicitly.
	 */
	public int SCROLLMAX = 10482,SCROLLMAX2 = 10963,SCROLLMAXG1 = 1001,SCROLLMAXG2 = 3601;
	
	public static String Gamma;
		
	/**
	 * Set by itemStateChanged when the Z view opens on an open load or the Y view opens on a
	 * short, which also disables slider1 and b1. Moving slider2 or slider3 clears both flags.
	 */
	public boolean locked_open;
	public boolean locked_short; 
	
	
	// imagem de fundo aux (double buffer graphics)
	private Image im;
	/**
	 * Graphics of im; draw renders into it on every paint.
	 */
	private Graphics buf;
	
	/**
	 * Horizontal offset added to the x position of the text boxes, sliders, checkboxes and drawn
	 * labels.
	 */
	private int shift =30 ;

	/**
	 * Starting positions decode through the scales below: slider1 at 500 is 1.0, slider2 at 5981
	 * is +2.0, slider3 at 707 is a magnitude of 0.707, and slider4 at 450 is -135°. Only the Z/Y
	 * pair starts visible, with Z checked.
	 */
	public TransLoadPanel(String titulo,String nome[],String unidade[],Trans_State state) {
		super(titulo,nome,unidade);
		this.setLayout(null);
		         
		this.setBackground(bgcolor);
		
		this.state = state;
		
		cgrp = new CheckboxGroup();
        c1 = new Checkbox("Z",cgrp,true);
		c2 = new Checkbox("Y",cgrp,false);
		c3 = new Checkbox("",cgrp,false);
		
		this.add(c1);
		this.add(c2);
		this.add(c3);
	
		// slider1 sets the normalized real part: values 1..10000 map linearly as v/500 (0.002 to
		// 20), values above 10000 add 1 per step from 21 up to 500, and 0 means a real part of 0.
		slider1 = new Scrollbar(Scrollbar.HORIZONTAL,500,1,SCROLLMIN,SCROLLMAX);
		// slider2 sets the normalized imaginary part around a zero at 5481. Within ±5000 steps of
		// it, each step is 1/250 (up to ±20). Beyond that, each step adds 1, reaching ±500 at the
		// ends.
		slider2 = new Scrollbar(Scrollbar.HORIZONTAL,5981,1,SCROLLMIN,SCROLLMAX2);
		slider1.addAdjustmentListener(this); //reaizar acoes especificas qd um evento de scrollbar e criado
		slider2.addAdjustmentListener(this);
		slider1.setVisible(true);
		slider2.setVisible(true);
		slider1.setBackground(Color.white);
		slider2.setBackground(Color.white);
		
		// slider3 is the Γ magnitude in thousandths (1000 is 1.0). slider4 is the Γ angle in
		// tenths of a degree, offset by 1800.
		slider3 = new Scrollbar(Scrollbar.HORIZONTAL,707,1,SCROLLMIN,SCROLLMAXG1);
		slider4 = new Scrollbar(Scrollbar.HORIZONTAL,450,1,SCROLLMIN,SCROLLMAXG2);
		slider3.setBackground(Color.white);
		slider4.setBackground(Color.white);
		slider3.addAdjustmentListener(this);
		slider4.addAdjustmentListener(this);
		slider3.setVisible(false);
		slider4.setVisible(false);
			
		//Interface
		this.add(slider1);
		this.add(slider2);
		this.add(slider3);
		this.add(slider4);
		
		// Setar os bounds
		b1.setBounds(85, 3, 100, 20);
		b1.setBackground(Color.white);

		// The Z/Y boxes and the Γ boxes share these positions; the handlers toggle visibility
		// between the index 0 and index 1 pair.
		text1[0].setBounds(32+shift, 25, 160, 18); // Text boxes abaixo do grafico
		text2[0].setBounds(32+shift, 67, 160, 18);
		
		text1[1].setBounds(32+shift, 25, 160, 18); // Text boxes abaixo do grafico
		text2[1].setBounds(32+shift, 67, 160, 18);
		text1[1].setVisible(false);
		text2[1].setVisible(false);
		
		lab3[0].setBounds(195+shift, 70, 35, 18);
		
		slider1.setBounds(32+shift, 46, 160, 15);
		// The sliders were added before these panels, and AWT paints earlier-added children on
		// top. Each black panel, one pixel larger on every side, therefore shows only as a frame
		// around its slider.
		Panel ps1 = new Panel();
		ps1.setBackground(Color.black);
		ps1.setBounds(31+shift, 45, 162, 17);
		
		slider2.setBounds(32+shift, 88, 160, 15);
		Panel ps2 = new Panel();
		ps2.setBackground(Color.black);
		ps2.setBounds(31+shift, 87, 162, 17);
		
		slider3.setBounds(32+shift, 46, 160, 15);
		slider4.setBounds(32+shift, 88, 160, 15);
		
		Panel ps3 = new Panel(); //barras pretas
		ps3.setBackground(Color.black);
		ps3.setBounds(31+shift, 45, 162, 17);
		
		Panel ps4 = new Panel();
		ps4.setBackground(Color.black);
		ps4.setBounds(31+shift, 87, 162, 17);
		
		this.add(ps1);
		this.add(ps2);
		this.add(ps3);
		this.add(ps3);
		
		c1.setBounds(30+shift, 105, 40, 20);
		c1.setBackground(bgcolor);
		c2.setBounds(90+shift, 105, 40, 20);
		c2.setBackground(bgcolor);
		c3.setBounds(150+shift, 105, 25, 20);
		c3.setBackground(bgcolor);
		
		// Z is the default view, so the boxes open showing the real and imaginary parts of the
		// stored ZL.
		text1[0].setText(""+MaestroA.rounder(state.ZL.Real(),7));
		text2[0].setText(""+MaestroA.rounder(state.ZL.Imaginary(),7));
		
		locked_open=false;
		locked_short=false; 

		c1.addItemListener(this);
		c2.addItemListener(this);
		c3.addItemListener(this);
		slider1.addAdjustmentListener(this);
		slider2.addAdjustmentListener(this);
		slider3.addAdjustmentListener(this);
		slider4.addAdjustmentListener(this);
		b1.addActionListener(this);
	}
	
	/**
	 * Redraws only the painted labels, since the AWT children draw themselves. The whole area is
	 * cleared first, so each call must draw every label. The left label follows c3 and
	 * is_Load_Ztype: Γ with an angle mark, or Z/Y with "+ j".
	 */
	public void draw(Graphics g) {
		
		Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
            RenderingHints.VALUE_ANTIALIAS_ON);
        
		g.clearRect(0,0,this.getSize().width,this.getSize().height);
		
		// This local hides the static field of the same name; the value drawn is always the Γ
		// character.
		String Gamma = "\u0393";
			
		g.setColor(Color.black);
		MaestroG.subscripterB("Set Load","","",g,12,10,15);
		MaestroG.subscripterSerif(""+ Gamma,"","",g,12,178 +shift,120); 
		
		if(!c3.getState())
		{
			g.setColor(Color.black);
			if(state.is_Load_Ztype) MaestroG.subscripterSerif("Z","L","=",g,12,shift,40); else MaestroG.subscripterSerif("Y","L","=",g,12,shift,40);
		}
		else MaestroG.subscripterSerif(""+Gamma,"L","=",g,12,shift,40);
		
		// In Γ mode the two lines draw an angle sign before the second box in place of the "+ j"
		// used for rectangular entry.
		if(c3.getState())
		{
			g.drawLine(25+shift,70,15+shift,80); //Gamma angle symbol
			g.drawLine(15+shift,80,25+shift,80); //Gamma angle symbol
		}
		else MaestroG.subscripter("+ j","","",g,14,5+shift,80);
		
		g.setColor(Color.gray);
	}
	
	/*
	  Double Buffering is used to prevent flickering when each frame is updated.
	  When the update() method is called, the method first draws to an off-screen image 
	  and then transfers that image to the computer monitor.
	  */
	
	public void update(Graphics g) {
		// Skipping the default on-screen clear leaves the only clear inside draw, on the
		// off-screen image.
		paint(g);
	}
	
	public void paint(Graphics g) {
	
			// ( draw to buffered image and then copy to real display)
			if (im == null) {
				// The off-screen image is created once, at the panel size of the first paint, and
				// keeps that size afterwards.
				im = this.createImage(this.getSize().width, this.getSize().height);
				buf = im.getGraphics();
				draw(buf);
			}   // repaints to buffered Graphics
			else
				draw(buf);
			g.drawImage(im, 0, 0, null); // uses buffered Image as image source to update
	
	}
	
	
	/**
	 * Switches the entry form. For Z or Y it shows slider1/slider2 and the index 0 boxes, then
	 * places the sliders by inverting their scales from the stored load. For Γ it shows
	 * slider3/slider4 and the index 1 boxes, filled from GammaL in polar form. Every branch
	 * finishes with a repaint.
	 */
	public void itemStateChanged(ItemEvent evt) {
		
		if (evt.getSource() == c1) { //Z
			 
			lab1[0].setText("Z");
			lab2[0].setText("+ j");
			lab2[0].setVisible(true);
			lab3[0].setText("[ \u03a9 ]");
			
			state.is_Load_Ztype = true;
				
			  slider1.setVisible(true);
			  slider2.setVisible(true);
			  slider3.setVisible(false);
			  slider4.setVisible(false);
			  text1[0].setVisible(true);
			  text2[0].setVisible(true);
			  text1[1].setVisible(false);
			  text2[1].setVisible(false);
			 
			 // Slider positions are in units normalized to Z0, so ZL is divided by Z0 before
			 // mapping.
			 Complex znorm = Complex.Divide(state.ZL,state.Z0);
			 
			// Inverts slider1's scale piece by piece; for example, a real part of 2.5 gives
			// 500+500*1.5 = 1250, and 1250/500 gives back 2.5. Real parts above 500 or below 0
			// leave slider1 where it was.
			if(state.IsLoadRegular || state.IsLoadImaginary)
			{
					if(znorm.Real() > 0  && znorm.Real() <= 1 ) 
						slider1.setValue((int)(znorm.Real()*500)); //dou um subpasso
					else if(znorm.Real() > 1 && znorm.Real() <= 20) 
						slider1.setValue(500+ (int)(500*(znorm.Real()-1)));
					else if(znorm.Real() > 20 && znorm.Real() <= 500) 
						slider1.setValue((int)(znorm.Real()-20) + 10000);
					else if(znorm.Real() == 0)
							{
								// A zero real part puts slider1 at 0. When the imaginary part is
								// at or below -1E135, the value stored for an open ZL, slider2
								// goes to its bottom as well.
								if(znorm.Imaginary() > -1E135) 
									slider1.setValue(0);
								else {slider1.setValue(0);slider2.setValue(0);}
							}
					
					// Inverts slider2's scale; for example, -3 gives 5481+250*(-3) = 4731, and 35
					// gives (35-20)+10481 = 10496. Values outside ±500 leave slider2 unchanged.
					if(znorm.Imaginary() > 0 && znorm.Imaginary() <= 20) 
					    slider2.setValue((int)(250*znorm.Imaginary())+5481);
					else if(znorm.Imaginary() > 20 && znorm.Imaginary() <= 500)
						  slider2.setValue((int)(znorm.Imaginary()-20)+10481); //dou um passo de mais
					else if(znorm.Imaginary() < 0 && znorm.Imaginary() >= -20)
							 slider2.setValue(5481+(int)(250*znorm.Imaginary())); 
					else if(znorm.Imaginary() < -20 && znorm.Imaginary() >= -500) 
							slider2.setValue(481+(int)(znorm.Imaginary()+20));
					else if(znorm.Imaginary() == 0) 
							slider2.setValue(5481);
					else if(znorm.Imaginary() == 500) 
							slider2.setValue(SCROLLMAX2);
					else if(znorm.Imaginary() == -500) 
							slider2.setValue(0);
					
					// The boxes show the unnormalized ZL, rounded to 7 decimals.
					text1[0].setText(""+MaestroA.rounder(state.ZL.Real(),7));
					text2[0].setText(""+MaestroA.rounder(state.ZL.Imaginary(),7));
			}
			else {
				// Short and open loads get fixed positions. The open case shows -1.0E135 because
				// the open ZL is stored as (0,-1E135).
				if(state.IsLoadShort)
				{
					slider1.setValue(0);
					slider2.setValue(5481);
					text1[0].setText("0.0");
					text2[0].setText("0.0");
				}
				else
					 if(state.IsLoadOpen)
					  {
						 slider1.setValue(0);
						 slider2.setValue(0);
						 text1[0].setText("0.0");
						 text2[0].setText("-1.0E135");
					  }
			   }	
			
			// With an open load, the real-part slider and b1 are disabled until slider2 or slider3
			// is moved.
			if(state.IsLoadOpen) 
			   {
				 b1.setEnabled(false);
				 slider1.setEnabled(false);
			     locked_open=true;
			     locked_short=false;
				}
			else {
				b1.setEnabled(true);
				slider1.setEnabled(true);
				locked_open=false; 
				locked_short=false;
			 }
			repaint();
			}
		else if (evt.getSource() == c2) { //Y
			
			lab1[0].setText("Y");
			lab2[0].setText("+ j");
			lab2[0].setVisible(true);
			lab3[0].setText("[ S ]");
			
			state.is_Load_Ztype = false;
			
			  slider1.setVisible(true);
			  slider2.setVisible(true);
			  slider3.setVisible(false);
			  slider4.setVisible(false);
			  text1[0].setVisible(true);
			  text2[0].setVisible(true);
			  text1[1].setVisible(false);
			  text2[1].setVisible(false);
			  
			 // Admittance is normalized by multiplying by Z0, so the same slider scales serve both
			 // views.
			 Complex znorm = Complex.Multiply(state.YL,state.Z0);
			 
			if(state.IsLoadRegular || state.IsLoadImaginary)
			{
				if(znorm.Real() > 0  && znorm.Real() <= 1 ) 
				slider1.setValue((int)(znorm.Real()*500)); //dou um subpasso
				else if(znorm.Real() > 1 && znorm.Real() <= 20) 
					slider1.setValue(500+ (int)(500*(znorm.Real()-1)));
				else if(znorm.Real() > 20 && znorm.Real() <= 500) 
					slider1.setValue((int)(znorm.Real()-20) + 10000);
				else if(znorm.Real() == 0)
						{
							if(znorm.Imaginary() > -1E135) 
								slider1.setValue(0);
							else {slider1.setValue(0);slider2.setValue(0);}
						}
				
				if(znorm.Imaginary() > 0 && znorm.Imaginary() <= 20) 
				    slider2.setValue((int)(250*znorm.Imaginary())+5481);
				else if(znorm.Imaginary() > 20 && znorm.Imaginary() <= 500)
					  slider2.setValue((int)(znorm.Imaginary()-20)+10481); //dou um passo de mais
				else if(znorm.Imaginary() < 0 && znorm.Imaginary() >= -20)
						 slider2.setValue(5481+(int)(250*znorm.Imaginary())); 
				else if(znorm.Imaginary() < -20 && znorm.Imaginary() >= -500) 
						 slider2.setValue(481+(int)(znorm.Imaginary()+20));
				else if(znorm.Imaginary() == 0) 
						slider2.setValue(5481);
				else if(znorm.Imaginary() == 500) 
						slider2.setValue(SCROLLMAX2);
				else if(znorm.Imaginary() == -500) 
						slider2.setValue(0);
				
				text1[0].setText(""+MaestroA.rounder(state.YL.Real(),7));
				text2[0].setText(""+MaestroA.rounder(state.YL.Imaginary(),7));
			}
			else {
			      // In the Y view the roles flip: an open load has zero admittance and sits at the
			      // centre, while a short is stored with YL = (0,-1E135).
			      if(state.IsLoadOpen)
				  {
					 slider1.setValue(0);
					 slider2.setValue(5481);
					 text1[0].setText("0.0");
					 text2[0].setText("0.0");
				  }
				else
					if(state.IsLoadShort)
					  {
						 slider1.setValue(0);
						 slider2.setValue(0);
						 text1[0].setText("0.0");
						 text2[0].setText("-1.0E135");
					   }
				}
			
				// With a short load in the Y view, slider1 and b1 are disabled and locked_short is
				// set.
				if(state.IsLoadShort) 
				  {
				    b1.setEnabled(false);
				    slider1.setEnabled(false);
				    locked_open=false;
				    locked_short=true;
				  }
				else {
					b1.setEnabled(true);
					slider1.setEnabled(true);
					locked_open=false;
					locked_short=false;
					}
				repaint();
			}
		
		//Gamma
		else if (evt.getSource() == c3 ) { //Gamma
			
			// Γ entry is never locked, so a lock left by the Z or Y view is lifted here.
			b1.setEnabled(true);
			slider1.setEnabled(true);
			
			lab1[0].setText("\u0393");
			lab2[0].setText("");
			lab2[0].setVisible(false);
			lab3[0].setText(" \u00ba");
			
			// The magnitude is rounded to 8 decimals and the angle, in degrees, to 6.
			text1[1].setText(""+MaestroA.rounder(Complex.Magnitude(state.GammaL),8));
			text2[1].setText(""+MaestroA.rounder(Complex.Arg2(state.GammaL,Complex.POLAR_DEGREE),6));
			
			// The flag is forced to true in Γ mode, so returning to the Z/Y sliders works in
			// impedance terms until c2 is chosen.
			state.is_Load_Ztype = true;
			slider1.setVisible(false);
			slider2.setVisible(false);
			slider3.setVisible(true);
			slider4.setVisible(true);	
			// For example, Γ = 0.5 at -90° places slider3 at 500 and slider4 at -900+1800 = 900.
			// The casts truncate toward zero.
			slider3.setValue((int)(Complex.Magnitude(state.GammaL)*1000));
			slider4.setValue((int)(MaestroA.rounder(Complex.Arg2(state.GammaL,Complex.POLAR_DEGREE),6)*10)+1800);
			
			text1[0].setVisible(false);
			text2[0].setVisible(false);
			text1[1].setVisible(true);
			text2[1].setVisible(true);
		   
			repaint();
		 }
	}

/**
 * Events from b1 reach this listener and change nothing.
 */
public void actionPerformed(ActionEvent evt) {
}


/**
 * Handles all four sliders. slider1 and slider2 act only in the Z or Y view and rewrite one
 * rectangular part, deriving the other form by inversion and Γ from computeGamma. slider3 and
 * slider4 rebuild GammaL from polar values and set ZL, YL and the load-kind flags to match.
 */
public void adjustmentValueChanged(AdjustmentEvent evt) { // q evento e q foi feito na barra de scroll
	
	if (evt.getSource() == slider1) {
	  if(c1.getState()) //Z
	   {
		 double tempres=0;
		 // At 0 with slider2 at its centre, both parts are zero: ZL becomes 0 and YL is stored as
		 // (0,-1E135). Otherwise only the real part is zeroed and YL is inverted from ZL.
		 if(slider1.getValue() == 0)
		 {
			  tempres = 0;
			  if(slider2.getValue() == 5481) {
				  state.ZL = new Complex(0,0);
				  state.YL = new Complex(0,-1E135);
			    }
			    else
			      {
			    	  state.ZL = new Complex(0,state.ZL.Imaginary());
				   	  state.YL = EMF.Inv(state.ZL);
			      }
		 }
		 else if(slider1.getValue() >= 1 && slider1.getValue() <= 10000)// ]0, 10000]
		 {
			 // For example, 1250 gives 2.5, so ZL's real part becomes 2.5 times Re(Z0); the
			 // imaginary part is kept.
			 tempres = slider1.getValue()/500.0;
  		     state.ZL = new Complex(tempres*state.Z0.Real(),state.ZL.Imaginary());
			 state.YL = EMF.Inv(state.ZL);
		 }
		 else
		 if(slider1.getValue() > 10000 && slider1.getValue() <= 10480) 
			   {
				 // For example, 10100 gives 20+100 = 120.
				 tempres = 20+(slider1.getValue()-10000);
				 state.ZL = new Complex(tempres*state.Z0.Real(),state.ZL.Imaginary());
				 state.YL = EMF.Inv(state.ZL);
			   }
		   else if(slider1.getValue() == SCROLLMAX-1)
				  {
					// The top position 10481 subtracts one extra step, so it gives 500, the same
					// as 10480.
					tempres = 20+(slider1.getValue()-10000-1);
					state.ZL = new Complex(tempres*state.Z0.Real(),state.ZL.Imaginary());
					state.YL = EMF.Inv(state.ZL);
				  
				  }
		
		 // GammaL's parts are rounded to 8 decimals; computeGamma is evaluated once for each part.
		 state.GammaL = new Complex(MaestroA.rounder(EMF.computeGamma(state.ZL,state.Z0).Real(),8),
	                                      MaestroA.rounder(EMF.computeGamma(state.ZL,state.Z0).Imaginary(),8));
		 // Shows the unnormalized real part, rounded to 6 decimals.
		 text1[0].setText(""+MaestroA.rounder(tempres*state.Z0.Real(),6));
		 repaint();
	   }
	   else
		   if(c2.getState()) // Y
		   {
			    double tempres=0;
			    if(slider1.getValue() == 0)
			     {
				    tempres = 0;
					// In the Y view a zero position at the centre means zero admittance, so ZL is
					// stored as (0,-1E135).
					if(slider2.getValue() == 5481) {
						  state.YL = new Complex(0,0);
						  state.ZL = new Complex(0,-1E135);
					}
					else
				      {
				    	  state.YL = new Complex(0,state.YL.Imaginary());
						  state.ZL = EMF.Inv(state.YL);
				      }
			    }
				else if(slider1.getValue() >= 1 && slider1.getValue() <= 10000)
				{
					tempres = slider1.getValue()/500.0;
					// Normalized admittance is scaled by 1/Re(Z0), the reverse of the Z view's
					// multiply; only the real part of Z0 is used.
					state.YL = new Complex(tempres/state.Z0.Real(),state.YL.Imaginary());
					state.ZL = EMF.Inv(state.YL);
				}
				else
				 if(slider1.getValue() > 10000 && slider1.getValue() <= 10480) {
					 tempres = 20+(slider1.getValue()-10000);
					 state.YL = new Complex(tempres/state.Z0.Real(),state.YL.Imaginary());
					 state.ZL = EMF.Inv(state.YL);
				 }
			  
				else if(slider1.getValue() == SCROLLMAX-1)
				   {
					tempres = 20+(slider1.getValue()-10000-1);
					this.state.YL = new Complex(tempres/state.Z0.Real(),state.YL.Imaginary());
					state.ZL = EMF.Inv(state.YL);
				  
				   }
			  
				// Γ is still found from ZL, so ZL must be inverted from YL before this step.
				state.GammaL = new Complex(MaestroA.rounder(EMF.computeGamma(state.ZL,state.Z0).Real(),8),
                        MaestroA.rounder(EMF.computeGamma(state.ZL,state.Z0).Imaginary(),8));
				text1[0].setText(""+MaestroA.rounder(tempres/state.Z0.Real(),6));
			}
		 
            // With c3 checked, a slider1 event changes no state and only repaints.
            repaint();
		}
		
	if(evt.getSource() == slider2) {
		if(c1.getState())
		{
			// Any change to the imaginary part lifts a short or open lock set by itemStateChanged.
			b1.setEnabled(true);
			slider1.setEnabled(true);
			locked_open = false;
			locked_short = false;
			double tempres=0;
			
		 // The top value 10962 lies outside the (10481,10961] range below, so it is tested first
		 // and gives 500.
		 if(slider2.getValue() == SCROLLMAX2-1)
		  {	
			 tempres = 20+(slider2.getValue()-10481-1);
			 state.ZL = new Complex(state.ZL.Real(),tempres*state.Z0.Real());
		  }	
		 else
		  if(slider2.getValue() == 5481)
			{
			  tempres = 0;
			  state.ZL = new Complex(state.ZL.Real(),tempres*state.Z0.Real());
		    }
		    else
		      if(slider2.getValue() > 5481 && slider2.getValue() <= 10481)
		        {
			      // For example, 6231 gives (6231-5481)/250 = 3.0, so ZL's imaginary part becomes
			      // 3 times Re(Z0).
			      tempres = (slider2.getValue()-5481.0)/250.0;
			      state.ZL = new Complex(state.ZL.Real(),tempres*state.Z0.Real());
		        }
		       else
      		    if(slider2.getValue() > 10481 && slider2.getValue() <= 10961)
      			{
      			  tempres = 20+(slider2.getValue()-10481);
  			      state.ZL = new Complex(state.ZL.Real(),tempres*state.Z0.Real());
      			}
	          else 
	      	    if(slider2.getValue() > 481 && slider2.getValue() < 5481)
	      	    {	
	      		 // For example, 4731 gives -(5481-4731)/250 = -3.0. The range stops short of 481,
	      		 // which belongs to the coarse segment.
	      		 tempres = -(5481-slider2.getValue())/250.0;
	      		 state.ZL = new Complex(state.ZL.Real(),tempres*state.Z0.Real());
	      	    }
	      	    else 
	      	    	if(slider2.getValue() > 0 && slider2.getValue() <= 481)
	      	    	{
	      	    	  // 481 gives -20 and 1 gives -500; each step down adds -1.
	      	    	  tempres=-20-(481-slider2.getValue());
	      	    	  state.ZL = new Complex(state.ZL.Real(),tempres*state.Z0.Real());
	      	    	}
	      	    	else
	      	    		if(slider2.getValue() == 0) {
	      	    			// Position 0 gives -20-480 = -500, the same as position 1, mirroring
	      	    			// the top end.
	      	    			tempres =-20-(481-slider2.getValue()-1.0);
	      		    	    state.ZL = new Complex(state.ZL.Real(),tempres*state.Z0.Real());
	      	    		}
	       
			// Unlike the slider1 path, GammaL is stored here without rounding.
			state.YL = EMF.Inv(state.ZL);
			state.GammaL = EMF.computeGamma(state.ZL,state.Z0);
			// The imaginary box shows ZL's reactance when is_Load_Ztype is set, and otherwise YL's
			// imaginary part, rounded to 9 decimals.
			if(state.is_Load_Ztype) 
				text2[0].setText(""+MaestroA.rounder(tempres*state.Z0.Real(),6)); 
			else
				text2[0].setText(""+MaestroA.rounder(state.YL.Imaginary(),9));
			
		}
		else
		if(c2.getState())
		{
			b1.setEnabled(true);
			slider1.setEnabled(true);
			locked_open = false;
			locked_short = false;
			double tempres=0;
			
		 if(slider2.getValue() == SCROLLMAX2-1)
		  {	
			 tempres = 20+(slider2.getValue()-10481-1);
			 state.YL = new Complex(state.YL.Real(),tempres/state.Z0.Real());
		  }	
		 else
		  if(slider2.getValue() == 5481)
			{
			  tempres = 0;
			  state.YL = new Complex(state.YL.Real(),tempres/state.Z0.Real());
		    }
		    else
		      if(slider2.getValue() > 5481 && slider2.getValue() <= 10481)
		        {
			      tempres = (slider2.getValue()-5481.0)/250.0;
			      state.YL = new Complex(state.YL.Real(),tempres/state.Z0.Real());
		        }
		       else
      		    if(slider2.getValue() > 10481 && slider2.getValue() <= 10961)
      			{
      			  tempres = 20+(slider2.getValue()-10481);
  			      state.YL = new Complex(state.YL.Real(),tempres/state.Z0.Real());
      			}
	          else 
	      	    if(slider2.getValue() > 481 && slider2.getValue() < 5481)
	      	    {	
	      		 tempres = -(5481-slider2.getValue())/250.0;
	      		 state.YL = new Complex(state.YL.Real(),tempres/state.Z0.Real());
	      	    }
	      	    else 
	      	    	if(slider2.getValue() > 0 && slider2.getValue() <= 481)
	      	    	{
	      	    	  tempres=-20-(481-slider2.getValue());
	      	    	  state.YL = new Complex(state.YL.Real(),tempres/state.Z0.Real());
	      	    	}
	      	    	else
	      	    		if(slider2.getValue() == 0) {
	      	    			tempres =-20-(481-slider2.getValue()-1.0);
	      		    	    state.YL = new Complex(state.YL.Real(),tempres/state.Z0.Real());
	      	    		}
	       
			state.ZL = EMF.Inv(state.YL);
			state.GammaL = EMF.computeGamma(state.ZL,state.Z0);
	                		     
			// Shows the unnormalized susceptance, rounded to 6 decimals.
			text2[0].setText(""+MaestroA.rounder(tempres/state.Z0.Real(),6));
		}
		  
		  repaint();
		}
		
		  // ************** Gamma e phi ***************
		  double phase=0.0;
		  double mag = 1;
		  // phase and mag are read from slider4 and slider3 on every event, before the source is
		  // checked. Slider4 holds tenths of a degree offset by 1800, so 0 is -180°, 1800 is 0° and
		  // 3600 is +180°.
		  phase = MaestroA.rounder((Math.PI/1800.0*(slider4.getValue()-1800)),6); //tenths of a degree to radians
		  mag = MaestroA.rounder((0.001*slider3.getValue()),8);
		  
		// Magnitude change: handles the points that need exact values before the general polar
		// case.
		if (evt.getSource() == slider3) { //Mag
			    b1.setEnabled(true);
				slider1.setEnabled(true);
				locked_open = false;
				locked_short = false;
				
				// Full magnitude (1.0) with the angle at either end (±180°) is the short: Γ = -1,
				// ZL = 0 and YL stored as (0,-1E135).
				if(slider3.getValue() == SCROLLMAXG1-1 && (slider4.getValue() == 0 || slider4.getValue() == SCROLLMAXG2-1) ) { 
					
					  state.GammaL = new Complex(-1,0);
					  state.YL = new Complex(0,-1E135);
					  state.ZL = new Complex(0,0);
					  
					  text1[1].setText("1.0");
					    
					  state.IsLoadShort = true;
					  state.IsLoadOpen = false;
					  state.IsLoadImaginary = false;
					  state.IsLoadRegular = false;
					}
					else  
					  if(slider3.getValue() == SCROLLMAXG1-1 && slider4.getValue() == (SCROLLMAXG2-1)/2) 
					    {
								 
						  // Full magnitude at slider4 1800 (0°) is the open: Γ = +1 and ZL stored
						  // as (0,-1E135).
						  state.GammaL = new Complex(1,0);
						  state.ZL = new Complex(0,-1E135);
					      state.YL = new Complex(0,0);
					      
					      text1[1].setText("1.0");
					      text2[1].setText("0.0");
					      
					      state.IsLoadShort = false;
					      state.IsLoadOpen = true;
					      state.IsLoadImaginary = false;
					      state.IsLoadRegular = false;
					    }
					    else
						    if(slider3.getValue() == SCROLLMAXG1-1 && (slider4.getValue() != 0 || slider4.getValue() != SCROLLMAXG2-1)) {
							       
							   // Any other angle at full magnitude is a purely reactive load, so
							   // only the imaginary parts of the computed impedance and admittance
							   // are kept.
							   state.GammaL = new Complex(mag*Math.cos(phase),mag*Math.sin(phase));
							   text1[1].setText("1.0");
							   state.ZL = new Complex(0,EMF.computeZinAt(state.GammaL,Complex.Real(state.Z0),0,true).Imaginary());
							   state.YL = new Complex(0,EMF.computeYinAt(state.GammaL,Complex.Real(state.Z0),0,true).Imaginary());
							       
							   state.IsLoadShort = false;
				               state.IsLoadOpen = false;
				               state.IsLoadImaginary = true;
				               state.IsLoadRegular = false;
							 }
						else	   
				         if((slider4.getValue() == 0 || slider4.getValue() == SCROLLMAXG2-1) && (slider3.getValue() > 0) && slider3.getValue() < SCROLLMAXG1-1) // phase at +/-180 degrees
							    {
						          // At ±180° with a partial magnitude, Γ is a negative real
						          // number, so only the real parts of ZL and YL are kept. That
						          // drops the small imaginary residue from sin of the rounded
						          // phase.
						          state.IsLoadShort = false;
							      state.IsLoadOpen = true;
							      state.IsLoadImaginary = false;
							      state.IsLoadRegular = true;
							      //-------------------------------------
							      phase = MaestroA.rounder((Math.PI/1800.0*(slider4.getValue()-1800)),6); //tenths of a degree to radians
								  mag = MaestroA.rounder((0.001*slider3.getValue()),8);
							      //-------------------------------------
							      state.GammaL = new Complex(mag*Math.cos(phase),mag*Math.sin(phase));
							      text1[1].setText(""+MaestroA.rounder(mag,7));
								  // G*Z0/2*(-j)/(G-(-j)) ..OU G/(G-(-1))*Z0/2
							      
							      state.ZL = new Complex(Complex.Real(EMF.computeZinAt(state.GammaL,Complex.Real(state.Z0),0,true)),0);
							      state.YL = new Complex(Complex.Real(EMF.computeYinAt(state.GammaL,Complex.Real(state.Z0),0,true)),0);
							    }
		                    else  
		                         if(slider3.getValue() == 0) {
		                           // A zero magnitude has no angle, so slider4 is moved to 3601/2
		                           // = 1800, the 0° mark, and Γ is set to exactly 0.
		                           slider4.setValue(SCROLLMAXG2/2); //passa para o meio
		                           //-------------------------------------
									state.GammaL = new Complex(0,0);
									text1[1].setText("0.0");
									text2[1].setText("0.0");  
									state.ZL = EMF.computeZinAt(state.GammaL,Complex.Real(state.Z0),0,true);
									state.YL = EMF.computeYinAt(state.GammaL,Complex.Real(state.Z0),0,true);
									state.IsLoadShort = false;
								    state.IsLoadOpen = false;
								    state.IsLoadImaginary = false;
								    state.IsLoadRegular = true;
								    //-------------------------------------
		                        }
		                         else {
		                        	//-------------------------------------
		                        	 	  state.GammaL = new Complex(mag*Math.cos(phase),mag*Math.sin(phase));
									      // General case: Γ from polar values, for example slider3
									      // 500 and slider4 2700 give 0.5 at +90°, that is (0,
									      // 0.5). ZL and YL come from computeZinAt/computeYinAt at
									      // distance 0.
									      text1[1].setText(""+MaestroA.rounder(mag,7));
									      // G*Z0/2*(-j)/(G-(-j)) ..OU G/(G-(-1))*Z0/2
									      state.ZL = EMF.computeZinAt(state.GammaL,Complex.Real(state.Z0),0,true);
									      state.YL = EMF.computeYinAt(state.GammaL,Complex.Real(state.Z0),0,true);
									      state.IsLoadShort = false;
									      state.IsLoadOpen = false;
									      state.IsLoadImaginary = false;
									      state.IsLoadRegular = true;
									    
		                         }
		}
		// Angle change: the same special points as the magnitude handler, but the angle box is
		// also rewritten.
		if (evt.getSource() == slider4) { //Ang
			// Full magnitude at the top end (+180°) is a short; the box shows 180.0 rather than
			// the -180.0 given for position 0.
			if(slider3.getValue() == SCROLLMAXG1-1 && slider4.getValue() == SCROLLMAXG2-1) { 
				  state.GammaL = new Complex(-1,0);
				  state.ZL = new Complex(0,0);
				  state.YL = new Complex(0,-1E135);
				  text1[1].setText("1.0");
				  text2[1].setText("180.0");
				  state.IsLoadShort = true;
			      state.IsLoadOpen = false;
			      state.IsLoadImaginary = false;
			      state.IsLoadRegular = false;
			}
			else
			if(slider3.getValue() == SCROLLMAXG1-1 && slider4.getValue() == 0) 
			   {
				 state.GammaL = new Complex(-1,0);
				 state.ZL = new Complex(0,0);
				 state.YL = new Complex(0,-1E135);
				 text1[1].setText("1.0");
				 text2[1].setText("-180.0");
				 state.IsLoadShort = true;
			     state.IsLoadOpen = false;
			     state.IsLoadImaginary = false;
			     state.IsLoadRegular = false;
			   }
			else
			if(slider3.getValue() == SCROLLMAXG1-1 && slider4.getValue() == (SCROLLMAXG2-1)/2) 
			{
				  // Full magnitude at 0° is the open load, matching the magnitude handler.
				  state.GammaL = new Complex(1,0);
				  state.ZL = new Complex(0,-1E135);
			      state.YL = new Complex(0,0);
			      text1[1].setText("1.0");
			      text2[1].setText("0.0");
			      
			      state.IsLoadShort = false;
			      state.IsLoadOpen = true;
			      state.IsLoadImaginary = false;
			      state.IsLoadRegular = false;
			}
		    else
		    	if((slider4.getValue() == 0 || slider4.getValue() == SCROLLMAXG2-1) && (slider3.getValue() > 0) && slider3.getValue() < SCROLLMAXG1-1) // phase at +/-180 degrees
				{
				  
			      // Same ±180° partial-magnitude case as in the magnitude handler, here also
			      // updating the angle box.
			      state.IsLoadShort = false;
			      state.IsLoadOpen = true;
			      state.IsLoadImaginary = false;
			      state.IsLoadRegular = true;
			      
			      phase = MaestroA.rounder((Math.PI/1800.0*(slider4.getValue()-1800)),6); //tenths of a degree to radians
			      // Degrees for display: for example, slider4 at 0 gives (0-1800)/10 = -180.0.
			      double phasedeg = MaestroA.rounder((1.0/10.0)*(slider4.getValue()-1800),6);
				  mag = MaestroA.rounder((0.001*slider3.getValue()),8);
			      state.GammaL = new Complex(mag*Math.cos(phase),mag*Math.sin(phase));
			      text2[1].setText(""+MaestroA.rounder(phasedeg,7));
			      
			  // G*Z0/2*(-j)/(G-(-j)) ..OU G/(G-(-1))*Z0/2
				  state.ZL = new Complex(Complex.Real(EMF.computeZinAt(state.GammaL,Complex.Real(state.Z0),0,true)),0);
				  state.YL = new Complex(Complex.Real(EMF.computeYinAt(state.GammaL,Complex.Real(state.Z0),0,true)),0);
				}
		    else 
		    	{
			      // General case: Γ is rebuilt from both sliders, the angle box shows degrees, and
			      // the short and open flags are cleared.
			      phase = MaestroA.rounder((Math.PI/1800.0*(slider4.getValue()-1800)),6); //tenths of a degree to radians
			      double phasedeg = MaestroA.rounder((1.0/10.0)*(slider4.getValue()-1800),6);
				  mag = MaestroA.rounder((0.001*slider3.getValue()),8);
			      state.GammaL = new Complex(mag*Math.cos(phase),mag*Math.sin(phase));
			      text2[1].setText(""+MaestroA.rounder(phasedeg,7));
				  state.ZL = EMF.computeZinAt(state.GammaL,Complex.Real(state.Z0),0,true);
				  state.YL = EMF.computeYinAt(state.GammaL,Complex.Real(state.Z0),0,true);
				  state.IsLoadShort = false;
				  state.IsLoadOpen = false;
			   
			  //  G*Z0/2*(-j)/(G-(-j)) ..OU G/(G-(-1))*Z0/2
				  if(slider3.getValue() == SCROLLMAXG1-1) {
					  // At full magnitude the load is reactive: ZL and YL are recomputed and only
					  // their imaginary parts kept, and the load is marked imaginary.
					  state.IsLoadImaginary = true;
					  state.IsLoadRegular = false;
					  Complex tz = EMF.computeZinAt(state.GammaL,Complex.Real(state.Z0),0,true);
					  Complex ty = EMF.computeYinAt(state.GammaL,Complex.Real(state.Z0),0,true);
					  state.ZL = new Complex(0,tz.Imaginary());
		              state.YL = new Complex(0,ty.Imaginary());
					  
				  }
				  else
				  {
					  // Below full magnitude, the complex ZL and YL are kept and the load is
					  // marked regular.
					  state.IsLoadImaginary = false;
					  state.IsLoadRegular = true;
					  state.ZL = EMF.computeZinAt(state.GammaL,Complex.Real(state.Z0),0,true);
				      state.YL = EMF.computeYinAt(state.GammaL,Complex.Real(state.Z0),0,true);
				   }
				}
		    		
		}
	}



}
