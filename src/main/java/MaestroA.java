import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

/**
 * Numeric helpers shared by the state, the panels and the plots.
 */
public class MaestroA
{
    /**
     * x rounded to n decimal places, half away from zero. NaN and the infinities come back as they
     * are, and so does a value too large to carry n decimals, such as the 1.0E135 that stands for
     * an infinite load.
     */
    public static double rounder(double x, int n)
    {
        return rounder(x, n, true);
    }

    /**
     * roundoff true rounds as above; false cuts the extra places off.
     */
    public static double rounder(double x, int n, boolean roundoff)
    {
        // This test must come first: Double.toString gives "NaN" or "Infinity" for these, and
        // BigDecimal cannot parse that text.
        if(Double.isNaN(x) || Double.isInfinite(x)) return x;
        // The decimal text of x is what the user reads, so the rounding works on it: 0.25 stays
        // exactly 0.25, and values past about 1e15 have no places left to lose.
        BigDecimal b = new BigDecimal(Double.toString(x));
        // rounder(5.82842712, 4) gives 5.8284 and rounder(-2.5, 0) gives -3.0. With roundoff
        // false, 2.79 to 1 place gives 2.7.
        return b.setScale(n, roundoff ? RoundingMode.HALF_UP : RoundingMode.DOWN).doubleValue();
    }

    /**
     * Clamps every entry of a into [min, max], in place.
     */
    public static void confiner(double[] a, double max, double min)
    {
        // The max test runs first. If min > max, every entry ends up as min.
        for(int i=0; i<a.length; i++) {
            if(a[i] > max) a[i] = max;
            if(a[i] < min) a[i] = min;
        }
    }

    /**
     * a needs at least one entry; an empty array fails on a[0].
     */
    public static double getMax(double[] a)
    {
        double m = a[0];
        for(int i=1; i<a.length; i++) if(a[i] > m) m = a[i];
        return m;
    }

    /**
     * a needs at least one entry; an empty array fails on a[0].
     */
    public static double getMin(double[] a)
    {
        double m = a[0];
        for(int i=1; i<a.length; i++) if(a[i] < m) m = a[i];
        return m;
    }

    /**
     * The linear map that sends vmax to p1 and vmin to p2.
     */
    public static double mapper(double v, double p1, double p2, double vmax, double vmin)
    {
        // v = vmax gives p1 and v = vmin gives p2; values in between fall on the line
        // proportionally. vmax == vmin divides by zero.
        return p1 + (vmax - v)*(p2 - p1)/(vmax - vmin);
    }

    /**
     * Fills a with pseudo-random values in [min, max], the same ones for the same seed.
     */
    public static void randomizer(double[] a, double max, double min, int seed)
    {
        Random r = new Random(seed);
        for(int i=0; i<a.length; i++) a[i] = min + (max - min)*r.nextDouble();
    }
}
