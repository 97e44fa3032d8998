/*
 * Tests Trans_State's transmission-line results, Complex arithmetic and MaestroA.rounder against
 * hand-worked values. Each test builds a fresh Trans_State, sets public inputs such as xpos, ZL,
 * YL or the load flags, then calls ignition, or a scan method that fills y1 and y2, before reading
 * the outputs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

/**
 * The rules the jobs rest on: the line formulas as Trans_State applies them, the rounding of the
 * values that stand for an infinite load, and the special loads.
 */
public class TransStateTest
{
    /**
     * Tolerance for closed-form values; sampled scans use looser bounds.
     */
    private static final double EPS = 1e-9;

    private static void assertComplex(double re, double im, Complex z)
    {
        assertEquals(re, z.Real(), EPS);
        assertEquals(im, z.Imaginary(), EPS);
    }

    @Test
    public void lineFormulas()
    {
        Trans_State state = new Trans_State();
        // The default load gives Γ = 0.5+0.5j, so |Γ| = √0.5 and VSWR = (1+|Γ|)/(1-|Γ|) = (√2+1)²
        // = 3+2√2.
        assertComplex(0.5, 0.5, state.GammaL);
        assertEquals(3 + 2*Math.sqrt(2), state.VSWR, EPS);

        // A quarter wave inverts the load: Zin = Z0^2/ZL.
        state.xpos = 0.25;
        state.ignition();
        // Zin = 10-20j implies ZL = 2500/(10-20j) = 50+100j with Z0 = 50, which matches the
        // default Γ; Yin = 1/Zin, and Gammain = -GammaL after a quarter wave.
        assertComplex(10, -20, state.Zin);
        assertComplex(0.02, 0.04, state.Yin);
        assertComplex(-0.5, -0.5, state.Gammain);

        state.ScanVoltageCurrent();
        double min = 9, max = 0;
        for (double v : state.y1) { min = Math.min(min, v); max = Math.max(max, v); }
        // |V| along the line swings between 1-|Γ| and 1+|Γ|; 1e-3 allows for sampling.
        assertEquals(1 - Math.sqrt(0.5), min, 1e-3);
        assertEquals(1 + Math.sqrt(0.5), max, 1e-3);
        // Index 0 is the load, with unit incident wave: V = 1+Γ and I = (1-Γ)/Z0.
        assertComplex(1.5, 0.5, state.Voltage[0]);
        assertComplex(0.5/50, -0.5/50, state.Current[0]);

        state.ZL = new Complex(100, 0);
        state.ignition();
        // Γ = (100-50)/(100+50) = 1/3, so VSWR = (4/3)/(2/3) = 2.
        assertComplex(1.0/3, 0, state.GammaL);
        assertEquals(2.0, state.VSWR, EPS);

        // A Y-type load: Γ = (1 - YL Z0)/(1 + YL Z0).
        state.is_Load_Ztype = false;
        state.YL = new Complex(0.01, 0.01);
        state.ignition();
        // YL·Z0 = 0.5+0.5j gives (0.5-0.5j)/(1.5+0.5j) = 0.2-0.4j, and ignition sets ZL = 1/YL =
        // 50-50j.
        assertComplex(0.2, -0.4, state.GammaL);
        assertComplex(50, -50, state.ZL);
    }

    @Test
    public void impedanceScanIsClipped()
    {
        Trans_State state = new Trans_State();
        state.ScanImpedance();
        for (int i = 0; i < Trans_State.NPoints; i++) {
            // The clip is ±1000, that is 20·Z0.
            assertTrue(state.y1[i] >= 0 && state.y1[i] <= 1000);
            assertTrue(Math.abs(state.y2[i]) <= 1000);
        }
        // Re Z peaks at Z0 SWR, which is under the clip.
        double peak = 0;
        for (double r : state.y1) peak = Math.max(peak, r);
        // Z0·VSWR ≈ 291.4; the tolerance covers the sample grid.
        assertEquals(50*(3 + 2*Math.sqrt(2)), peak, 1.0);

        // The open load's reactance runs to -infinity at d = 0 and is held at -20 Z0.
        state.IsLoadOpen = true;
        state.IsLoadRegular = false;
        state.ignition();
        state.ScanImpedance();
        assertEquals(-1000, state.y2[0], 0.0);
        assertEquals(0, state.y1[0], 0.0);
    }

    @Test
    public void complexSquaredInPlaceAndLookedUpByValue()
    {
        Complex z = new Complex(1, 2);
        // (1+2j)² = -3+4j, so Multiply reads both parts of its argument before writing.
        z.Multiply(z);
        assertComplex(-3, 4, z);
        // Equality and hashing treat -0.0 and 0.0 as the same.
        assertTrue(new HashSet<>(Arrays.asList(new Complex(1, -0.0))).contains(new Complex(1, 0)));
    }

    @Test
    public void rounderKeepsTheInfiniteLoadExact()
    {
        assertEquals(1.2346, MaestroA.rounder(1.23456789, 4), 0.0);
        assertEquals(-1.2346, MaestroA.rounder(-1.23456789, 4), 0.0);
        assertEquals(0.25, MaestroA.rounder(0.25, 6), 0.0);
        // The false flag truncates instead of rounding.
        assertEquals(1.2345, MaestroA.rounder(1.23456789, 4, false), 0.0);
        // Very large magnitudes pass through unrounded.
        assertEquals(-1.0E135, MaestroA.rounder(-1.0E135, 3), 0.0);
        assertEquals(2.0E133, MaestroA.rounder(2.0E133, 7), 0.0);
        assertTrue(Double.isNaN(MaestroA.rounder(Double.NaN, 3)));
    }

    @Test
    public void specialLoadsAtTheirFixedPositions()
    {
        Trans_State state = new Trans_State();
        state.IsLoadRegular = false;
        state.IsLoadOpen = true;
        state.xpos = 0.25;
        state.ignition();
        // An open load becomes a short after a quarter wave; VSWR reads 1.0E135.
        assertComplex(1, 0, state.GammaL);
        assertComplex(0, 0, state.Zin);
        assertEquals(-1.0E135, state.Yin.Imaginary(), 0.0);
        assertEquals(1.0E135, state.VSWR, 0.0);

        state.IsLoadOpen = false;
        state.IsLoadShort = true;
        state.xpos = 0.5;
        state.ignition();
        assertComplex(-1, 0, state.GammaL);
        assertComplex(0, 0, state.Zin);
        state.xpos = 0.125;
        state.ignition();
        // Zin = j·Z0·tan(π/4) = 50j at an eighth wave from the short.
        assertComplex(0, 50, state.Zin);

        // A purely reactive load keeps a zero real part along the line.
        state.IsLoadShort = false;
        state.IsLoadImaginary = true;
        state.ZL = new Complex(0, 50);
        state.xpos = 0.25;
        state.ignition();
        assertEquals(1.0, state.GammaL.Magnitude(), EPS);
        assertEquals(0.0, state.Zin.Real(), 0.0);
        // Z0²/ZL = 2500/(50j) = -50j.
        assertEquals(-50.0, state.Zin.Imaginary(), 1e-6);
    }
}
