import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * Double-buffered line plot with fixed pixel margins. Flag selects the layout: 1 puts the red
 * baseline on the bottom axis and 2 centres the y range on zero.
 */
public class TransGraphCanvas extends Canvas implements ComponentListener{
	//Declarations

	private static final Color bgcolor = new Color(236,236,236);

	//Data ranges
	private double ymax,ymin,xmax,xmin;
	private boolean IsYRangeMaxSet,IsYRangeMinSet,IsXRangeMaxSet,IsXRangeMinSet;

	//Complete selection of margins
	private int LeftMargin=30;
	private int RightMargin=15;
	private int TopMargin=20;
	private int BottomMargin=15;
	private int WIDTH,HEIGHT;

	private String X1,X2,Y1,Y2,Y3,Y4,TITLE;

	private Image im; //Back Buffer
	private Graphics buf; //Buffer
	
	//Vertical Positions
	private int VPos = 0;

	//Fonts for labels, ticks and title
	private static final Font TitleFont = TheFonts.serif12;
	private static final Font LabelFont = TheFonts.sanSerif11;

	//Data input and output
	private double x[]; //input
	private double y[]; //input
	
	protected double xpos; //Reference line
	
	private int xx[]; //output
	private int yy[]; //output

	private int xx_old[]; //output_old
	private int yy_old[]; //output_old
	
	private int N=100; //Number of data points
	private int Flag=0; //Type of graph: 1 positive, 2 zero centered
	
	//Signals of with memory or dynamics
	private boolean IsTraceOn; //Trace Boolean
	private boolean IsCleanUpOn; //CleanUp Boolean
	private boolean IsDynamic; //Dynamic Boolean

	public TransGraphCanvas(){
		this.setBackground(bgcolor);
		
		xmax = 1; //Data end
		xmin = 0; //Data start
		ymax = 2;
		ymin = -2;
		
		X1 = "L"; //x(end)
		X2 = "0"; //x(0)
		Y1 = "  "; //initially is empty
		Y2 = "  "; //initially is empty
		TITLE = "  "; //initially is empty
		
		//Range from user
		IsYRangeMaxSet = false;
		IsYRangeMinSet = false;
		IsXRangeMaxSet = false;
		IsXRangeMinSet = false;

		//Trace Boolean
		IsTraceOn = false;
		IsCleanUpOn = false;
		IsDynamic = false;

		try {
			x = new double[N]; //new input array
			y = new double[N]; //new input array
			
			xx = new int[N]; //new output array
			yy = new int[N]; //new output array
			
			xx_old = new int[N]; //new output_old array
			yy_old = new int[N]; //new output_old array
		}
		catch(Exception e) { e.printStackTrace(); }
		// Placeholder data is a flat line, y = 0 at x = 0..99.
		for(int i=0;i<x.length;i++){ x[i] = i; y[i] = 0;}
		this.addComponentListener(this);
	}

	public void paint(Graphics g) {
		// The back buffer is created at the canvas size of the first paint and reused on every later
		// paint, until the canvas is resized.
		if(im==null || im.getWidth(null)!=this.getSize().width || im.getHeight(null)!=this.getSize().height){
			im=createImage(this.getSize().width,this.getSize().height);
			//Back Buffer
			buf=im.getGraphics();
			drawGraph(buf);//buf is graphics
		}
		else
			drawGraph(buf);//redraw into the existing buffer
		//Project the buffer
		g.drawImage(im,0,0,null);//over the graphics
	}
	
	/**
	 * Skips the default clear-then-paint so the buffered image is copied without flicker.
	 */
	public void update(Graphics g){
		paint(g);
	}

	public void drawGraph(Graphics g){
		// With dynamics on, the buffer is not cleared, so earlier curves stay visible under the
		// new one.
		if (!IsDynamic){ g.clearRect(0,0,this.getSize().width-1,this.getSize().height-1); }
		drawAxis(g);
		labelDetect();
		drawLabels(g);
		drawZeroLine(g);
		drawPoints(g,1);
		drawRef(g);
	}
	
	/**
	 * Computes the ranges before confining the data, so any range not set by the user comes from
	 * the raw data. The setters keep a user range until reset.
	 */
	private void ignition(){
		N = x.length; //array length
		if(!IsYRangeMaxSet) ymax = MaestroA.getMax(y); //y max value
		if(!IsYRangeMinSet) ymin = MaestroA.getMin(y); //y min value
		// Assumes x is ascending, with its first and last entries as the x limits.
		if(!IsXRangeMaxSet) xmax = x[x.length-1]; //x max value
		if(!IsXRangeMinSet) xmin = x[0]; //x min value
		MaestroA.confiner(x,xmax,xmin); //data limited to a range defined by xmax and xmin
		MaestroA.confiner(y,ymax,ymin); //data limited to a range defined by ymax and ymin

		// A flat y range would give the mapping zero height, so the max is raised a little above
		// the min: 0.001 above zero, or a thousandth of the value.
		if(ymax == ymin){ ymax = ymin + 0.001*Math.max(1.0, Math.abs(ymin)); }
		// Flag 2 spans -m..m with m the larger of |max| and |min|, e.g. -5..3 gives -5..5.
		if(Flag == 2){ ymax = Math.max(Math.abs(ymax), Math.abs(ymin)); ymin = -ymax; } //to center zero
		// The pixel arrays are filled in reverse order, x[0] going to xx[N-1], together with the
		// swapped max/min order passed to mapper.
		for(int i=0;i<xx.length;i++){
			//Maps a value between two reference intervals to the equivalent between another two.
			xx[N-1-i]=(int) MaestroA.mapper(x[i],LeftMargin+1,this.getSize().width-RightMargin,xmax,xmin); //data to pixels
			yy[N-1-i]=(int) MaestroA.mapper(y[i],TopMargin+1,this.getSize().height-BottomMargin-1,ymax,ymin); //data to pixels
		}
	}

	private void drawPoints(Graphics g, int tipo){
		Graphics2D g2d = (Graphics2D)g;
		
		switch(tipo){
			case 1:
				// Trace mode draws the current curve in green over the previous curve, kept in the
				// old arrays, in gray.
				if(IsTraceOn){
					g.setColor(Color.green);
					g.drawPolyline(xx,yy,xx.length);
					g.setColor(Color.gray);
					g.drawPolyline(xx_old,yy_old,xx_old.length);
				}
				else{
			        //Draw a connected series of line segments specified by x and y
					//Starting from 0,1,2,... going to N,N+1,N+2,...
					g.setColor(Color.gray);
					for(int i=0;i<xx.length-1;i++)
						g.drawLine(xx[i],yy[i],xx[i+1],yy[i+1]);
				}
				break;
			// Erases the previous curve by redrawing it in the background colour.
			case 2:
				g.setColor(bgcolor);
				g.drawPolyline(xx_old,yy_old,xx_old.length);
				break;
		}
	}

	private void drawAxis(Graphics g){
		// VPos is the pixel row of the x axis and is shared by the label and zero-line code, so
		// this must run first.
		VPos = this.getSize().height-BottomMargin;
		WIDTH = this.getSize().width-LeftMargin-RightMargin;
		HEIGHT = VPos-TopMargin;
		//Ejes x-y
		g.setColor(Color.black);
		g.drawLine(LeftMargin,VPos,this.getSize().width-RightMargin,VPos); //x
		g.drawLine(LeftMargin,TopMargin,LeftMargin,VPos); //y
		g.drawLine(this.getSize().width-RightMargin,TopMargin,this.getSize().width-RightMargin,VPos);
	}

	/**
	 * Labels use two decimals when |value| >= 1 and five below that; zero shows as "0.0".
	 */
	private void labelDetect(){
		if(ymax == 0){ Y1 = "0.0"; }
		else{
			if(Math.abs(ymax) >= 1.0){
				Y1 = String.valueOf(MaestroA.rounder(ymax,2)) + " ";
			}
			else
				if((Math.abs(ymax) < 1) && (Math.abs(ymax) > 0.0)){ Y1 = String.valueOf(MaestroA.rounder(ymax,5)) + " ";	}
		}
		if( ymin == 0 ){ Y2 = "0.0"; }
		else{
			if(Math.abs(ymin) >= 1.0){
				Y2 = String.valueOf(MaestroA.rounder(ymin,2)) + " ";
			}
			else
				if((Math.abs(ymin) < 1) && (Math.abs(ymin) > 0)){ Y2 = String.valueOf(MaestroA.rounder(ymin,5)) + " "; }
		}
		Y3 = "_";
		Y4 = "|";
	}

	public void drawRef(Graphics g){
		//Xpos
		if(xpos <= xmax && xpos >= xmin){
			int tx1 =(int) MaestroA.mapper(xpos,LeftMargin+1,this.getSize().width-RightMargin,xmax,xmin);
			int ty1 = TopMargin;
			int tx2 = tx1;
			int ty2 = this.getSize().height-BottomMargin; //borde inferior de la grafica
			if(xpos == 0) g.setColor(Color.black); else g.setColor(new Color(0,220,0));
			g.drawLine(tx1, ty1, tx2, ty2);
		}
	}

	private void drawLabels(Graphics g){
		g.setFont(LabelFont);
		// Clears the left and top margins so old labels don't overlap when the buffer is not
		// cleared.
		g.clearRect(0,0,LeftMargin-1,this.getSize().height-1); //y clean
		g.clearRect(0,0,this.getSize().width-1,TopMargin-1); //x clean
		//labels
		String tmp;
		tmp = Y1;
		g.drawString(tmp,LeftMargin-20,TopMargin-2);
		tmp = Y2;
		// The min label sits at a different offset for each Flag; any other Flag value draws no
		// min label.
		if(Flag == 1) g.drawString(tmp,LeftMargin-23,VPos+7);
		else if(Flag == 2) g.drawString(tmp,LeftMargin-20,VPos+12);

		tmp = Y3; //_
		g.drawString(tmp,LeftMargin-5,VPos-1); //ymin
		g.drawString(tmp,LeftMargin-5,TopMargin); //ymax
		g.drawString(tmp,this.getSize().width-RightMargin,VPos-1); //xmax
		g.drawString(tmp,this.getSize().width-RightMargin,TopMargin); //xmin

		tmp = TITLE;
		g.setFont(TitleFont);
		g.drawString(tmp,6*this.getSize().width/10,TopMargin-7);
	}

	private void drawZeroLine(Graphics g){ //Draws the central line
		// Maps zero into the plot height for the centred layout; Flag 1 ignores it and uses the
		// bottom axis.
		int myY = (int) MaestroA.mapper(0,TopMargin,VPos,ymax,ymin);
		g.setColor(Color.red);
		if(Flag == 1){ //positive axis
			g.drawLine(LeftMargin+1,VPos,this.getSize().width-RightMargin-1,VPos); //horizontal
		}
		if(Flag == 2){ //Zero central
			g.drawLine(LeftMargin+1,myY,this.getSize().width-RightMargin-1,myY);
		}
	}

	//Resets the range and trace settings
	public synchronized void reset(){
		IsYRangeMaxSet = false; IsYRangeMinSet = false;
		IsXRangeMaxSet = false; IsXRangeMinSet = false;
		IsTraceOn = false; IsCleanUpOn = false;
	}

	public synchronized void cleanUp(){ IsCleanUpOn = true; }

	//Sets the Y maximum value
	public synchronized void setYRangeMax(double ymax){
		this.ymax = ymax;
		IsYRangeMaxSet = true;
	}

	//Sets the Y minimum value
	public synchronized void setYRangeMin(double ymin){
		this.ymin = ymin;
		IsYRangeMinSet = true;
	}

	//Sets the X maximum value
	public synchronized void setXRangeMax(double xmax){
		this.xmax = xmax;
		IsXRangeMaxSet = true;
	}

	//Sets the X minimum value
	public synchronized void setXRangeMin(double xmin){
		this.xmin = xmin;
		IsXRangeMinSet = true;
	}

	//Sets Trace boolean
	public synchronized void setTrace(boolean IsTraceOn){
		this.IsTraceOn = IsTraceOn;
		clean_memory();
	}
	public synchronized void setDynamics(boolean IsDynamic){ this.IsDynamic = IsDynamic; }
	
	//Plots the graphic
	public void plot(double []xdata, double []ydata){//xdata,ydata are the points to graph
		// Replaces the arrays with ones sized to xdata; ydata must be at least as long. In trace
		// mode the current curve is first pushed into the old arrays.
		if(IsTraceOn) push();
		N = xdata.length;
		x = new double[N]; //initiates x
		y = new double[N]; //initiates y
		this.xx = new int[N];
		this.yy = new int[N];
		for(int i=0;i<N;i++){ x[i] = xdata[i]; y[i] = ydata[i]; }
		ignition();
		this.repaint();
	}

	/**
	 * Saves the current pixel curve as the previous one, reallocating when the point count has
	 * changed.
	 */
	private void push(){
		if(xx.length != xx_old.length){
			xx_old = new int[xx.length];
			yy_old = new int[xx.length];
		}
		for(int i=0;i<xx.length;i++){ xx_old[i] = xx[i]; yy_old[i] = yy[i]; }
	}

	private void clean_memory(){
		if(xx.length != xx_old.length){
			xx_old = new int[xx.length];
			yy_old = new int[xx.length];
		}
		// Keeps the x positions but zeroes y, so the stored previous curve no longer holds the
		// earlier shape.
		for(int i=0;i<xx.length;i++){ xx_old[i] = xx[i]; yy_old[i] = 0; }
	}

	//Sets the graph title
	public synchronized void setTitle(String TITLE){ this.TITLE = TITLE; }

	//Flag is a variable to indicate which kind of graphic
	//This method change the displayed graphic
	public synchronized void setFlag(int number){ Flag = number; }

	public void setXpos(double xpos){ this.xpos = xpos; }
	//implements ComponentListener
	/**
	 * Invoked when the component has been made invisible.
	 */
	public void componentHidden(ComponentEvent evt){}

	/**
	 * Invoked when the component's position changes.
	 */
	public void componentMoved(ComponentEvent evt){}
	
	/**
	 * Invoked when the component's size changes.
	 */
	public void componentResized(ComponentEvent evt){}

	/**
	 * Invoked when the component has been made visible.
	 */
	public void componentShown(ComponentEvent evt){}

}
