import java.awt.Color;
import java.awt.Graphics;

/**
 * The line's characteristic impedance: Z0 = real + j imaginary, in ohms, and the Update button.
 * PC's own listener on b1 parses the fields into getValue(0).
 */
public class TransInputPanel extends PC
{
	private static final Color bgcolor = new Color(236,236,236);

	public TransInputPanel(String titulo, String[] nome, String[] unidade, Trans_State state)
	{
		super(titulo, nome, unidade);
		// With no layout manager, the setBounds values below are final.
		setLayout(null);
		setBackground(bgcolor);

		text1[0].setBounds(40, 4, 75, 20);
		lab2[0].setBounds(117, 4, 25, 20);
		// The unit labels take the panel's grey so they blend into it.
		lab2[0].setBackground(bgcolor);
		text2[0].setBounds(142, 4, 75, 20);
		lab3[0].setBounds(220, 4, 45, 20);
		lab3[0].setBackground(bgcolor);
		b1.setBounds(85, 27, 100, 20);
		b1.setBackground(Color.white);
	}

	public void paint(Graphics g)
	{
		g.setColor(Color.black);
		// Baseline 19 falls inside the row the fields occupy, 4 to 24.
		MaestroG.subscripterSerif(nome[0], "0", " =", g, 12, 6, 19);
	}
}
