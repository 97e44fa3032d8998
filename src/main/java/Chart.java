/*
 * Builds an AWT window for an interactive Smith chart of a transmission line, and every panel it
 * creates shares one Trans_State. Each user action comes into one of this frame's listener
 * methods: a scrollbar, a button, a checkbox, or a press or drag on the chart. The handler writes
 * load, line or cursor values into the shared state and calls state.ignition() to recompute the
 * derived values. It then pushes the results to sp2, the two plot panels and the auxiliary
 * readouts. The load can be given as impedance, admittance or reflection coefficient: doupdate
 * parses the text fields and move_load_to_probe reads a point picked on the chart. Both classify
 * the load as open, short, purely imaginary or regular, then set the load panel's sliders to
 * match.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * The frame is the listener for all of its own widgets. With a null layout, every child is placed
 * by absolute bounds that include the xmove and ymove offsets.
 */
public class Chart extends Frame implements  AdjustmentListener, ActionListener, ItemListener, MouseListener, MouseMotionListener, WindowListener
{

	Instructions instructions;
	Panel instrFrame;
	TitlePanel titlepanel;
	Auxiliary auxiliary;
	Auxiliary2 auxiliary2;
	Auxiliary3 auxiliary3;
	Auxiliary4 auxiliary4;
	Auxiliary5 auxiliary5;
	SmithPanel2 sp2;
	TransSlidePanel slidepanel;
	/**
	 * Single model object, handed by reference to most panels. Every handler changes it and then
	 * calls ignition() so that derived values such as Zin, Yin and GammaL match the inputs before
	 * anything is redrawn.
	 */
	Trans_State state;
	TransInputPanel linepanel;
	TransLoadPanel loadpanel;
	Arc_red arcred;
	Arc_green arcgreen;
	line line;
	/**
	 * Filled by plotVoltageCurrent after each recomputation. It sits 10000 px to the right of its
	 * visible spot until plots are switched on in itemStateChanged.
	 */
	Trans_MultiGraphPanelA mgpa;
	/**
	 * Filled by plotImpedance or plotAdmittance, chosen by state.use_Zchart each time the plots
	 * are refreshed.
	 */
	Trans_MultiGraphPanelB mgpb;


	/**
	 * Black backing panels. Each is one or two pixels larger than the component it frames and is
	 * added after that component, so it shows only as a border.
	 */
	Panel psmith2;
	public Panel pplota;
	public Panel pplotb;
	public Panel paux5;

	/**
	 * Added to every x and y passed to setBounds, both in the constructor and in itemStateChanged.
	 * Changing them shifts the whole layout; with these values the title panel lands at 20,44.
	 */
	public int xmove=10;
	public int ymove=34;

	Font ttfFont;
	Font phiFont;
	Font italicFont;

	/**
	 * Compile-time constant. Because it is true, the font block in the constructor always runs.
	 */
	private static final boolean useOldFonts = true;


	/**
	 * Starts the program by building the frame and showing it.
	 */
	public static void main(String[] args)
	{
		Chart f = new Chart();
		int xxmove=0*10+20;
		int yymove=1*10+31;
		// Window size works out to 886 by 662: xxmove is 20 and yymove is 41, added to 866 and
		// 621.
		f.setSize(866+xxmove,621+yymove);
		f.setVisible( true );
		f.setLayout(null);

	}

	/**
	 * Creates and places all panels, then registers this frame as listener on their widgets. It
	 * finishes with doupdate and ignition, so the chart and plots open with values derived from
	 * the default state.
	 */
	public Chart()
	{


		super();
		setLayout(null);

		final String lcOSName = System.getProperty("os.name").toLowerCase();

		final boolean IS_MAC_OS_X = lcOSName.startsWith("mac os x");

		// The state is created first because nearly every panel below takes it as a constructor
		// argument.
		state = new Trans_State();

		if (useOldFonts)
		{
			// These fonts must be in place before the panels below are built, because the title
			// panel derives its font from state.ttfFont. The MaestroG fields are static, so the
			// assignment applies to every MaestroG user in the process.
			state.ttfFont=new Font("SanSerif", Font.PLAIN, 12);
			state.sanSerifFont = new Font("SanSerif", Font.PLAIN, 12);
			state.serifFont = new Font("Serif", Font.PLAIN, 12);
			state.symbolFont = new Font("Symbol", Font.PLAIN, 12);
			state.italicFont = new Font("Serif", Font.ITALIC, 12);

			MaestroG.serifFont = state.serifFont;
			MaestroG.sanSerifFont = state.sanSerifFont;
			MaestroG.italicFont = state.italicFont;
			MaestroG.useBiggerFont = false;
			TheFonts.setOldFonts();

		}


		titlepanel =new TitlePanel(state.ttfFont.deriveFont(Font.BOLD,+15), "Module 2.6","Interactive Smith Chart");
		titlepanel.setBounds( 10+xmove, 10+ymove, 557,43 );


		// The three readouts sit 35 px apart at x 630. The handlers repaint them after each
		// recomputation so that they pick up new state values.
		auxiliary = new Auxiliary(state);
		auxiliary.setBounds( 620+xmove, 123+ymove, 150,15);
		auxiliary.setVisible(true);


		auxiliary2 = new Auxiliary2(state);
		auxiliary2.setBounds( 620+xmove, 158+ymove, 150,15);
		auxiliary2.setVisible(true);

		auxiliary3 = new Auxiliary3(state);
		auxiliary3.setBounds( 620+xmove, 193+ymove, 150,15);
		auxiliary3.setVisible(true);

		// Covers the chart area at 7,7 with size 565 by 604. It is added before sp2, so it paints
		// on top of the chart until bupdate hides it.
		instructions = new Instructions(state);
		instructions.setBounds(7+xmove,7+ymove,565,604);
		instrFrame = new Panel();
		instrFrame.setBackground(Color.black);

		// sp2 receives the cursor position, Zin, ZL and GammaL from the fresh state before it is
		// shown.
		sp2 = new SmithPanel2(state);
		sp2.setBounds(8+xmove,8+ymove,850,602);
		sp2.setxpos(state.xpos);
		sp2.setZin(state.Zin,state.Z0);
		sp2.setZL(state.ZL,state.Z0);
		sp2.sm.setGL(state.GammaL);
		sp2.setVisible(true);


		slidepanel = new TransSlidePanel();
		slidepanel.setBounds( 8+xmove, 8+ymove, 564,39 );
		// Passes the line length, its two parts and both line counters from state, which the
		// slider handlers later read back through getValue and getValue2.
		slidepanel.setLineLength(state.lineLength, state.lineLength_part1, state.lineLength_part2,state.linecounter1,state.linecounter2);


		// One-row input with label Z and unit Ω; the line's Z0 is entered here.
		String[] str3 = {"Z"};
		String[] str4 = {"[ \u03A9 ]"};

		linepanel = new TransInputPanel(" ", str3, str4, state);
		linepanel.setValue(state.Z0, 0);
		linepanel.setBounds( 577+xmove, 422+ymove, 274,50 );

		// Row 0 starts with label Z and unit Ω, and move_load_to_probe relabels it Y and S when c2
		// is selected. The row 1 text fields are read as the reflection-coefficient magnitude and
		// its angle in degrees.
		String[] str1 = {"Z", "Y"};
		String[] str2 = {"[ \u03A9 ]", "1"};

		loadpanel = new TransLoadPanel("Set Load", str1, str2, state);
		loadpanel.setValue(state.ZL, 0);
		loadpanel.setBounds( 577+xmove, 479+ymove, 274,126);
		loadpanel.setVisible(true);

		linepanel.setVisible(true);


		arcred = new Arc_red();
		arcred.setBounds( 592+xmove, 338+ymove, 18,10);


		arcgreen = new Arc_green();
		arcgreen.setBounds( 592+xmove, 368+ymove, 18,10);


		// Placed 10000 px right of its visible position, so it stays off screen even if shown,
		// until itemStateChanged moves it back to 585,310.
		mgpa=new Trans_MultiGraphPanelA("");
		mgpa.setBounds( 575+xmove+10000, 276+ymove, 278,283 );


		mgpb=new Trans_MultiGraphPanelB("");
		mgpb.setBounds( 575+xmove+10000, 12+ymove, 278,268 );

		auxiliary4 = new Auxiliary4(state);
		auxiliary4.setBounds(575+xmove,534+ymove,278,25);
		auxiliary4.setVisible(true);

		auxiliary5 = new Auxiliary5(state);
		auxiliary5.setBounds(575+xmove,560+ymove,278,45);
		auxiliary5.setVisible(true);

		// One pixel larger on each side than auxiliary5, so it frames that readout when plots are
		// shown.
		paux5=new Panel();
		paux5.setBackground(Color.black);
		paux5.setBounds(574+xmove,559+ymove,280, 47);


		pplota=new Panel();
		pplota.setBackground(Color.black);
		pplota.setBounds(574+xmove,11+ymove,280,269); // riquadro nero grafici a 11,+ymove


		// Frames mgpa's on-screen rectangle with a one-pixel border; pplota does the same for
		// mgpb.
		pplotb=new Panel();
		pplotb.setBackground(Color.black);
		pplotb.setBounds(574+xmove,276+ymove,280,284);



		Panel pgraph=new Panel();
		pgraph.setBackground(Color.black);
		pgraph.setBounds(10+xmove,235+ymove, 900,288);

		psmith2=new Panel();
		psmith2.setBackground(Color.black);
		psmith2.setBounds(7+xmove,7+ymove,852,604);
		psmith2.setVisible(true);


		Panel pload=new Panel();
		pload.setBackground(Color.black);
		pload.setBounds(576+xmove,478+ymove, 276,128);

		Panel pline=new Panel();
		pline.setBackground(Color.black);
		pline.setBounds(576+xmove,421+ymove, 276,52);

		// The cyan panel is inset 3 px inside the black outer panel, which gives a cyan border
		// around the working area.
		Panel pcyan=new Panel();
		pcyan.setBackground(Color.cyan);
		pcyan.setBounds(3+xmove,3+ymove,860,612);

		Panel pblack=new Panel();
		pblack.setBackground(Color.black);
		pblack.setBounds(0+xmove,0+ymove,866,618);

		// SETTA LE PARTI DEI GRAFICI INIZIALMENTE INVISIBILI
		auxiliary4.setVisible(false);
		auxiliary5.setVisible(false);
		mgpb.setVisible(false);
		mgpa.setVisible(false);
		pplota.setVisible(false);
		pplotb.setVisible(false);
		paux5.setVisible(false);
		// -----------------------------

		add(titlepanel);
		// Add order sets the stacking order: in AWT the child added first is drawn on top. The
		// instructions therefore cover sp2, and the black and cyan backgrounds, added last, sit
		// behind everything.
		add(instructions);
		add(instrFrame);

		//graph and its black background
		add(auxiliary4);
		add(auxiliary5);
		add(mgpb);
		add(mgpa);
		add(pplota);
		add(pplotb);
		add(paux5);

		add(auxiliary);
		add(auxiliary2);
		add(auxiliary3);

		add(slidepanel);

		add(loadpanel);
		add(pload);
		add(linepanel);
		add(pline);

		add(arcred);
		add(arcgreen);

		add(sp2);
		add(psmith2);

		add(pcyan);

		add(pblack);


			state.LicenseExpired = false;




		// Without this listener the frame would ignore the close box; windowClosing ends the
		// process.
		addWindowListener(this);
		instructions.bupdate.addActionListener(this);

		// Both position sliders and the four step buttons move the cursor along the line; see
		// adjustmentValueChanged and actionPerformed.
		slidepanel.slider.addAdjustmentListener(this);
		slidepanel.slider2.addAdjustmentListener(this);
		slidepanel.b2a.addActionListener( this );
		slidepanel.b2b.addActionListener( this );
		slidepanel.b3a.addActionListener( this );
		slidepanel.b3b.addActionListener( this );

		linepanel.b1.addActionListener( this );

		loadpanel.b1.addActionListener( this );
		sp2.large.addItemListener(this);
		sp2.scon.swr.addItemListener(this);
		sp2.scon.swrline.addItemListener(this);
		// A mouse press and a drag on sp2.sc both call move_load_to_probe, so the load follows the
		// pointer while the button is held.
		sp2.sc.addMouseListener(this);
		sp2.sc.addMouseMotionListener(this);

		loadpanel.slider1.addAdjustmentListener(this);
		loadpanel.slider2.addAdjustmentListener(this);
		loadpanel.slider3.addAdjustmentListener(this);
		loadpanel.slider4.addAdjustmentListener(this);

		sp2.colore.addActionListener(this);
		sp2.about.addActionListener(this);

		// doupdate parses the load text fields and calls ignition itself. The extra ignition below
		// makes sure the initial plots read fully computed values.
		doupdate();

		state.ignition();		// compute all variables



		// The plots are filled once here so that they already hold data when the user first
		// switches them on.
		mgpa.plotVoltageCurrent(state);
		mgpa.tgc3.repaint();
		mgpa.tgc4.repaint();
		mgpa.tgc3.setVisible(true);
		mgpa.tgc4.setVisible(true);
		mgpa.repaint();
		if(state.use_Zchart)
				mgpb.plotImpedance(state);
		else
				mgpb.plotAdmittance(state);
		mgpb.tgc1.repaint();
		mgpb.tgc2.repaint();
		mgpb.tgc1.setVisible(true);
		mgpb.tgc2.setVisible(true);
		mgpb.repaint();




	} // end public Chart()


	public void paint(Graphics g) {

		Font bigfont=new Font("SanSerif", Font.BOLD, 18);
		Font labfont=new Font("SanSerif", Font.PLAIN, 12);
		Font titfont=new Font("SanSerif", Font.BOLD, 16);

		Graphics2D g2d= (Graphics2D)g;
	}


	public void start() {   }
	public void stop() { }
	public void destroy() { }

	/**
	 * Disposes the frame and then calls System.exit, so closing the window ends the whole program.
	 */
	public void windowClosing(WindowEvent e)
	{
		dispose();
		System.exit(0);
	}



	public void windowOpened(WindowEvent evt) { }
	public void windowIconified(WindowEvent evt) { }
	public void windowClosed(WindowEvent evt) { }
	public void windowDeiconified(WindowEvent evt) { }
	public void windowActivated(WindowEvent evt) { }
	public void windowDeactivated(WindowEvent evt) { }

	/**
	 * Dispatches on the scrollbar that fired. Load sliders 1 and 2 re-read the Z or Y text,
	 * sliders 3 and 4 reclassify a Gamma entry, and the two line-position sliders move the cursor.
	 * The checks are separate ifs, and each branch ends by recomputing and redrawing.
	 */
	public void adjustmentValueChanged(AdjustmentEvent evt)
	{
		// ---- start symbol font with Unicode characters (eg for Greek symbols) ----
		Font symbolfont=new Font("Symbol", Font.PLAIN, 12);
		Font labfont=new Font("SanSerif", Font.PLAIN, 12);
		setFont(symbolfont);
		String alpha="\u03B1";
		String lambda="\u03BB";
		String Ohm="\u03A9";
		String infinity="\u221E";
		String Gamma="\u0393";
		setFont(labfont);
		// ---- end symbol font with Unicode characters ----

		double temp1;
		double temp2;
		Complex tempc;

		// The load is read from the row 0 text fields, not from the scrollbar values. Non-numeric
		// text makes Double.valueOf throw NumberFormatException before any state changes.
		if(evt.getSource()==loadpanel.slider1 || evt.getSource()==loadpanel.slider2 )
		{
			if(loadpanel.c1.getState()) // Z radio on
			{
				tempc=new Complex(Double.valueOf(loadpanel.text1[0].getText()).doubleValue(), Double.valueOf(loadpanel.text2[0].getText()).doubleValue());
				temp1=Complex.Real(tempc);
				temp2=Complex.Imaginary(tempc);
				// A negative resistance with any nonzero reactance becomes a purely reactive load:
				// the real part is dropped. For example, -10 and 25 give ZL = j25 and YL = -j0.04.
				if((temp1<0) && (temp2!=0 || temp2<-1.0e+130))
				{

						state.ZL=new Complex(0,temp2);
						state.YL=new Complex(0,-1/temp2);
						loadpanel.setValue(state.ZL,0);
						state.IsLoadShort=false;
						state.IsLoadOpen=false;
						state.IsLoadImaginary=true;
						state.IsLoadRegular=false;
				}
				else if (temp1<=0 && temp2==0)
				{
					state.ZL=new Complex(0,0);
	  				state.YL=new Complex(0,-1.0e+135);
					loadpanel.setValue(state.ZL,0);
					state.IsLoadShort=true;
					state.IsLoadOpen=false;
					state.IsLoadImaginary=false;
					state.IsLoadRegular=false;
				}
				else if (temp1==0 && temp2<-1.0e+130)
				{
						state.YL=new Complex(0,0);
						state.ZL=new Complex(0,-1.0e+135);
						loadpanel.setValue(state.ZL,0);
						state.IsLoadShort=false;
						state.IsLoadOpen=true;
						state.IsLoadImaginary=false;
						state.IsLoadRegular=false;
				}
				else if (temp1==0 && temp2!=0)
				{
					state.ZL=new Complex(0,temp2);
					state.YL=new Complex(0,-1/temp2);
					loadpanel.setValue(state.ZL,0);
					state.IsLoadShort=false;
					state.IsLoadOpen=false;
					state.IsLoadImaginary=true;
					state.IsLoadRegular=false;
				}
				else
				{

					state.ZL=new Complex(temp1,temp2);
					state.YL=EMF.Inv(state.ZL);

					loadpanel.setValue(state.ZL,0);
					state.IsLoadShort=false;
					state.IsLoadOpen=false;
					state.IsLoadImaginary=false;
					state.IsLoadRegular=true;
				}

				// The flags go to sp2 in the fixed order open, short, imaginary, regular. Each
				// branch above leaves exactly one of them true.
				state.is_Load_Ztype=true;
				sp2.setLoadType(state.IsLoadOpen,state.IsLoadShort,state.IsLoadImaginary,state.IsLoadRegular);
			}
			else if(loadpanel.c2.getState()) // Y radio on
			{

				tempc=new Complex(Double.valueOf(loadpanel.text1[0].getText()).doubleValue(), Double.valueOf(loadpanel.text2[0].getText()).doubleValue());
				temp1=Complex.Real(tempc);
				temp2=Complex.Imaginary(tempc);
				// Mirrors the Z branch with the roles swapped: zero admittance is an open load,
				// and a huge negative susceptance is a short. A negative conductance keeps only
				// the susceptance, so -0.01 and 0.02 give YL = j0.02 and ZL = -j50.
				if(temp1<0 && temp2!=0)
				{

					state.YL=new Complex(0,temp2);
					state.ZL=new Complex(0,-1.0/temp2);
					loadpanel.setValue(state.YL,0);
					state.IsLoadShort=false;state.IsLoadOpen=false;state.IsLoadImaginary=true;state.IsLoadRegular=false;
				}
				else if (temp1<=0 && temp2==0)
				{
					state.YL=new Complex(0,0);
					state.ZL=new Complex(0,-1.0e+135);

					loadpanel.setValue(state.YL,0);
					state.IsLoadShort=false;state.IsLoadOpen=true;state.IsLoadImaginary=false;state.IsLoadRegular=false;
				}
				else if (temp1==0 && temp2<-1.0e+130)
				{
					state.YL=new Complex(0,-1.0e+135);
					state.ZL=new Complex(0,0);

					loadpanel.setValue(state.YL,0);
					state.IsLoadShort=true;state.IsLoadOpen=false;state.IsLoadImaginary=false;state.IsLoadRegular=false;
				}
				else if (temp1==0 && temp2!=0)
				{
					state.YL=new Complex(0,temp2);
					state.ZL=new Complex(0,-1/temp2);
					loadpanel.setValue(state.YL,0);
					state.IsLoadShort=false;state.IsLoadOpen=false;state.IsLoadImaginary=true;state.IsLoadRegular=false;
				}
				else
				{
					state.YL=new Complex(temp1,temp2);
					state.ZL=EMF.Inv(state.YL);

					loadpanel.setValue(state.YL,0);
					state.IsLoadShort=false;
					state.IsLoadOpen=false;
					state.IsLoadImaginary=false;
					state.IsLoadRegular=true;
				}

				state.is_Load_Ztype=false;
				sp2.setLoadType(state.IsLoadOpen,state.IsLoadShort,state.IsLoadImaginary,state.IsLoadRegular);
			}

			// Recomputes after the load changes so that the plots and chart below read fresh
			// values.
			state.ignition();		// compute all variables


			auxiliary5.repaint();
			mgpa.plotVoltageCurrent(state);
			mgpa.tgc3.setXpos(state.xpos);
			mgpa.tgc4.setXpos(state.xpos);
			mgpa.tgc3.repaint();
			mgpa.tgc4.repaint();
			mgpa.tgc3.setVisible(true);
			mgpa.tgc4.setVisible(true);
			mgpa.repaint();
			if(state.use_Zchart)
					mgpb.plotImpedance(state);
			else
					mgpb.plotAdmittance(state);
			mgpb.tgc1.setXpos(state.xpos);
			mgpb.tgc2.setXpos(state.xpos);
			mgpb.tgc1.repaint();
			mgpb.tgc2.repaint();
			mgpb.tgc1.setVisible(true);
			mgpb.tgc2.setVisible(true);
			mgpb.repaint();



			// Zin, Yin and IsLargerThanOne are only current after ignition, so these sp2 setters
			// must follow it.
			sp2.setGammaFlag(state.IsLargerThanOne);
			sp2.setxpos(state.xpos);
			// The c1 and c3 selections push impedances and GammaL to sp2, while c2 pushes only
			// admittances.
			if(loadpanel.c1.getState()) // Z radio on
			{
				sp2.setZin(state.Zin,state.Z0);
				sp2.setZL(state.ZL,state.Z0);
				sp2.sm.setGL(state.GammaL);
				sp2.setYin(state.Yin, state.Z0);
				state.is_Load_Ztype=true;
			}
			else if(loadpanel.c2.getState()) // Y radio on
			{
				sp2.setYin(state.Yin, state.Z0);
				sp2.setYL(state.YL, state.Z0);
				state.is_Load_Ztype=false;
			}
			else if(loadpanel.c3.getState()) // Gamma radio on
			{
				sp2.setZin(state.Zin,state.Z0);
				sp2.setZL(state.ZL,state.Z0);
				sp2.sm.setGL(state.GammaL);
				sp2.setYin(state.Yin, state.Z0);
				state.is_Load_Ztype=true;
			}

			auxiliary.repaint();
			auxiliary2.repaint();
			auxiliary3.repaint();


		}

		// Reflection-coefficient sliders. Only when c3 is selected is the row 1 text reclassified.
		// The sp2 push, the recomputation and the redraw below run whichever selection is active.
		if (evt.getSource() == loadpanel.slider3 || evt.getSource() == loadpanel.slider4 )
		{
			if(loadpanel.c3.getState())
			{


				temp1=Double.valueOf(loadpanel.text1[1].getText());
				temp2=Double.valueOf(loadpanel.text2[1].getText());
				// A negative magnitude resets to a matched load: GammaL is 0 and ZL is the real
				// part of Z0. For Z0 = 50 that gives ZL = 50 and YL = 0.02.
				if(temp1<0)
				{
					state.GammaL=new Complex(0,0);
					state.ZL=new Complex(state.Z0.Real(),0);
					state.YL=new Complex(1.0/state.Z0.Real(),0);
					state.IsLoadShort=false;
					state.IsLoadOpen=false;
					state.IsLoadImaginary=false;
					state.IsLoadRegular=true;
				}
				else if (temp1==1 && temp2==0)
				{
					state.YL=new Complex(0,0);
					state.ZL=new Complex(0,-1.0e+135);
					state.IsLoadShort=false;
					state.IsLoadOpen=true;
					state.IsLoadImaginary=false;
					state.IsLoadRegular=false;
				}
				else if (temp1==1 && ((temp2>179.9999) || (temp2<-179.9999)))
				{
					state.YL=new Complex(0,-1.0e+135);
					state.ZL=new Complex(0,0);
					state.IsLoadShort=true;
					state.IsLoadOpen=false;
					state.IsLoadImaginary=false;
					state.IsLoadRegular=false;
				}
				else if (temp1==1 && (temp2!=0 || (temp2>-179.9999 && temp2<179.9999)))
				{
					state.IsLoadShort=false;
					state.IsLoadOpen=false;
					state.IsLoadImaginary=true;
					state.IsLoadRegular=false;
				}
				else
				{
					state.IsLoadShort=false;
					state.IsLoadOpen=false;
					state.IsLoadImaginary=false;
					state.IsLoadRegular=true;
				}

				state.is_Load_Ztype=true;
				sp2.setLoadType(state.IsLoadOpen,state.IsLoadShort,state.IsLoadImaginary,state.IsLoadRegular);

			}

			sp2.setLoadType(state.IsLoadOpen,state.IsLoadShort,state.IsLoadImaginary,state.IsLoadRegular);
			// ignition runs both before and after the sp2 push. Both the chart and the plots below
			// therefore see values computed with the new load flags.
			state.ignition();		// compute all variables

			sp2.setGammaFlag(state.IsLargerThanOne);
			sp2.setxpos(state.xpos);
			sp2.setZin(state.Zin,state.Z0);
			sp2.setZL(state.ZL,state.Z0);
			sp2.sm.setGL(state.GammaL);
			sp2.setYin(state.Yin, state.Z0);
			state.ignition();

			auxiliary5.repaint();
			mgpa.plotVoltageCurrent(state);
			mgpa.tgc3.setXpos(state.xpos);
			mgpa.tgc4.setXpos(state.xpos);
			mgpa.tgc3.repaint();
			mgpa.tgc4.repaint();
			mgpa.tgc3.setVisible(true);
			mgpa.tgc4.setVisible(true);
			mgpa.repaint();
			if(state.use_Zchart)
					mgpb.plotImpedance(state);
			else
					mgpb.plotAdmittance(state);
			mgpb.tgc1.setXpos(state.xpos);
			mgpb.tgc2.setXpos(state.xpos);
			mgpb.tgc1.repaint();
			mgpb.tgc2.repaint();
			mgpb.tgc1.setVisible(true);
			mgpb.tgc2.setVisible(true);
			mgpb.repaint();

			auxiliary.repaint();
			auxiliary2.repaint();
			auxiliary3.repaint();


		}


		// Moving slider snaps slider2 to its maximum and takes xpos from slidepanel.getValue()
		// alone. When xpos reaches lineLength, slider2 is disabled.
		if(evt.getSource()==slidepanel.slider)
		{
			slidepanel.slider2.setValue(slidepanel.slider2.getMaximum());
			state.xpos=slidepanel.getValue();
	
			if (state.xpos==state.lineLength) slidepanel.slider2.setEnabled(false);
			else slidepanel.slider2.setEnabled(true);
			
			// send_cursor_to_chart recomputes and moves the chart cursor; Zin and Yin are then
			// pushed again and recomputed once more.
			send_cursor_to_chart();
			sp2.setZin(state.Zin,state.Z0);
			sp2.setYin(state.Yin, state.Z0);
			state.ignition();



			auxiliary5.repaint();
			mgpa.plotVoltageCurrent(state);
			mgpa.tgc3.setXpos(state.xpos);
			mgpa.tgc4.setXpos(state.xpos);
			mgpa.tgc3.repaint();
			mgpa.tgc4.repaint();
			mgpa.tgc3.setVisible(true);
			mgpa.tgc4.setVisible(true);
			mgpa.repaint();
			if(state.use_Zchart)
					mgpb.plotImpedance(state);
			else
					mgpb.plotAdmittance(state);
			mgpb.tgc1.setXpos(state.xpos);
			mgpb.tgc2.setXpos(state.xpos);
			mgpb.tgc1.repaint();
			mgpb.tgc2.repaint();
			mgpb.tgc1.setVisible(true);
			mgpb.tgc2.setVisible(true);
			mgpb.repaint();

		}

		if(evt.getSource()==slidepanel.slider2)
		{
			// While slider sits at 0, slider2 cannot go below SCROLLMAX2 - linecounter2. With
			// SCROLLMAX2 1000 and linecounter2 100, any value under 900 is set to 899.
			if(slidepanel.slider.getValue()==0 && slidepanel.slider2.getValue()<(slidepanel.SCROLLMAX2-state.linecounter2))
			{
				slidepanel.slider2.setValue(slidepanel.SCROLLMAX2-state.linecounter2-1);
			}

			// With slider2 in use, the cursor position is the sum of both slider readings.
			state.xpos=slidepanel.getValue()+slidepanel.getValue2();

			send_cursor_to_chart();
			sp2.setZin(state.Zin,state.Z0);
			sp2.setYin(state.Yin, state.Z0);
			state.ignition();


			auxiliary5.repaint();
			mgpa.plotVoltageCurrent(state);
			mgpa.tgc3.setXpos(state.xpos);
			mgpa.tgc4.setXpos(state.xpos);
			mgpa.tgc3.repaint();
			mgpa.tgc4.repaint();
			mgpa.tgc3.setVisible(true);
			mgpa.tgc4.setVisible(true);
			mgpa.repaint();
			if(state.use_Zchart)
					mgpb.plotImpedance(state);
			else
					mgpb.plotAdmittance(state);
			mgpb.tgc1.setXpos(state.xpos);
			mgpb.tgc2.setXpos(state.xpos);
			mgpb.tgc1.repaint();
			mgpb.tgc2.repaint();
			mgpb.tgc1.setVisible(true);
			mgpb.tgc2.setVisible(true);
			mgpb.repaint();

		}
	} // end adjustmentValueChanged(AdjustmentEvent evt)


	/**
	 * The step buttons mirror the sliders. b2a and b2b repeat the slider branch and b3a and b3b
	 * the slider2 branch, so clicks follow the same clamp and xpos rules.
	 */
	public void actionPerformed(ActionEvent evt)
	{
		double tempo1,tempo2;

		if((evt.getSource()==slidepanel.b2a) || (evt.getSource()==slidepanel.b2b))
		{
			System.out.println("HERE");
			slidepanel.slider2.setValue(slidepanel.slider2.getMaximum());
			state.xpos=slidepanel.getValue();

			if (state.xpos==state.lineLength) slidepanel.slider2.setEnabled(false);
			else slidepanel.slider2.setEnabled(true);

			send_cursor_to_chart();
			sp2.setZin(state.Zin,state.Z0);
			sp2.setYin(state.Yin, state.Z0);
			state.ignition();


			auxiliary5.repaint();
			mgpa.plotVoltageCurrent(state);
			mgpa.tgc3.setXpos(state.xpos);
			mgpa.tgc4.setXpos(state.xpos);
			mgpa.tgc3.repaint();
			mgpa.tgc4.repaint();
			mgpa.tgc3.setVisible(true);
			mgpa.tgc4.setVisible(true);
			mgpa.repaint();
			if(state.use_Zchart)
					mgpb.plotImpedance(state);
			else
					mgpb.plotAdmittance(state);
			mgpb.tgc1.setXpos(state.xpos);
			mgpb.tgc2.setXpos(state.xpos);
			mgpb.tgc1.repaint();
			mgpb.tgc2.repaint();
			mgpb.tgc1.setVisible(true);
			mgpb.tgc2.setVisible(true);
			mgpb.repaint();



		}
		if((evt.getSource()==slidepanel.b3a) || (evt.getSource()==slidepanel.b3b))
		{
			if(slidepanel.slider.getValue()==0 && slidepanel.slider2.getValue()<(slidepanel.SCROLLMAX2-state.linecounter2))
			{
				slidepanel.slider2.setValue(slidepanel.SCROLLMAX2-state.linecounter2-1);
			}

			state.xpos=slidepanel.getValue()+slidepanel.getValue2();


			send_cursor_to_chart();
			sp2.setZin(state.Zin,state.Z0);
			sp2.setYin(state.Yin, state.Z0);
			state.ignition();


			auxiliary5.repaint();
			mgpa.plotVoltageCurrent(state);
			mgpa.tgc3.setXpos(state.xpos);
			mgpa.tgc4.setXpos(state.xpos);
			mgpa.tgc3.repaint();
			mgpa.tgc4.repaint();
			mgpa.tgc3.setVisible(true);
			mgpa.tgc4.setVisible(true);
			mgpa.repaint();
			if(state.use_Zchart)
					mgpb.plotImpedance(state);
			else
					mgpb.plotAdmittance(state);
			mgpb.tgc1.setXpos(state.xpos);
			mgpb.tgc2.setXpos(state.xpos);
			mgpb.tgc1.repaint();
			mgpb.tgc2.repaint();
			mgpb.tgc1.setVisible(true);
			mgpb.tgc2.setVisible(true);
			mgpb.repaint();
		}



		// bupdate hides the title, the instructions and their frame, uncovering sp2; the about
		// button below shows all three again.
		if (evt.getSource()==instructions.bupdate)
		{
			titlepanel.setVisible(false);
			instructions.setVisible(false);
			instrFrame.setVisible(false);
		}

		if (evt.getSource()==sp2.about)
		{
			titlepanel.setVisible(true);
			instructions.setVisible(true);
			instrFrame.setVisible(true);
		}




		// A line update restarts the cursor at xpos 0 and resets slidepanel. A negative real part
		// of Z0 is not accepted: 50 Ω is used instead and written back into the field. Every line
		// update also sets IsLowLoss.
		if (evt.getSource()==linepanel.b1 ) // update line
		{
			state.IsLowLoss=true;

			tempo1=Complex.Real(linepanel.getValue(0));
			tempo2=Complex.Imaginary(linepanel.getValue(0));

			if(tempo1<0)
			{
				state.Z0=new Complex(50,0);
				linepanel.setValue(state.Z0,0);
			}
			else
			{
				// The value is taken as entered, imaginary part included.
				state.Z0=linepanel.getValue(0);
			}

			state.xpos=0;
			state.ignition();

			slidepanel.reset();

			sp2.setxpos(state.xpos);
			sp2.setalpha(state.alpha);

			// is_Load_Ztype decides whether sp2 receives ZL together with GammaL, or YL.
			if(state.is_Load_Ztype )
			{
				sp2.setZL(state.ZL,state.Z0);
				sp2.sm.setGL(state.GammaL);
			}
			else
			{
				sp2.setYL(state.YL,state.Z0);
			}
			sp2.setZin(state.Zin,state.Z0);
			sp2.setYin(state.Yin,state.Z0);

			auxiliary.repaint();
			auxiliary2.repaint();
			auxiliary3.repaint();

			// doupdate re-reads the load text against the new Z0, so the normalized slider
			// positions follow the new line.
			doupdate();


			state.ignition();

			auxiliary5.repaint();
			mgpa.plotVoltageCurrent(state);
			mgpa.tgc3.setXpos(state.xpos);
			mgpa.tgc4.setXpos(state.xpos);
			mgpa.tgc3.repaint();
			mgpa.tgc4.repaint();
			mgpa.tgc3.setVisible(true);
			mgpa.tgc4.setVisible(true);
			mgpa.repaint();
			if(state.use_Zchart)
					mgpb.plotImpedance(state);
			else
					mgpb.plotAdmittance(state);
			mgpb.tgc1.setXpos(state.xpos);
			mgpb.tgc2.setXpos(state.xpos);
			mgpb.tgc1.repaint();
			mgpb.tgc2.repaint();
			mgpb.tgc1.setVisible(true);
			mgpb.tgc2.setVisible(true);
			mgpb.repaint();


		}

		else if (evt.getSource()==loadpanel.b1) // update load
		{
			doupdate();

			state.ignition();				// compute all variables


			auxiliary5.repaint();
			mgpa.plotVoltageCurrent(state);
			mgpa.tgc3.setXpos(state.xpos);
			mgpa.tgc4.setXpos(state.xpos);
			mgpa.tgc3.repaint();
			mgpa.tgc4.repaint();
			mgpa.tgc3.setVisible(true);
			mgpa.tgc4.setVisible(true);
			mgpa.repaint();
			if(state.use_Zchart)
					mgpb.plotImpedance(state);
			else
					mgpb.plotAdmittance(state);
			mgpb.tgc1.setXpos(state.xpos);
			mgpb.tgc2.setXpos(state.xpos);
			mgpb.tgc1.repaint();
			mgpb.tgc2.repaint();
			mgpb.tgc1.setVisible(true);
			mgpb.tgc2.setVisible(true);
			mgpb.repaint();

		}
		// Each press flips colore_dark and passes the new value to sp2.sc, so repeated presses
		// alternate between the two color schemes.
		if(evt.getSource()== sp2.colore)
		{
			if(sp2.colore_dark)
			{
				sp2.colore_dark=false;
				sp2.sc.setColoreDark(false);
			}
			else
			{
				sp2.colore_dark=true;
				sp2.sc.setColoreDark(true);
			}
		}

	}  // end actionPerformed(ActionEvent evt)


	/**
	 * Handles the plot toggle, the three load-mode selections and the impedance chart option.
	 */
	public void itemStateChanged(final ItemEvent evt)
	{
		// Hiding the plots both hides them and moves mgpa and mgpb 10000 px off screen, together
		// with their black frames. Showing restores the constructor's on-screen bounds.
		if (evt.getSource() == sp2.large)
		{
			if (state.IsPlots)
			{
				state.IsPlots = false;

				auxiliary4.setVisible(false);
				auxiliary5.setVisible(false);
				mgpb.setVisible(false);
				mgpa.setVisible(false);
				mgpa.setBounds(575 + xmove + 10000, 276 + ymove, 278, 283);
				mgpb.setBounds(575 + xmove + 10000, 12 + ymove, 278, 268);

				pplota.setVisible(false);
				pplotb.setVisible(false);
				paux5.setVisible(false);
				} else {
				state.IsPlots = true;
				auxiliary4.setVisible(true);
				auxiliary5.setVisible(true);
				mgpb.setVisible(true);
				mgpa.setVisible(true);
				mgpa.setBounds(575 + xmove, 276 + ymove, 278, 283);
				mgpb.setBounds(575 + xmove, 12 + ymove, 278, 268);
				pplota.setVisible(true);
				pplotb.setVisible(true);
				paux5.setVisible(true);
				}
		}


		// Switching between c1, c2 and c3 only repaints loadpanel. The state is not recomputed
		// until a load is entered or moved.
		if((evt.getSource()==loadpanel.c1))
		{
			loadpanel.repaint();
		}

		if((evt.getSource()==loadpanel.c2))
		{
			loadpanel.repaint();
		}

		if((evt.getSource()==loadpanel.c3))
		{
			loadpanel.repaint();
		}

		// Sets use_Zchart to true, so the check below selects plotImpedance.
		if((evt.getSource()==sp2.scon.imp))
		{
			state.use_Zchart=true;
			state.ignition();

			auxiliary5.repaint();
			mgpa.plotVoltageCurrent(state);
			mgpa.tgc3.setXpos(state.xpos);
			mgpa.tgc4.setXpos(state.xpos);
			mgpa.tgc3.repaint();
			mgpa.tgc4.repaint();
			mgpa.tgc3.setVisible(true);
			mgpa.tgc4.setVisible(true);
			mgpa.repaint();
			if(state.use_Zchart)
					mgpb.plotImpedance(state);
			else
					mgpb.plotAdmittance(state);
			mgpb.tgc1.setXpos(state.xpos);
			mgpb.tgc2.setXpos(state.xpos);
			mgpb.tgc1.repaint();
			mgpb.tgc2.repaint();
			mgpb.tgc1.setVisible(true);
			mgpb.tgc2.setVisible(true);
			mgpb.repaint();
		}

	} // end itemStateChanged(final ItemEvent evt)

	/**
	 * While dragging, the load follows each new probe position.
	 */
	public void mouseDragged(MouseEvent evt)
	{
		move_load_to_probe();
	}

	public void mouseMoved(MouseEvent evt)
	{

	}
	public void mouseClicked(MouseEvent evt){}
	public void mouseEntered(MouseEvent evt){}
	public void mouseExited(MouseEvent evt){}
	public void mousePressed(MouseEvent evt)
	{
		move_load_to_probe();
	}
	public void mouseReleased(MouseEvent evt){}

	/**
	 * Turns the current probe position on sp2.sc into a new load, recomputes, and redraws the
	 * plots. It then brings loadpanel's text, locks and sliders in line with the load and pushes
	 * the results to sp2. Presses and drags call it.
	 */
	private void move_load_to_probe()
	{
		Complex ZLnorm,YLnorm;


		ZLnorm=new Complex(0,0);


		// All three markers are switched on before any branch, so every probe action shows ZL, Zin
		// and Yin.
		sp2.sc.draw_ZL=true;sp2.sc.draw_Zin=true;sp2.sc.draw_Yin=true;


		// GammaL is read from the probe first. The four preset branches overwrite it with exact
		// values, while the generic branch keeps it.
		state.GammaL=sp2.sc.getGammaProbe();



		// The presets are chosen by exact equality of both probe coordinates. Any other position,
		// even one unit away, goes to the generic branch.
		if(sp2.sc.xProbe==518 && sp2.sc.yProbe==280) // OPEN CIRCUIT PUSHED
		{

			state.ZL=new Complex(0,-1.0e+135);
			state.YL=new Complex(0,0);
			state.GammaL=new Complex(1.0,0);
			state.IsLoadOpen=true;
			state.IsLoadShort=false;
			state.IsLoadImaginary=false;
			state.IsLoadRegular=false;
			sp2.setLoadType(state.IsLoadOpen,state.IsLoadShort, state.IsLoadImaginary, state.IsLoadRegular);

		}
		else if(sp2.sc.xProbe==42 && sp2.sc.yProbe==280) // SHORT CIRCUIT PUSHED
		{

			state.YL=new Complex(0,-1.0e+135);
			state.ZL=new Complex(0,0);
			state.GammaL=new Complex(-1.0,0);
			state.IsLoadOpen=false;
			state.IsLoadShort=true;
			state.IsLoadImaginary=false;
			state.IsLoadRegular=false;
			sp2.setLoadType(state.IsLoadOpen,state.IsLoadShort, state.IsLoadImaginary, state.IsLoadRegular);
			state.Gammain=EMF.computeGammaAt(state.GammaL,state.xpos);
		}
		else if (sp2.sc.xProbe==280 && sp2.sc.yProbe==42 ) // PURELY INDUCTIVE PUSHED
		{

			// Inductive preset: ZL is j times the real part of Z0. For Z0 = 50 this gives ZL =
			// j50, YL = -j0.02 and GammaL = j.
			state.ZL=new Complex(0,state.Z0.Real());
			state.YL=new Complex(0,-1.0/state.Z0.Real());
			state.GammaL=new Complex(0.0,1.0);
			state.IsLoadOpen=false;
			state.IsLoadShort=false;
			state.IsLoadImaginary=true;
			state.IsLoadRegular=false;
			sp2.setLoadType(state.IsLoadOpen,state.IsLoadShort, state.IsLoadImaginary, state.IsLoadRegular);
		}
		else if (sp2.sc.xProbe==280 && sp2.sc.yProbe==518 ) // PURELY CAPACITIVE PUSHED
		{
			// Capacitive preset: ZL = -j50 and YL = j0.02 for Z0 = 50, with GammaL = -j.
			state.ZL=new Complex(0,-state.Z0.Real());
			state.YL=new Complex(0,1.0/state.Z0.Real());
			state.GammaL=new Complex(0.0,-1.0);
			state.IsLoadOpen=false;
			state.IsLoadShort=false;
			state.IsLoadImaginary=true;
			state.IsLoadRegular=false;
			sp2.setLoadType(state.IsLoadOpen,state.IsLoadShort, state.IsLoadImaginary, state.IsLoadRegular);
		}
		else
		{
		//GENERIC LOAD POINT
		if(sp2.sc.IsInside)
		{
			if(loadpanel.c1.getState() || loadpanel.c3.getState())
			{
				// With c1 or c3 selected, the normalized probe impedance is scaled by Z0. A probe
				// value of 1+j1 on a 50 Ω line gives ZL = 50+j50.
				ZLnorm= new Complex(sp2.sc.getZProbe().Real(), sp2.sc.getZProbe().Imaginary());
				state.ZL=Complex.Multiply(ZLnorm, state.Z0);
				state.YL=Complex.Divide(state.one,state.ZL);
				state.is_Load_Ztype=true;
			}
			else
			{
				// Otherwise the normalized probe admittance is divided by Z0. A probe value of
				// 1-j1 on a 50 Ω line gives YL = 0.02-j0.02, and ZL follows from it.
				YLnorm= new Complex(sp2.sc.getYProbe().Real(), sp2.sc.getYProbe().Imaginary());
				state.YL=Complex.Divide(YLnorm, state.Z0);
				state.ZL=Complex.Divide(state.one,state.YL);
				state.is_Load_Ztype=false;
			}

			state.IsLoadOpen=false;
			state.IsLoadShort=false;
			state.IsLoadImaginary=false;
			state.IsLoadRegular=true;
			sp2.setLoadType(state.IsLoadOpen,state.IsLoadShort, state.IsLoadImaginary, state.IsLoadRegular);
		}
		}

		// Recomputes so that Zin, Yin and the plots reflect the new load before the panel is
		// synced.
		state.ignition();


		auxiliary5.repaint();
		mgpa.plotVoltageCurrent(state);
		mgpa.tgc3.setXpos(state.xpos);
		mgpa.tgc4.setXpos(state.xpos);
		mgpa.tgc3.repaint();
		mgpa.tgc4.repaint();
		mgpa.tgc3.setVisible(true);
		mgpa.tgc4.setVisible(true);
		mgpa.repaint();
		if(state.use_Zchart)
				mgpb.plotImpedance(state);
		else
				mgpb.plotAdmittance(state);
		mgpb.tgc1.setXpos(state.xpos);
		mgpb.tgc2.setXpos(state.xpos);
		mgpb.tgc1.repaint();
		mgpb.tgc2.repaint();
		mgpb.tgc1.setVisible(true);
		mgpb.tgc2.setVisible(true);
		mgpb.repaint();


		if(loadpanel.c1.getState()) // Z radio on
		{


			// In Z mode an open load disables b1 and slider1 and sets locked_open. Any other load
			// enables them again and clears both locks.
			if(state.IsLoadOpen)
			{
				loadpanel.b1.setEnabled(false);
				loadpanel.slider1.setEnabled(false);
				loadpanel.locked_open=true;
				loadpanel.locked_short=false;
			}
			else
			{
				loadpanel.b1.setEnabled(true);
				loadpanel.slider1.setEnabled(true);
				loadpanel.locked_open=false;
				loadpanel.locked_short=false;
			}



			loadpanel.setValue(state.ZL,0);
			state.is_Load_Ztype=true;
			// Row 0 is relabelled on every probe action, so the labels always follow the current
			// selection.
			loadpanel.lab1[0].setText("Z");
			loadpanel.lab3[0].setText("[ \u03A9 ]");

		}
		else if (loadpanel.c2.getState()) // Y radio on
		{
			// In Y mode the lock applies to a short load instead.
			if(state.IsLoadShort)
			{
				loadpanel.b1.setEnabled(false);
				loadpanel.slider1.setEnabled(false);
				loadpanel.locked_open=false;
				loadpanel.locked_short=true;
			}
			else
			{
				loadpanel.b1.setEnabled(true);
				loadpanel.slider1.setEnabled(true);
				loadpanel.locked_open=false;
				loadpanel.locked_short=false;
			}

			loadpanel.setValue(state.YL,0);
			state.is_Load_Ztype=false;
			loadpanel.lab1[0].setText("Y");
			loadpanel.lab3[0].setText("[ S ]");
		}
		else if(loadpanel.c3.getState()) // Gamma radio on
		{

			// In Gamma mode GammaL is written to row 1 of the panel instead of row 0.
			loadpanel.setValue(state.GammaL,1);
			state.is_Load_Ztype=true;



		}


		// Maps the normalized load back to slider positions, so the sliders agree with the point
		// just picked.
		if(loadpanel.c1.getState() || loadpanel.c3.getState())
		{

			ZLnorm=Complex.Divide(state.ZL,state.Z0);

			if(state.IsLoadRegular || state.IsLoadImaginary)
			{
				// slider1 is piecewise linear in the normalized resistance r. It moves 500 steps
				// per unit up to r = 20, where it reaches 10000, then 1 step per unit. For
				// example, r 0.4 gives 200, r 3 gives 1500 and r 50 gives 10030. Any r above 500
				// leaves slider1 unchanged.
				if(ZLnorm.Real()>=0 && ZLnorm.Real()<=1.0)
				{
					loadpanel.slider1.setValue((int)(ZLnorm.Real()*500) );
				}
				else if(ZLnorm.Real()>1.0 && ZLnorm.Real()<=20.0)
				{
					loadpanel.slider1.setValue(500+(int)((ZLnorm.Real()-1.0)*500.0));
				}
				else if(ZLnorm.Real()>20.0 && ZLnorm.Real()<=500.0)
				{
					loadpanel.slider1.setValue((int)(ZLnorm.Real()-20.0)+10000);
				}

				// slider2 puts zero reactance at 5481, with 250 steps per unit within ±20 and 1
				// step per unit beyond. x = 2 gives 5981, -2 gives 4981, 30 gives 10491 and -30
				// gives 471. Values beyond ±500 leave it unchanged.
				if(ZLnorm.Imaginary()>0.0 && ZLnorm.Imaginary()<=20.0)
				{
					loadpanel.slider2.setValue((int)(ZLnorm.Imaginary()*250)+5481);
				}
				else if(ZLnorm.Imaginary()>20.0 && ZLnorm.Imaginary()<=500.0)
				{
					loadpanel.slider2.setValue((int)(ZLnorm.Imaginary()-20.0)+10481);
				}
				else if(ZLnorm.Imaginary()<0.0 && ZLnorm.Imaginary()>=-20.0)
				{
					loadpanel.slider2.setValue(5481+(int)(ZLnorm.Imaginary()*250));
				}
				else if(ZLnorm.Imaginary()<-20.0 && ZLnorm.Imaginary()>=-500.0)
				{
					loadpanel.slider2.setValue(481+(int)(ZLnorm.Imaginary()+20.0));
				}
				else if (ZLnorm.Imaginary()==0.0)
				{
					loadpanel.slider2.setValue(5481);
				}
				else if (ZLnorm.Imaginary()==500.0)
				{
					loadpanel.slider2.setValue(loadpanel.SCROLLMAX2);
				}
				else if (ZLnorm.Imaginary()==-500.0)
				{
					loadpanel.slider2.setValue(0);
				}

				// slider3 is the magnitude of GammaL times 1000, and slider4 is its angle in
				// degrees, rounded to 6 places, times 10 plus 1800. For example, 0.5 at 45 degrees
				// gives 500 and 2250.
				if(state.IsLoadRegular)
				{
					loadpanel.slider3.setValue((int)(Complex.Magnitude(state.GammaL)*1000.0));
					loadpanel.slider4.setValue((int)(MaestroA.rounder(Complex.Arg2(state.GammaL,Complex.POLAR_DEGREE),6)*10.0)+1800);
				}
				else if(state.IsLoadImaginary)
				{
					// Purely imaginary loads pin slider3 at the top, SCROLLMAXG1-1; only the angle
					// slider tracks the point.
					loadpanel.slider3.setValue(loadpanel.SCROLLMAXG1-1);
					loadpanel.slider4.setValue((int)(MaestroA.rounder(Complex.Arg2(state.GammaL,Complex.POLAR_DEGREE),6)*10.0)+1800);
				}

			}
			else if(state.IsLoadShort)
			{
				// Fixed positions for a short: slider4 at SCROLLMAXG2-1. The open case below puts
				// slider4 at half that value.
				loadpanel.slider1.setValue(0);
				loadpanel.slider2.setValue(5481);
				loadpanel.slider3.setValue(loadpanel.SCROLLMAXG1-1);
				loadpanel.slider4.setValue(loadpanel.SCROLLMAXG2-1);
			}
			else if(state.IsLoadOpen)
			{
				loadpanel.slider1.setValue(0);
				loadpanel.slider2.setValue(0);
				loadpanel.slider3.setValue(loadpanel.SCROLLMAXG1-1);
				loadpanel.slider4.setValue((loadpanel.SCROLLMAXG2-1)/2);
			}


		}
		else if(loadpanel.c2.getState())
		{

				// Here ZLnorm holds the normalized admittance YL·Z0, mapped with the same scales.
				// YL = 0.02 on a 50 Ω line gives 1, so slider1 goes to 500.
				ZLnorm=Complex.Multiply(state.YL,state.Z0);

				if(state.IsLoadRegular || state.IsLoadImaginary)
				{
					if(ZLnorm.Real()>=0.0 && ZLnorm.Real()<=1.0)
					{
						loadpanel.slider1.setValue((int)(ZLnorm.Real()*500) );
					}
					else if(ZLnorm.Real()>1.0 && ZLnorm.Real()<=20.0)
					{
						loadpanel.slider1.setValue(500+(int)((ZLnorm.Real()-1.0)*500.0));
					}
					else if(ZLnorm.Real()>20.0 && ZLnorm.Real()<=500.0)
					{
						loadpanel.slider1.setValue((int)(ZLnorm.Real()-20.0)+10000);
					}

					if(ZLnorm.Imaginary()>0.0 && ZLnorm.Imaginary()<=20.0)
					{
						loadpanel.slider2.setValue((int)(ZLnorm.Imaginary()*250)+5481);
					}
					else if(ZLnorm.Imaginary()>20.0 && ZLnorm.Imaginary()<=500.0)
					{
						loadpanel.slider2.setValue((int)(ZLnorm.Imaginary()-20.0)+10481);
					}
					else if(ZLnorm.Imaginary()<0.0 && ZLnorm.Imaginary()>=-20.0)
					{
						loadpanel.slider2.setValue(5481+(int)(ZLnorm.Imaginary()*250));
					}
					else if(ZLnorm.Imaginary()<-20.0 && ZLnorm.Imaginary()>=-500.0)
					{
						loadpanel.slider2.setValue(481+(int)(ZLnorm.Imaginary()+20.0));
					}
					else if (ZLnorm.Imaginary()==0.0)
					{
						loadpanel.slider2.setValue(5481);
					}
					else if (ZLnorm.Imaginary()==500.0)
					{
						loadpanel.slider2.setValue(loadpanel.SCROLLMAX2);
					}
					else if (ZLnorm.Imaginary()==-500.0)
					{
						loadpanel.slider2.setValue(0);
					}
				}
				else if(state.IsLoadOpen)
				{
					loadpanel.slider1.setValue(0);
					loadpanel.slider2.setValue(5481);
				}
				else if(state.IsLoadShort)
				{
					loadpanel.slider1.setValue(0);
					loadpanel.slider2.setValue(0);
				}

				state.is_Load_Ztype=false;

		}



		loadpanel.repaint();


		// Recomputes again after the panel sync so that the plots and sp2 read the final values.
		state.ignition();		// compute all variables



		auxiliary5.repaint();
		mgpa.plotVoltageCurrent(state);
		mgpa.tgc3.setXpos(state.xpos);
		mgpa.tgc4.setXpos(state.xpos);
		mgpa.tgc3.repaint();
		mgpa.tgc4.repaint();
		mgpa.tgc3.setVisible(true);
		mgpa.tgc4.setVisible(true);
		mgpa.repaint();
		if(state.use_Zchart)
				mgpb.plotImpedance(state);
		else
				mgpb.plotAdmittance(state);
		mgpb.tgc1.setXpos(state.xpos);
		mgpb.tgc2.setXpos(state.xpos);
		mgpb.tgc1.repaint();
		mgpb.tgc2.repaint();
		mgpb.tgc1.setVisible(true);
		mgpb.tgc2.setVisible(true);
		mgpb.repaint();



		sp2.setxpos(state.xpos);
		// The same per-mode push as elsewhere, except that c2 here also sends Zin and GammaL to
		// sp2.
		if(loadpanel.c1.getState()) // Z radio on
		{
			sp2.setZin(state.Zin,state.Z0);
			sp2.setZL(state.ZL,state.Z0);
			sp2.sm.setGL(state.GammaL);
			sp2.setYin(state.Yin, state.Z0);
		}
		else if(loadpanel.c2.getState()) // Y radio on
		{
			sp2.setYin(state.Yin, state.Z0);
			sp2.setYL(state.YL, state.Z0);
			sp2.setZin(state.Zin,state.Z0);
			sp2.sm.setGL(state.GammaL);
		}
		else if(loadpanel.c3.getState()) // Gamma radio on
		{
			sp2.setZin(state.Zin,state.Z0);
			sp2.setZL(state.ZL,state.Z0);
			sp2.setYin(state.Yin, state.Z0);
			sp2.sm.setGL(state.GammaL);
		}


		// The readouts are repainted last, after state and sp2 hold the final values.
		auxiliary.repaint();
		auxiliary2.repaint();
		auxiliary3.repaint();
	} //private void move_load_to_probe()


	/**
	 * Parses the active rows of loadpanel and classifies the load much as adjustmentValueChanged
	 * does, but with -1.0e+135 as the threshold. It then sets the sliders to match, recomputes,
	 * and pushes the results to sp2 and the readouts. The constructor and both update buttons call
	 * it.
	 */
	private void doupdate() {

		Complex ZLnorm;
		Complex tempo;
		double temp1,temp2;
		if(loadpanel.c1.getState()) // Z radio on
		{

			tempo=new Complex(Double.valueOf(loadpanel.text1[0].getText()).doubleValue(), Double.valueOf(loadpanel.text2[0].getText()).doubleValue());
			temp1=Complex.Real(tempo);
			temp2=Complex.Imaginary(tempo);
			// The upper bound on temp2 keeps reactances at or below -1.0e+135 out of this branch,
			// so they reach the open-load branch.
			if((temp1<0) && (temp2!=0) && (temp2>-1.0e+135))
			{

					state.ZL=new Complex(0,temp2);
					state.YL=new Complex(0,-1/temp2);
					loadpanel.setValue(state.ZL,0);
					state.IsLoadShort=false;
					state.IsLoadOpen=false;
					state.IsLoadImaginary=true;
					state.IsLoadRegular=false;
			}
			else if (temp1<=0 && temp2==0)
			{
				state.ZL=new Complex(0,0);
  				state.YL=new Complex(0,-1.0e+135);
				loadpanel.setValue(state.ZL,0);
				state.IsLoadShort=true;
				state.IsLoadOpen=false;
				state.IsLoadImaginary=false;
				state.IsLoadRegular=false;
			}
			else if (temp1==0 && temp2<=-1.0e+135)
			{
					state.ZL=new Complex(0,-1.0e+135);
					state.YL=new Complex(0,0);
					loadpanel.setValue(state.ZL,0);
					state.IsLoadShort=false;
					state.IsLoadOpen=true;
					state.IsLoadImaginary=false;
					state.IsLoadRegular=false;
			}
			else if (temp1==0 && temp2!=0&& temp2>-1.0e+135)
			{
					state.ZL=new Complex(0,temp2);
					state.YL=new Complex(0,-1/temp2);

					loadpanel.setValue(state.ZL,0);
					state.IsLoadShort=false;
					state.IsLoadOpen=false;
					state.IsLoadImaginary=true;
					state.IsLoadRegular=false;
			}

			else
			{
				state.ZL=new Complex(temp1,temp2);
				state.YL=EMF.Inv(state.ZL);

				loadpanel.setValue(state.ZL,0);
				state.IsLoadShort=false;
				state.IsLoadOpen=false;
				state.IsLoadImaginary=false;
				state.IsLoadRegular=true;
			}

			state.is_Load_Ztype=true;
			sp2.setLoadType(state.IsLoadOpen,state.IsLoadShort,state.IsLoadImaginary,state.IsLoadRegular);


			ZLnorm=Complex.Divide(state.ZL,state.Z0);

			if(state.IsLoadRegular|| state.IsLoadImaginary)
			{
				// Unlike move_load_to_probe, the first range here starts above 0. An r of exactly
				// 0 falls to the last branch, which sets slider1 to 0.
				if(ZLnorm.Real()>0.0 && ZLnorm.Real()<=1.0)
				{
					loadpanel.slider1.setValue((int)(ZLnorm.Real()*500) );
				}
				else if(ZLnorm.Real()>1.0 && ZLnorm.Real()<=20.0)
				{
					loadpanel.slider1.setValue(500+(int)((ZLnorm.Real()-1.0)*500.0));
				}
				else if(ZLnorm.Real()>20.0 && ZLnorm.Real()<=500.0)
				{
					loadpanel.slider1.setValue((int)(ZLnorm.Real()-20.0)+10000);
				}
				else if (ZLnorm.Real()==0.0)
				{

					if(ZLnorm.Imaginary()>-1.0e+135)
					{
						loadpanel.slider1.setValue(0);
					}
					else
					{
						loadpanel.slider1.setValue(0);
						loadpanel.slider2.setValue(0);
					}

				}


				if(ZLnorm.Imaginary()>0.0 && ZLnorm.Imaginary()<=20.0)
				{
					loadpanel.slider2.setValue((int)(ZLnorm.Imaginary()*250)+5481);
				}
				else if(ZLnorm.Imaginary()>20.0 && ZLnorm.Imaginary()<=500.0)
				{
					loadpanel.slider2.setValue((int)(ZLnorm.Imaginary()-20.0)+10481);
				}
				else if(ZLnorm.Imaginary()<0.0 && ZLnorm.Imaginary()>=-20.0)
				{
					loadpanel.slider2.setValue(5481+(int)(ZLnorm.Imaginary()*250));
				}
				else if(ZLnorm.Imaginary()<-20.0 && ZLnorm.Imaginary()>=-500.0)
				{
					loadpanel.slider2.setValue(481+(int)(ZLnorm.Imaginary()+20.0));
				}
				else if (ZLnorm.Imaginary()==0.0)
				{
					loadpanel.slider2.setValue(5481);
				}
				else if (ZLnorm.Imaginary()==500.0)
				{
					loadpanel.slider2.setValue(loadpanel.SCROLLMAX2);
				}
				else if (ZLnorm.Imaginary()==-500.0)
				{
					loadpanel.slider2.setValue(0);
				}
			}
			else if(state.IsLoadShort)
			{
				loadpanel.slider1.setValue(0);
				loadpanel.slider2.setValue(5481);
			}
			else if(state.IsLoadOpen)
			{
				loadpanel.slider1.setValue(0);
				loadpanel.slider2.setValue(0);
			}

		}
		else if (loadpanel.c2.getState()) // Y radio on
		{
			tempo=new Complex(Double.valueOf(loadpanel.text1[0].getText()).doubleValue(), Double.valueOf(loadpanel.text2[0].getText()).doubleValue());
			temp1=Complex.Real(tempo);
			temp2=Complex.Imaginary(tempo);
			// Mirrors the Z branch for admittance. For example, -0.01 and 0.02 give YL = j0.02 and
			// ZL = -j50, while zero conductance with zero susceptance is classed as open.
			if(temp1<0 && temp2!=0 && temp2>-1.0e+135)
			{
				state.YL=new Complex(0,temp2);
				state.ZL=new Complex(0,-1.0/temp2);
				loadpanel.setValue(state.YL,0);
				state.IsLoadShort=false;state.IsLoadOpen=false;state.IsLoadImaginary=true;state.IsLoadRegular=false;
			}
			else if (temp1<=0 && temp2==0)
			{
				state.YL=new Complex(0,0);
				state.ZL=new Complex(0,-1.0e+135);
				loadpanel.setValue(state.YL,0);
				state.IsLoadShort=false;state.IsLoadOpen=true;state.IsLoadImaginary=false;state.IsLoadRegular=false;
			}
			else if (temp1==0 && temp2<=-1.0e+135)
			{
					state.YL=new Complex(0,-1.0e+135);
					state.ZL=new Complex(0,0);
					loadpanel.setValue(state.YL,0);
					state.IsLoadShort=true;state.IsLoadOpen=false;state.IsLoadImaginary=false;state.IsLoadRegular=false;
			}
			else if (temp1==0 && temp2!=0&& temp2>-1.0e+135)
			{
					state.YL=new Complex(0,temp2);
					state.ZL=new Complex(0,-1/temp2);
					loadpanel.setValue(state.YL,0);
					state.IsLoadShort=false;state.IsLoadOpen=false;state.IsLoadImaginary=true;state.IsLoadRegular=false;
			}
			else
			{

				state.YL=new Complex(temp1,temp2);
				state.ZL=EMF.Inv(state.YL);
				loadpanel.setValue(state.YL,0);
				state.IsLoadShort=false;state.IsLoadOpen=false;state.IsLoadImaginary=false;state.IsLoadRegular=true;
			}

			state.is_Load_Ztype=false;
			sp2.setLoadType(state.IsLoadOpen,state.IsLoadShort,state.IsLoadImaginary,state.IsLoadRegular);


			ZLnorm=Complex.Multiply(state.YL,state.Z0);

			if(state.IsLoadRegular|| state.IsLoadImaginary)
			{
				if(ZLnorm.Real()>0.0 && ZLnorm.Real()<=1.0)
				{
					loadpanel.slider1.setValue((int)(ZLnorm.Real()*500) );
				}
				else if(ZLnorm.Real()>1.0 && ZLnorm.Real()<=20.0)
				{
					loadpanel.slider1.setValue(500+(int)((ZLnorm.Real()-1.0)*500.0));
				}
				else if(ZLnorm.Real()>20.0 && ZLnorm.Real()<=500.0)
				{
					loadpanel.slider1.setValue((int)(ZLnorm.Real()-20.0)+10000);
				}
				else if (ZLnorm.Real()==0.0)
				{

					if(ZLnorm.Imaginary()>-1.0e+135)
					{
						loadpanel.slider1.setValue(0);
					}
					else
					{
						loadpanel.slider1.setValue(0);
						loadpanel.slider2.setValue(0);
					}

				}


				if(ZLnorm.Imaginary()>0.0 && ZLnorm.Imaginary()<=20.0)
				{
					loadpanel.slider2.setValue((int)(ZLnorm.Imaginary()*250)+5481);
				}
				else if(ZLnorm.Imaginary()>20.0 && ZLnorm.Imaginary()<=500.0)
				{
					loadpanel.slider2.setValue((int)(ZLnorm.Imaginary()-20.0)+10481);
				}
				else if(ZLnorm.Imaginary()<0.0 && ZLnorm.Imaginary()>=-20.0)
				{
					loadpanel.slider2.setValue(5481+(int)(ZLnorm.Imaginary()*250));
				}
				else if(ZLnorm.Imaginary()<-20.0 && ZLnorm.Imaginary()>=-500.0)
				{
					loadpanel.slider2.setValue(481+(int)(ZLnorm.Imaginary()+20.0));
				}
				else if (ZLnorm.Imaginary()==0.0)
				{
					loadpanel.slider2.setValue(5481);
				}
				else if (ZLnorm.Imaginary()==500.0)
				{
					loadpanel.slider2.setValue(loadpanel.SCROLLMAX2);
				}
				else if (ZLnorm.Imaginary()==-500.0)
				{
					loadpanel.slider2.setValue(0);
				}
			}
			else if(state.IsLoadOpen)
			{
				loadpanel.slider1.setValue(0);
				loadpanel.slider2.setValue(5481);
			}
			else if(state.IsLoadShort)
			{
				loadpanel.slider1.setValue(0);
				loadpanel.slider2.setValue(0);
			}
		}
		else if(loadpanel.c3.getState()) // Gamma radio on
		{



				// Row 1 holds the magnitude and the angle in degrees. Non-numeric text throws
				// NumberFormatException here before any state changes.
				temp1=Double.valueOf(loadpanel.text1[1].getText());
				temp2=Double.valueOf(loadpanel.text2[1].getText());

				if(temp1<0)
				{
					state.GammaL=new Complex(0,0);
					state.ZL=new Complex(state.Z0.Real(),0);
					state.YL=new Complex(1.0/state.Z0.Real(),0);
					state.IsLoadShort=false;state.IsLoadOpen=false;state.IsLoadImaginary=false;state.IsLoadRegular=true;

				}
				else if (temp1==1)
				{
					// A magnitude of exactly 1 selects one of three cases: angle 0 is open, angles
					// beyond ±179.9999 are short, and anything else is purely imaginary.
					if(temp2==0)
					{
						state.GammaL=new Complex(1,0);
						state.YL=new Complex(0,0);
						state.ZL=new Complex(0,-1.0e+135);
						state.IsLoadShort=false;state.IsLoadOpen=true;state.IsLoadImaginary=false;state.IsLoadRegular=false;
					}
					else if((temp2>179.9999) || (temp2<-179.9999))
					{
						state.GammaL=new Complex(-1,0);
						state.YL=new Complex(0,-1.0e+135);
						state.ZL=new Complex(0,0);
						state.IsLoadShort=true;state.IsLoadOpen=false;state.IsLoadImaginary=false;state.IsLoadRegular=false;
					}
					else if(temp2!=0 || (temp2>-179.9999 && temp2<179.9999))
					{
						// On the unit circle GammaL = cos θ + j sin θ, so 90 degrees gives j. Only
						// the imaginary parts of the values computed with arguments 0 and true are
						// kept as ZL and YL.
						state.GammaL=new Complex(Math.cos(temp2*Math.PI/180), Math.sin(temp2*Math.PI/180));
						state.ZL=new Complex(0,EMF.computeZinAt(state.GammaL,state.Z0.Real(),0,true).Imaginary());
						state.YL=new Complex(0,EMF.computeYinAt(state.GammaL,state.Z0.Real(),0,true).Imaginary());
						state.IsLoadShort=false;state.IsLoadOpen=false;state.IsLoadImaginary=true;state.IsLoadRegular=false;
					}
				}
				else
				{
					// Polar to rectangular: magnitude 0.5 at 90 degrees gives a GammaL of about
					// 0+j0.5. ZL and YL are then derived from GammaL and the real part of Z0.
					state.GammaL=new Complex(temp1*Math.cos(temp2*Math.PI/180), temp1*Math.sin(temp2*Math.PI/180));
					state.ZL=EMF.computeZinAt(state.GammaL,state.Z0.Real(),0,true);
					state.YL=EMF.computeYinAt(state.GammaL,state.Z0.Real(),0,true);
					state.IsLoadShort=false;state.IsLoadOpen=false;state.IsLoadImaginary=false;state.IsLoadRegular=true;
				}

				state.is_Load_Ztype=true;

			sp2.setLoadType(state.IsLoadOpen,state.IsLoadShort,state.IsLoadImaginary,state.IsLoadRegular);

			// For an imaginary load, slider3 is pinned at SCROLLMAXG1-1 and only the angle is
			// tracked. A regular load sets both sliders with the same scales as
			// move_load_to_probe.
			if(state.IsLoadRegular || state.IsLoadImaginary)
			{
				if(state.IsLoadImaginary)
				{
					loadpanel.slider3.setValue(loadpanel.SCROLLMAXG1-1);
				}
				else
				{
					loadpanel.slider3.setValue((int)(Complex.Magnitude(state.GammaL)*1000.0));
				}

				loadpanel.slider4.setValue((int)(MaestroA.rounder(Complex.Arg2(state.GammaL,Complex.POLAR_DEGREE),6)*10.0)+1800);
			}
			else if(state.IsLoadShort)
			{
				loadpanel.slider3.setValue(loadpanel.SCROLLMAXG1-1);
				loadpanel.slider4.setValue(loadpanel.SCROLLMAXG2-1);
			}
			else if(state.IsLoadOpen)
			{
				loadpanel.slider3.setValue(loadpanel.SCROLLMAXG1-1);
				loadpanel.slider4.setValue((loadpanel.SCROLLMAXG2-1)/2);
			}


		}


// Recomputes once after any of the three modes, before the panel repaint and the sp2 push.
state.ignition();		// compute all variables


loadpanel.repaint();
// IsLargerThanOne is only valid after the ignition above, so the flag is passed here and not
// earlier.
sp2.setGammaFlag(state.IsLargerThanOne);
sp2.setxpos(state.xpos);
if(loadpanel.c1.getState()) // Z radio on
{
	sp2.setZin(state.Zin,state.Z0);
	sp2.setZL(state.ZL,state.Z0);
	sp2.sm.setGL(state.GammaL);
	sp2.setYin(state.Yin, state.Z0);
	state.is_Load_Ztype=true;
}
else if(loadpanel.c2.getState()) // Y radio on
{
	sp2.setYin(state.Yin, state.Z0);
	sp2.setYL(state.YL, state.Z0);
	state.is_Load_Ztype=false;
}
else if(loadpanel.c3.getState()) // Gamma radio on
{
	sp2.setZin(state.Zin,state.Z0);
	sp2.setZL(state.ZL,state.Z0);
	sp2.sm.setGL(state.GammaL);
	sp2.setYin(state.Yin, state.Z0);
	state.is_Load_Ztype=true;
}




auxiliary.repaint();
auxiliary2.repaint();
auxiliary3.repaint();

	} // end private void doupdate()

	/**
	 * Recomputes, sends xpos and Zin to sp2, then recomputes again. Callers follow with their own
	 * setZin and setYin and one more ignition.
	 */
	private void send_cursor_to_chart()
	{
		state.ignition();


		sp2.setxpos(state.xpos);
		sp2.setZin(state.Zin,state.Z0);
		state.ignition();
	}







} // end public class Chart
