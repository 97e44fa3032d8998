import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

/**
 * The Smith chart. Γ = u + jv sits at pixel (280 + 238u, 280 - 238v), so the rim |Γ| = 1 has a
 * radius of 238 pixels. The setters take normalized values and repaint; a press or drag stores
 * the pointer as the probe, which Chart reads to place the load.
 */
public class SmithCanvas2 extends Canvas implements MouseListener, MouseMotionListener
{
	/**
	 * Γ = 1 falls at pixel (518, 280), Γ = j at (280, 42), and Γ = 0.5 + j0.5 at (399, 161).
	 */
	private static final int CX = 280, CY = 280, R = 238;
	/**
	 * values serves both the r and the x grid. names lists the same values in the same order.
	 */
	private static final double[] values = {0.2, 0.5, 1.0, 2.0, 5.0};
	private static final String[] names = {"0.2", "0.5", "1", "2", "5"};
	private static final Ellipse2D rim = new Ellipse2D.Double(CX-R, CY-R, 2*R, 2*R);

	// The colours of SmithMan2's markers, Arc_red and Arc_green, and SmithAuxiliary's swatches.
	private static final Color loadcolor = Color.red, cursorcolor = Color.green, ycolor = new Color(0,150,255),
		redarc = new Color(250,0,0), greenarc = new Color(0,220,0),
		maxcolor = new Color(255,210,0), mincolor = new Color(115,80,255),
		swrcolor = new Color(200,0,200), curvecolor = new Color(0,170,170);

	public int xProbe, yProbe;
	public boolean IsInside;
	public boolean draw_ZL = true, draw_Zin = true, draw_Yin = true;

	private Complex GammaL = new Complex(0,0), Gammad = new Complex(0,0);
	private double xpos, alpha;
	private boolean IsLoadOpen, IsLargerThanOne;

	// As the boxes of SmithControls2 and SmithAuxiliary start.
	private boolean swr_circle = true, swr_line = true, chart = true, curves = true, inverse = false,
		gensmith = false, impedance = true, admittance = false, smooth = true, colore_dark = false,
		show_SWR = false, show_max = false, show_min = false, show_gamma = true, gammaL = true, gammaD = false;

	private Image im;
	private Graphics buf;

	public SmithCanvas2()
	{
		// Registered first, so the probe is stored before the panel's and Chart's listeners run.
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	// ------------------------------------------------------------------ values

	public void setZL(Complex ZL) { GammaL = EMF.computeGamma(ZL); repaint(); }
	/**
	 * The Γ of y = 1/z is the negative of the Γ of z, so negating it gives the impedance's Γ.
	 */
	public void setYL(Complex YL) { GammaL = Complex.Multiply(EMF.computeGamma(YL), -1.0); repaint(); }
	public void setZin(Complex Zin) { Gammad = EMF.computeGamma(Zin); repaint(); }
	public void setYin(Complex Yin) { Gammad = Complex.Multiply(EMF.computeGamma(Yin), -1.0); repaint(); }
	public void setxpos(double xpos) { this.xpos = xpos; repaint(); }
	public void setalpha(double alpha) { this.alpha = alpha; }
	public void setGammaFlag(boolean IsLargerThanOne) { this.IsLargerThanOne = IsLargerThanOne; repaint(); }

	/**
	 * Only the open load changes the picture: its z is infinite, so it has no r and x curves.
	 */
	public void setLoadType(boolean IsLoadOpen, boolean IsLoadShort, boolean IsLoadImaginary, boolean IsLoadRegular)
	{
		this.IsLoadOpen = IsLoadOpen;
		repaint();
	}

	// ------------------------------------------------------------------ display switches

	public void setZL(boolean arg) { draw_ZL = arg; repaint(); }
	public void setZin(boolean arg) { draw_Zin = arg; repaint(); }
	public void setYin(boolean arg) { draw_Yin = arg; repaint(); }
	public void set_swr_circle(boolean arg) { swr_circle = arg; repaint(); }
	public void set_swr_line(boolean arg) { swr_line = arg; repaint(); }
	public void set_chart(boolean arg) { chart = arg; repaint(); }
	public void set_curves(boolean arg) { curves = arg; repaint(); }
	public void set_inverse(boolean arg) { inverse = arg; repaint(); }
	public void set_gensmith(boolean arg) { gensmith = arg; repaint(); }
	public void set_impedance(boolean arg) { impedance = arg; repaint(); }
	public void set_admittance(boolean arg) { admittance = arg; repaint(); }
	public void set_smooth(boolean arg) { smooth = arg; repaint(); }
	public void set_show_SWR(boolean arg) { show_SWR = arg; repaint(); }
	public void set_show_max(boolean arg) { show_max = arg; repaint(); }
	public void set_show_min(boolean arg) { show_min = arg; repaint(); }
	public void set_show_gamma(boolean arg) { show_gamma = arg; repaint(); }
	public void set_gammaL(boolean arg) { gammaL = arg; repaint(); }
	public void set_gammaD(boolean arg) { gammaD = arg; repaint(); }
	public void setColoreDark(boolean colore_dark) { this.colore_dark = colore_dark; repaint(); }

	// ------------------------------------------------------------------ probe

	public Complex getGammaProbe()
	{
		// This is the inverse of px and py. Pixel (399, 280) gives Γ = 0.5, so z = 3.
		return new Complex((xProbe - CX)/(double)R, (CY - yProbe)/(double)R);
	}

	public Complex getZProbe()
	{
		return zOf(getGammaProbe());
	}

	public Complex getYProbe()
	{
		// Negating Γ turns z into 1/z, so zOf of -Γ is the admittance.
		return zOf(Complex.Multiply(getGammaProbe(), -1.0));
	}

	private void probe(MouseEvent evt)
	{
		xProbe = evt.getX();
		yProbe = evt.getY();
		int dx = xProbe - CX, dy = yProbe - CY;
		// The rim itself counts as inside. The integer arithmetic is exact.
		IsInside = dx*dx + dy*dy <= R*R;
	}

	public void mousePressed(MouseEvent evt) { probe(evt); }
	public void mouseDragged(MouseEvent evt) { probe(evt); }
	public void mouseReleased(MouseEvent evt) {}
	public void mouseClicked(MouseEvent evt) {}
	public void mouseEntered(MouseEvent evt) {}
	public void mouseExited(MouseEvent evt) {}
	public void mouseMoved(MouseEvent evt) {}

	// ------------------------------------------------------------------ drawing

	public void update(Graphics g) { paint(g); }

	public void paint(Graphics g)
	{
		// The offscreen image is made on the first paint, once the canvas has its size.
		if (im == null) {
			// The image keeps the size the canvas had on the first paint.
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
		}
		// The whole chart is redrawn into the buffer, then copied to the screen in one step.
		draw((Graphics2D)buf);
		g.drawImage(im, 0, 0, null);
	}

	private void draw(Graphics2D g)
	{
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			smooth ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
		Color ink = colore_dark ? Color.white : Color.black;
		Color grid = colore_dark ? new Color(150,150,190) : new Color(180,180,200);
		int width = getSize().width, height = getSize().height;
		g.setColor(colore_dark ? new Color(20,20,45) : Color.white);
		g.fillRect(0, 0, width, height);

		// The extended chart goes on past the rim, as far as the canvas reaches.
		boolean extended = gensmith || IsLargerThanOne;
		if (chart) {
			g.setColor(grid);
			// The rim clip is dropped at setClip(null) below, before the labels and the rim are
			// drawn on or past it.
			if (!extended) g.clip(rim);
			if (impedance) grid(g, 1, extended);
			if (admittance) grid(g, -1, extended);
			g.setClip(null);
			g.setColor(ink);
			// The labels follow the impedance grid while it is on; otherwise they take the
			// admittance grid's mirrored places.
			labels(g, impedance ? 1 : -1);
		}

		g.setColor(ink);
		g.draw(rim);
		if (extended) g.drawLine(0, CY, width, CY); else g.drawLine(CX-R, CY, CX+R, CY);

		double m = GammaL.Magnitude();
		if (swr_circle) { g.setColor(swrcolor); circle(g, 0, 0, m); }
		if (show_SWR) {
			// The constant-r circle with r = SWR touches the SWR circle at Γ = +|Γ_L|.
			g.setColor(Color.orange);
			// The circle runs from m to 1 on the real axis. m = 1/3 gives centre 2/3 and radius
			// 1/3: the r = 2 circle, SWR 2.
			circle(g, (1+m)/2, 0, Math.abs(1-m)/2);
		}
		if (curves && !IsLoadOpen) {
			// The r_L circle and the x_L arc through the load.
			Complex z = zOf(GammaL);
			double r = z.Real(), x = z.Imaginary();
			g.setColor(curvecolor);
			if (!extended) g.clip(rim);
			// Centre r/(1+r), radius 1/(1+r), so r = 1 gives centre 0.5 and radius 0.5. abs keeps
			// the radius positive for negative r outside the rim.
			circle(g, r/(1+r), 0, Math.abs(1/(1+r)));
			// Centre (1, 1/x), radius |1/x|, so x = 2 gives centre (1, 0.5) and radius 0.5. x = 0
			// is the real axis itself.
			if (x != 0) circle(g, 1, 1/x, Math.abs(1/x)); else g.drawLine(0, CY, width, CY);
			g.setClip(null);
		}
		if (swr_line) {
			double aL = GammaL.Arg2(), ad = Gammad.Arg2();
			g.setColor(ink);
			g.draw(new Line2D.Double(CX, CY, CX + R*Math.cos(aL), CY - R*Math.sin(aL)));
			g.draw(new Line2D.Double(CX, CY, CX + R*Math.cos(ad), CY - R*Math.sin(ad)));
			// 2βd turns clockwise from the load to the cursor, d being taken within half a wave
			// as SmithProbe2 does; the rest of the turn is 2β(0.5λ - d).
			double dd = xpos;
			while (dd > 0.5) dd = dd - 0.5;
			// 720 degrees per wavelength, so d = 0.25 gives 180. Arc2D counts angles
			// anticlockwise, so negative extents run clockwise.
			double start = Math.toDegrees(aL), turn = 720.0*dd;
			Stroke old = g.getStroke();
			g.setStroke(new BasicStroke(3));
			// The arcs sit 24 pixels outside the rim so they do not cover the chart.
			double ra = R + 24;
			g.setColor(redarc);
			g.draw(new Arc2D.Double(CX-ra, CY-ra, 2*ra, 2*ra, start, -turn, Arc2D.OPEN));
			g.setColor(greenarc);
			// The green arc starts where the red one ends; together they make 360 degrees.
			g.draw(new Arc2D.Double(CX-ra, CY-ra, 2*ra, 2*ra, start - turn, -(360.0 - turn), Arc2D.OPEN));
			g.setStroke(old);
		}
		if (show_gamma) arrow(g, gammaD ? Gammad : GammaL, ink);
		if (show_max) marker(g, new Complex(m, 0), maxcolor, ink);
		if (show_min) marker(g, new Complex(-m, 0), mincolor, ink);
		if (inverse && draw_Yin) {
			// The admittance is the point opposite Γ(d) across the centre.
			Complex y = Complex.Multiply(Gammad, -1.0);
			g.setColor(ycolor);
			g.draw(new Line2D.Double(px(Gammad.Real()), py(Gammad.Imaginary()), px(y.Real()), py(y.Imaginary())));
			marker(g, y, ycolor, ink);
		}
		// The load marker is drawn last, so it stays on top of the cursor marker when d = 0 puts
		// them on the same spot.
		if (draw_Zin) marker(g, Gammad, cursorcolor, ink);
		if (draw_ZL) marker(g, GammaL, loadcolor, ink);
	}

	/**
	 * The constant-r circles and constant-x circles; sign -1 gives the mirror image, the admittance
	 * grid. The extended chart adds the negative-r circles.
	 */
	private void grid(Graphics2D g, int sign, boolean extended)
	{
		for (double v : values) {
			// A sign of -1 mirrors the centre across the imaginary axis.
			circle(g, sign*v/(1+v), 0, 1/(1+v));
			// The constant-x circle for x = v/sign has centre (sign, sign/v) and radius 1/v. v =
			// 0.5 gives centre (1, 2) and radius 2, through Γ = 1.
			circle(g, sign, sign/v, 1/v);
			circle(g, sign, -sign/v, 1/v);
			// The r = -v circle: v = 0.5 gives centre -1 and radius 2. v = 1 is skipped because 1
			// - v would be zero.
			if (extended && v != 1.0) circle(g, -sign*v/(1-v), 0, Math.abs(1/(1-v)));
		}
	}

	private void labels(Graphics2D g, int sign)
	{
		g.setFont(TheFonts.sanSerif10);
		for (int i = 0; i < values.length; i++) {
			// The label sits where the r circle crosses the axis: u = (r-1)/(r+1), so r = 1 gives
			// 0 and r = 5 gives 2/3.
			double u = sign*(values[i]-1)/(values[i]+1);
			g.drawString(names[i], (int)px(u) + 2, CY - 3);
			for (int s = -1; s <= 1; s += 2) {
				// z = ±jx has |Γ| = 1, so scaling by 1.07 puts the label just outside the rim.
				Complex G = Complex.Multiply(EMF.computeGamma(new Complex(0, s*values[i])), sign);
				String name = (s < 0 ? "-" : "") + names[i];
				int w = g.getFontMetrics().stringWidth(name);
				// w/2 centres the text on the point, and +4 lowers the baseline to about the
				// point's height.
				g.drawString(name, (int)(px(1.07*G.Real()) - w/2), (int)(py(1.07*G.Imaginary()) + 4));
			}
		}
	}

	private void circle(Graphics2D g, double u, double v, double r)
	{
		// The top-left corner is (u - r, v + r) because pixel y grows downward.
		g.draw(new Ellipse2D.Double(px(u - r), py(v + r), 2*R*r, 2*R*r));
	}

	private void marker(Graphics2D g, Complex G, Color c, Color ink)
	{
		int x = (int)Math.round(px(G.Real())), y = (int)Math.round(py(G.Imaginary()));
		g.setColor(c);
		g.fillOval(x-5, y-5, 10, 10);
		g.setColor(ink);
		g.drawOval(x-5, y-5, 10, 10);
	}

	/**
	 * The Γ vector, an arrow from the centre to G.
	 */
	private void arrow(Graphics2D g, Complex G, Color ink)
	{
		// The angle a is taken in pixel coordinates. The arrowhead's sides are 12 pixels long, at
		// ±0.35 rad from the shaft.
		double x = px(G.Real()), y = py(G.Imaginary()), a = Math.atan2(y - CY, x - CX);
		g.setColor(ink);
		g.draw(new Line2D.Double(CX, CY, x, y));
		int[] xs = {(int)x, (int)(x - 12*Math.cos(a - 0.35)), (int)(x - 12*Math.cos(a + 0.35))};
		int[] ys = {(int)y, (int)(y - 12*Math.sin(a - 0.35)), (int)(y - 12*Math.sin(a + 0.35))};
		g.fillPolygon(xs, ys, 3);
	}

	/**
	 * z = (1 + Γ)/(1 - Γ).
	 */
	private static Complex zOf(Complex G)
	{
		// Γ = 1, the open load, makes the denominator zero.
		return Complex.Divide(Complex.Add(1.0, G), Complex.Subtract(1.0, G));
	}

	private static double px(double u) { return CX + R*u; }
	private static double py(double v) { return CY - R*v; }
}
