/*
 * Draws a fixed page of instructions for the Smith chart display, with a CLOSE button, on an AWT
 * panel. paint renders into an off-screen image held in im and buf and copies it to the screen,
 * and update calls paint directly. drawCanvas places headings and bullet text at fixed pixel
 * positions in the shared Trans_State font, uses MaestroG to draw subscripts and superscripts, and
 * ends with drawCopyRight's framed block near the bottom. The constructor registers no listener on
 * the public button, so its owner has to attach one.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;

public  class  Instructions extends Panel   {

 // Colori
static final private Color bgcolor = new Color(255,255,250);

  //Componenti
 public TextField epsilon;

 // Grafica
 private Paint paint;
 /**
  * im is the off-screen image and buf its Graphics; paint replaces both together whenever the
  * panel size changes.
  */
 private Image im;
 private Graphics buf;

 // Stato della transaction
 Trans_State state;

public Button bupdate;

// ------------------------------
// Costruttore
 public Instructions(Trans_State state) {
  this.state = state;

  // With a null layout every child is placed by setBounds at fixed pixel coordinates, so nothing
  // moves when the panel is resized.
  setLayout(null);
  setBackground(bgcolor);

  // ------------------------
  // Bottone di azione

  bupdate = new Button("CLOSE");
  bupdate.setBackground(new Color(240,240,255));
  add(bupdate);
  int buttonx = 430;
  int buttony = 550;
  int buttonwide = 70;
  int buttonheight = 27;
  bupdate.setBounds(buttonx, buttony, buttonwide, buttonheight);
  // Panels one and two pixels larger than the button give it a light gray and then a black border;
  // they are added after the button because AWT paints children added earlier above those added
  // later.
  Panel ps7 = new Panel();
  ps7.setBackground(Color.lightGray);
  add(ps7);
  ps7.setBounds(buttonx-1, buttony-1, buttonwide+2, buttonheight+2);
  Panel ps8 = new Panel();
  ps8.setBackground(Color.black);
  add(ps8);
  ps8.setBounds(buttonx-2, buttony-2, buttonwide+4, buttonheight+4);



} // costruttore

 public void paint( Graphics g ) {
  // The buffer is sized on the first paint, and made again when the panel's size changes.
  if (im  == null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height) {
   // create the screen buffer
   im = createImage(getSize().width, getSize().height );
   buf = im.getGraphics( );
   drawCanvas(buf );
    }
    else {
     drawCanvas(buf );
    }
   g.drawImage(im, 0, 0, null);
} // public void paint( Graphics g )

 public void update(Graphics g ) {
  // Calls paint directly, skipping the background fill that AWT's default update does first.
  paint(g);
}

 public void clear() {
   // Clears the visible area at once through a temporary Graphics, which is then disposed, and
   // asks for a repaint to redraw from the buffer.
   Graphics g = getGraphics();
   g.clearRect(0,0,getSize().width,getSize().height);
   g.dispose();
   repaint();
}

public void drawCanvas(Graphics g) {
		Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    g.clearRect( 0, 0, getSize().width-1, getSize().height-1 );
	  // MaestroG.useBiggerFont is a shared static flag; it is cleared for this page and restored
	  // at the end, so code that runs afterwards sees its old value.
	  boolean saveOldFlag = MaestroG.useBiggerFont;
	  MaestroG.useBiggerFont = false;
	  g.setColor(Color.black);
    g.drawRect(0, 0, getSize().width-1, getSize().height-1);

    // Titolo
    g.setFont(state.ttfFont.deriveFont(Font.BOLD,16));
    g.drawString("Instructions", 15, 15);
    // Istruzioni di input
	  g.setColor(Color.red);
    g.setFont(state.ttfFont.deriveFont(Font.BOLD,15));
    g.drawString("Input", 25, 90);
	  g.setColor(Color.black);
    g.setFont(state.ttfFont.deriveFont(14F));
    int deltaY = 22;
    g.drawString("\u2022 Characteristic impedance", 25, 120);

  g.setFont(state.ttfFont.deriveFont(12F));
  FontMetrics fmSmall = g.getFontMetrics();
  g.setFont(state.ttfFont.deriveFont(14F));
  FontMetrics fmNormal = g.getFontMetrics();

  // The second subscripter call starts at x = 25 plus the width of "• Specify Z, " in the 14 point
  // font and of "L" in the 12 point font, so that it continues the same line.
  int lineLength = fmNormal.stringWidth("\u2022 Specify Z, ");
  lineLength += fmSmall.stringWidth("L");

    MaestroG.subscripter("\u2022 Specify Z","L",", ",g,14,25,120+2*deltaY);
    MaestroG.subscripter("Y","L",", \u0393, or use mouse to position load on Smith Chart",g,14,25+lineLength,120+2*deltaY);
    g.drawString("\u2022 Use cursor to move towards the source", 25, 120+4*deltaY);

    // The last input bullet sits at 120 + 4 * 22 = 208, and the heading goes at 100 + 132 + 40 =
    // 272.
    int newY = 100 + 6 * deltaY + 40;
	  g.setColor(Color.red);
    g.setFont(state.ttfFont.deriveFont(Font.BOLD,15));
    g.drawString("Displayed Information", 25, newY);
	  g.setColor(Color.black);
    g.setFont(state.ttfFont.deriveFont(14F));
    // The bullets below start at 272 + 40 = 312 and are spaced 25 pixels apart.
    newY += 40;
    deltaY = 25;
    g.drawString("\u2022 SWR circle", 25, newY);

    lineLength = fmNormal.stringWidth("   r and ");
    lineLength += fmSmall.stringWidth("L");

    MaestroG.subscripter("\u2022 r","L"," and",g,14,25,newY + deltaY);
    MaestroG.subscripter(" x","L"," circles",g,14,25+lineLength,newY + deltaY);
    g.drawString("\u2022 \u0393 = Load Reflection Coefficient", 25, newY + 2 * deltaY);

    // Measures the subscripted Γ text so the superscripted exponent starts just after it on the
    // same line.
    lineLength = fmNormal.stringWidth("\u2022 \u0393 = \u0393");
    lineLength += fmSmall.stringWidth("d   ");

    MaestroG.subscripter("\u2022 \u0393","d"," = \u0393",g,14,25,newY + 3 * deltaY);
    MaestroG.superscripter("e","-j2\u03B2d",", phase-shifted Reflection Coefficient",g,14,25+lineLength,newY + 3 * deltaY);

    g.drawString("\u2022 Z(d) = Line Impedance", 25, newY + 4 * deltaY);
    g.drawString("\u2022 y(d) = Line Admittance", 25, newY + 5 * deltaY);
    g.drawString("\u2022 S = Voltage-Standing-Wave-Ratio", 25, newY + 6 * deltaY);

    // CopyRights
  drawCopyRight(g);

	MaestroG.useBiggerFont = saveOldFlag;

} // public void drawCanvas(Graphics g)

public void drawCopyRight(Graphics g) {
  int deltaY = 20;
  // The block is anchored 70 pixels above the bottom edge, so it follows the panel height; its
  // three lines fall 20, 40 and 60 pixels below that point.
  int startingY = this.getSize().height-70;
  int startingX = 0;

  g.setColor(Color.black);
	  g.setColor(Color.black);
  g.setFont(state.ttfFont.deriveFont(14F));
  FontMetrics fm = g.getFontMetrics();
      g.drawString("Applet Design: "+
                   "Jane Doe", startingX+15, startingY + deltaY);

  MaestroG.superscripter("Interactive Java", "TM", " platform:  "+
                       "www.appletsite.example", g,14, startingX+15, startingY + 2*deltaY);

  int lineLength = fm.stringWidth("Interactive JavaTM platform:  "+
                       "www.appletsite.example");
  // The width of the second text line plus 10 sets where the frame's right edge is drawn, 25
  // pixels further right.
  lineLength += 10;

  g.setFont(state.ttfFont.deriveFont(14F));
  g.drawString("All Rights Reserved", startingX+15, startingY + 3*deltaY );

  // The frame is only a top edge running from x = 0 and a right edge that drops 4 * deltaY = 80
  // pixels from its end.
  g.drawLine(startingX, startingY, startingX+lineLength+25, startingY);
  g.drawLine(startingX+lineLength+25, startingY, startingX+lineLength+25, startingY+4*deltaY);


}

 } // class  Instructions
