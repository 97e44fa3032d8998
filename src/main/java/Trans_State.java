/*
 * Holds the parameters of one transmission line and its load, and derives from them the load
 * reflection coefficient, VSWR, and the input impedance and admittance at position xpos. The
 * constructor sets defaults (a 50 Ω line at 1 GHz with a 50+j100 Ω load), allocates the
 * NPoints-long arrays and then calls ignition. Derived values change only when ignition runs
 * again. Each Scan method overwrites the shared x, y1 and y2 arrays with one quantity along the
 * line, so a panel plots whatever the last scan left there.
 */
import java.awt.Font;
import java.util.GregorianCalendar;

public class Trans_State
{
    double L, C, G, R;  
    public Complex gamma;
    public Complex Gammain, GammaL, Z0;
    public double GammaL_mag, GammaL_phase;
    public Complex Zin, Yin, Vin, Iin, VPlus, one;
    double alpha, beta;
    protected double frequency, angular_frequency;
    double xpos, lineLength, lineLength_part1, lineLength_part2, VSWR;
    int linecounter1 = 1000, linecounter2=0;
    double epsilon_r, mu_r;
    /**
     * x holds positions in wavelengths from 0 to lineLength, since the scans use 2πx as the phase;
     * y1 and y2 are the two plotted curves, reused by every scan.
     */
    double[] x, y1, y2;
    Complex ZL, YL;
    public Complex[] Voltage, Current, Power;
    public Complex[] Impedance, Admittance;
    Generator generator;
    /**
     * Sample count for every curve; x steps by lineLength/(NPoints−1), so the first and last
     * samples fall exactly on 0 and lineLength.
     */
    public static final int NPoints= 300; 
    public int NTime, ctime, dtime;
    boolean IsLowLoss, is_Load_Ztype, use_Zchart, IsLargerThanOne, IsPlots;
    Complex timeFactor;
    public double wavelength, Power_input, Power_load, Power_generator, Power_Zg, Power_flow;
    /**
     * Reflection coefficients of an ideal short (−1) and open (+1); ignition compares a computed
     * GammaL with GammaOpen to detect an open load given as an admittance.
     */
    public Complex GammaShort = new Complex(-1, 0); 
    public Complex GammaOpen = new Complex(1, 0); 
    private static final double light_velocity = 3.0E8;
    public int IsPhasorPlot=1, IsTimePlot=1;
    public boolean IsLoadShort, IsLoadOpen, IsLoadImaginary, IsLoadRegular, IsAlphaZero, IWantImpedance, LicenseExpired;
    public int this_month, today_week, this_year, this_hour, this_minute, today_month, today_year, this_zone, saving_time;
    GregorianCalendar Greg = new GregorianCalendar();
    public Font ttfFont, sanSerifFont, serifFont, symbolFont, italicFont;

        public Trans_State()
    {
        IsPlots = false;
        IsLoadShort = false;
        IsLoadOpen = false;
        IsLoadImaginary = false;
        IsLoadRegular = true;
        IsAlphaZero = true;
        IWantImpedance = true;
        use_Zchart = true;
        L = 0.3794;   C = 67.447;  R = 1.0;  G = 0.0033;
        IsLowLoss = true;
        IsLargerThanOne = false;
        is_Load_Ztype = true;
        frequency = 1.0E9;
        lineLength = 1.0;
        lineLength_part1 = 1.0;
        lineLength_part2 = 0.0;
        xpos = 0.0;
        epsilon_r = 1.0;
        mu_r = 1.0;
        // With epsilon_r = mu_r = 1 at 1 GHz this gives 3e8/1e9 = 0.3 m.
        wavelength = light_velocity/(Math.sqrt(epsilon_r*mu_r)*frequency);
        one = new Complex(1.0, 0.0);
        ZL = new Complex(50.0, 100.0);
        // The default admittance matches ZL: 1/(50+j100) = (50−j100)/12500 = 0.004−j0.008 S.
        YL = new Complex(0.004, -0.008);
        Yin = YL;
        Zin = new Complex(50.0, 100.0);
        Z0 = new Complex(50.0, 0.0);
        alpha = 0.0;                //standing wave
        beta = 2.0*Math.PI;        //standing wave
        // These equal the default load's reflection (ZL−Z0)/(ZL+Z0) = j100/(100+j100) = (1+j)/2,
        // of magnitude 0.7071 at 45°.
        GammaL_mag = 0.70710678;
        GammaL_phase = 45.0;
        generator = new Generator();
        x = new double[NPoints];
        y1 = new double[NPoints];
        y2 = new double[NPoints];
        Impedance = new Complex[NPoints];
        Admittance = new Complex[NPoints];
        // Positions are filled now so that a plot made before any scan still has a valid axis.
        for(int i=0; i<x.length; i++) x[i] = i*lineLength/(NPoints-1);
        MaestroA.randomizer(y1, 2.0, -2.0, 1);
        MaestroA.randomizer(y2, 2.0, -2.0, 2);
        Voltage = new Complex[NPoints];
        Current = new Complex[NPoints];
        Power = new Complex[NPoints];
        NTime = 360;
        ctime = 0;
        dtime = 10;
        // Unit phasor e^(j2π·ctime/NTime); with NTime = 360 each ctime step is one degree, and
        // ctime = 0 gives 1+j0.
        timeFactor = new Complex(Math.cos(2.0*Math.PI*ctime/NTime), Math.sin(2.0*Math.PI*ctime/NTime));
    	// The calendar fields are read once, from the time at which this object was created, and
    	// are not refreshed later.
    	this_month = Greg.get(GregorianCalendar.MONTH);//get the month
    	today_week = Greg.get(GregorianCalendar.DAY_OF_WEEK);// get the week of day
    	this_year  = Greg.get(GregorianCalendar.YEAR); // get the year
    	this_hour = Greg.get(GregorianCalendar.HOUR_OF_DAY); // get the hour
    	this_minute = Greg.get(GregorianCalendar.MINUTE);// get the minute
        // day of month
    	today_month = Greg.get(GregorianCalendar.DAY_OF_MONTH);
    	// day of year
    	today_year = Greg.get(GregorianCalendar.DAY_OF_YEAR);
    	// time zone
    	this_zone =  Greg.get(GregorianCalendar.ZONE_OFFSET);
    	// saving time
    	saving_time =  Greg.get(GregorianCalendar.DST_OFFSET);
        // Runs last because it reads ZL, Z0 and the load flags set above.
        ignition();
    }
    
    
    //---------------------------------------                                                                  
    public void ignition()
    {
        angular_frequency = 2.0*Math.PI*frequency;
        // In low-loss mode beta is fixed at 2π per wavelength and the wavelength is recomputed
        // from the current frequency.
        if(IsLowLoss) {
          beta = 2.0*Math.PI;
          wavelength = light_velocity/(Math.sqrt(epsilon_r*mu_r)*frequency);
        }  
            // For a load given as an impedance, open and short get fixed reflections of +1 and −1,
            // with one of ZL and YL set to zero and the other to a 1.0E135 magnitude; otherwise
            // GammaL comes from ZL and YL is its inverse.
            if(is_Load_Ztype) {
              if(IsLoadOpen) {
                  GammaL = new Complex(1.0, 0.0);
                  ZL = new Complex(0.0, -1.0E135);
                  YL = new Complex(0.0, 0.0);   }             
              else if(IsLoadShort) {
                  GammaL = new Complex(-1.0, 0.0);
                  YL = new Complex(0.0, -1.0E135);
                  ZL = new Complex(0.0, 0.0);   }
              else {
                  GammaL = EMF.computeGamma(ZL, Z0);
                  YL = EMF.Inv(ZL);           }
              
            }
            else {
              // For a load given as an admittance, GammaL comes from YL, and ZL is 1/YL except
              // when GammaL equals GammaOpen exactly, which takes the large open-circuit value
              // instead.
              GammaL = EMF.computeGamma(YL, Z0, false);
              if(GammaL.equals(GammaOpen)) 
                 ZL = new Complex(0.0, -1.0E135); 
              else
                 ZL = Complex.Divide(one, YL);   }
            
            // With |GammaL| = 1 the denominator 1 − |GammaL| is zero, so these loads get 1.0E135
            // directly; the default load gives (1 + 0.7071)/(1 − 0.7071) ≈ 5.83.
            if(IsLoadOpen || IsLoadShort || IsLoadImaginary)
              VSWR = 1.0E135;
            else
              VSWR = (1.0+Complex.Magnitude(GammaL))/(1.0-Complex.Magnitude(GammaL));
            // Flags a load that reflects more than it receives; for such loads the VSWR formula
            // above comes out negative.
            IsLargerThanOne = Complex.Magnitude(GammaL) > 1.0;
            //single freqency - standing wave mode (cos)
            VPlus = new Complex(1.0, 0.0);
        // Lossless lines use the position-only form, while a nonzero alpha also passes alpha and
        // the wavelength.
        if(alpha == 0.0) 
          Gammain = EMF.computeGammaAt(GammaL, xpos);
        else 
          Gammain = EMF.computeGammaAt(GammaL, alpha, xpos, wavelength);
        if(alpha == 0.0) {
            //standing wave mode, lossless line
            Complex tz = EMF.computeZinAt(GammaL, Complex.Real(Z0), xpos, true);
            Complex ty = EMF.computeYinAt(GammaL, Complex.Real(Z0), xpos, true);
            // Regular loads take the computed values as they are, and imaginary loads keep only
            // the imaginary parts; if none of the four load flags is set, Zin and Yin keep their
            // previous values.
            if(IsLoadRegular) {
              Zin = tz;
              Yin = ty;   }
            else if(IsLoadImaginary) {
              Zin = new Complex(0.0, tz.Imaginary());
              Yin = new Complex(0.0, ty.Imaginary());   }
            else if(IsLoadShort) {
	      // A short repeats every half wavelength and becomes an open a quarter wavelength away,
	      // so xpos 0, 0.5 and 1.0 give a short and 0.25 and 0.75 an open; the comparisons are
	      // exact, so any nearby position uses tz and ty.
	      if(xpos==0.0 || xpos==0.5 || xpos==1.0) {
		Zin = new Complex(0.0, 0.0);
                Yin = new Complex(0.0, -1.0E135);   }
	      else if(xpos==0.25 || xpos==0.75) {
		Yin = new Complex(0.0, 0.0);
	        Zin = new Complex(0.0, -1.0E135);   }
              else {
                Zin = tz;
                Yin = ty;   }
              }
            else if(IsLoadOpen) {
	      // The open load swaps the roles: open at 0, 0.5 and 1.0, and short at 0.25 and 0.75.
	      if(xpos==0.0 || xpos==0.5 || xpos==1.0) {
                Yin = new Complex(0.0, 0.0);
		Zin = new Complex(0.0, -1.0E135);   }
	      else if(xpos==0.25 || xpos==0.75) {
                Zin = new Complex(0.0, 0.0);
		Yin = new Complex(0.0, -1.0E135); }
              else {
                Zin = tz;
                Yin = ty;   }
              }
        } // alpha==0
        else { // attenuated standing wave
          // The lossy branch passes the complex Z0 rather than only its real part.
          Zin = EMF.computeZinAt(GammaL, Z0, xpos, alpha, wavelength);
          Yin = EMF.computeYinAt(GammaL, Z0, xpos, alpha, wavelength);   }
    }
    
    //--------------------------------------- Impedance
       
    public void ScanImpedance()
    {
        // For Z0 = 50 the bounds are maxBound = 1000 Ω and minBound = 0.001 Ω.
        double maxBound = 20.0*Complex.Real(Z0);
	double minBound = 1.0/maxBound;
        for(int i=0; i<NPoints; i++) {
            x[i] = (i*lineLength/(NPoints-1));
            // An open load (YL exactly zero) uses the closed form Zin = −jZ0·cot(2πx): at x =
            // 0.125 this is −j50, and at x = 0 the division by sin 0 gives −Infinity, which the
            // clamp below turns into −1000.
            if(Complex.Real(YL)==0.0 && Complex.Imaginary(YL)==0.0) { 
                y1[i] = 0.0;
                y2[i] = -Complex.Real(Z0)*Math.cos(2.0*Math.PI*x[i])/Math.sin(2.0*Math.PI*x[i]);   }
            else {                				
        	Impedance[i] = EMF.computeZinAt(ZL, Complex.Real(Z0), x[i], false);
                y1[i] = Impedance[i].Real();
                y2[i] = Impedance[i].Imaginary();   }
            // Any resistance below minBound, including negative values, is shown as zero, and the
            // reactance is clamped symmetrically to ±maxBound.
            if(y1[i] < minBound) y1[i] = 0.0;
            if(y1[i] > maxBound) y1[i] = maxBound;
            if(y2[i] > maxBound) y2[i] = maxBound;
            if(y2[i] < -maxBound) y2[i] = -maxBound;              
        }
    }
    
    //--------------------------------------- Admittance
    public void ScanAdmittance()
    {
        // For Z0 = 50 the bounds are 0.6 S and 0.00006 S, and each sample is computed from YL and
        // clamped the same way as in the impedance scan.
        double maxBound = 30.0/Complex.Real(Z0);
	double minBound = maxBound/10000.0;
        for(int i=0; i<NPoints; i++) {
            x[i] = (i*lineLength/(NPoints-1));
            Admittance[i] = EMF.computeYinAt(YL, Complex.Real(Z0), x[i], false); 
            y1[i] = Admittance[i].Real();
            y2[i] = Admittance[i].Imaginary();
            if(y1[i] < minBound) y1[i] = 0.0;
            if(y1[i] > maxBound) y1[i] = maxBound;
            if(y2[i] > maxBound) y2[i] = maxBound;
            if(y2[i] < -maxBound) y2[i] = -maxBound;   
        }
    }
    
    //---------------------------------------------------------------------- Voltage & Current
    public void ScanVoltageCurrent()
    {
        for(int i=0; i<NPoints; i++) {
            x[i] = i*lineLength/(NPoints-1);
            // Complex phasors are stored for every point, even where the plotted magnitudes come
            // from one of the special cases below.
            Voltage[i] = EMF.computeVat(ZL, Z0, VPlus, x[i]);
            Current[i] = EMF.computeIat(ZL, Z0, VPlus, x[i]);
            // For an open load the standing wave is 2|cos 2πx| for voltage and 2|sin 2πx|/Z0 for
            // current; for example, at x = 0.25 the voltage is 0 and the current is 2/50 = 0.04 A.
            if(Complex.Real(YL)==0.0 && Complex.Imaginary(YL)==0.0) {
                y1[i] = 2.0*Math.abs(Math.cos(2.0*Math.PI*x[i]));
                y2[i] = 2.0*Math.abs(Math.sin(2.0*Math.PI*x[i]))/Complex.Real(Z0);   }
            else if(Complex.Real(ZL)==Complex.Real(Z0) && Complex.Imaginary(ZL)==0.0) {
                y1[i] = Complex.Magnitude(VPlus);
                y2[i] = Complex.Magnitude(VPlus)/Complex.Real(Z0);   }
            else {
                y1[i] = Voltage[i].Magnitude();
                y2[i] = Current[i].Magnitude();   }               
        }
    }
    
}
