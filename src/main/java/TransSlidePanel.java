import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The cursor: the distance d from the load toward the generator, in wavelengths. slider is the
 * coarse one, d = 0 at its right end and d = lineLength at its left, like the plots' d axis.
 * slider2 adds fine steps to it: nothing at its top value, one fine step more for each value
 * below, its whole range spanning one coarse step. The buttons step each slider by one value,
 * b2a and b3a toward the generator, b2b and b3b toward the load.
 */
public class TransSlidePanel extends Panel implements ActionListener
{
	private static final Color bgcolor = new Color(236,236,236);

	public Scrollbar slider, slider2;
	public Button b2a, b2b, b3a, b3b;
	public int SCROLLMAX2 = 101;

	private double lineLength = 1.0;
	private int linecounter1 = 1000;

	public TransSlidePanel()
	{
		setLayout(null);
		setBackground(bgcolor);

		// Maximum linecounter1+1 with a visible amount of 1 lets values run 0..linecounter1.
		// Starting at linecounter1 means d = 0.
		slider = new Scrollbar(Scrollbar.HORIZONTAL, linecounter1, 1, 0, linecounter1+1);
		// Values run 0..SCROLLMAX2-1, which is 0..100; the top value adds nothing.
		slider2 = new Scrollbar(Scrollbar.HORIZONTAL, SCROLLMAX2-1, 1, 0, SCROLLMAX2);
		b2a = new Button("<");
		b2b = new Button(">");
		b3a = new Button("<");
		b3b = new Button(">");

		// The coarse row on top, the fine row below it.
		b2a.setBounds(4, 2, 24, 16);
		slider.setBounds(30, 2, 504, 16);
		b2b.setBounds(536, 2, 24, 16);
		b3a.setBounds(4, 21, 24, 16);
		slider2.setBounds(30, 21, 504, 16);
		b3b.setBounds(536, 21, 24, 16);
		slider.setBackground(Color.white);
		slider2.setBackground(Color.white);

		add(slider); add(slider2);
		add(b2a); add(b2b); add(b3a); add(b3b);

		// Registered here, so the slider has moved before a listener added later reads it.
		b2a.addActionListener(this);
		b2b.addActionListener(this);
		b3a.addActionListener(this);
		b3b.addActionListener(this);
	}

	public void setLineLength(double lineLength, double lineLength_part1, double lineLength_part2, int linecounter1, int linecounter2)
	{
		this.lineLength = lineLength;
		this.linecounter1 = linecounter1;
		// The coarse slider jumps back to its top value, d = 0.
		slider.setValues(linecounter1, 1, 0, linecounter1+1);
	}

	/**
	 * The coarse distance, computed in this order so that quarter and half waves come out exact.
	 */
	public double getValue()
	{
		// lineLength 1, linecounter1 1000 and value 750 give 1·250/1000 = 0.25. Multiplying first
		// keeps this exact.
		return lineLength*(linecounter1 - slider.getValue())/linecounter1;
	}

	/**
	 * The fine distance added to getValue().
	 */
	public double getValue2()
	{
		// One fine step is a hundredth of a coarse step. With the defaults, value 90 adds
		// 10·0.001/100 = 0.0001.
		return (SCROLLMAX2 - 1 - slider2.getValue())*lineLength/linecounter1/(SCROLLMAX2 - 1);
	}

	/**
	 * Back to d = 0, the fine slider adding nothing and enabled.
	 */
	public void reset()
	{
		slider.setValue(linecounter1);
		slider2.setValue(SCROLLMAX2 - 1);
		slider2.setEnabled(true);
	}

	public void actionPerformed(ActionEvent evt)
	{
		// Scrollbar.setValue keeps each value within its slider's range.
		if(evt.getSource() == b2a) slider.setValue(slider.getValue() - 1);
		if(evt.getSource() == b2b) slider.setValue(slider.getValue() + 1);
		if(evt.getSource() == b3a) slider2.setValue(slider2.getValue() - 1);
		if(evt.getSource() == b3b) slider2.setValue(slider2.getValue() + 1);
	}
}
