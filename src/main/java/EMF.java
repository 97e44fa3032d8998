/**
 * Transmission-line formulas. The distance d is in wavelengths, so βd = 2πd and Γ turns by 4πd.
 * Z0 and the results are in ohms and siemens, except computeGamma(Complex z), which takes a
 * normalized impedance.
 */
public class EMF
{
    private static final Complex one = new Complex(1.0, 0.0);

    public static Complex Inv(Complex z)
    {
        return Complex.Divide(1.0, z);
    }

    /**
     * Γ = (z - 1)/(z + 1) for a normalized impedance z.
     */
    public static Complex computeGamma(Complex z)
    {
        return Complex.Divide(Complex.Subtract(z, one), Complex.Add(z, one));
    }

    /**
     * Γ_L = (ZL - Z0)/(ZL + Z0). For example, ZL = 100 Ω on Z0 = 50 Ω gives 50/150 = 1/3.
     */
    public static Complex computeGamma(Complex ZL, Complex Z0)
    {
        return Complex.Divide(Complex.Subtract(ZL, Z0), Complex.Add(ZL, Z0));
    }

    /**
     * isImpedance false reads the first argument as an admittance: Γ = (1 - YL Z0)/(1 + YL Z0).
     */
    public static Complex computeGamma(Complex YL, Complex Z0, boolean isImpedance)
    {
        if(isImpedance) return computeGamma(YL, Z0);
        // y is the normalized admittance. YL = 0.01 + j0.01 S with Z0 = 50 gives y = 0.5 + j0.5
        // and Γ = 0.2 - j0.4.
        Complex y = Complex.Multiply(YL, Z0);
        return Complex.Divide(Complex.Subtract(one, y), Complex.Add(one, y));
    }

    /**
     * Γ(d) = Γ_L e^(-j4πd) on a lossless line.
     */
    public static Complex computeGammaAt(Complex GammaL, double d)
    {
        // The exponent is -2βd, with β = 2π per wavelength. A quarter wave (d = 0.25) turns Γ by
        // -π, so 1/3 becomes -1/3.
        return Complex.Multiply(GammaL, Complex.Exp(new Complex(0.0, -4.0*Math.PI*d)));
    }

    /**
     * Γ(d) = Γ_L e^(-2 alpha d wavelength) e^(-j4πd) on a lossy line.
     */
    public static Complex computeGammaAt(Complex GammaL, double alpha, double d, double wavelength)
    {
        // alpha·d·wavelength is the loss over the physical length. It is doubled because the
        // reflected wave covers that length twice.
        return Complex.Multiply(computeGammaAt(GammaL, d), Math.exp(-2.0*alpha*d*wavelength));
    }

    /**
     * Z(d) = Z0 (1 + Γ(d))/(1 - Γ(d)). v is Γ_L when isGamma is true and Z_L when it is false.
     */
    public static Complex computeZinAt(Complex v, double Z0, double d, boolean isGamma)
    {
        Complex z0 = new Complex(Z0, 0.0);
        Complex GammaL = isGamma ? v : computeGamma(v, z0);
        return zOf(computeGammaAt(GammaL, d), z0);
    }

    /**
     * Y(d) = (1/Z0) (1 - Γ(d))/(1 + Γ(d)). v is Γ_L when isGamma is true and Y_L when it is false.
     */
    public static Complex computeYinAt(Complex v, double Z0, double d, boolean isGamma)
    {
        Complex z0 = new Complex(Z0, 0.0);
        // With isGamma false, v is an admittance, so the admittance form of computeGamma must be
        // used.
        Complex GammaL = isGamma ? v : computeGamma(v, z0, false);
        return yOf(computeGammaAt(GammaL, d), z0);
    }

    public static Complex computeZinAt(Complex GammaL, Complex Z0, double d, double alpha, double wavelength)
    {
        return zOf(computeGammaAt(GammaL, alpha, d, wavelength), Z0);
    }

    public static Complex computeYinAt(Complex GammaL, Complex Z0, double d, double alpha, double wavelength)
    {
        return yOf(computeGammaAt(GammaL, alpha, d, wavelength), Z0);
    }

    /**
     * V(d) = V+ (e^(jβd) + Γ_L e^(-jβd)).
     */
    public static Complex computeVat(Complex ZL, Complex Z0, Complex VPlus, double d)
    {
        // At d = 0 both exponentials are 1, so V = V+ (1 + Γ_L).
        return Complex.Multiply(VPlus, Complex.Add(forward(d), backward(ZL, Z0, d)));
    }

    /**
     * I(d) = (V+/Z0) (e^(jβd) - Γ_L e^(-jβd)).
     */
    public static Complex computeIat(Complex ZL, Complex Z0, Complex VPlus, double d)
    {
        return Complex.Multiply(Complex.Divide(VPlus, Z0), Complex.Subtract(forward(d), backward(ZL, Z0, d)));
    }

    private static Complex zOf(Complex Gamma, Complex Z0)
    {
        return Complex.Multiply(Z0, Complex.Divide(Complex.Add(one, Gamma), Complex.Subtract(one, Gamma)));
    }

    private static Complex yOf(Complex Gamma, Complex Z0)
    {
        return Complex.Divide(Complex.Divide(Complex.Subtract(one, Gamma), Complex.Add(one, Gamma)), Z0);
    }

    private static Complex forward(double d)
    {
        return Complex.Exp(new Complex(0.0, 2.0*Math.PI*d));
    }

    /**
     * Γ_L is worked out again from ZL and Z0 on every call.
     */
    private static Complex backward(Complex ZL, Complex Z0, double d)
    {
        return Complex.Multiply(computeGamma(ZL, Z0), Complex.Exp(new Complex(0.0, -2.0*Math.PI*d)));
    }
}
