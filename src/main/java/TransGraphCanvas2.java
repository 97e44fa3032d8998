import java.awt.Color;
import java.awt.Graphics;

/**
 * A TransGraphCanvas for the |V(d)| or |I(d)| plot, with the top of its axis named 2|V+| or
 * 2|V+|/Zo.
 */
public class TransGraphCanvas2 extends TransGraphCanvas
{
	private boolean IsVoltage = true;

	public synchronized void setIsVoltage(boolean IsVoltage){ this.IsVoltage = IsVoltage; }

	public void drawGraph(Graphics g){
		// The label is drawn after the plot so it lies on top of it.
		super.drawGraph(g);
		g.setFont(TheFonts.sanSerif11);
		g.setColor(Color.blue);
		g.drawString(IsVoltage ? "2 |V+|" : "2 |V+|/ Zo", 42, 13);
	}
}
