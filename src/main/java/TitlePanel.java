import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * The title strip shown with the Instructions page: the module name, then the program's title.
 */
public class TitlePanel extends Panel
{
	private Font font;
	private String module, title;

	public TitlePanel(Font font, String module, String title)
	{
		this.font = font;
		this.module = module;
		this.title = title;
		// Only the background is set here; the font and the two texts come from the constructor.
		setBackground(new Color(255,255,250));
	}

	public void paint(Graphics g)
	{
		g.setFont(font);
		g.setColor(Color.black);
		g.drawString(module, 15, 27);
		g.setColor(Color.blue);
		// The title starts 15 pixels after the module text ends.
		g.drawString(title, 30 + g.getFontMetrics().stringWidth(module), 27);
	}
}
