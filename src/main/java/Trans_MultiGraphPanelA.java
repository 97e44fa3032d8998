/*
 * Builds an absolute-layout panel that shows two stacked plots of transmission-line quantities
 * taken from a Trans_State, with a six-entry plot selector in c1. Each plot method sets up the two
 * graph canvases (title, flag, range, dynamics) and then passes them the state's shared x, y1 and
 * y2 arrays. Only the voltage/current canvases tgc3 and tgc4 are added to this panel; tgc1 and
 * tgc2 are set up by plotImpedance but are not children of it.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;

public class Trans_MultiGraphPanelA extends Panel
{
    private static final Color bgcolor = new Color(0xffffff);
    private static final Color tinta2 = new Color(0xd8d8bf);
    private static final Color tinta = new Color(0xececec);
    private static final Font titlefont = TheFonts.bold14;
    private static final Font labfont = TheFonts.sanSerif11;
    private Label titlelabel, selectlabel; 
    private String titulo;
    /**
     * Public so the owner can read the selected entry and choose which plot method to call;
     * entries are indexed in the order they are added below.
     */
    public Choice c1;
    TransGraphCanvas tgc1, tgc2;
    TransGraphCanvas2 tgc3, tgc4;

    public Trans_MultiGraphPanelA(String titulo)
    {
    	this.titulo=titulo;
        // With a null layout every child keeps the absolute bounds set below, so those coordinates
        // are the whole layout.
        setLayout(null);
        setBackground(bgcolor);
        c1 = new Choice();

        	c1.addItem(" Standing Wave Pattern - | V | & | I |");
        	c1.addItem(" Voltage Phasor");
        	c1.addItem(" Current Phasor");
        	c1.addItem(" Impedance");
        	c1.addItem(" Admittance");
        	c1.addItem(" Reflection Coefficient");
        	c1.setBackground(tinta);
        	c1.setForeground(Color.black);
        	c1.setFont(TheFonts.sanSerif11);
        
        
        titlelabel = new Label(titulo, Label.LEFT);
        titlelabel.setFont(titlefont);
        selectlabel = new Label("click to select plot", Label.CENTER);
        selectlabel.setFont(labfont);
        selectlabel.setBackground(bgcolor);
        selectlabel.setForeground(Color.blue);
        
        tgc1 = new TransGraphCanvas();
        tgc2 = new TransGraphCanvas();
        tgc3 = new TransGraphCanvas2();
        tgc4 = new TransGraphCanvas2();
        // The canvases are added before the black panels, so they get lower AWT indices and are
        // painted on top; each black panel is one pixel larger on every side and shows as a frame.
        add(tgc3);
        add(tgc4);

        titlelabel.setBounds(5, 0, 200, 20);
        selectlabel.setBounds(200, 30, 100, 25);
        c1.setBounds(5, 30, 195, 25);
        tgc1.setBounds(4, 4, 270, 123); 
        tgc2.setBounds(4, 131, 270, 123);
        tgc3.setBounds(4, 4, 270, 123); 
        tgc4.setBounds(4, 131, 270, 123);
        
        Panel pgraph2 = new Panel();
        pgraph2.setBackground(Color.black);
        add(pgraph2);
        pgraph2.setBounds(3, 3, 272, 125);
        Panel pgraph4 = new Panel();
        pgraph4.setBackground(Color.black);
        add(pgraph4);
        pgraph4.setBounds(3, 130, 272, 125);
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    public synchronized void plotImpedance(Trans_State state)
    {
        // Plots whatever x, y1 and y2 already hold, without rescanning, so the state must already
        // have been scanned for impedance; only the real part gets an explicit floor.
        tgc1.setTitle("Re{ Z(d) }   [    ]");
        tgc1.setFlag(1);
        tgc1.reset();
        tgc1.setDynamics(false);
        tgc1.setYRangeMin(0.0);
        tgc1.plot(state.x, state.y1);
        tgc2.setTitle("Im{ Z(d) }   [    ]");
        tgc2.setFlag(2);
        tgc2.setDynamics(false);
        tgc2.reset();
        tgc2.plot(state.x, state.y2);
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////
        public synchronized void plotAdmittance(Trans_State state)
    {
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    public synchronized void plotReflectionCoefficient(Trans_State state)
    {
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    public synchronized void plotVoltagePhasor(Trans_State state)
    {
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    public synchronized void plotCurrentPhasor(Trans_State state)
    {
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    public synchronized void setIsVoltage(boolean IsVoltage)
    {
    	// Applies one flag to both voltage/current canvases; plotVoltageCurrent sets each canvas's
    	// own value again, so this holds only until the next such call.
    	tgc3.setIsVoltage(IsVoltage);
    	tgc4.setIsVoltage(IsVoltage);
    }
       ///////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////
    public synchronized void plotVoltageCurrent(Trans_State state)
    {
        // Scanning first refills x, y1 (|V|) and y2 (|I|) in the shared state arrays, so both
        // plots come from the same scan.
        state.ScanVoltageCurrent();
        tgc3.setTitle("| V (d) |   [ V ]");
        tgc3.reset();
        tgc3.setFlag(1);
        tgc3.setDynamics(false);
        tgc3.setIsVoltage(true);
        // With VPlus fixed at 1, |V| peaks at 2|V+| = 2 on a fully reflecting line, so 0..2 covers
        // the scan for |GammaL| ≤ 1.
        tgc3.setYRangeMax(2.0);
        tgc3.setYRangeMin(0.0);
        tgc3.plot(state.x, state.y1);
        tgc4.setTitle("| I (d) |   [ A ]");
        tgc4.reset();
        tgc4.setDynamics(false);
        tgc4.setFlag(2);
        // Current peaks at 2|V+|/Z0, so the top follows the line: with Z0 = 50 it is 2/50 = 0.04
        // A.
        tgc4.setYRangeMax(2.0/Complex.Real(state.Z0));
        tgc4.setYRangeMin(0.0);
        tgc4.setIsVoltage(false);
        tgc4.plot(state.x, state.y2);
    }
}
