/*
 * Builds an absolute-layout panel with two stacked plots for a Trans_State, here holding the
 * impedance/admittance canvases tgc1 and tgc2, which are the only canvases added to it. The
 * impedance and admittance methods first have the state rescan its shared x, y1 and y2 arrays and
 * then hand those arrays to the canvases with matching titles and units. The voltage/current
 * method drives tgc3 and tgc4 in the same way, and the six-entry selector c1 is public so its
 * owner can choose which method to call.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

public class Trans_MultiGraphPanelB extends Panel
{
    private static final Color bgcolor = new Color(0xffffff);
    private static final Color tinta2 = new Color(0xd8d8bf);
    private static final Color tinta = new Color(0xececec);
    private static final Font titlefont = TheFonts.bold14;
    private static final Font labfont = TheFonts.sanSerif11;
    private Label titlelabel, selectlabel; 
    private String titulo;
    public Choice c1;
    TransGraphCanvas tgc1, tgc2;
    TransGraphCanvas2 tgc3, tgc4;

    public Trans_MultiGraphPanelB(String titulo)
    {
        this.titulo=titulo;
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
        // Added before the black panels, so in AWT z-order the canvases paint over them; each
        // black panel reaches one pixel past its canvas on every side to form a frame.
        add(tgc1);
        add(tgc2);

        titlelabel.setBounds(5, 0, 200, 20);
        selectlabel.setBounds(200, 30, 100, 25);
        c1.setBounds(5, 30, 195, 25);
        tgc1.setBounds(4, 4, 270, 128); 
        tgc2.setBounds(4, 136, 270, 128);
        tgc3.setBounds(4, 4, 270, 128); 
        tgc4.setBounds(4, 136, 270, 128);
        Panel pgraph2 = new Panel();
        pgraph2.setBackground(Color.black);
        add(pgraph2);
        pgraph2.setBounds(3, 3, 272, 130);
        Panel pgraph4 = new Panel();
        pgraph4.setBackground(Color.black);
        add(pgraph4);
        pgraph4.setBounds(3, 135, 272, 130);
    }
    /**
     * Replaces the panel's own painting with a single black rule at y = 3, inset 10 pixels from
     * each side, so its length follows the panel's current width.
     */
    public void paint(Graphics g){
        g.setColor(Color.black);
        g.drawLine(10,3,getSize().width-10,3);
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    public synchronized void plotImpedance(Trans_State state)
    {
        // The scan must run before plotting: it refills y1 with Re{Z} and y2 with Im{Z}, clamped
        // to ±20·Re(Z0), and the canvases read those arrays directly.
        state.ScanImpedance();
        tgc1.setTitle("Re{ Z(d) }   [ \u03A9 ]");
        tgc1.setFlag(1);
        tgc1.reset();
        tgc1.setDynamics(false);
        // Only the real part gets a floor of zero, since the scan already maps resistance below
        // its minimum bound to 0, while the reactance can be negative.
        tgc1.setYRangeMin(0.0);
        tgc1.plot(state.x, state.y1);
        tgc2.setTitle("Im{ Z(d) }   [ \u03A9 ]");
        tgc2.setFlag(2);
        tgc2.setDynamics(false);
        tgc2.reset();
        tgc2.plot(state.x, state.y2);
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////
        public synchronized void plotAdmittance(Trans_State state)
    {
        // Same order as for impedance, but the admittance scan clamps to ±30/Re(Z0), for example
        // ±0.6 S when Z0 = 50.
        state.ScanAdmittance();
        tgc1.setTitle("Re{ Y(d) }   [ S ]");
        tgc1.setFlag(1);
        tgc1.reset();
        tgc1.setDynamics(false);
        tgc1.setYRangeMin(0.0);
        tgc1.plot(state.x, state.y1);
        tgc2.setTitle("Im{ Y(d) }   [ S ]");
        tgc2.setFlag(2);
        tgc2.setDynamics(false);
        tgc2.reset();
        tgc2.plot(state.x, state.y2);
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
    	// Pushes one flag to both voltage/current canvases; plotVoltageCurrent later sets each
    	// canvas to its own value.
    	tgc3.setIsVoltage(IsVoltage);
    	tgc4.setIsVoltage(IsVoltage);
    }
	
    ///////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////
    public synchronized void plotVoltageCurrent(Trans_State state)
    {
        // Refills the shared arrays with |V| and |I| before either canvas reads them.
        state.ScanVoltageCurrent();
        // These labels name the peak each curve can reach, 2|V+| for voltage and 2|V+|/Zo for
        // current, and are prefixed to the canvas titles.
        String labella1 = "2 |V+|";
        String labella2 = "2 |V+|/ Zo";
        tgc3.setTitle(labella1+"           | V (d) |   [ V ]");
        tgc3.reset();
        tgc3.setDynamics(false);
        tgc3.setFlag(1);
        tgc3.setIsVoltage(true);
        tgc3.setYRangeMax(2.0);
        tgc3.setYRangeMin(0.0);
        tgc3.plot(state.x, state.y1);
        tgc4.setTitle(labella2+"           | I (d) |   [ A ]");
        tgc4.reset();
        tgc4.setDynamics(false);
        tgc4.setFlag(2);
        // The fixed top of 0.04 A equals 2|V+|/Z0 for the state's default VPlus of 1 and Z0 of 50.
        tgc4.setYRangeMax(0.04);
        tgc4.setYRangeMin(0.0);
        tgc4.setIsVoltage(false);
        tgc4.plot(state.x, state.y2);
    }
}
