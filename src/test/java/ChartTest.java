/*
 * Opens a real Chart window before each test and disposes of it after, both on the event dispatch
 * thread. The helpers deliver clicks, slider moves, box changes and mouse presses through
 * dispatchEvent, so every listener on a component runs in its registration order, as for a user's
 * input. Each test then reads the Trans_State, the panels' fields or the pixels of a component
 * painted into an offscreen image. Expected numbers are traced from the formulas in the comments
 * beside them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each job of the program, driven on the real Chart the way a user's action reaches it: the event
 * goes to the component, and every listener runs in the program's own order.
 */
public class ChartTest
{
    /**
     * Tolerance for computed doubles; positions that must come out exact compare with 0.0 or 1e-12
     * instead.
     */
    private static final double EPS = 1e-6;
    private Chart chart;

    @Before
    public void open() throws Exception
    {
        // AWT components are built and shown on the dispatch thread; 886 by 662 gives the Smith
        // canvas room for the whole rim, centred at (280, 280) with radius 238.
        EventQueue.invokeAndWait(() -> {
            chart = new Chart();
            chart.setSize(886, 662);
            chart.setVisible(true);
        });
        // A short pause after showing, before any test asks isShowing or paints.
        Thread.sleep(200);
    }

    @After
    public void close() throws Exception
    {
        // Disposing of the window keeps one test's window from outliving it.
        EventQueue.invokeAndWait(() -> chart.dispose());
    }

    // ------------------------------------------------------------------ user actions

    private static void edt(Runnable r)
    {
        // invokeAndWait blocks until r has run; its checked exceptions, including a failed
        // assertion wrapped inside r, come back unchecked.
        try { EventQueue.invokeAndWait(r); } catch (Exception e) { throw new RuntimeException(e); }
    }

    private static void click(Button b)
    {
        // The action goes straight to the button, so TransSlidePanel's own listener moves a slider
        // before any listener added later reads it.
        edt(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
    }

    private static void slide(Scrollbar s, int value)
    {
        edt(() -> {
            // setValue clamps into the slider's range and fires nothing itself, so the event
            // carries the clamped getValue(), not the requested number.
            s.setValue(value);
            s.dispatchEvent(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, s.getValue()));
        });
    }

    private static void check(Checkbox c, boolean state)
    {
        edt(() -> {
            // The state is set before the event so listeners reading getState() agree with it.
            c.setState(state);
            c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c, state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
        });
    }

    private void mouse(int id, int x, int y)
    {
        // Pixel (x, y) stands for Γ = ((x - 280)/238, (280 - y)/238); the canvas stores the probe
        // before Chart's listener reads it.
        Component sc = chart.sp2.sc;
        edt(() -> sc.dispatchEvent(new MouseEvent(sc, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1)));
    }

    private void typeLoad(String re, String im)
    {
        // Row 0 of the load panel holds the real and imaginary parts; whether they read as
        // impedance or admittance depends on the boxes checked.
        edt(() -> {
            chart.loadpanel.text1[0].setText(re);
            chart.loadpanel.text2[0].setText(im);
        });
        click(chart.loadpanel.b1);
    }

    private static BufferedImage shot(Component c)
    {
        // Calls paint directly; SmithCanvas2 draws into its own buffer and copies it onto this
        // image.
        BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        edt(() -> c.paint(image.getGraphics()));
        return image;
    }

    private static int[] pixels(BufferedImage image)
    {
        // Flattened row by row, so Arrays.equals compares two whole pictures.
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    /**
     * What c paints, against the text drawn as Auxiliary2 and Auxiliary3 draw their readout.
     */
    private static void assertReadout(Component c, String text)
    {
        // The expected readout is drawn the same way: antialiased, red, size 12 from (6, 12), then
        // " " as a subscript and λ. Every pixel must match, so text, font, colour and position all
        // count.
        BufferedImage expected = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        edt(() -> {
            Image im = c.createImage(c.getWidth(), c.getHeight());
            Graphics2D g = (Graphics2D)im.getGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.clearRect(0, 0, c.getWidth(), c.getHeight());
            g.setColor(Color.red);
            MaestroG.subscripterSanSym2(text, " ", "\u03BB", g, 12, 6, 12);
            expected.getGraphics().drawImage(im, 0, 0, null);
        });
        assertTrue(text, Arrays.equals(pixels(expected), pixels(shot(c))));
    }

    private static void assertComplex(double re, double im, Complex z)
    {
        assertEquals(re, z.Real(), EPS);
        assertEquals(im, z.Imaginary(), EPS);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void startShowsTitleAndInstructionsUntilClosed()
    {
        // Title and instructions start visible; bupdate hides both and about brings them back.
        assertTrue(chart.isShowing());
        assertTrue(chart.titlepanel.isVisible() && chart.instructions.isVisible());
        click(chart.instructions.bupdate);
        assertFalse(chart.titlepanel.isVisible() || chart.instructions.isVisible());
        click(chart.sp2.about);
        assertTrue(chart.titlepanel.isVisible() && chart.instructions.isVisible());
    }

    @Test
    public void lineImpedanceRenormalizesAndResetsTheCursor()
    {
        // d = 1.0·(1000 - 750)/1000 = 0.25, so the reset to 0 is visible.
        slide(chart.slidepanel.slider, 750);
        edt(() -> chart.linepanel.text1[0].setText("75"));
        click(chart.linepanel.b1);
        assertComplex(75, 0, chart.state.Z0);
        assertEquals(0.0, chart.state.xpos, 0.0);
        assertEquals(0.0, chart.slidepanel.getValue(), 0.0);
        // The load stays 50 + j100 ohms, now normalized by 75.
        assertComplex(50.0/75, 100.0/75, chart.sp2.sm.ZLoad);
        assertComplex(50.0/75, 100.0/75, chart.sp2.sm.Zinput);

        edt(() -> chart.linepanel.text1[0].setText("-10"));
        click(chart.linepanel.b1);
        // A negative Z0 is not taken: Z0 ends at 50 and the field reads 50.0.
        assertComplex(50, 0, chart.state.Z0);
        assertEquals("50.0", chart.linepanel.text1[0].getText());
    }

    @Test
    public void loadTypedAsImpedance()
    {
        typeLoad("100", "0");
        // Γ = (100 - 50)/(100 + 50) = 1/3, and VSWR = (4/3)/(2/3) = 2.
        assertComplex(1.0/3, 0, chart.state.GammaL);
        assertEquals(2.0, chart.state.VSWR, EPS);

        typeLoad("0", "0");
        assertTrue(chart.state.IsLoadShort);
        assertComplex(-1, 0, chart.state.GammaL);

        // The open load is written back as -1.0E135 and read again as open.
        typeLoad("0", "-1.0E135");
        assertEquals("-1.0E135", chart.loadpanel.text2[0].getText());
        click(chart.loadpanel.b1);
        assertTrue(chart.state.IsLoadOpen);
        assertComplex(1, 0, chart.state.GammaL);

        // The negative resistance becomes 0, leaving the purely reactive load j10.
        typeLoad("-5", "10");
        assertTrue(chart.state.IsLoadImaginary);
        assertComplex(0, 10, chart.state.ZL);
        assertEquals("0.0", chart.loadpanel.text1[0].getText());
    }

    @Test
    public void loadTypedAsAdmittance()
    {
        // Y = 0.01(1 + j) gives Z = 100/(1 + j) = 50 - j50, Γ = -j50/(100 - j50) = 0.2 - j0.4, and
        // y = 50Y = 0.5 + j0.5.
        check(chart.loadpanel.c2, true);
        typeLoad("0.01", "0.01");
        assertComplex(50, -50, chart.state.ZL);
        assertComplex(0.2, -0.4, chart.state.GammaL);
        assertComplex(0.5, 0.5, chart.sp2.sm.YLoad);

        // A zero admittance is the open load, stored as -j1.0E135.
        typeLoad("0", "0");
        assertTrue(chart.state.IsLoadOpen);
        assertComplex(0, -1.0E135, chart.state.ZL);
    }

    @Test
    public void loadTypedAsReflectionCoefficient()
    {
        // With c3, row 1 holds |Γ| and its angle in degrees: 0.5 at 60° is 0.25 + j√3/4, so Z =
        // 50(1 + Γ)/(1 - Γ) = 50 + j57.735.
        check(chart.loadpanel.c3, true);
        edt(() -> {
            chart.loadpanel.text1[1].setText("0.5");
            chart.loadpanel.text2[1].setText("60");
        });
        click(chart.loadpanel.b1);
        assertComplex(0.25, Math.sqrt(3)/4, chart.state.GammaL);
        assertComplex(50, 50/Math.sqrt(3)*2, chart.state.ZL);

        edt(() -> {
            chart.loadpanel.text1[1].setText("1");
            chart.loadpanel.text2[1].setText("0");
        });
        click(chart.loadpanel.b1);
        assertTrue(chart.state.IsLoadOpen);
        assertComplex(1, 0, chart.state.GammaL);

        // Past the rim the chart is told so, and its grid goes on outside the rim: the r = -0.5
        // circle passes Γ = 0.732 + j at pixel (454, 42).
        edt(() -> {
            chart.loadpanel.text1[1].setText("1.5");
            chart.loadpanel.text2[1].setText("30");
        });
        // The 5 by 5 block from (452, 40) surrounds (454, 42) by two pixels each side.
        int white = Color.white.getRGB();
        assertTrue(Arrays.stream(shot(chart.sp2.sc).getRGB(452, 40, 5, 5, null, 0, 5)).allMatch(p -> p == white));
        click(chart.loadpanel.b1);
        assertTrue(chart.state.IsLargerThanOne);
        assertFalse(Arrays.stream(shot(chart.sp2.sc).getRGB(452, 40, 5, 5, null, 0, 5)).allMatch(p -> p == white));
    }

    @Test
    public void loadBySliders()
    {
        // Position 1000 of slider1 gives 100 ohms, and 5731 of slider2 gives 50 ohms of reactance.
        slide(chart.loadpanel.slider1, 1000);
        assertEquals(100, chart.state.ZL.Real(), EPS);
        slide(chart.loadpanel.slider2, 5731);
        assertComplex(100, 50, chart.state.ZL);

        // An open load stays open when the resistance slider comes back to zero.
        typeLoad("0", "-1.0E135");
        // Moving off zero and back must not overwrite the open load's text.
        slide(chart.loadpanel.slider1, 5);
        slide(chart.loadpanel.slider1, 0);
        assertEquals("-1.0E135", chart.loadpanel.text2[0].getText());
        click(chart.loadpanel.b1);
        assertTrue(chart.state.IsLoadOpen);

        check(chart.loadpanel.c3, true);
        // Positions 500 and 2400 give |Γ| = 0.5 at 60°, the same Γ as the typed case.
        slide(chart.loadpanel.slider3, 500);
        slide(chart.loadpanel.slider4, 2400);
        assertComplex(0.25, Math.sqrt(3)/4, chart.state.GammaL);
    }

    @Test
    public void loadByChart()
    {
        // The starting load Γ = 0.5 + j0.5 sits at (280 + 119, 280 - 119) = (399, 161).
        assertEquals(Color.red.getRGB(), shot(chart.sp2.sc).getRGB(399, 161));
        // (399, 280) is Γ = 0.5, so z = 1.5/0.5 = 3 and ZL = 150.
        mouse(MouseEvent.MOUSE_PRESSED, 399, 280);
        assertComplex(150, 0, chart.state.ZL);
        assertComplex(3, 0, chart.sp2.sm.ZLoad);
        assertEquals(Color.red.getRGB(), shot(chart.sp2.sc).getRGB(399, 280));

        // (5, 5) lies outside the rim, so the load keeps its value.
        mouse(MouseEvent.MOUSE_PRESSED, 5, 5);
        assertComplex(150, 0, chart.state.ZL);

        mouse(MouseEvent.MOUSE_DRAGGED, 280, 161);
        assertComplex(0, 0.5, chart.state.GammaL);

        // (518, 280) is Γ = 1 on the rim, which still counts as inside; the open load disables
        // Update.
        mouse(MouseEvent.MOUSE_PRESSED, 518, 280);
        assertTrue(chart.state.IsLoadOpen);
        assertComplex(1, 0, chart.state.GammaL);
        assertFalse(chart.loadpanel.b1.isEnabled());
    }

    @Test
    public void cursorMovesTowardTheGenerator()
    {
        // Γ_L = 1/3 turned by 4π·0.25 = π is -1/3, so Zin = 50·(2/3)/(4/3) = 25 and its marker
        // falls at 280 - 79.3, pixel 201.
        typeLoad("100", "0");
        slide(chart.slidepanel.slider, 750);
        assertEquals(0.25, chart.state.xpos, 0.0);
        assertEquals(25, chart.state.Zin.Real(), EPS);
        // z(d) has gone half way round the SWR circle, to Γ = -1/3.
        assertEquals(Color.green.getRGB(), shot(chart.sp2.sc).getRGB(201, 280));
        // top is 100; ten steps below it add 10·(1/1000)/100 = 0.0001.
        int top = chart.slidepanel.SCROLLMAX2 - 1;
        slide(chart.slidepanel.slider2, top - 10);
        assertEquals(0.25 + 10*0.001/top, chart.state.xpos, 1e-12);

        // After the coarse button the fine offset is gone: 0.251, not 0.2511.
        click(chart.slidepanel.b2a);
        assertEquals(0.251, chart.state.xpos, 1e-12);
        click(chart.slidepanel.b2b);
        assertEquals(0.25, chart.state.xpos, 1e-12);
        click(chart.slidepanel.b3a);
        assertEquals(0.25 + 0.001/top, chart.state.xpos, 1e-12);
        click(chart.slidepanel.b3b);
        assertEquals(0.25, chart.state.xpos, 1e-12);
        assertEquals("d = 0.25 \u03BB", chart.sp2.sp.lab[0].getText());
    }

    @Test
    public void cursorStopsAtTheLinesEnd()
    {
        // Position 0 is the line's far end, d = 1.0; the fine slider is disabled and cannot carry
        // d past it.
        slide(chart.slidepanel.slider, 0);
        assertEquals(1.0, chart.state.xpos, 0.0);
        assertFalse(chart.slidepanel.slider2.isEnabled());
        slide(chart.slidepanel.slider2, 40);
        assertEquals(1.0, chart.state.xpos, 0.0);
        click(chart.slidepanel.b3a);
        assertEquals(1.0, chart.state.xpos, 0.0);
        // One coarse step back toward the load gives 0.999 and enables the fine slider again.
        click(chart.slidepanel.b2b);
        assertTrue(chart.slidepanel.slider2.isEnabled());
        assertEquals(0.999, chart.state.xpos, 1e-12);
    }

    @Test
    public void readouts()
    {
        // Γ_L = 0.5 + j0.5 has |Γ| = 0.7071, so VSWR = 1.7071/0.2929 = 5.8284; its 45° phase turns
        // to 0 at 720d = 45, d = 0.0625, and the minimum lies a quarter wave on, at 0.3125.
        assertEquals(5.8284, MaestroA.rounder(chart.state.VSWR, 4), 0.0);
        assertReadout(chart.auxiliary2, "d(max) = 0.0625");
        assertReadout(chart.auxiliary3, "d(min) = 0.3125");

        SmithMan2 sm = chart.sp2.sm;
        assertComplex(1, 2, sm.ZLoad);
        assertComplex(0.5, 0.5, sm.GLoad);
        // d = 0.125 turns Γ by -90°: 0.5 - j0.5, z = 1 - j2, y = 1/(1 - j2) = 0.2 + j0.4, and 2βd
        // = π/2.
        slide(chart.slidepanel.slider, 875);
        assertComplex(0.5, -0.5, sm.Ginput);
        assertComplex(1, -2, sm.Zinput);
        assertComplex(0.2, 0.4, sm.Yinput);
        assertEquals("2 \u03B2 d = 1.570796 rad = 90.0\u00BA", chart.sp2.sp.lab[1].getText());

        // Admittances given with the reference impedance are normalized by multiplying by it.
        sm.setYL(new Complex(0.01, 0.01), new Complex(50, 0));
        assertComplex(0.5, 0.5, sm.YLoad);
        // 50·(0.004 + j0.008) = 0.2 + j0.4, and 50·0.01 = 0.5 below.
        sm.setYin(new Complex(0.004, 0.008), 50.0);
        assertComplex(0.2, 0.4, sm.Yinput);
        sm.setYin(new Complex(0.01, 0), new Complex(50, 0));
        assertComplex(0.5, 0, sm.Yinput);
    }

    @Test
    public void displayBoxesChangeTheChart()
    {
        // d = 0.9 keeps the cursor apart from the load, so each box's change can show on the
        // canvas.
        slide(chart.slidepanel.slider, 900);
        Checkbox[] boxes = {chart.sp2.scon.swr, chart.sp2.scon.swrline, chart.sp2.scon.chart, chart.sp2.scon.showcurves,
            chart.sp2.scon.inverse, chart.sp2.saux.show_SWR, chart.sp2.saux.show_max, chart.sp2.saux.show_min,
            chart.sp2.saux.gammaD, chart.sp2.saux.show_gamma, chart.sp2.scon.smoothplot};
        for (Checkbox box : boxes) {
            assertTrue(box.getLabel(), box.isShowing());
            int[] before = pixels(shot(chart.sp2.sc));
            check(box, !box.getState());
            assertFalse(box.getLabel(), Arrays.equals(before, pixels(shot(chart.sp2.sc))));
        }
    }

    @Test
    public void colorSwitchesTheDarkScheme()
    {
        // (5, 5) is outside the rim, so it shows the background.
        int light = shot(chart.sp2.sc).getRGB(5, 5);
        click(chart.sp2.colore);
        int dark = shot(chart.sp2.sc).getRGB(5, 5);
        assertTrue(new Color(dark).getRed() < 100 && new Color(light).getRed() > 200);
        click(chart.sp2.colore);
        // A second click restores exactly the light pixel.
        assertEquals(light, shot(chart.sp2.sc).getRGB(5, 5));
    }

    @Test
    public void plotsComeAndGo()
    {
        check(chart.sp2.large, true);
        Component[] plots = {chart.mgpa, chart.mgpb, chart.auxiliary4, chart.auxiliary5};
        for (Component c : plots) assertTrue(c.isShowing());
        // min and max start past any value a |V| here can take.
        double gamma = chart.state.GammaL.Magnitude(), min = 9, max = 0;
        for (Complex v : chart.state.Voltage) {
            min = Math.min(min, v.Magnitude());
            max = Math.max(max, v.Magnitude());
        }
        // |V(d)| swings between 1 - |Γ| and 1 + |Γ|; the plot's sampling only comes near these,
        // hence 1e-3.
        assertEquals(1 - gamma, min, 1e-3);
        assertEquals(1 + gamma, max, 1e-3);
        // The two standing-wave plots name the top of their axis, in blue, each its own way.
        int[] v = shot(chart.mgpa.tgc3).getRGB(40, 0, 100, 18, null, 0, 100);
        int[] i = shot(chart.mgpa.tgc4).getRGB(40, 0, 100, 18, null, 0, 100);
        assertTrue(Arrays.stream(v).anyMatch(p -> new Color(p).getBlue() > 150 && new Color(p).getRed() < 100));
        assertFalse(Arrays.equals(v, i));

        check(chart.sp2.large, false);
        for (Component c : plots) assertFalse(c.isShowing());
    }

    @Test
    public void plotCanvasDrawsFlatCurvesAndTheTrace()
    {
        // Used off any window: drawGraph paints straight onto an image's graphics.
        TransGraphCanvas tgc = new TransGraphCanvas();
        tgc.setSize(200, 100);
        double[] x = {0, 0.5, 1};
        // A flat curve lies on the bottom row of the plot, row 84.
        tgc.plot(x, new double[] {5, 5, 5});
        BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        tgc.drawGraph(image.getGraphics());
        assertEquals(Color.gray.getRGB(), image.getRGB(108, 84));

        // With the trace on, the previous curve stays in gray: its peak at the top row, 21.
        tgc.setTrace(true);
        tgc.plot(x, new double[] {0, 1, 0});
        // This plot makes the previous one the trace, whose peak at x = 0.5 lands on pixel column
        // 108.
        tgc.plot(x, new double[] {1, 0, 1});
        tgc.drawGraph(image.getGraphics());
        assertEquals(Color.gray.getRGB(), image.getRGB(108, 21));
    }
}
