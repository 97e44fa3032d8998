/*
 * Shows five rows of readouts for a load and for a cursor point: complex impedance, admittance and
 * reflection coefficient, each formatted with decade scaling. The setZL/setYL and setZin/setYin
 * setters take a load or cursor value, optionally normalize it by Z0, and fill the matching
 * impedance, admittance and reflection-coefficient fields together; an imaginary part below -1E130
 * with a zero real part stands for infinity. setLoadType records the load kind, and setMode picks
 * impedance-first (1) or admittance-first (2) rows. paint renders through drawpanel into an
 * offscreen image and then queues another repaint. GLoad and Ginput are read on every redraw, so a
 * load and a cursor value must be set before the first paint.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;

//-----------------------------------------------------------------------------
class SmithMan2 extends Panel
{
 /**
  * Value labels paired by index with lab; the constructor gives each one empty text and the same
  * 11-point sans font as its caption.
  */
 private Label[]vlab;
 /**
  * Five caption labels: indexes 0 and 1 describe the load, and indexes 2 to 4 describe the cursor
  * point.
  */
 private Label[]lab;

 /**
  * Light gray used both as the panel background and by drawpanel, which fills the whole buffer
  * with it at the start of each frame.
  */
 private static final Color bgcolor=new Color(236,236,236);
 
 	/**
 	 * drawpanel draws readouts only for 1 and 2; any other value leaves the background and the
 	 * three black marker rings.
 	 */
 	int mode;	// 1 = impedance readout first
 				// 2 = admittance readout first
 
 public Font  symbolfont=TheFonts.symbol12,
 labfont=TheFonts.sanSerif12;
 private int width;
 private int height;
 /**
  * Stored by setxpos while holding the object lock.
  */
 private double xpos;
 
 /**
  * Offscreen frame, created on the first paint at the panel size of that moment and reused by
  * every later paint.
  */
 private Image im;
 /**
  * Graphics of im; drawpanel always draws here, so the screen only ever receives a finished frame.
  */
 private Graphics buf;
 
 
 /**
  * Load reflection coefficient, rebuilt by each setZL or setYL call; drawpanel calls its Magnitude
  * in both modes, so it must be set before painting.
  */
 Complex GLoad;
 /**
  * Reflection coefficient at the cursor, filled by setZin or setYin; how close it is to +1 or -1
  * decides the Gamma_plusone and Gamma_minusone flags.
  */
 Complex Ginput;

 /**
  * Normalized load impedance; an open load is held as 0 - j1E135, which still passes the below
  * -1E130 infinity test wherever it is checked again.
  */
 Complex ZLoad;
 /**
  * Normalized impedance at the cursor, using the same infinity mark as ZLoad; its real part is
  * shown only when the load is flagged regular.
  */
 Complex Zinput;

 /**
  * Normalized load admittance, the inverse of ZLoad except at the two limits, where the setters
  * store 0 or the 0 - j1E135 mark directly instead of inverting.
  */
 Complex YLoad;
 /**
  * Normalized cursor admittance; in mode 1 its row is tested for the infinity mark and for an
  * exact zero before any number formatting.
  */
 Complex Yinput;

 /**
  * Stored by setGL under the object lock; drawpanel reads GLoad for the load readout, not this
  * field.
  */
 Complex GL;

 
 /**
  * The four load-kind flags are written together by setLoadType; open and short select fixed
  * infinity or zero text, while imaginary and regular decide where real parts come from.
  */
 public boolean IsLoadOpen;
 public boolean IsLoadShort;
 /**
  * When true, the load row shows a real part of 0 and every cursor row forces its real part to 0
  * as well, hiding any tiny residue left in the stored value.
  */
 public boolean IsLoadImaginary;
 /**
  * A real part is read from the stored complex value only when this is set; if none of the four
  * flags is set, the load row keeps whatever tempR last held, starting from its initial 1.
  */
 public boolean IsLoadRegular;
    


  
 /**
  * True when the latest drawpanel found Ginput within 1e-6 of +1 + j0; it is recomputed on every
  * redraw, so it reflects a setZin call only after the next paint.
  */
 public boolean Gamma_plusone;
 /**
  * True when the latest drawpanel found Ginput within 1e-6 of -1 + j0; at most one of the two
  * flags is true after any redraw.
  */
 public boolean Gamma_minusone;
 
 
 /**
  * Builds the panel with absolute positioning and the impedance-first mode; the width and height
  * arguments are not stored, and drawing sizes come from getSize at paint time.
  */
 SmithMan2(int width,int height)
  {
  
  // With no layout manager, any child added later would need explicit bounds to appear.
  this.setLayout(null);
  mode=1;
  setBackground(bgcolor);
    
  // Same 11-point sans font that drawpanel later uses to measure text widths.
  Font labelfont=TheFonts.sanSerif11;
   
  // Both arrays hold five entries, one per readout row.
  lab=new Label[5];
  vlab=new Label[5];
  
  
  
     lab[0]=new Label("Load Impedance = ",Label.LEFT);
  	 lab[1]=new Label("Load Refl. Coef. = ",Label.LEFT);

      lab[2]=new Label("Cursor Impedance = ",Label.LEFT);
      lab[3]=new Label("Cursor Refl. Coef. = ",Label.LEFT);


      lab[4]=new Label("Cursor Admittance = ",Label.LEFT);
        
  // The loop runs over lab.length and indexes vlab with the same i, so the two arrays must stay
  // the same size.
  for (int i=0;i<lab.length;i++)
  	 {
  	 
  	  vlab[i]=new Label("",Label.LEFT);
  		
  	  vlab[i].setFont(labelfont);
  	  lab[i].setFont(labelfont);
  	 }

     int ourwidth=250;
     int vstep=16;
     int vstepinit=2;
     
     int xinit=15;
     int xinit2=(18*ourwidth)/100;
      
      
      
      // drawpanel recomputes both flags before reading them, so these starting values matter only
      // to outside code that reads the public fields before the first paint.
      Gamma_plusone=false;
    Gamma_minusone=false;
    
    
    
  	}

 //-----------------------------------------------------------------------------
 public void paint(Graphics g)
  {
   // The buffer is created lazily because createImage needs a displayable component, which the
   // panel is only once it is being painted.
   if (im==null)
    {
    im=createImage(getSize().width,getSize().height);
    // Graphics for the buffer, kept for the life of the panel and handed to drawpanel on every
    // paint.
    buf=im.getGraphics();
    drawpanel(buf);
   }
   else
   {
   // Later paints redraw into the same buffer; drawpanel's full background fill removes the
   // previous frame.
   drawpanel(buf);
   }
   // Queuing a repaint from inside paint keeps the panel redrawing, so new setter values show
   // without callers having to request a repaint.
   this.repaint();
   // Copies the finished frame to the top-left corner of the panel in one step, which avoids
   // visible partial drawing.
   g.drawImage(im,0,0,null);
  }
  
 //-----------------------------------------------------------------------------
 public void update(Graphics g)
 {
  // Goes straight to paint, skipping the default update that clears the panel first, so the
  // buffered frame replaces the old one without a blank flash.
  paint(g);
 }
 /**
  * Wipes the on-screen area directly and asks for a repaint; the offscreen buffer is untouched,
  * and the next paint redraws it completely through drawpanel.
  */
 public void clear(){

  Graphics g = getGraphics();
  g.clearRect(0,0,getSize().width,getSize().height);
  // The Graphics from getGraphics is released here, since it is a separate context from the one
  // AWT passes to paint.
  g.dispose();
  repaint();
 }
 //-----------------------------------------------------------------------------
 public void drawpanel(Graphics g)
  {
  // The cast requires a Graphics2D, which paint supplies from the offscreen image; it is needed
  // only for the anti-aliasing hints.
  Graphics2D g2d = (Graphics2D)g;
     g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);


        // shiftx moves every text column 20 px to the right; shiftx2 sets the marker dots at x =
        // 19.
        int shiftx=20;
    int shiftx2=15;

  g.setFont(TheFonts.serif12);
  //----- Greek symbols
           
  String alpha=  "\u03b1";
  String lambda= "\u03bb";
  String Ohm=    "\u03a9";
  String infinity="\u221e";
  // Capital Gamma glyph, used in the labels of both reflection-coefficient rows.
  String Gamma=  "\u0393";
  
  
  
     //---------------------------------------------------------------------
     
   
  
 int vstep=16;
 // Text baselines are at y = 15 + k*16 for row k = 0..4, that is at 15, 31, 47, 63 and 79.
 int vstepinit=15;

 
     // Labels start at x = 38, and values start 25 px further right at xinit2 = 63.
     int xinit=18+shiftx;
     
     
     int xinit2=xinit+25;
     // Starting value only; each complex row resets xinit3 to xinit2 plus the measured width of
     // its real-part text.
     int xinit3=xinit2+70;
     
     
     
     

   
   
   
     //---------------------------------------------------------------------

    
    g.setFont(symbolfont);
         // Both fonts set here are replaced a few lines down by the 11-point sans font before
         // anything is drawn or measured.
         g.setFont(labfont);
 
  // Sign strings for the imaginary part; the number itself is always printed as a magnitude, so
  // its direction must come from this string.
  String plusj = " + j ", minusj =" - j ";
 
     // Relative cut for the imaginary part: it is shown as zero when smaller than 1e-10 times the
     // real part, e.g. R = 2 gives a threshold of 2e-10, so X = 1e-11 prints as + j 0.0.
     double Tolerance=1E-10;

     g.setFont(TheFonts.sanSerif11);
     // Widths from this metric place each imaginary part directly after its real part on the same
     // row.
     FontMetrics fm=g.getFontMetrics();
    
      // Fills the whole buffer with the background first, so shorter new numbers do not leave old
      // digits showing behind them.
      g.setColor(bgcolor);
    g.fillRect(0,0,getSize().width,getSize().height);
     
   //-----------------------------------------------------------------------------
 
  double tempR=1,tempX=2,dtmp1,dtmp2;
  // Width of the most recently printed real part; a ladder branch that does not set it leaves the
  // previous row's width in place.
  int stepx=0;
  

    
  // Impedance-first layout: rows 0 to 4 show load impedance, load Gamma, cursor impedance, cursor
  // Gamma and cursor admittance.
  if (mode==1)
  {
   g.setColor(Color.black);
  // load impedance
  MaestroG.subscripter(" z","L","",g,11,xinit,vstepinit);
  // For open and short loads the flags alone choose the text (an infinity symbol or a fixed zero),
  // so ZLoad's stored mark is never formatted as a number.
  if (IsLoadOpen)
        {
            MaestroG.subscripterInfinityOne("=  ","","","",g,11,xinit2,vstepinit);
        }
        else if (IsLoadShort)
        {
            MaestroG.subscripter("=  0.0 + j 0.0","","",g,11,xinit2,vstepinit);
        }
  else
  {
     // The sign is taken from the signed imaginary part before tempX is made absolute; an
     // imaginary part of exactly zero counts as plus.
     String sign;
    if (Complex.Imaginary(ZLoad) >= 0) 
                   sign = plusj;
               else
                   sign = minusj;
  
  // Imaginary loads show a real part of exactly 0 whatever ZLoad holds; only regular loads read
  // ZLoad's real part.
  if(IsLoadImaginary)
                {
                    tempR = 0;
                }
                else if(IsLoadRegular)
                {
                  
                tempR =ZLoad.Real();
                }
                
                
                
                // Decade ladder: values in [1e-3, 1e3) print plainly, rounded with precision 6;
                // other values become a mantissa rounded with precision 2 times a power of ten,
                // with the exponent raised. Example: 2500 lands in [1e3, 1e6), the mantissa is
                // 2500*1e-3 = 2.5, and the text reads = 2.5 x 10 with a raised 3.
                if (tempR<1E3 && tempR>=1E-3)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR,6),"","",g,11,xinit2,vstepinit);
                
                // The measured string repeats the drawn text, and in the scaled branches it also
                // adds the exponent inline, so the imaginary part leaves room for the raised
                // digits.
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR,6));
                
                }
                else if(tempR==0.0)
                {
                    // Zero is printed as fixed text; the trailing space in the measured string
                    // puts a small gap before the imaginary part.
                    MaestroG.superscripter("=  0.0","","",g,11,xinit2,vstepinit);  
                    stepx=fm.stringWidth("=  0.0 ");
                }
                else if (tempR<1E6 && tempR>=1E3)
                {
                // Every upper branch divides by the decade it tests, so the mantissa lies in [1,
                // 1000), e.g. 7.5e4 gives 75.0 over exponent 3.
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-3,2)+" x 10","3","",g,11,xinit2,vstepinit); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-3,2)+"x 10 3");
                }
                else if (tempR<1E9 && tempR>=1E6)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-6,2)+" x 10","6","",g,11,xinit2,vstepinit); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-6,2)+"x 10 6");
                }
                else if (tempR<1E12 && tempR>=1E9)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-9,2)+" x 10","9","",g,11,xinit2,vstepinit); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-9,2)+"x 10 9");
                }
                else if (tempR<1E15 && tempR>=1E12)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-12,2)+" x 10","12","",g,11,xinit2,vstepinit); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-12,2)+"x 10 12");
                }
                else if (tempR<1E18 && tempR>=1E15)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-15,2)+" x 10","15","",g,11,xinit2,vstepinit); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-15,2)+"x 10 15");
                }
                else if (tempR<1E21 && tempR>=1E18)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-18,2)+" x 10","18","",g,11,xinit2,vstepinit); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-18,2)+"x 10 18");
                }
                else if (tempR<1E24 && tempR>=1E21)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-21,2)+" x 10","21","",g,11,xinit2,vstepinit); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-21,2)+"x 10 21");
                }
                else if (tempR<1E27 && tempR>=1E24)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-24,2)+" x 10","24","",g,11,xinit2,vstepinit); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-24,2)+"x 10 24");
                }
                else if (tempR<1E30 && tempR>=1E27)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-27,2)+" x 10","27","",g,11,xinit2,vstepinit); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-27,2)+"x 10 27");
                }
                else if(tempR>=1E30)
                {
                    // All values of 1e30 and above share exponent 30, so the mantissa can grow
                    // past 1000: 5e33 gives a mantissa of 5000.
                    MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-30,2)+" x 10","30","",g,11,xinit2,vstepinit);
                    stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-30,2)+"x 10 30");
                }
                else if (tempR<1E-3 && tempR>=1E-6)
                {
                // Small values use steps of three decades starting at -6: 0.00042 lies in [1e-6,
                // 1e-3), 0.00042*1e6 = 420, and the text reads 420 x 10 with a raised -6.
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E6,2)+" x 10","-6","",g,11,xinit2,vstepinit); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E6,2)+"x 10 -6");
                }
               else if (tempR<1E-6 && tempR>=1E-9)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E9,2)+" x 10","-9","",g,11,xinit2,vstepinit); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E9,2)+"x 10 -9");
                 
                }
                else if (tempR<1E-9 && tempR>=1E-12)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E12,2)+" x 10","-12","",g,11,xinit2,vstepinit); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E12,2)+"x 10 -12");
                }
                else if (tempR<1E-12 && tempR>=1E-15)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E15,2)+" x 10","-15","",g,11,xinit2,vstepinit); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E15,2)+"x 10 -15");
                }
                else if (tempR<1E-15 && tempR>=1E-18)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E18,2)+" x 10","-18","",g,11,xinit2,vstepinit); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E18,2)+"x 10 -18");
                }
                else if (tempR<1E-18 && tempR>=1E-21)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E21,2)+" x 10","-21","",g,11,xinit2,vstepinit);
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E21,2)+"x 10 -21");
                }
                 else if (tempR<1E-21 && tempR!=0)
                {
                // Catch-all for any nonzero value below 1e-21; it is scaled by 1e24 and tagged
                // with exponent -24.
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E24,2)+" x 10","-24","",g,11,xinit2,vstepinit);
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E24,2)+"x 10 -24");
                }
                
                
   
    
     
      // Only the magnitude is used from here on; the sign string chosen above carries the
      // direction.
      tempX=Math.abs(ZLoad.Imaginary());
     
      
     
     
     
      // Applies the relative tolerance against the real part chosen above, so when the real part
      // is 0 this never zeroes a nonzero reactance.
      if(Math.abs(tempX)<Math.abs(tempR)*Tolerance)
      {
          
          tempX=0;
      }
      
      // The imaginary text starts where the measured real part ends, so its position depends on
      // the real-part branch taken.
      xinit3=xinit2+stepx;
      
      // Same decade ladder as the real part, prefixed by the sign string; no width is measured
      // because nothing follows on this row.
      if (tempX<1E3 && tempX>=1E-3)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX,6),"","",g,11,xinit3,vstepinit);
                }
                else if(tempX==0.0)
                {
                    // A zero imaginary part always prints with a plus, whatever sign was picked.
                    MaestroG.superscripter(""+" + j 0.0","","",g,11,xinit3,vstepinit);
                }
                else if (tempX<1E6 && tempX>=1E3)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-3,2)+" x 10","3","",g,11,xinit3,vstepinit); 
                
                }
                else if (tempX<1E9 && tempX>=1E6)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-6,2)+" x 10","6","",g,11,xinit3,vstepinit); 
               
                }
              else if (tempX<1E12 && tempX>=1E9)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-9,2)+" x 10","9","",g,11,xinit3,vstepinit); 
               
                }
               else if (tempX<1E15 && tempX>=1E12)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-12,2)+" x 10","12","",g,11,xinit3,vstepinit); 
               
                }
                 else if (tempX<1E18 && tempX>=1E15)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-15,2)+" x 10","15","",g,11,xinit3,vstepinit); 
                
                }
                else if (tempX<1E21 && tempX>=1E18)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-18,2)+" x 10","18","",g,11,xinit3,vstepinit); 
                
                }
                 else if (tempX<1E24 && tempX>=1E21)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-21,2)+" x 10","21","",g,11,xinit3,vstepinit); 
               
                }
                else if (tempX<1E27 && tempX>=1E24)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-24,2)+" x 10","24","",g,11,xinit3,vstepinit); 
                
                }
               else if (tempX<1E30 && tempX>=1E27)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-27,2)+" x 10","27","",g,11,xinit3,vstepinit); 
                
                }
               else if(tempX>=1E30)
                {
                    // Large reactances share exponent 30 just as large resistances do.
                    MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-30,2)+" x 10","30","",g,11,xinit3,vstepinit); 
                   
                   
                }
                else if (tempX<1E-3 && tempX>=1E-6)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E6,2)+" x 10","-6","",g,11,xinit3,vstepinit); 
                
                }
               else if (tempX<1E-6 && tempX>=1E-9)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E9,2)+" x 10","-9","",g,11,xinit3,vstepinit); 
                
                }
                else if (tempX<1E-9 && tempX>=1E-12)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E12,2)+" x 10","-12","",g,11,xinit3,vstepinit); 
                
                }
                else if (tempX<1E-12 && tempX>=1E-15)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E15,2)+" x 10","-15","",g,11,xinit3,vstepinit); 
                
                }
                else if (tempX<1E-15 && tempX>=1E-18)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E18,2)+" x 10","-18","",g,11,xinit3,vstepinit); 
                
                }
                else if (tempX<1E-18 && tempX>=1E-21)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E21,2)+" x 10","-21","",g,11,xinit3,vstepinit); 
                
                }
                else if (tempX<1E-21 && tempX!=0)
                {
                // Smallest nonzero reactances fall here; zero was handled by its own branch
                // earlier in the chain.
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E24,2)+" x 10","-24","",g,11,xinit3,vstepinit); 
                
                }
  }
   
    // load reflection coefficient
      MaestroG.subscripterSS3(" "+Gamma,"L","",g,11,xinit+1,vstepinit+1*vstep);
    // Magnitude rounded with precision 8; when it rounds to exactly 0 the angle is set to 0,
    // because the phase of a zero coefficient is meaningless and would only show noise.
    dtmp1=MaestroA.rounder(GLoad.Magnitude(),8);
      if (dtmp1==0.0)
          dtmp2=0.0;
      else 
      dtmp2=MaestroA.rounder(GLoad.Arg2()*180/(Math.PI),4);
       
       // Prints magnitude, an angle sign and the angle in degrees: Arg2 is converted by 180/pi, so
       // an Arg2 of pi/2 prints as 90.
       MaestroG.SansMiditalic("= "+dtmp1,"  "+"\u2220"+" ",""+dtmp2+" "+"\u00BA",    g,11,xinit2,vstepinit+1*vstep);
       
       
       
       
        // reflection coefficient at the cursor
        MaestroG.subscripterSS3(" "+Gamma,"d","",g,11,xinit+1,vstepinit+3*vstep);
        
        // The cursor Gamma is formatted on row 3 with the same zero-magnitude rule as the load
        // Gamma.
        dtmp1=MaestroA.rounder(Ginput.Magnitude(),8);
        if(dtmp1==0.0)
            dtmp2=0.0;
        else
        dtmp2=MaestroA.rounder(Ginput.Arg2()*180/(Math.PI),4);
        
     
        
        MaestroG.SansMiditalic("= "+dtmp1,"  "+"\u2220"+" ",""+dtmp2+" "+"\u00BA",g,11,xinit2,vstepinit+3*vstep);
        
        
       
    
          // The flags are computed here, before the cursor impedance on row 2 is drawn, because
          // that row reads them; with the 1e-6 windows, Ginput = 0.9999995 + j0 counts as +1.
          if (Complex.Real(Ginput)>0.999999 && Math.abs(Complex.Imaginary(Ginput))<1E-6)
        {
            Gamma_plusone=true;
            Gamma_minusone=false;
        }
        else if (Complex.Real(Ginput)<-0.999999 && Math.abs(Complex.Imaginary(Ginput))<1E-6)
        {
            Gamma_plusone=false;
            Gamma_minusone=true;
        }
        else
        {
            Gamma_plusone=false;
            Gamma_minusone=false;
        }   
            
    
      // impedance at the cursor
      MaestroG.subscripter("z","","(d)",g,11,xinit,vstepinit+(2*vstep));
      
   
        // For open or short loads the cursor point lies on the outer rim: at Gamma = +1 the
        // impedance shows as infinity, at -1 as zero, and any other position falls through to the
        // formatted branch.
        if (IsLoadOpen &&  Gamma_plusone)
        {
            
            MaestroG.subscripterInfinityOne("=  ","","","",g,11,xinit2,vstepinit+(2*vstep));	
        }
         else if (IsLoadOpen &&  Gamma_minusone)
        {
          MaestroG.subscripter("=  0.0 + j 0.0","","",g,11,xinit2,vstepinit+(2*vstep));
        }
       else if (IsLoadShort &&  Gamma_plusone)
        {
            
            MaestroG.subscripterInfinityOne("=  ","","","",g,11,xinit2,vstepinit+(2*vstep));	
        }
         else if (IsLoadShort &&  Gamma_minusone)
        {
          MaestroG.subscripter("=  0.0 + j 0.0","","",g,11,xinit2,vstepinit+(2*vstep));
        }
        else
        {
        // Formatted branch for regular loads, and for open or short loads whose cursor Gamma is
        // not near +1 or -1.
        String sign;
    if (Complex.Imaginary(Zinput) >= 0) 
                   sign = plusj;
               else
                   sign = minusj;
  
  // The else belongs to the outer test: for imaginary, open or short loads the cursor real part is
  // forced to 0, and only a regular load reads Zinput's real part.
  if(!IsLoadImaginary && !IsLoadOpen && !IsLoadShort){
      if (IsLoadRegular)
                   tempR =Zinput.Real();
        }
                else 
                   tempR=0;
                    
                    
                // Same decade ladder as the load row, drawn on row 2 at y = 47.
                if (tempR<1E3 && tempR>=1E-3)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR,6),"","",g,11,xinit2,vstepinit+(2*vstep));
                  stepx=fm.stringWidth("= "+MaestroA.rounder(tempR,6));
                  
               
                
                }
                else if(tempR==0.0)
                {
                    MaestroG.superscripter("=  0.0","","",g,11,xinit2,vstepinit+(2*vstep)); 
                     stepx=fm.stringWidth("=  0.0 ");
                    
                }
                else if (tempR<1E6 && tempR>=1E3)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-3,2)+" x 10","3","",g,11,xinit2,vstepinit+(2*vstep)); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-3,2)+"x 10 3");
                 
                 
                }
                else if (tempR<1E9 && tempR>=1E6)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-6,2)+" x 10","6","",g,11,xinit2,vstepinit+(2*vstep)); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-6,2)+"x 10 6");
                }
                else if (tempR<1E12 && tempR>=1E9)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-9,2)+" x 10","9","",g,11,xinit2,vstepinit+(2*vstep)); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-9,2)+"x 10 9");
                }
                else if (tempR<1E15 && tempR>=1E12)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-12,2)+" x 10","12","",g,11,xinit2,vstepinit+(2*vstep)); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-12,2)+"x 10 12");
                }
                else if (tempR<1E18 && tempR>=1E15)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-15,2)+" x 10","15","",g,11,xinit2,vstepinit+(2*vstep)); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-15,2)+"x 10 15");
               }
                else if (tempR<1E21 && tempR>=1E18)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-18,2)+" x 10","18","",g,11,xinit2,vstepinit+(2*vstep)); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-18,2)+"x 10 18");
               }
                else if (tempR<1E24 && tempR>=1E21)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-21,2)+" x 10","21","",g,11,xinit2,vstepinit+(2*vstep)); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-21,2)+"x 10 21");
               }
                else if (tempR<1E27 && tempR>=1E24)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-24,2)+" x 10","24","",g,11,xinit2,vstepinit+(2*vstep));
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-24,2)+"x 10 24");
               }
                else if (tempR<1E30 && tempR>=1E27)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-27,2)+" x 10","27","",g,11,xinit2,vstepinit+(2*vstep)); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-27,2)+"x 10 27");
               }
                else if(tempR>=1E30)
                {
                    MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-30,2)+" x 10","30","",g,11,xinit2,vstepinit+(2*vstep));
                    stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-30,2)+"x 10 30");
               }
                else if (tempR<1E-3 && tempR>=1E-6)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E6,2)+" x 10","-6","",g,11,xinit2,vstepinit+(2*vstep)); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E6,2)+"x 10 -6");
               }
               else if (tempR<1E-6 && tempR>=1E-9)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E9,2)+" x 10","-9","",g,11,xinit2,vstepinit+(2*vstep)); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E9,2)+"x 10 -9");
               }
                else if (tempR<1E-9 && tempR>=1E-12)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E12,2)+" x 10","-12","",g,11,xinit2,vstepinit+(2*vstep)); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E12,2)+"x 10 -12");
               }
                else if (tempR<1E-12 && tempR>=1E-15)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E15,2)+" x 10","-15","",g,11,xinit2,vstepinit+(2*vstep)); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E15,2)+"x 10 -15");
               }
                else if (tempR<1E-15 && tempR>=1E-18)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E18,2)+" x 10","-18","",g,11,xinit2,vstepinit+(2*vstep)); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E18,2)+"x 10 -18");
               }
                else if (tempR<1E-18 && tempR>=1E-21)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E21,2)+" x 10","-21","",g,11,xinit2,vstepinit+(2*vstep)); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E21,2)+"x 10 -21");
               }
                else if (tempR<1E-21 && tempR!=0)
                {
               MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E24,2)+" x 10","-24","",g,11,xinit2,vstepinit+(2*vstep)); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E24,2)+"x 10 -24");
               }
                
                
   
    
     
      // Magnitude of the cursor reactance; its sign was fixed above from the signed value.
      tempX=Math.abs(Zinput.Imaginary());
     
     
    
      // With a forced zero real part the threshold is 0, so the cursor reactance is printed as
      // long as it is nonzero.
      if(Math.abs(tempX)<Math.abs(tempR)*Tolerance)
      {
          
          tempX=0;
      }
      
       
      // Positions the reactance after this row's own measured real part, not the load row's.
      xinit3=xinit2+stepx;
       
    // Reactance ladder for row 2, matching the real-part ranges and exponents.
    if (tempX<1E3 && tempX>=1E-3)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX,6),"","",g,11,xinit3,vstepinit+(2*vstep));
                }
                else if(tempX==0.0)
                {
                    MaestroG.superscripter(""+" + j 0.0","","",g,11,xinit3,vstepinit+(2*vstep));
                }
                else if (tempX<1E6 && tempX>=1E3)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-3,2)+" x 10","3","",g,11,xinit3,vstepinit+(2*vstep)); 
                
                
                }
                else if (tempX<1E9 && tempX>=1E6)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-6,2)+" x 10","6","",g,11,xinit3,vstepinit+(2*vstep)); 
               
                }
            else if (tempX<1E12 && tempX>=1E9)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-9,2)+" x 10","9","",g,11,xinit3,vstepinit+(2*vstep)); 
               
                }
                else if (tempX<1E15 && tempX>=1E12)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-12,2)+" x 10","12","",g,11,xinit3,vstepinit+(2*vstep)); 
               
                }
                else if (tempX<1E18 && tempX>=1E15)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-15,2)+" x 10","15","",g,11,xinit3,vstepinit+(2*vstep)); 
               
                }
                else if (tempX<1E21 && tempX>=1E18)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-18,2)+" x 10","18","",g,11,xinit3,vstepinit+(2*vstep)); 
                
                }
                else if (tempX<1E24 && tempX>=1E21)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-21,2)+" x 10","21","",g,11,xinit3,vstepinit+(2*vstep)); 
                
                }
                else if (tempX<1E27 && tempX>=1E24)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-24,2)+" x 10","24","",g,11,xinit3,vstepinit+(2*vstep)); 
               
                }
                else if (tempX<1E30 && tempX>=1E27)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-27,2)+" x 10","27","",g,11,xinit3,vstepinit+(2*vstep)); 
               
                }
                else if(tempX>=1E30)
                {
                    MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-30,2)+" x 10","30","",g,11,xinit3,vstepinit+(2*vstep));
                    
                }
                else if (tempX<1E-3 && tempX>=1E-6)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E6,2)+" x 10","-6","",g,11,xinit3,vstepinit+(2*vstep)); 
                
                }
                else if (tempX<1E-6 && tempX>=1E-9)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E9,2)+" x 10","-9","",g,11,xinit3,vstepinit+(2*vstep)); 
                
                }
                else if (tempX<1E-9 && tempX>=1E-12)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E12,2)+" x 10","-12","",g,11,xinit3,vstepinit+(2*vstep)); 
               
                }
                else if (tempX<1E-12 && tempX>=1E-15)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E15,2)+" x 10","-15","",g,11,xinit3,vstepinit+(2*vstep)); 
                
                }
                else if (tempX<1E-15 && tempX>=1E-18)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E18,2)+" x 10","-18","",g,11,xinit3,vstepinit+(2*vstep)); 
                
                }
                else if (tempX<1E-18 && tempX>=1E-21)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E21,2)+" x 10","-21","",g,11,xinit3,vstepinit+(2*vstep)); 
                
                }
                else if (tempX<1E-21 && tempX!=0)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E24,2)+" x 10","-24","",g,11,xinit3,vstepinit+(2*vstep)); 
                
                }
     
        
        }
        
        
        // admittance at the cursor
        MaestroG.subscripter("y","","(d)",g,11,xinit+2,vstepinit+4*vstep);
       // This row tests Yinput itself instead of the Gamma flags: the infinity mark prints the
       // infinity symbol and an exact zero prints a fixed zero, both values the setters store at
       // the limits.
       if(Complex.Real(Yinput)==0.0 && Complex.Imaginary(Yinput)<-1E130){
        MaestroG.subscripterInfinityOne("=  ","","","",g,11,xinit2,vstepinit+4*vstep);
       }
       else if (Complex.Real(Yinput)==0.0 && Complex.Imaginary(Yinput)==0.0)
       {
           MaestroG.subscripter("=  0.0 + j 0.0","","",g,11,xinit2,vstepinit+4*vstep);
           
       }
       
       else{
          // Formatted branch: the sign again comes from the signed imaginary part, with zero
          // counted as plus.
          String sign;
     if (Complex.Imaginary(Yinput) >= 0) 
                   sign = plusj;
               else
                   sign = minusj;
   
    // Same forcing rule as the impedance row: a real part is read only for regular loads and is 0
    // for imaginary, open or short ones.
    if(!IsLoadImaginary && !IsLoadOpen && !IsLoadShort){
        if (IsLoadRegular)
                   tempR =Yinput.Real();
        }
                else 
                   tempR=0;
                    
                    
                // Admittance ladder on row 4 at y = 79, with the same ranges and exponents as the
                // impedance rows.
                if (tempR<1E3 && tempR>=1E-3)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR,6),"","",g,11,xinit2,vstepinit+4*vstep);
                  stepx=fm.stringWidth("= "+MaestroA.rounder(tempR,6));
                  
               
                
                }
                else if(tempR==0.0)
                {
                    MaestroG.superscripter("=  0.0","","",g,11,xinit2,vstepinit+4*vstep); 
                    stepx=fm.stringWidth("=  0.0 ");
                }
                else if (tempR<1E6 && tempR>=1E3)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-3,2)+" x 10","3","",g,11,xinit2,vstepinit+4*vstep); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-3,2)+"x 10 3");
                
                
                }
                else if (tempR<1E9 && tempR>=1E6)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-6,2)+" x 10","6","",g,11,xinit2,vstepinit+4*vstep); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-6,2)+"x 10 6");
                }
                else if (tempR<1E12 && tempR>=1E9)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-9,2)+" x 10","9","",g,11,xinit2,vstepinit+4*vstep); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-9,2)+"x 10 9");
                }
               else if (tempR<1E15 && tempR>=1E12)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-12,2)+" x 10","12","",g,11,xinit2,vstepinit+4*vstep); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-12,2)+"x 10 12");
                }
                else if (tempR<1E18 && tempR>=1E15)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-15,2)+" x 10","15","",g,11,xinit2,vstepinit+4*vstep); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-15,2)+"x 10 15");
               }
                else if (tempR<1E21 && tempR>=1E18)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-18,2)+" x 10","18","",g,11,xinit2,vstepinit+4*vstep); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-18,2)+"x 10 18");
               }
                else if (tempR<1E24 && tempR>=1E21)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-21,2)+" x 10","21","",g,11,xinit2,vstepinit+4*vstep); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-21,2)+"x 10 21");
               }
                else if (tempR<1E27 && tempR>=1E24)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-24,2)+" x 10","24","",g,11,xinit2,vstepinit+4*vstep);
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-24,2)+"x 10 24");
               }
                else if (tempR<1E30 && tempR>=1E27)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-27,2)+" x 10","27","",g,11,xinit2,vstepinit+4*vstep); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-27,2)+"x 10 27");
               }
                else if(tempR>=1E30)
                {
                    MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-30,2)+" x 10","30","",g,11,xinit2,vstepinit+4*vstep);
                    stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-30,2)+"x 10 30");
               }
                else if (tempR<1E-3 && tempR>=1E-6)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E6,2)+" x 10","-6","",g,11,xinit2,vstepinit+4*vstep); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E6,2)+"x 10 -6");
               }
               else if (tempR<1E-6 && tempR>=1E-9)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E9,2)+" x 10","-9","",g,11,xinit2,vstepinit+4*vstep); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E9,2)+"x 10 -9");
               }
                else if (tempR<1E-9 && tempR>=1E-12)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E12,2)+" x 10","-12","",g,11,xinit2,vstepinit+4*vstep); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E12,2)+"x 10 -12");
               }
                else if (tempR<1E-12 && tempR>=1E-15)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E15,2)+" x 10","-15","",g,11,xinit2,vstepinit+4*vstep); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E15,2)+"x 10 -15");
               }
                else if (tempR<1E-15 && tempR>=1E-18)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E18,2)+" x 10","-18","",g,11,xinit2,vstepinit+4*vstep); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E18,2)+"x 10 -18");
               }
                else if (tempR<1E-18 && tempR>=1E-21)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E21,2)+" x 10","-21","",g,11,xinit2,vstepinit+4*vstep); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E21,2)+"x 10 -21");
               }
                else if (tempR<1E-21 && tempR!=0)
                {
               MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E24,2)+" x 10","-24","",g,11,xinit2,vstepinit+4*vstep); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E24,2)+"x 10 -24");
               }
                
                
   
    
     
      // Magnitude of the cursor susceptance, later compared against the tolerance scaled by the
      // conductance.
      tempX=Math.abs(Yinput.Imaginary());
         
      
      if(Math.abs(tempX)<Math.abs(tempR)*Tolerance)
      {
          
          tempX=0;
      }
       
      // The susceptance starts right after the measured conductance text.
      xinit3=xinit2+stepx;
       
    // Susceptance ladder for row 4.
    if (tempX<1E3 && tempX>=1E-3)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX,6),"","",g,11,xinit3,vstepinit+4*vstep);
                }
                else if(tempX==0.0)
                {
                    MaestroG.superscripter(""+" + j 0.0","","",g,11,xinit3,vstepinit+4*vstep);
                }
                else if (tempX<1E6 && tempX>=1E3)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-3,2)+" x 10","3","",g,11,xinit3,vstepinit+4*vstep); 
                
                
                }
                else if (tempX<1E9 && tempX>=1E6)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-6,2)+" x 10","6","",g,11,xinit3,vstepinit+4*vstep); 
               
                }
            else if (tempX<1E12 && tempX>=1E9)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-9,2)+" x 10","9","",g,11,xinit3,vstepinit+4*vstep); 
               
                }
                else if (tempX<1E15 && tempX>=1E12)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-12,2)+" x 10","12","",g,11,xinit3,vstepinit+4*vstep); 
               
                }
                else if (tempX<1E18 && tempX>=1E15)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-15,2)+" x 10","15","",g,11,xinit3,vstepinit+4*vstep); 
               
                }
                else if (tempX<1E21 && tempX>=1E18)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-18,2)+" x 10","18","",g,11,xinit3,vstepinit+4*vstep); 
                
                }
                else if (tempX<1E24 && tempX>=1E21)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-21,2)+" x 10","21","",g,11,xinit3,vstepinit+4*vstep); 
                
                }
                else if (tempX<1E27 && tempX>=1E24)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-24,2)+" x 10","24","",g,11,xinit3,vstepinit+4*vstep); 
               
                }
                else if (tempX<1E30 && tempX>=1E27)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-27,2)+" x 10","27","",g,11,xinit3,vstepinit+4*vstep); 
               
                }
               else if(tempX>=1E30)
                {
                    MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-30,2)+" x 10","30","",g,11,xinit3,vstepinit+4*vstep);
                    
                }
                else if (tempX<1E-3 && tempX>=1E-6)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E6,2)+" x 10","-6","",g,11,xinit3,vstepinit+4*vstep); 
                
                }
                else if (tempX<1E-6 && tempX>=1E-9)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E9,2)+" x 10","-9","",g,11,xinit3,vstepinit+4*vstep); 
                
                }
                else if (tempX<1E-9 && tempX>=1E-12)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E12,2)+" x 10","-12","",g,11,xinit3,vstepinit+4*vstep); 
               
                }
                else if (tempX<1E-12 && tempX>=1E-15)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E15,2)+" x 10","-15","",g,11,xinit3,vstepinit+4*vstep); 
                
                }
                else if (tempX<1E-15 && tempX>=1E-18)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E18,2)+" x 10","-18","",g,11,xinit3,vstepinit+4*vstep); 
                
                }
                else if (tempX<1E-18 && tempX>=1E-21)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E21,2)+" x 10","-21","",g,11,xinit3,vstepinit+4*vstep); 
                
                }
                else if (tempX<1E-21 && tempX!=0)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E24,2)+" x 10","-24","",g,11,xinit3,vstepinit+4*vstep); 
                
                }
     
       }
     
    // Anti-aliasing is switched on for the marker dots and switched off again after them.
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
    
    // colored markers next to each readout line
    g.setColor(Color.red);
    // Red dot level with the top row; the other two dots sit at 44% and 82% of the panel height,
    // so their positions scale with height while the text rows stay 16 px apart, e.g. a height of
    // 100 puts the dots at y = 5, 44 and 82.
    g.fillOval(4+shiftx2,5,8,8);
   
   g.setColor(Color.green);
    // Green dot beside the cursor impedance row.
    g.fillOval(4+shiftx2,44*getSize().height/100,8,8);
    
    
    g.setColor(new Color(0,150,255));
    // Blue dot beside the cursor admittance row.
    g.fillOval(4+shiftx2,82*getSize().height/100,8,8);
    
       g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_OFF);
    }//if mode==1
    
    // Admittance-first layout: rows 0 to 4 show load admittance, load Gamma, cursor admittance,
    // cursor Gamma and cursor impedance.
    if (mode==2)
    {
  g.setColor(Color.black);
  // load admittance
  MaestroG.subscripter(" y","L","",g,11,xinit,vstepinit);
  
  // Short and open swap roles compared with the impedance row: a short has infinite admittance and
  // an open has zero admittance.
  if (IsLoadShort)
        {
            MaestroG.subscripterInfinityOne("=  ","","","",g,11,xinit2,vstepinit);  
        }
        else if (IsLoadOpen)
        {
            MaestroG.subscripter("=  0.0 + j 0.0","","",g,11,xinit2,vstepinit);
        }
  else
  {
     // Sign from the signed load susceptance, with zero counted as plus.
     String sign;
    if (Complex.Imaginary(YLoad) >= 0) 
                   sign = plusj;
               else
                  sign = minusj;
  
  // An imaginary load shows a real part of 0; a regular load reads YLoad's conductance.
  if(IsLoadImaginary)
                {
                    tempR = 0;
                }
                else if(IsLoadRegular)
                {
                  
                tempR =YLoad.Real();
                }
                
                
                
                // Load admittance ladder on row 0, with the same decade ranges used for impedance.
                if (tempR<1E3 && tempR>=1E-3)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR,6),"","",g,11,xinit2,vstepinit);
                   
                  // Measured width of the conductance text, used to place the susceptance after
                  // it.
                  stepx=fm.stringWidth("= "+MaestroA.rounder(tempR,6));
                
                }
                else if(tempR==0.0)
                {
                    MaestroG.superscripter("=  0.0","","",g,11,xinit2,vstepinit); 
                    stepx=fm.stringWidth("=  0.0 ");
                    
                }
                else if (tempR<1E6 && tempR>=1E3)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-3,2)+" x 10","3","",g,11,xinit2,vstepinit); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-3,2)+"x 10 3");
                }
                else if (tempR<1E9 && tempR>=1E6)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-6,2)+" x 10","6","",g,11,xinit2,vstepinit); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-6,2)+"x 10 6");
                }
                else if (tempR<1E12 && tempR>=1E9)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-9,2)+" x 10","9","",g,11,xinit2,vstepinit); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-9,2)+"x 10 9");
                }
                else if (tempR<1E15 && tempR>=1E12)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-12,2)+" x 10","12","",g,11,xinit2,vstepinit);
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-12,2)+"x 10 12");
                }
                else if (tempR<1E18 && tempR>=1E15)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-15,2)+" x 10","15","",g,11,xinit2,vstepinit); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-15,2)+"x 10 15");
                }
                else if (tempR<1E21 && tempR>=1E18)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-18,2)+" x 10","18","",g,11,xinit2,vstepinit); 
               stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-18,2)+"x 10 18");
                }
                else if (tempR<1E24 && tempR>=1E21)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-21,2)+" x 10","21","",g,11,xinit2,vstepinit); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-21,2)+"x 10 21");
                }
                else if (tempR<1E27 && tempR>=1E24)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-24,2)+" x 10","24","",g,11,xinit2,vstepinit); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-24,2)+"x 10 24");
                }
                else if (tempR<1E30 && tempR>=1E27)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-27,2)+" x 10","27","",g,11,xinit2,vstepinit); 
               stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-27,2)+"x 10 27");
                }
                else if(tempR>=1E30)
                {
                    MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-30,2)+" x 10","30","",g,11,xinit2,vstepinit);
                   stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-30,2)+"x 10 30");
                }
                else if (tempR<1E-3 && tempR>=1E-6)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E6,2)+" x 10","-6","",g,11,xinit2,vstepinit); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E6,2)+"x 10 -6");
                }
               else if (tempR<1E-6 && tempR>=1E-9)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E9,2)+" x 10","-9","",g,11,xinit2,vstepinit); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E9,2)+"x 10 -9");
                }
                else if (tempR<1E-9 && tempR>=1E-12)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E12,2)+" x 10","-12","",g,11,xinit2,vstepinit); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E12,2)+"x 10 -12");
                }
                else if (tempR<1E-12 && tempR>=1E-15)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E15,2)+" x 10","-15","",g,11,xinit2,vstepinit); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E15,2)+"x 10 -15");
                }
                else if (tempR<1E-15 && tempR>=1E-18)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E18,2)+" x 10","-18","",g,11,xinit2,vstepinit); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E18,2)+"x 10 -18");
                }
                else if (tempR<1E-18 && tempR>=1E-21)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E21,2)+" x 10","-21","",g,11,xinit2,vstepinit); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E21,2)+"x 10 -21");
                }
                else if (tempR<1E-21 && tempR!=0)
                {
               MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E24,2)+" x 10","-24","",g,11,xinit2,vstepinit); 
               stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E24,2)+"x 10 -24");
                }
                
                
   
    
     
      // Magnitude of the load susceptance, tested next against the relative tolerance.
      tempX=Math.abs(YLoad.Imaginary());
     
      
      if(Math.abs(tempX)<Math.abs(tempR)*Tolerance)
      {
          
          tempX=0;
      }
      
      // The susceptance follows this row's measured conductance.
      xinit3=xinit2+stepx;
       
    // Load susceptance ladder for row 0.
    if (tempX<1E3 && tempX>=1E-3)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX,6),"","",g,11,xinit3,vstepinit);
                }
                else if(tempX==0.0)
                {
                    MaestroG.superscripter(""+" + j 0.0","","",g,11,xinit3,vstepinit);
                }
                else if (tempX<1E6 && tempX>=1E3)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-3,2)+" x 10","3","",g,11,xinit3,vstepinit); 
                
                
                }
                else if (tempX<1E9 && tempX>=1E6)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-6,2)+" x 10","6","",g,11,xinit3,vstepinit); 
               
                }
            else if (tempX<1E12 && tempX>=1E9)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-9,2)+" x 10","9","",g,11,xinit3,vstepinit); 
               
                }
                else if (tempX<1E15 && tempX>=1E12)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-12,2)+" x 10","12","",g,11,xinit3,vstepinit); 
               
                }
                else if (tempX<1E18 && tempX>=1E15)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-15,2)+" x 10","15","",g,11,xinit3,vstepinit); 
               
                }
                else if (tempX<1E21 && tempX>=1E18)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-18,2)+" x 10","18","",g,11,xinit3,vstepinit); 
                
                }
                else if (tempX<1E24 && tempX>=1E21)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-21,2)+" x 10","21","",g,11,xinit3,vstepinit); 
                
                }
                else if (tempX<1E27 && tempX>=1E24)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-24,2)+" x 10","24","",g,11,xinit3,vstepinit); 
               
                }
                else if (tempX<1E30 && tempX>=1E27)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-27,2)+" x 10","27","",g,11,xinit3,vstepinit); 
               
                }
                else if(tempX>=1E30)
                {
                    MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-30,2)+" x 10","30","",g,11,xinit3,vstepinit);
                }
                else if (tempX<1E-3 && tempX>=1E-6)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E6,2)+" x 10","-6","",g,11,xinit3,vstepinit); 
                
                }
                else if (tempX<1E-6 && tempX>=1E-9)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E9,2)+" x 10","-9","",g,11,xinit3,vstepinit); 
                
                }
                else if (tempX<1E-9 && tempX>=1E-12)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E12,2)+" x 10","-12","",g,11,xinit3,vstepinit); 
               
                }
                else if (tempX<1E-12 && tempX>=1E-15)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E15,2)+" x 10","-15","",g,11,xinit3,vstepinit); 
                
                }
                else if (tempX<1E-15 && tempX>=1E-18)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E18,2)+" x 10","-18","",g,11,xinit3,vstepinit); 
                
                }
                else if (tempX<1E-18 && tempX>=1E-21)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E21,2)+" x 10","-21","",g,11,xinit3,vstepinit); 
                
                }
                else if (tempX<1E-21 && tempX!=0)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E24,2)+" x 10","-24","",g,11,xinit3,vstepinit); 
                
                }
     
        
        }
  
    
    
    
    
    
    
    
    
      // Both Gamma labels are drawn before either value; the cursor one uses a plain (d) suffix in
      // this mode.
      MaestroG.subscripterSS3(" "+Gamma,"L","",g,11,xinit+1,vstepinit+1*vstep);
      MaestroG.subscripterSS3(""+Gamma,"","(d)",g,11,xinit+1,vstepinit+3*vstep);
       
    // Load Gamma on row 1, where a magnitude that rounds to zero again forces the angle to 0.
    dtmp1=MaestroA.rounder(GLoad.Magnitude(),8);
      if (dtmp1==0.0)
          dtmp2=0.0;
      else 
      dtmp2=MaestroA.rounder(GLoad.Arg2()*180/(Math.PI),4);
       
       MaestroG.SansMiditalic("= "+dtmp1,"  "+"\u2220"+" ",""+dtmp2+" "+"\u00BA",g,11,xinit2,vstepinit+1*vstep);
        
        
        
        // Cursor Gamma on row 3, formatted the same way.
        dtmp1=MaestroA.rounder(Ginput.Magnitude(),8);
        if(dtmp1==0.0)
            dtmp2=0.0;
        else
        dtmp2=MaestroA.rounder(Ginput.Arg2()*180/(Math.PI),4);
        
     
        MaestroG.SansMiditalic("= "+dtmp1,"  "+"\u2220"+" ",""+dtmp2+" "+"\u00BA",g,11,xinit2,vstepinit+3*vstep); 
        
        
        
        
              // Flags are computed before the cursor admittance row reads them, using the same
              // 1e-6 windows as in mode 1.
              if (Complex.Real(Ginput)>0.999999 && Math.abs(Complex.Imaginary(Ginput))<1E-6)
        {
            Gamma_plusone=true;
            Gamma_minusone=false;
        }
        else if (Complex.Real(Ginput)<-0.999999 && Math.abs(Complex.Imaginary(Ginput))<1E-6)
        {
            Gamma_plusone=false;
            Gamma_minusone=true;
        }
        else
        {
            Gamma_plusone=false;
            Gamma_minusone=false;
        }   
            
    
      
      
       // admittance at the cursor
       MaestroG.subscripter("y","","(d)",g,11,xinit+2,vstepinit+(2*vstep));
      
   
        // Admittance is the inverse of impedance, so here Gamma = -1 shows infinity and +1 shows
        // zero, the reverse of the impedance rows.
        if (IsLoadOpen &&  Gamma_minusone)
        {
            
            MaestroG.subscripterInfinityOne("=  ","","","",g,11,xinit2,vstepinit+(2*vstep));	
        }
         else if (IsLoadOpen &&  Gamma_plusone)
        {
          MaestroG.subscripter("=  0.0 + j 0.0","","",g,11,xinit2,vstepinit+(2*vstep));
        }
       else if (IsLoadShort &&  Gamma_minusone)
        {
            
            MaestroG.subscripterInfinityOne("=  ","","","",g,11,xinit2,vstepinit+(2*vstep));	
        }
         else if (IsLoadShort &&  Gamma_plusone)
        {
          MaestroG.subscripter("=  0.0 + j 0.0","","",g,11,xinit2,vstepinit+(2*vstep));
        }
        else
        {
        // Formatted branch for regular loads, and for rim positions away from +1 and -1.
        String sign;
    if (Complex.Imaginary(Yinput) >= 0) 
                   sign = plusj;
               else
                   sign = minusj;
  
  // Cursor conductance is read only for regular loads; imaginary, open and short loads show 0.
  if(!IsLoadImaginary && !IsLoadOpen && !IsLoadShort){
      if (IsLoadRegular)
                   tempR =Yinput.Real();
        }
                else
                   tempR=0;
                    
                    
                // Cursor admittance ladder, drawn on row 2 in this mode.
                if (tempR<1E3 && tempR>=1E-3)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR,6),"","",g,11,xinit2,vstepinit+(2*vstep));
                  stepx=fm.stringWidth("= "+MaestroA.rounder(tempR,6));
                  
               
                
                }
                else if(tempR==0.0)
                {
                    MaestroG.superscripter("=  0.0","","",g,11,xinit2,vstepinit+(2*vstep)); 
                    stepx=fm.stringWidth("=  0.0 ");
                    
                }
                else if (tempR<1E6 && tempR>=1E3)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-3,2)+" x 10","3","",g,11,xinit2,vstepinit+(2*vstep)); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-3,2)+"x 10 3");
                
                 
                }
                else if (tempR<1E9 && tempR>=1E6)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-6,2)+" x 10","6","",g,11,xinit2,vstepinit+(2*vstep)); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-6,2)+"x 10 6");
                }
                else if (tempR<1E12 && tempR>=1E9)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-9,2)+" x 10","9","",g,11,xinit2,vstepinit+(2*vstep)); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-9,2)+"x 10 9");
                }
                else if (tempR<1E15 && tempR>=1E12)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-12,2)+" x 10","12","",g,11,xinit2,vstepinit+(2*vstep)); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-12,2)+"x 10 12");
                }
                else if (tempR<1E18 && tempR>=1E15)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-15,2)+" x 10","15","",g,11,xinit2,vstepinit+(2*vstep)); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-15,2)+"x 10 15");
               }
                else if (tempR<1E21 && tempR>=1E18)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-18,2)+" x 10","18","",g,11,xinit2,vstepinit+(2*vstep)); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-18,2)+"x 10 18");
               }
                else if (tempR<1E24 && tempR>=1E21)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-21,2)+" x 10","21","",g,11,xinit2,vstepinit+(2*vstep)); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-21,2)+"x 10 21");
               }
                else if (tempR<1E27 && tempR>=1E24)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-24,2)+" x 10","24","",g,11,xinit2,vstepinit+(2*vstep));
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-24,2)+"x 10 24");
               }
                else if (tempR<1E30 && tempR>=1E27)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-27,2)+" x 10","27","",g,11,xinit2,vstepinit+(2*vstep)); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-27,2)+"x 10 27");
               }
                else if(tempR>=1E30)
                {
                    MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-30,2)+" x 10","30","",g,11,xinit2,vstepinit+(2*vstep));
                    stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-30,2)+"x 10 30");
               }
                else if (tempR<1E-3 && tempR>=1E-6)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E6,2)+" x 10","-6","",g,11,xinit2,vstepinit+(2*vstep)); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E6,2)+"x 10 -6");
               }
               else if (tempR<1E-6 && tempR>=1E-9)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E9,2)+" x 10","-9","",g,11,xinit2,vstepinit+(2*vstep)); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E9,2)+"x 10 -9");
               }
                else if (tempR<1E-9 && tempR>=1E-12)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E12,2)+" x 10","-12","",g,11,xinit2,vstepinit+(2*vstep)); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E12,2)+"x 10 -12");
               }
                else if (tempR<1E-12 && tempR>=1E-15)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E15,2)+" x 10","-15","",g,11,xinit2,vstepinit+(2*vstep)); 
               stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E15,2)+"x 10 -15");
               }
                else if (tempR<1E-15 && tempR>=1E-18)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E18,2)+" x 10","-18","",g,11,xinit2,vstepinit+(2*vstep)); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E18,2)+"x 10 -18");
               }
                else if (tempR<1E-18 && tempR>=1E-21)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E21,2)+" x 10","-21","",g,11,xinit2,vstepinit+(2*vstep)); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E21,2)+"x 10 -21");
               }
                else if (tempR<1E-21 && tempR!=0)
                {
               MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E24,2)+" x 10","-24","",g,11,xinit2,vstepinit+(2*vstep)); 
               stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E24,2)+"x 10 -24");
               }
                
                
   
    
     
      // Magnitude of the cursor susceptance for row 2.
      tempX=Math.abs(Yinput.Imaginary()); 
     
      
      // With a zero conductance the tolerance is 0, so any nonzero susceptance is still printed.
      if(Math.abs(tempX)<Math.abs(tempR)*Tolerance)
      {
          
          tempX=0;
      }
      
      // The susceptance follows the measured conductance on row 2.
      xinit3=xinit2+stepx;
       
    // Cursor susceptance ladder for row 2.
    if (tempX<1E3 && tempX>=1E-3)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX,6),"","",g,11,xinit3,vstepinit+(2*vstep));
                }
                else if(tempX==0.0)
                {
                    MaestroG.superscripter(""+" + j 0.0","","",g,11,xinit3,vstepinit+(2*vstep));
                }
                else if (tempX<1E6 && tempX>=1E3)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-3,2)+" x 10","3","",g,11,xinit3,vstepinit+(2*vstep)); 
                
                
                }
                else if (tempX<1E9 && tempX>=1E6)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-6,2)+" x 10","6","",g,11,xinit3,vstepinit+(2*vstep)); 
               
                }
            else if (tempX<1E12 && tempX>=1E9)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-9,2)+" x 10","9","",g,11,xinit3,vstepinit+(2*vstep)); 
               
                }
                else if (tempX<1E15 && tempX>=1E12)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-12,2)+" x 10","12","",g,11,xinit3,vstepinit+(2*vstep)); 
               
                }
                else if (tempX<1E18 && tempX>=1E15)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-15,2)+" x 10","15","",g,11,xinit3,vstepinit+(2*vstep)); 
               
                }
                else if (tempX<1E21 && tempX>=1E18)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-18,2)+" x 10","18","",g,11,xinit3,vstepinit+(2*vstep)); 
                
                }
                else if (tempX<1E24 && tempX>=1E21)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-21,2)+" x 10","21","",g,11,xinit3,vstepinit+(2*vstep)); 
                
                }
                else if (tempX<1E27 && tempX>=1E24)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-24,2)+" x 10","24","",g,11,xinit3,vstepinit+(2*vstep)); 
               
                }
                else if (tempX<1E30 && tempX>=1E27)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-27,2)+" x 10","27","",g,11,xinit3,vstepinit+(2*vstep)); 
               
                }
                else if(tempX>=1E30)
                {
                    MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-30,2)+" x 10","30","",g,11,xinit3,vstepinit+(2*vstep));
                    
                }
                else if (tempX<1E-3 && tempX>=1E-6)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E6,2)+" x 10","-6","",g,11,xinit3,vstepinit+(2*vstep)); 
                
                }
                else if (tempX<1E-6 && tempX>=1E-9)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E9,2)+" x 10","-9","",g,11,xinit3,vstepinit+(2*vstep)); 
                
                }
                else if (tempX<1E-9 && tempX>=1E-12)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E12,2)+" x 10","-12","",g,11,xinit3,vstepinit+(2*vstep)); 
               
                }
                else if (tempX<1E-12 && tempX>=1E-15)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E15,2)+" x 10","-15","",g,11,xinit3,vstepinit+(2*vstep)); 
                
                }
                else if (tempX<1E-15 && tempX>=1E-18)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E18,2)+" x 10","-18","",g,11,xinit3,vstepinit+(2*vstep)); 
                
                }
                else if (tempX<1E-18 && tempX>=1E-21)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E21,2)+" x 10","-21","",g,11,xinit3,vstepinit+(2*vstep)); 
                
                }
                else if (tempX<1E-21 && tempX!=0)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E24,2)+" x 10","-24","",g,11,xinit3,vstepinit+(2*vstep)); 
                
                }
     
        
        
       }
   
    // impedance at the cursor
    MaestroG.subscripter("z","","(d)",g,11,xinit,vstepinit+4*vstep);
       // Cursor impedance moves to row 4 but keeps mode 1's rim rules: Gamma = +1 prints infinity
       // and -1 prints zero.
       if (IsLoadOpen && Gamma_plusone)
        {
            
            MaestroG.subscripterInfinityOne("=  ","","","",g,11,xinit2,vstepinit+4*vstep);	
        }
        else if  (IsLoadOpen && Gamma_minusone)
        {
         
            MaestroG.subscripter("=  0.0 + j 0.0","","",g,11,xinit2,vstepinit+4*vstep);
        }
        else if (IsLoadShort && Gamma_plusone)
        {
            
            MaestroG.subscripterInfinityOne("=  ","","","",g,11,xinit2,vstepinit+4*vstep);	
        }
        else if  (IsLoadShort && Gamma_minusone)
        {
            
            MaestroG.subscripter("=  0.0 + j 0.0","","",g,11,xinit2,vstepinit+4*vstep);
        }
        else
        {
        // Formatted branch; the sign is taken from Zinput's signed imaginary part.
        String sign;
    if (Complex.Imaginary(Zinput) >= 0) 
                   sign = plusj;
               else
                   sign = minusj;
  
  // Same real-part forcing as every cursor row.
  if(!IsLoadImaginary && !IsLoadOpen && !IsLoadShort){
      if (IsLoadRegular)
                   tempR =Zinput.Real();
        }
                else 
                   tempR=0;
                    
                    
                // Cursor impedance ladder on row 4 at y = 79.
                if (tempR<1E3 && tempR>=1E-3)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR,6),"","",g,11,xinit2,vstepinit+4*vstep);
                  stepx=fm.stringWidth("= "+MaestroA.rounder(tempR,6));
                  
               
                
                }
                else if(tempR==0.0)
                {
                    MaestroG.superscripter("=  0.0","","",g,11,xinit2,vstepinit+4*vstep); 
                    stepx=fm.stringWidth("=  0.0 ");
                    
                }
                else if (tempR<1E6 && tempR>=1E3)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-3,2)+" x 10","3","",g,11,xinit2,vstepinit+4*vstep); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-3,2)+"x 10 3");
                
                
                }
                else if (tempR<1E9 && tempR>=1E6)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-6,2)+" x 10","6","",g,11,xinit2,vstepinit+4*vstep); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-6,2)+"x 10 6");
                }
                else if (tempR<1E12 && tempR>=1E9)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-9,2)+" x 10","9","",g,11,xinit2,vstepinit+4*vstep); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-9,2)+"x 10 9");
                }
                else if (tempR<1E15 && tempR>=1E12)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-12,2)+" x 10","12","",g,11,xinit2,vstepinit+4*vstep); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-12,2)+"x 10 12");
                }
                else if (tempR<1E18 && tempR>=1E15)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-15,2)+" x 10","15","",g,11,xinit2,vstepinit+4*vstep); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-15,2)+"x 10 15");
               }
                else if (tempR<1E21 && tempR>=1E18)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-18,2)+" x 10","18","",g,11,xinit2,vstepinit+4*vstep); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-18,2)+"x 10 18");
               }
                else if (tempR<1E24 && tempR>=1E21)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-21,2)+" x 10","21","",g,11,xinit2,vstepinit+4*vstep); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-21,2)+"x 10 21");
               }
                else if (tempR<1E27 && tempR>=1E24)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-24,2)+" x 10","24","",g,11,xinit2,vstepinit+4*vstep);
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-24,2)+"x 10 24");
               }
                else if (tempR<1E30 && tempR>=1E27)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-27,2)+" x 10","27","",g,11,xinit2,vstepinit+4*vstep); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-27,2)+"x 10 27");
               }
                else if(tempR>=1E30)
                {
                    MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E-30,2)+" x 10","30","",g,11,xinit2,vstepinit+4*vstep);
                    stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E-30,2)+"x 10 30");
               }
                else if (tempR<1E-3 && tempR>=1E-6)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E6,2)+" x 10","-6","",g,11,xinit2,vstepinit+4*vstep); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E6,2)+"x 10 -6");
               }
               else if (tempR<1E-6 && tempR>=1E-9)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E9,2)+" x 10","-9","",g,11,xinit2,vstepinit+4*vstep); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E9,2)+"x 10 -9");
               }
                else if (tempR<1E-9 && tempR>=1E-12)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E12,2)+" x 10","-12","",g,11,xinit2,vstepinit+4*vstep); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E12,2)+"x 10 -12");
               }
                else if (tempR<1E-12 && tempR>=1E-15)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E15,2)+" x 10","-15","",g,11,xinit2,vstepinit+4*vstep);
               stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E15,2)+"x 10 -15");
               }
                else if (tempR<1E-15 && tempR>=1E-18)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E18,2)+" x 10","-18","",g,11,xinit2,vstepinit+4*vstep); 
                 stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E18,2)+"x 10 -18");
               }
                else if (tempR<1E-18 && tempR>=1E-21)
                {
                MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E21,2)+" x 10","-21","",g,11,xinit2,vstepinit+4*vstep); 
                stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E21,2)+"x 10 -21");
               }
                else if (tempR<1E-21 && tempR!=0)
                {
               MaestroG.superscripter("= "+MaestroA.rounder(tempR*1E24,2)+" x 10","-24","",g,11,xinit2,vstepinit+4*vstep); 
               stepx=fm.stringWidth("= "+MaestroA.rounder(tempR*1E24,2)+"x 10 -24");
               }
                
                
   
    
     
      // Magnitude of the cursor reactance for row 4.
      tempX=Math.abs(Zinput.Imaginary()); 
     
      
      // Reactance smaller than 1e-10 times the resistance is shown as zero.
      if(Math.abs(tempX)<Math.abs(tempR)*Tolerance)
      {
          
          tempX=0;
      }
      
       
      // The reactance is placed after row 4's measured resistance text.
      xinit3=xinit2+stepx;
      
    // Cursor reactance ladder for row 4.
    if (tempX<1E3 && tempX>=1E-3)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX,6),"","",g,11,xinit3,vstepinit+4*vstep);
                }
                else if(tempX==0.0)
                {
                    MaestroG.superscripter(""+" + j 0.0","","",g,11,xinit3,vstepinit+4*vstep);
                }
                else if (tempX<1E6 && tempX>=1E3)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-3,2)+" x 10","3","",g,11,xinit3,vstepinit+4*vstep); 
                
                
                }
                else if (tempX<1E9 && tempX>=1E6)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-6,2)+" x 10","6","",g,11,xinit3,vstepinit+4*vstep); 
               
                }
            else if (tempX<1E12 && tempX>=1E9)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-9,2)+" x 10","9","",g,11,xinit3,vstepinit+4*vstep); 
               
                }
                else if (tempX<1E15 && tempX>=1E12)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-12,2)+" x 10","12","",g,11,xinit3,vstepinit+4*vstep); 
               
                }
                else if (tempX<1E18 && tempX>=1E15)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-15,2)+" x 10","15","",g,11,xinit3,vstepinit+4*vstep); 
               
                }
                else if (tempX<1E21 && tempX>=1E18)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-18,2)+" x 10","18","",g,11,xinit3,vstepinit+4*vstep); 
                
                }
                else if (tempX<1E24 && tempX>=1E21)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-21,2)+" x 10","21","",g,11,xinit3,vstepinit+4*vstep); 
                
                }
                else if (tempX<1E27 && tempX>=1E24)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-24,2)+" x 10","24","",g,11,xinit3,vstepinit+4*vstep); 
               
                }
                else if (tempX<1E30 && tempX>=1E27)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-27,2)+" x 10","27","",g,11,xinit3,vstepinit+4*vstep); 
               
                }
                else if(tempX>=1E30)
                {
                    MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E-30,2)+" x 10","30","",g,11,xinit3,vstepinit+4*vstep);
                    
                }
                else if (tempX<1E-3 && tempX>=1E-6)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E6,2)+" x 10","-6","",g,11,xinit3,vstepinit+4*vstep); 
                
                }
                else if (tempX<1E-6 && tempX>=1E-9)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E9,2)+" x 10","-9","",g,11,xinit3,vstepinit+4*vstep); 
                
                }
                else if (tempX<1E-9 && tempX>=1E-12)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E12,2)+" x 10","-12","",g,11,xinit3,vstepinit+4*vstep); 
               
                }
                else if (tempX<1E-12 && tempX>=1E-15)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E15,2)+" x 10","-15","",g,11,xinit3,vstepinit+4*vstep); 
                
                }
                else if (tempX<1E-15 && tempX>=1E-18)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E18,2)+" x 10","-18","",g,11,xinit3,vstepinit+4*vstep); 
                
                }
                else if (tempX<1E-18 && tempX>=1E-21)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E21,2)+" x 10","-21","",g,11,xinit3,vstepinit+4*vstep); 
                
                }
                else if (tempX<1E-21 && tempX!=0)
                {
                MaestroG.superscripter(sign+""+MaestroA.rounder(tempX*1E24,2)+" x 10","-24","",g,11,xinit3,vstepinit+4*vstep); 
                
                }
     
        
        }
    
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON); 
		
    // Yellow replaces red at the top in this mode, marking the admittance-first layout.
    g.setColor(Color.yellow);
    g.fillOval(4+shiftx2,5,8,8);
   
   // Blue moves to the middle row so it stays beside the cursor admittance now that the two cursor
   // rows have swapped.
   g.setColor(new Color(0,150,255));
    g.fillOval(4+shiftx2,44*getSize().height/100,8,8);

	// Green moves to the bottom row and stays beside the cursor impedance.
	g.setColor(Color.green);
		
	g.fillOval(4+shiftx2,82*getSize().height/100,8,8);
		
		// Anti-aliasing goes back off once the dots are drawn.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_OFF); 
    }//if mode==2
   
  // outline the markers
  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON); 
    // Black rings are drawn for every mode after the fills, so each dot gets an 8 px outline; they
    // are drawn even when mode is neither 1 nor 2.
    g.setColor(Color.black);
     g.drawOval((4+shiftx2),5,8,8);
   
   
    g.drawOval((4+shiftx2),44*getSize().height/100,8,8);
    
    
  
    g.drawOval((4+shiftx2),82*getSize().height/100,8,8);
    // Ends with anti-aliasing off, the state the next frame's text drawing starts from.
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_OFF);
    }
  
 
 
    /**
     * Stores a normalized load impedance and derives the load admittance and Gamma. Two limits get
     * fixed values instead of being computed: a zero real part with an imaginary part below -1E130
     * means open (Y = 0, Gamma = +1), and an exact zero means short (Y marked infinite, Gamma =
     * -1), so EMF.Inv is never called on zero.
     */
    public void setZL(Complex ZL)
    {

        if (Complex.Real(ZL)==0 && Complex.Imaginary(ZL)<-1E130)
        {
            // Stored again as 0 - j1E135, so later tests against -1E130 still recognize the open
            // load.
            ZLoad=new Complex(0,-1E135);
            YLoad=new Complex(0,0);
            GLoad=new Complex(1,0);
        }
        else if (Complex.Real(ZL)==0 && Complex.Imaginary(ZL)==0)
        {
            // A short has infinite admittance, marked the same way as an infinite impedance.
            YLoad=new Complex(0,-1E135);
            ZLoad=new Complex(0,0);
            GLoad=new Complex(-1,0);
        }
        else
        {

            // Regular case: Y is the inverse of Z and Gamma is derived from Z through
            // EMF.computeGamma, so all three fields describe the same load.
            ZLoad=ZL;
            YLoad=EMF.Inv(ZLoad);
            GLoad=EMF.computeGamma(ZLoad);
        }
    }
    /**
     * Normalizes by a real reference first: ZL = 100 + j50 with Z0 = 50 becomes 2 + j1 before the
     * one-argument setter runs.
     */
    public void setZL(Complex ZL, double Z0)
     {
        setZL(Complex.Divide(ZL,Z0));
  }
  
  /**
   * Complex reference impedance: ZL is divided by Z0 as complex numbers, then handled by the
   * one-argument setter.
   */
  public void setZL(Complex ZL, Complex Z0)
   {
    setZL(Complex.Divide(ZL,Z0));
   }
      
    /**
     * Mirror of setZL that starts from admittance: an infinite admittance marks a short (Z = 0,
     * Gamma = -1), zero admittance marks an open (Z marked infinite, Gamma = +1), and otherwise Z
     * is the inverse of Y and Gamma is derived from Z.
     */
    public void setYL(Complex YL)
    {

        if (Complex.Real(YL)==0 && Complex.Imaginary(YL)<-1E130)
        {
            // Keeps the infinity mark exactly, so drawpanel and later tests see the same value.
            YLoad=new Complex(0,-1E135);
            ZLoad=new Complex(0,0);
            GLoad=new Complex(-1,0);
        }
        else if (Complex.Real(YL)==0 && Complex.Imaginary(YL)==0)
        {
            // Zero admittance means an open load, so the impedance gets the infinity mark.
            ZLoad=new Complex(0,-1E135);
            YLoad=new Complex(0,0);
            GLoad=new Complex(1,0);

        }
        else
        {
            // Gamma is always derived from the impedance, even when admittance is the input.
            YLoad=YL;
            ZLoad=EMF.Inv(YLoad);
            GLoad=EMF.computeGamma(ZLoad);
        }
    }
    /**
     * Admittance is normalized by multiplying with Z0: YL = 0.04 with Z0 = 50 gives 2.
     */
    public void setYL(Complex YL, double Z0)
     {
        setYL(Complex.Multiply(YL,Z0));
  }
  
  /**
   * Complex reference impedance: YL is multiplied by Z0 as complex numbers.
   */
  public void setYL(Complex YL, Complex Z0)
   {
    setYL(Complex.Multiply(YL,Z0));
   }  
   
  
  /**
   * Same limit handling as setZL, but fills the cursor fields that the cursor rows and the Gamma
   * flag test read.
   */
  public void setZin(Complex Zin)
    {

        if (Complex.Real(Zin)==0 && Complex.Imaginary(Zin)<-1E130)
        {
            // Cursor at an open point: impedance marked infinite, admittance 0 and Gamma +1, which
            // drawpanel then finds within the +1 window.
            Zinput=new Complex(0,-1E135);
            Yinput=new Complex(0,0);
            Ginput=new Complex(1,0);
        }
        else if (Complex.Real(Zin)==0 && Complex.Imaginary(Zin)==0)
        {
            // Cursor at a short point: Gamma is -1, so the Gamma_minusone flag is set on the next
            // redraw.
            Yinput=new Complex(0,-1E135);
            Zinput=new Complex(0,0);
            Ginput=new Complex(-1,0);

        }
        else
        {
            
            // Regular cursor value: admittance and Gamma are both derived from Zin.
            Zinput=Zin;
            Yinput=EMF.Inv(Zinput);
            Ginput=EMF.computeGamma(Zinput);
        }
    }
   /**
    * Copies the four flags as given. drawpanel tests open before short, and imaginary before
    * regular, so that order decides the outcome when more than one flag is true.
    */
   public void setLoadType(boolean IsLoadOpen,boolean IsLoadShort,boolean IsLoadImaginary,boolean IsLoadRegular)
    {
        this.IsLoadOpen=IsLoadOpen;
        this.IsLoadShort=IsLoadShort;
        this.IsLoadImaginary=IsLoadImaginary;
        this.IsLoadRegular=IsLoadRegular;
    }
    /**
     * Divides the cursor impedance by a real Z0 before the one-argument setter, matching
     * setZL(Complex, double).
     */
    public void setZin(Complex Zin, double Z0)
     {
        setZin(Complex.Divide(Zin,Z0));
  }
  
  /**
   * Complex Z0 version of the cursor impedance normalization.
   */
  public void setZin(Complex Zin, Complex Z0)
   {
    setZin(Complex.Divide(Zin,Z0));
   }
   
   /**
    * Cursor version of setYL: an infinite admittance gives Gamma -1, zero admittance gives Gamma
    * +1, and otherwise Zinput is the inverse and Gamma comes from it.
    */
   public void setYin(Complex Yin)
    {

        if (Complex.Real(Yin)==0 && Complex.Imaginary(Yin)<-1E130)
        {
            // Infinite cursor admittance is a short point: Zinput = 0 and Ginput = -1.
            Yinput=new Complex(0,-1E135);
            Zinput=new Complex(0,0);
            Ginput=new Complex(-1,0);
        }
        else if (Complex.Real(Yin)==0 && Complex.Imaginary(Yin)==0)
        {
            // Zero cursor admittance is an open point: Zinput gets the infinity mark and Ginput =
            // +1.
            Zinput=new Complex(0,-1E135);
            Yinput=new Complex(0,0);
            Ginput=new Complex(1,0);

        }
        else
        {

            // The inverse is taken from the argument, which is the same object just stored in
            // Yinput.
            Yinput=Yin;
            Zinput=EMF.Inv(Yin);
            Ginput=EMF.computeGamma(Zinput);
        }
    }
    /**
     * Multiplies the cursor admittance by a real Z0 to normalize it.
     */
    public void setYin(Complex Yin, double Z0)
     {
        setYin(Complex.Multiply(Yin,Z0));
  }

  /**
   * Complex Z0 version of the cursor admittance normalization.
   */
  public void setYin(Complex Yin, Complex Z0)
   {
    setYin(Complex.Multiply(Yin,Z0));
   }

  /**
   * Takes effect on the next drawpanel, which the repaint queued inside paint brings about without
   * any extra call.
   */
  public synchronized void setMode(int mode) { this.mode = mode; } 
 //-----------------------------------------------------------------------------
  public synchronized void setxpos(double xpos) { this.xpos=xpos; }

  /**
   * Stores the given coefficient as is, under the object lock.
   */
  public synchronized void setGL(Complex GL) { this.GL=GL; }

 }
