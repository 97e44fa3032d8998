/*
 * Draws a two-line text readout: the impedance Z(d) or admittance Y(d) at position d, and d itself
 * in wavelengths, all read from a shared Trans_State. paint and update both go to drawZ, which
 * clears the canvas and uses state.use_Zchart to pick the Z or Y form. It then checks whether the
 * reflection coefficient sits at +1 or -1 and formats the real and imaginary parts in power-of-ten
 * steps through MaestroG helpers. The mouse handlers only flip flags and ask for a repaint, so
 * each redraw reflects whatever the state holds at that moment.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/* -------------------------------------------------------------------------
        Auxiliary5 class Find Z (or Y) at position d on a Smith Chart
   ------------------------------------------------------------------------- */

public class Auxiliary5 extends Canvas implements MouseListener   {

	// state
	private Trans_State state;
	// buffered image
	private Image im;
	/**
	 * Off-screen image and its graphics context are declared here, but drawZ paints straight onto
	 * the Graphics it is handed.
	 */
	private Graphics buf;
	private final static Font labfont  = TheFonts.bold10;
	// colors
	private final static Color bgcolor = Color.white; // background color
	private final static Color bgcolor2 = new Color(236,236,236); // light gray
	private final static Color ccolor1 = new Color(50,204,153);
	
	/**
	 * The product epsilon0*mu0 is 1/9 × 10^-16, so light_velocity = 1/sqrt(epsilon0*mu0) comes out
	 * at 3.0e8.
	 */
	private final static double epsilon0 = 8.841941286e-12;
	private final static double mu0 = 1.25663706144e-6;
	private final static double light_velocity = Math.sqrt(1.0/(epsilon0*mu0));
	/**
	 * Fonts are shared static instances taken from TheFonts. drawZ itself measures text with
	 * whatever font the incoming Graphics already carries.
	 */
	private final static Font normalfont  = TheFonts.serif14;
	private final static Font normalfont2  = TheFonts.sanSerif12;
	// superscripter and subscripter subfont
	private final static Font subfont=TheFonts.sanSerif10;
	// symbolfont
	private final static Font symbolfont=TheFonts.symbol14;				
	/**
	 * These strings are static and shared by every instance. drawZ reassigns them on each paint,
	 * and sign is overwritten per draw with the chosen " + j " or " - j " prefix.
	 */
	private static String alpha,Ohm,lambda,infinity,Gamma,epsilon,plusj,minusj,sign,plusr,minusr,signr;
	
	/**
	 * Interaction flags are toggled by the mouse handlers and by setDark. drawZ does not read
	 * them.
	 */
	private boolean IsFocusOn;
	private boolean IsTopoOn;// true if the mouse is inside the canvas
	private boolean IsDark;

	/**
	 * The canvas listens to its own mouse events. Focus starts off and the dark flag starts on,
	 * while the background is white.
	 */
	public Auxiliary5( Trans_State state ) { // constructor
		// Set state
		this.state = state;	
		// set canvas background color
		setBackground(bgcolor);
		addMouseListener(this);
		IsFocusOn=false;
		IsDark=true;
	}


	/**
	 * Component.update normally clears the background before calling paint. Routing straight to
	 * paint skips that step, and drawZ does its own clearing with clearRect.
	 */
	public void update( Graphics g ) { paint( g ); }
	//////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// paint
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////
	public void paint( Graphics g ) { 
        // All drawing happens in drawZ, so any readout change belongs there.
        drawZ( g);
        
	}

	/**
	 * Layout runs top-down from a running y: first the Z(d)/Y(d) row, then the d row. In the
	 * regular case the real part is drawn first, and its measured width (stepx) places the
	 * imaginary part. In the open/short cases a single symbolic value is drawn instead, and y is
	 * advanced an extra line.
	 */
	private void drawZ( Graphics g ) {
	
		// The cast assumes a Graphics2D, which Swing/AWT painting supplies. Antialiasing is
		// switched on so the text edges render smoothly.
		Graphics2D g2d = (Graphics2D)g;
    	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                               RenderingHints.VALUE_ANTIALIAS_ON);
        double tempR=0.0,tempX=0.0;
		// clearRect fills with the component background, which the constructor sets to white.
		g.clearRect(0 , 0, getSize().width, getSize().height);	
		g.setColor(Color.black);
		
		// Widths come from the Graphics' current font. The helper calls draw at size 12, so stepx
		// below is an estimate of the drawn width.
		FontMetrics fm = g.getFontMetrics();
		
		alpha= "\u03B1";
		lambda= "\u03BB";
		Ohm= "\u03A9";
		infinity= "\u221e";
		Gamma= "\u0393";
		epsilon= "\u03B5";
		plusj=" + j ";
		minusj=" - j ";
		plusr="";
		minusr=" - ";
		// These flags record whether the reflection coefficient is pinned at +1 or -1, the ends of
		// the chart where the value becomes infinite or zero.
		boolean Gamma_plusone=false,Gamma_minusone=false;
		
		int x=10,y=20,dx=15,dxx=0,dy=23;		
		fm = g.getFontMetrics();
		// dy is one text line height and is used to step down between rows.
		dy=fm.getHeight();
		int dyy=dy+7;		
		g.clearRect(0 , 0, getSize().width, getSize().height);
		// Gammain counts as +1 when its real part exceeds 0.999999 and its imaginary part is
		// within 1e-6 of zero; the -1 test mirrors this. For example, 0.9999995 + j0.0000003 sets
		// Gamma_plusone, while 0.99 + j0 sets neither flag and falls to the numeric path.
		if (Complex.Real(state.Gammain) > 0.999999 && Math.abs(Complex.Imaginary(state.Gammain)) < 1.e-6 ) {
			Gamma_plusone=true;
			Gamma_minusone=false;
		} else if (Complex.Real(state.Gammain) < -0.999999 && Math.abs(Complex.Imaginary(state.Gammain)) < 1.e-6 ) {
			Gamma_plusone=false;
			Gamma_minusone=true;
		} else {
			Gamma_plusone=false;
			Gamma_minusone=false;			
		}
				
		g.setColor(Color.black);		
		
		if(state.use_Zchart) {
			// The label sits at x+dx = 25 with the "(d)" part subscripted.
			MaestroG.subscripter( "Z", "", "(d)",g,12,x+dx,y);
		} else 
			MaestroG.subscripter( "Y", "", "(d)",g,12,x+dx,y);			
			
		// xinit2 = 10 + 0 + 45 = 55 is the left edge of the value column, shared by both rows.
		int xinit2=x+dxx+45;
		
		if(state.use_Zchart) {
			// Open or imaginary loads are tested before short loads. For IsLoadImaginary,
			// therefore, the first two branches always decide. The short-load branches only act
			// when neither IsLoadOpen nor IsLoadImaginary is set.
			if((state.IsLoadOpen||state.IsLoadImaginary)&&Gamma_plusone) {
				MaestroG.subscripterInfinityThree( "= ", "", "","  "+Ohm,g,12,xinit2,y);
				// The caption is placed a fixed 60 pixels past xinit2, at x = 115, to clear the "=
				// ∞ Ω" text.
				g.drawString("(Open Circuit)  ",xinit2+60,y);
				// Special cases advance y here and again before the d row, so d lands two lines
				// down. The numeric path does not advance y here, so d lands only one line down.
				y+=dy;				
			} else if((state.IsLoadOpen||state.IsLoadImaginary)&&Gamma_minusone) {
				MaestroG.subscripterSanSym2( "= 0.0 + j 0.0", "" , "  "+Ohm,g,12,xinit2,y);	
				y+=dy;
			}
			else if((state.IsLoadShort||state.IsLoadImaginary)&&Gamma_plusone) {
				MaestroG.subscripterInfinityThree( "= ", "", "","  "+Ohm,g,12,xinit2,y);
				g.drawString("(Open Circuit)  ",xinit2+60,y);
				y+=dy;
			} else if((state.IsLoadShort||state.IsLoadImaginary)&&Gamma_minusone) {
				MaestroG.subscripterSanSym2( "= 0.0 + j 0.0", "" , "  "+Ohm,g,12,xinit2,y);	
				y+=dy;			
			} else {
				tempR=0.0;
				tempX=0.0;
				int stepx=0;
				// A zero imaginary part takes the plus sign. The magnitude is printed separately
				// as |X|, so sign carries the direction.
				if(Complex.Imaginary(state.Zin) >= 0.0) sign=plusj; else sign=minusj;
				// The real part is forced to zero for imaginary, open or short loads. If none of
				// the four load flags is set, tempR stays 0.0.
				if(state.IsLoadImaginary||state.IsLoadOpen||state.IsLoadShort) tempR=0.0; 
				else if(state.IsLoadRegular) tempR=state.Zin.Real();
				// Values in [0.001, 1000) print with six decimals. Other values are scaled by a
				// power of 1000, printed with two decimals and given a superscript exponent. For
				// example, tempR = 2500 becomes 2500 × 1e-3 = 2.5, printed as "= 2.5 x 10" with
				// superscript "3".
				if( tempR < 1000.0 && tempR >= 0.001  ) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR,6) , "" , "",g,12,xinit2,y);
					// stepx is the pixel width of the real-part text, so the imaginary part starts
					// right after it.
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR,6));
				} else if(tempR==0.0) {
					MaestroG.superscripter2( "= 0.0" , "" , "",g,12,xinit2,y);
					// The trailing space in the measured string leaves a small gap before the
					// imaginary part.
					stepx=fm.stringWidth("= 0.0 ");							
				} else if(tempR< 1.0e6 && tempR >= 1000.0){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-3,2)+" x 10" , "3" , "",g,12,xinit2,y);
					// The measured string "x 10 3" only approximates the drawn " x 10" plus
					// superscript, so the gap varies slightly between ranges.
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-3,2)+"x 10 3");							
				} else if(tempR< 1.0e9 && tempR >= 1.e6){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-6,2)+" x 10" , "6" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-6,2)+"x 10 6");							
				} else if(tempR< 1.0e12 && tempR >= 1.e9){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-9,2)+" x 10" , "9" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-9,2)+"x 10 9");					
				} else if(tempR< 1.0e15 && tempR >= 1.e12){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-12,2)+" x 10" , "12" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-12,2)+"x 10 12");
				} else if(tempR< 1.0e18 && tempR >= 1.e15){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-15,2)+" x 10" , "15" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-15,2)+"x 10 15");							
				} else if(tempR< 1.0e21 && tempR >= 1.e18){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-18,2)+" x 10" , "18" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-18,2)+"x 10 18");
				} else if(tempR< 1.0e24 && tempR >= 1.e21){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-21,2)+" x 10" , "21" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-21,2)+"x 10 21");
				} else if(tempR< 1.0e27 && tempR >= 1.e24){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-24,2)+" x 10" , "24" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-24,2)+"x 10 24");
				} else if(tempR< 1.0e30 && tempR >= 1.e27){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-27,2)+" x 10" , "27" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-27,2)+"x 10 27");
				} else if(tempR >= 1.e30 ){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-30,2)+" x 10" , "30" , "",g,12,xinit2,y);	
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-30,2)+"x 10 30");
				} else if( tempR < 0.001 && tempR >= 1.e-6) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e6,2)+" x 10" , "-6" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e6,2)+"x 10 -6");	
				} else if( tempR < 1.e-6 && tempR >= 1.e-9) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e9,2)+" x 10" , "-9" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e9,2)+"x 10 -9");						
				} else if( tempR < 1.e-9 && tempR >= 1.e-12) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e12,2)+" x 10" , "-12" , "",g,12,xinit2,y);	
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e12,2)+"x 10 -12");					
				} else if( tempR < 1.e-12 && tempR >= 1.e-15) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e15,2)+" x 10" , "-15" , "",g,12,xinit2,y);	
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e15,2)+"x 10 -15");						
				} else if( tempR < 1.e-15 && tempR >= 1.e-18) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e18,2)+" x 10" , "-18" , "",g,12,xinit2,y);	
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e18,2)+"x 10 -18");						
				} else if( tempR < 1.e-18 && tempR >= 1.e-21) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e21,2)+" x 10" , "-21" , "",g,12,xinit2,y);	
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e21,2)+"x 10 -21");	
				} else if( tempR < 1.e-21 && tempR >= 1.e-24) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e24,2)+" x 10" , "-24" , "",g,12,xinit2,y);	
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e24,2)+"x 10 -24");	
				} else if( tempR < 1.e-24 && tempR >= 1.e-27) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e27,2)+" x 10" , "-27" , "",g,12,xinit2,y);	
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e27,2)+"x 10 -27");
				} else if( tempR < 1.e-27 && tempR >= 1.e-30) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e30,2)+" x 10" , "-30" , "",g,12,xinit2,y);	
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e30,2)+"x 10 -30");								
				} else if( tempR < 1.e-30 && tempR!=0.0) {
					MaestroG.superscripter2( "= 0.0" , "" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= 0.0");					
				}			

				// The imaginary part is zeroed in two cases. The first is a purely real ZL with
				// xpos exactly 0.25, 0.5, 0.75 or 1.0, compared with == so only exact doubles
				// match. The second is when Gammain's imaginary part is below 1e-8. Otherwise the
				// magnitude |Im Zin| is shown.
				if((Complex.Imaginary(state.ZL)==0.0)&&(state.xpos==0.25||state.xpos==0.5||state.xpos==0.75||state.xpos==1.0))
					tempX=0.0;
				else if(Math.abs(Complex.Imaginary(state.Gammain)) < 1.e-8)
					tempX=0.0;
				else
					tempX=Math.abs(state.Zin.Imaginary());
					
				// The imaginary part starts where the real part's measured width ends.
				int xinit3=xinit2+stepx;					
				if( tempX < 1000.0 && tempX >= 0.001  ) {
					MaestroG.superscripter2( sign + "" +MaestroA.rounder(tempX,6), "" , "  "+Ohm,g,12,xinit3,y);
				} else if(tempX==0.0) {
					// A zero reactance always prints " + j 0.0", whatever sign was chosen.
					MaestroG.superscripter2( " + j 0.0", "" , "  "+Ohm,g,12,xinit3,y);							
				} else if(tempX< 1.0e6 && tempX >= 1000.0){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-3,2)+" x 10" , "3" , "  "+Ohm,g,12,xinit3,y);							
				} else if(tempX< 1.0e9 && tempX >= 1.e6){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-6,2)+" x 10" , "6" , "  "+Ohm,g,12,xinit3,y);							
				} else if(tempX< 1.0e12 && tempX >= 1.e9){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-9,2)+" x 10" , "9" , "  "+Ohm,g,12,xinit3,y);							
				} else if(tempX< 1.0e15 && tempX >= 1.e12){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-12,2)+" x 10" , "12" , "  "+Ohm,g,12,xinit3,y);
				} else if(tempX< 1.0e18 && tempX >= 1.e15){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-15,2)+" x 10" , "15" , "  "+Ohm,g,12,xinit3,y);							
				} else if(tempX< 1.0e21 && tempX >= 1.e18){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-18,2)+" x 10" , "18" , "  "+Ohm,g,12,xinit3,y);
				} else if(tempX< 1.0e24 && tempX >= 1.e21){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-21,2)+" x 10" , "21" , "  "+Ohm,g,12,xinit3,y);
				} else if(tempX< 1.0e27 && tempX >= 1.e24){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-24,2)+" x 10", "24" , "  "+Ohm,g,12,xinit3,y);
				} else if(tempX< 1.0e30 && tempX >= 1.e27){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-27,2)+" x 10" , "27" , "  "+Ohm,g,12,xinit3,y);
				} else if(tempX >= 1.e30 ){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-30,2)+" x 10" , "30" , "  "+Ohm,g,12,xinit3,y);	
				} else if( tempX < 0.001 && tempX >= 1.e-6) {
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e6,2)+" x 10" , "-6" , "  "+Ohm,g,12,xinit3,y);	
				} else if( tempX < 1.e-6 && tempX >= 1.e-9) {
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e9,2)+" x 10" , "-9" , "  "+Ohm,g,12,xinit3,y);								
				} else if( tempX < 1.e-9 && tempX >= 1.e-12) {
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e12,2)+" x 10" , "-12" , "  "+Ohm,g,12,xinit3,y);	
				} else if( tempX < 1.e-12 && tempX >= 1.e-15) {
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e15,2)+" x 10" , "-15" , "  "+Ohm,g,12,xinit3,y);	
				} else if( tempX < 1.e-15 && tempX >= 1.e-18) {
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e18,2)+" x 10" , "-18" , "  "+Ohm,g,12,xinit3,y);	
				} else if( tempX < 1.e-18 && tempX >= 1.e-21) {
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e21,2)+" x 10" , "-21" , "  "+Ohm,g,12,xinit3,y);	
				} else if( tempX < 1.e-21 && tempX >= 1.e-24) {
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e24,2)+" x 10" , "-24" , "  "+Ohm,g,12,xinit3,y);	
				} else if( tempX < 1.e-24 && tempX >= 1.e-27) {
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e27,2)+" x 10" , "-27" , "  "+Ohm,g,12,xinit3,y);								
				} else if( tempX < 1.e-27 && tempX >= 1.e-30) {
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e30,2)+" x 10" , "-30" , "  "+Ohm,g,12,xinit3,y);	
				} else if( tempX < 1.e-30 && tempX!=0.0) {
					// Nonzero magnitudes under 1e-30 are shown as 0.0 but keep their sign.
					MaestroG.superscripter2( sign+ " 0.0", "" , "  "+Ohm,g,12,xinit3,y);						
				}
			}			

			
		} else {
			// For admittance the ends swap relative to the Z branch. Gamma = -1 gives infinite
			// admittance, captioned "(Short Circuit)", and Gamma = +1 gives zero. The
			// open/imaginary-before-short test order is the same.
			if((state.IsLoadOpen||state.IsLoadImaginary)&&Gamma_minusone) {
				MaestroG.subscripterInfinityThree( "= ", "", "","  S",g,12,xinit2,y);
				g.drawString("(Short Circuit)  ",xinit2+60,y);
				y+=dy;				
			} else if((state.IsLoadOpen||state.IsLoadImaginary)&&Gamma_plusone) {
				MaestroG.subscripterSanSym2( "= 0.0 + j 0.0", "" , "  S", g, 12, xinit2, y);				
				y+=dy;
			}
			else if((state.IsLoadShort||state.IsLoadImaginary)&&Gamma_minusone) {
				MaestroG.subscripterInfinityThree( "= ", "", "","  S", g, 12, xinit2, y);
				g.drawString("(Short Circuit)  ",xinit2+60,y);
				y+=dy;
			} else if((state.IsLoadShort||state.IsLoadImaginary)&&Gamma_plusone) {
				MaestroG.subscripterSanSym2( "= 0.0 + j 0.0", "" , "  S", g, 12, xinit2, y );				
				y+=dy;
			} else {
				tempR=0.0;
				tempX=0.0;
				int stepx=0;
				// The sign is taken from Zin, not Yin, with the test inverted. Since 1/(R + jX) =
				// (R − jX)/(R² + X²), Im Y has the opposite sign to Im Z. Here, as in the Z
				// branch, a zero imaginary part gives plus.
				if(Complex.Imaginary(state.Zin)<=0.0) sign=plusj; else sign=minusj;
				if(state.IsLoadImaginary||state.IsLoadOpen||state.IsLoadShort) tempR=0.0; 
				else if(state.IsLoadRegular) tempR=state.Yin.Real();						
				if( tempR < 1000.0 && tempR >= 0.001  ) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR,6) , "" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR,6));
				} else if(tempR==0.0) {
					MaestroG.superscripter2( "= 0.0" , "" , "",g,12,xinit2,y);
					// The same scaling ladder as the Z branch follows, with the unit left empty on
					// the real part.
					stepx=fm.stringWidth("= 0.0 ");							
				} else if(tempR< 1.0e6 && tempR >= 1000.0){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-3,2)+" x 10" , "3" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-3,2)+"x 10 3");							
				} else if(tempR< 1.0e9 && tempR >= 1.e6){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-6,2)+" x 10" , "6" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-6,2)+"x 10 6");							
				} else if(tempR< 1.0e12 && tempR >= 1.e9){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-9,2)+" x 10" , "9" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-9,2)+"x 10 9");					
				} else if(tempR< 1.0e15 && tempR >= 1.e12){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-12,2)+" x 10" , "12" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-12,2)+"x 10 12");
				} else if(tempR< 1.0e18 && tempR >= 1.e15){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-15,2)+" x 10" , "15" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-15,2)+"x 10 15");							
				} else if(tempR< 1.0e21 && tempR >= 1.e18){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-18,2)+" x 10" , "18" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-18,2)+"x 10 18");
				} else if(tempR< 1.0e24 && tempR >= 1.e21){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-21,2)+" x 10" , "21" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-21,2)+"x 10 21");
				} else if(tempR< 1.0e27 && tempR >= 1.e24){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-24,2)+" x 10" , "24" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-24,2)+"x 10 24");
				} else if(tempR< 1.0e30 && tempR >= 1.e27){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-27,2)+" x 10" , "27" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-27,2)+"x 10 27");
				} else if(tempR >= 1.e30 ){
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e-30,2)+" x 10" , "30" , "",g,12,xinit2,y);	
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e-30,2)+"x 10 30");
				} else if( tempR < 0.001 && tempR >= 1.e-6) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e6,2)+" x 10" , "-6" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e6,2)+"x 10 -6");	
				} else if( tempR < 1.e-6 && tempR >= 1.e-9) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e9,2)+" x 10" , "-9" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e9,2)+"x 10 -9");						
				} else if( tempR < 1.e-9 && tempR >= 1.e-12) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e12,2)+" x 10" , "-12" , "",g,12,xinit2,y);	
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e12,2)+"x 10 -12");					
				} else if( tempR < 1.e-12 && tempR >= 1.e-15) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e15,2)+" x 10" , "-15" , "",g,12,xinit2,y);	
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e15,2)+"x 10 -15");						
				} else if( tempR < 1.e-15 && tempR >= 1.e-18) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e18,2)+" x 10" , "-18" , "",g,12,xinit2,y);	
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e18,2)+"x 10 -18");						
				} else if( tempR < 1.e-18 && tempR >= 1.e-21) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e21,2)+" x 10" , "-21" , "",g,12,xinit2,y);	
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e21,2)+"x 10 -21");	
				} else if( tempR < 1.e-21 && tempR >= 1.e-24) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e24,2)+" x 10" , "-24" , "",g,12,xinit2,y);	
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e24,2)+"x 10 -24");	
				} else if( tempR < 1.e-24 && tempR >= 1.e-27) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e27,2)+" x 10" , "-27" , "",g,12,xinit2,y);	
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e27,2)+"x 10 -27");
				} else if( tempR < 1.e-27 && tempR >= 1.e-30) {
					MaestroG.superscripter2( "= "+MaestroA.rounder(tempR*1.e30,2)+" x 10" , "-30" , "",g,12,xinit2,y);	
					stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1.e30,2)+"x 10 -30");								
				} else if( tempR < 1.e-30 && tempR!=0.0) {
					MaestroG.superscripter2( "= 0.0" , "" , "",g,12,xinit2,y);
					stepx=fm.stringWidth("= 0.0");					
				}			

				// This mirrors the Z branch but tests YL for being purely real at the
				// quarter-wavelength positions.
				if((Complex.Imaginary(state.YL)==0.0)&&(state.xpos==0.25||state.xpos==0.5||state.xpos==0.75||state.xpos==1.0))
					tempX=0.0;
				else if(Math.abs(Complex.Imaginary(state.Gammain)) < 1.e-8)
					tempX=0.0;
				else				
					tempX=Math.abs(state.Yin.Imaginary());							

				// The Siemens unit "S" is appended to the imaginary part only, as Ω is in the Z
				// branch.
				int xinit3=xinit2+stepx;					
				if( tempX < 1000.0 && tempX >= 0.001  ) {
					MaestroG.superscripter2( sign + "" +MaestroA.rounder(tempX,6), "" , "  S",g,12,xinit3,y);
				} else if(tempX==0.0) {
					// Zero susceptance likewise always prints with a plus sign.
					MaestroG.superscripter2( " + j 0.0", "" , "  S",g,12,xinit3,y);							
				} else if(tempX< 1.0e6 && tempX >= 1000.0){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-3,2)+" x 10" , "3" , "  S",g,12,xinit3,y);							
				} else if(tempX< 1.0e9 && tempX >= 1.e6){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-6,2)+" x 10" , "6" , "  S",g,12,xinit3,y);							
				} else if(tempX< 1.0e12 && tempX >= 1.e9){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-9,2)+" x 10" , "9" , "  S",g,12,xinit3,y);							
				} else if(tempX< 1.0e15 && tempX >= 1.e12){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-12,2)+" x 10" , "12" , "  S",g,12,xinit3,y);
				} else if(tempX< 1.0e18 && tempX >= 1.e15){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-15,2)+" x 10" , "15" , "  S",g,12,xinit3,y);							
				} else if(tempX< 1.0e21 && tempX >= 1.e18){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-18,2)+" x 10" , "18" , "  S",g,12,xinit3,y);
				} else if(tempX< 1.0e24 && tempX >= 1.e21){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-21,2)+" x 10" , "21" , "  S",g,12,xinit3,y);
				} else if(tempX< 1.0e27 && tempX >= 1.e24){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-24,2)+" x 10", "24" , "  S",g,12,xinit3,y);
				} else if(tempX< 1.0e30 && tempX >= 1.e27){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-27,2)+" x 10" , "27" , "  S",g,12,xinit3,y);
				} else if(tempX >= 1.e30 ){
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e-30,2)+" x 10" , "30" , "  S",g,12,xinit3,y);	
				} else if( tempX < 0.001 && tempX >= 1.e-6) {
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e6,2)+" x 10" , "-6" , "  S",g,12,xinit3,y);	
				} else if( tempX < 1.e-6 && tempX >= 1.e-9) {
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e9,2)+" x 10" , "-9" , "  S",g,12,xinit3,y);								
				} else if( tempX < 1.e-9 && tempX >= 1.e-12) {
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e12,2)+" x 10" , "-12" , "  S",g,12,xinit3,y);	
				} else if( tempX < 1.e-12 && tempX >= 1.e-15) {
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e15,2)+" x 10" , "-15" , "  S",g,12,xinit3,y);	
				} else if( tempX < 1.e-15 && tempX >= 1.e-18) {
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e18,2)+" x 10" , "-18" , "  S",g,12,xinit3,y);	
				} else if( tempX < 1.e-18 && tempX >= 1.e-21) {
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e21,2)+" x 10" , "-21" , "  S",g,12,xinit3,y);	
				} else if( tempX < 1.e-21 && tempX >= 1.e-24) {
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e24,2)+" x 10" , "-24" , "  S",g,12,xinit3,y);	
				} else if( tempX < 1.e-24 && tempX >= 1.e-27) {
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e27,2)+" x 10" , "-27" , "  S",g,12,xinit3,y);								
				} else if( tempX < 1.e-27 && tempX >= 1.e-30) {
					MaestroG.superscripter2( sign + "" + MaestroA.rounder(tempX*1.e30,2)+" x 10" , "-30" , "  S",g,12,xinit3,y);	
				} else if( tempX < 1.e-30 && tempX!=0.0) {
					MaestroG.superscripter2( sign + " 0.0", "" , "  S",g,12,xinit3,y);						
				}
			}
		}
		// The d row sits one line below the value row in the numeric case and two lines below in
		// the special cases, as noted above.
		y+=dy;		
		// "d" is placed at x = 38 so that its "=" aligns at xinit2 = 55 with the row above.
		MaestroG.subscripter(  "d", "","", g, 12, x+dxx+28, y);
		// The position is shown in wavelengths, rounded to six places and followed by the λ
		// symbol.
		MaestroG.subscripter( "= ", "", ""+MaestroA.rounder(state.xpos,6)+"" + " " + lambda, g, 12, x+dxx+45, y);
	}		
	
		
	/**
	 * Each click flips IsFocusOn and repaints. Two clicks return the flag to its starting value.
	 */
	public void mouseClicked( MouseEvent evt) { 	
		if(IsFocusOn) {
			IsFocusOn=false;
			repaint();
		} else {
			IsFocusOn=true;
			repaint();
		}
	}

	/**
	 * Only the flag is stored. No repaint is requested, so the canvas is not redrawn by this call.
	 */
	public void setDark(boolean IsDark) {
		this.IsDark=IsDark;
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////
	//
	//  methods implementing the mouse listeners
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////
	public void mousePressed( MouseEvent evt) { }
	/**
	 * Entering the canvas sets IsTopoOn and triggers a full redraw. Exiting clears it and redraws
	 * again.
	 */
	public void mouseEntered( MouseEvent evt) { 	
			IsTopoOn=true;
			repaint();
		}
	/**
	 * Exiting mirrors mouseEntered.
	 */
	public void mouseExited( MouseEvent evt) { 	
		IsTopoOn=false;
		repaint();
	}
	public void mouseReleased( MouseEvent evt) {}
}

//////////////////////////////////////////////////////////////////////////////////////////////////
//
// end of Auxiliary5  class
//
//////////////////////////////////////////////////////////////////////////////////////////////////
