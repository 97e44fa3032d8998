/*
 * Builds an AWT input panel with a title and one row per name: a label, two text fields for the
 * real and imaginary parts joined by a " + j " label, and a unit label, all placed on a
 * GridBagLayout through MaestroG.addComponent. The panel listens to its own Update button;
 * pressing it parses every row into a Complex and stores the array in CValue, and getValue hands
 * out copies. setValue writes only to the text fields, so CValue changes only on the next Update.
 * It fills row 0 as cartesian parts and row 1 as magnitude and angle in degrees.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PC extends Panel implements ActionListener {

	// Colori
	static final private Color bgcolor = new Color(216,216,191);
	static final private Color tinta = new Color(236,236,236);

	// Componenti
	protected TextField[] text1;
	protected TextField[] text2;
	protected Label[] lab1;
	protected Label[] lab2;
	protected Label[] lab3;
	protected Label titlelabel;
	public Button b1;

	// Stringhe e valori di default
	protected String titulo = "Unknown Title";
	protected String[] nome;
	protected String[] unidade;
	protected static final Font labfont = TheFonts.sanSerif12;
	protected static final Font titlefont = TheFonts.bold16;

	// Variabili
	protected Complex[] CValue;
	/**
	 * Row count; the constructor resets it to nome.length, and every per-row array has this
	 * length.
	 */
	protected int indexsize = 2;

	// Gestori del Layout
	GridBagLayout gb = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();

	//Costruttore
	public PC(String titulo, String[] nome, String[] unidade) {

		super();

		setBackground(bgcolor);
		setLayout(gb);

		// The row count comes from nome; unidade must be at least as long, or unidade[i] throws in
		// the loop below.
		indexsize = nome.length;
		this.titulo = titulo;

		this.nome = new String[indexsize];
		this.unidade = new String[indexsize];
		CValue = new Complex[indexsize];
		text1 = new TextField[indexsize];
		text2 = new TextField[indexsize];
		lab1 = new Label[indexsize];
		lab2 = new Label[indexsize];
		lab3 = new Label[indexsize];

		titlelabel = new Label(titulo,Label.CENTER);
		titlelabel.setFont(titlefont);

		// -----------------------
		// Titolo
		try {
				// The title spans all five grid columns of row 0; data row i uses grid row i + 1,
				// with the name, real field, " + j ", imaginary field and unit in columns 0 to 4.
				MaestroG.addComponent(this, titlelabel, 0, 0, 5, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		}
		catch(Exception e) {
		 e.printStackTrace();
		}
		// -----------------------
		// Text labels e textfileds

		for (int i = 0; i < indexsize; i++) {

		 this.nome[i] = nome[i];
		 this.unidade[i] = unidade[i];
		 // Each row starts at 0 + j 0, matching the "0.0" text shown in both fields.
		 CValue[i] = new Complex(0,0);

		 text1[i] = new TextField("0.0",8);
			text2[i] = new TextField("0.0",8);

		 text1[i].setBackground(Color.white);
		 text2[i].setBackground(Color.white);

		 lab1[i] = new Label(nome[i],Label.LEFT);
		 lab2[i] = new Label(" + j ",Label.LEFT);
		 lab3[i] = new Label(unidade[i],Label.LEFT);

		 lab1[i].setFont(labfont);
		 lab2[i].setFont(labfont);
		 lab3[i].setFont(labfont);

			try {
					MaestroG.addComponent(this, text1[i], 1, i+1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
			}
			catch(Exception e) {
			 e.printStackTrace();
			}

			try {
					MaestroG.addComponent(this, text2[i], 3, i+1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
			}
			catch(Exception e) {
			 e.printStackTrace();
			}

			try {
					MaestroG.addComponent(this, lab1[i], 0, i+1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
			}
			catch(Exception e) {
			 e.printStackTrace();
			}

			try {
					MaestroG.addComponent(this, lab2[i], 2, i+1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
			}
			catch(Exception e) {
			 e.printStackTrace();
			}

			try {
					MaestroG.addComponent(this, lab3[i], 4, i+1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
			}
			catch(Exception e) {
			 e.printStackTrace();
			}

			}

		// -----------------------
		// Bottone di update
			b1 = new Button("Update");
			b1.setBackground(bgcolor);
		 try {
				 // An empty label fills row indexsize + 1 as a spacer, which puts the button one
				 // row lower in the middle column.
				 MaestroG.addComponent(this, new Label(""), 2, indexsize+1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
			try {
					MaestroG.addComponent(this, b1, 2, indexsize+2, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
			}
			catch(Exception e) {
				e.printStackTrace();
				}
			b1.addActionListener(this);
	  } // costruttore

	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource() == b1) {
			// Every row is parsed before any is stored. Text that is not a number makes Double.valueOf
			// throw NumberFormatException, which keeps all rows as they were and skips the listeners
			// after this one, such as the owner's, so they never read a value that was not entered.
			Complex[] parsed = new Complex[indexsize];
			for (int i = 0; i < indexsize; i++) {
			 // For the fields "3" and "-4", row i becomes 3 - j4.
			 parsed[i] = new Complex(Double.valueOf( text1[i].getText() ).doubleValue(),
																	Double.valueOf( text2[i].getText() ).doubleValue());
			}
			CValue = parsed;
		}
	}
	public Complex getValue(int i) {
	 // Returns a clone, so callers can apply in-place operations without changing the stored
	 // value; i must be below indexsize.
	 return (Complex)CValue[i].clone();
	}

	public void setValue(Complex Z, int i) {
	if (i == 0) {
		// Row 0 shows the parts through MaestroA.rounder with 3; an imaginary part smaller than
		// 1e-15 in size is written as "0.0" instead.
		text1[i].setText("" + MaestroA.rounder(Z.Real(), 3));
		if (Math.abs(Z.Imaginary()) < 1.0e-15)
			text2[i].setText("0.0");
		else {
			text2[i].setText("" + MaestroA.rounder(Z.Imaginary(), 3));
		}
	}
	else if (i == 1) {
		// Row 1 shows the magnitude and the Arg2 angle in degrees, each through rounder with 6;
		// for 0 + j1 the angle field gets about 90. Any other i leaves the fields untouched.
		text1[1].setText("" + MaestroA.rounder(Complex.Magnitude(Z), 6));
		text2[1].setText("" + MaestroA.rounder(Complex.Arg2(Z,Complex.POLAR_DEGREE), 6));
	}
	}

} // PC
