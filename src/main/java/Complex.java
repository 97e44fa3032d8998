/*
 * Holds one complex number as a mutable real part u and imaginary part v, and does its arithmetic.
 * Most operations come in pairs: a synchronized instance method that changes this object in place,
 * and a static form that works on a clone of its first argument and returns that clone, so the
 * arguments keep their values. Angles come from atan in the Arg1 forms and atan2 in the Arg2
 * forms. The mode constants choose degrees or radians there and in the toString overloads, whose
 * rounded variants get their digits from MaestroA.rounder.
 */
import java.io.Serializable;

public final class Complex implements Cloneable, Serializable {

 /**
  * u is the real part and v the imaginary part; each in-place operation overwrites them, so take a
  * copy with clone or use a static form when the old value is still needed.
  */
 private double u;
 private double v;


 // -------------------------------------------
 // costanti
 public static final int CARTESIAN = 0;
 /**
  * Arg1(int) and Arg2(int) give degrees only for POLAR_DEGREE; any other value gives radians.
  */
 public static final int POLAR_DEGREE  = 1;
 /**
  * In the toString overloads POLAR_RADIAN selects magnitude and angle in radians; the Arg
  * overloads treat it like any value other than POLAR_DEGREE.
  */
 public static final int POLAR_RADIAN = 2;
 // -------------------------------------------

 public Complex(double x, double y) {
     u = x;
     v = y;
 }
 // versione di default (0.0, 0.0)
 public Complex() {
   // The no-argument form gives 0 + j 0, which clone then fills in through the setters.
   this(0.0,0.0);
 }
 // duplica
 public Object clone() {
   try {
     // Builds a fresh object and copies both parts in, so the copy shares no state with this one
     // and the static operations can change it freely.
     Complex ZZ = new Complex();
     ZZ.setReal(u);
     ZZ.setImaginary(v);
     return ZZ;
   } catch(Exception e) {
     return null;
   }
 }
 // coniuga
 public synchronized void Conjugate() {
   u = u;
   // Negating only the imaginary part reflects the point across the real axis, e.g. 3 + j4 becomes
   // 3 - j4.
   v = -v;
 }
 public static final Complex Conjugate(Complex z) {
   // Builds a new value from z's parts, leaving z as it was.
   Complex mytmp =  new Complex(z.Real(), -z.Imaginary());
   return mytmp;
 }
 // Restituisce parte reale
 public double Real() {
   return u;
 }
 public static final double Real(Complex z) {
   return z.Real();
 }
 // Restituisce parte immaginaria
 public double Imaginary() {
   return v;
 }
 public static final double Imaginary(Complex z) {
   return z.Imaginary();
 }
 // Restituisce Modulo
 public double Magnitude() {
   // For 3 + j4 this gives sqrt(9 + 16) = 5.
   return Math.sqrt(u*u+v*v);
   }
 public static final double Magnitude(Complex z) {
   return z.Magnitude();
 }
 // Restituisce Modulo^2
 public double Magnitude2() {
   // Skips the square root; Divide(double, Complex) uses this as its denominator, e.g. 25 for 3 +
   // j4.
   return (u*u+v*v);
   }
 public static final double Magnitude2(Complex z) {
   return z.Magnitude2();
 }
 // Restituisce la fase [-PI/2,PI/2]
 public double Arg1() {
   // atan sees only the ratio v/u, so 1 + j1 and -1 - j1 both give PI/4; Arg2 tells the quadrants
   // apart.
   return Math.atan(v/u);
 }
 public static final double Arg1(Complex z) {
   return z.Arg1();
 }
 // Restituisce la fase [-PI/2,PI/2] in gradi o radianti
 // Default radianti
 public double Arg1(int tipo) {
   // Radians become degrees through the factor 180/PI, e.g. PI/4 gives 45.
   if (tipo == POLAR_DEGREE)
     return Arg1()*180.0/Math.PI;
   else
     return Arg1();
 }
 public static final double Arg1(Complex z, int tipo) {
   if (tipo == POLAR_DEGREE)
     return Arg1(z)*180.0/Math.PI;
   else
     return Arg1(z);
 }
 // Restituisce la fase [-PI,PI]
 public double Arg2() {
   // atan2 uses the signs of both parts, so -1 - j1 gives -3PI/4 where Arg1 gives PI/4; Pow and
   // the polar toString forms use this angle.
   return Math.atan2(v, u);
 }
 public static final double Arg2(Complex z) {
   return z.Arg2();
 }
 // Restituisce la fase [-PI,PI] in gradi o radianti
 // Default radianti
 public double Arg2(int tipo) {
   if (tipo == POLAR_DEGREE)
     return Arg2()*180.0/Math.PI;
   else
     return Arg2();
 }
 public static final double Arg2(Complex z, int tipo) {
   if (tipo == POLAR_DEGREE)
     return z.Arg2()*180.0/Math.PI;
   else
     return z.Arg2();
 }

// -----------------------------
// Aggiunge un numero complesso
// z = z + z1
 public synchronized void Add(Complex z1) {
   // Each field of z1 is read just before the matching field of this one is written, so adding an
   // object to itself doubles it, e.g. 1 + j2 becomes 2 + j4.
   u += z1.u;
   v += z1.v;
 }
 public static final Complex Add(Complex z1, Complex z2){
   // Clones z1 so that the sum lands in a new object and neither argument changes; most static
   // forms below follow this clone-then-apply pattern.
   Complex tmp = (Complex)z1.clone();
   tmp.Add(z2);
   return tmp;
 }
// Aggiunge un numerio reale
// z = z + x
 public synchronized void Add(double x) {
   // Only the real part changes, e.g. 1 + j2 plus 3 gives 4 + j2.
   u += x;
 }
 public static final Complex Add(Complex z, double x){
   Complex tmp = (Complex)z.clone();
   tmp.Add(x);
   return tmp;
 }
 public static final Complex Add(double x, Complex z){
    // Addition commutes, so x + z reuses the (z, x) form.
    return Add(z,x);
 }


// -----------------------------
// Sottrae un numero complesso
 public synchronized void Subtract(Complex z) {
   // Subtracting the object from itself gives 0 + j 0, since each field is read just before it is
   // written.
   u -= z.u;
   v -= z.v;
 }
 public static final Complex Subtract(Complex z1, Complex z2){
   Complex tmp = (Complex)z1.clone();
   tmp.Subtract(z2);
   return tmp;
 }
 public static final Complex Subtract(double x, Complex z){
   // Builds x - z directly, because reusing Subtract(z, x) would give z - x. Example: 5 - (1 + j2)
   // = 4 - j2.
   Complex tmp = new Complex(x-z.Real(), -z.Imaginary());
   return tmp;
 }
 public synchronized void Subtract(double x) {
   u -= x;
 }
 public static final Complex Subtract(Complex z, double x){
   Complex tmp = (Complex)z.clone();
   tmp.Subtract(x);
   return tmp;
 }
// -----------------------------
// Moltiplica un numero complesso
 public synchronized void Multiply(Complex z) {
   // The old parts, and z's, are copied first because u is overwritten before v is computed from
   // them, and z may be this object.
   double tempx = u;
   double tempy = v;
   double zx = z.u;
   double zy = z.v;
   // Example: (1 + j2)(3 + j4) gives u = 3 - 8 = -5 and v = 4 + 6 = 10.
   u = tempx * zx - tempy * zy;
   v = tempx * zy + tempy * zx;
 }
 public static final Complex Multiply(Complex z1, Complex z2){
   Complex tmp = (Complex)z1.clone();
   tmp.Multiply(z2);
   return tmp;
 }
// Moltiplica un numerio reale
 public synchronized void Multiply(double x) {
   // Both parts scale, e.g. (1 + j2) * 3 = 3 + j6; the hyperbolic functions pass -1.0 here to
   // negate z.
   u *= x;
   v *= x;
 }
 public static final Complex Multiply(Complex z, double x){
   Complex tmp = (Complex)z.clone();
   tmp.Multiply(x);
   return tmp;
 }
 public static final Complex Multiply(double x, Complex z){
    // Real multiplication commutes, so this delegates to the (z, x) form.
    return Multiply(z,x);
 }

// -----------------------------
// Divide un numero complesso
 public synchronized void Divide(Complex z) {
   // The old parts and z's parts are saved first, because u is overwritten before v is computed
   // and z may be this object.
   double tempx = u;
   double tempy = v;
   double rz = z.Magnitude();
   double zx = z.u;
   double zy = z.v;
   // Multiplies by the conjugate of z and divides by |z| squared, which rz * rz rebuilds from
   // Magnitude. Example: (1 + j2)/(3 + j4) gives u = (3 + 8)/25 = 0.44 and v = (6 - 4)/25 = 0.08.
   u = (tempx*zx + tempy*zy)/(rz*rz);
   v = (tempy*zx - tempx*zy)/(rz*rz);
 }
 public static final Complex Divide(Complex z1, Complex z2){
   Complex tmp = (Complex)z1.clone();
   tmp.Divide(z2);
   return tmp;
 }
// Divide un numero reale
 public synchronized void Divide(double x) {
   // Both parts are divided by the same real, e.g. (4 + j6)/2 = 2 + j3; x = 0 follows double
   // division and gives infinite or NaN parts.
   u /= x;
   v /= x;
 }
 public static final Complex Divide(Complex z, double x){
   Complex tmp = (Complex)z.clone();
   tmp.Divide(x);
   return tmp;
 }
// div x/z
 public static final Complex Divide(double x, Complex z){
   // Computes x/z as x * conj(z) / |z|^2 on a clone, so z is left unchanged. Example: 10/(3 + j4):
   // conj gives 3 - j4, times 10 gives 30 - j40, and dividing by 25 gives 1.2 - j1.6.
   Complex tmp = (Complex)z.clone();
   tmp.Conjugate();
   tmp.Multiply(x);
   double mag2 = z.Magnitude2();
   tmp.Divide(mag2);
   return tmp;
 }
// ------------------------------
// exp(x+j*y) = exp(x) * (cos(y)+j*sin(y))
// exp
 public synchronized void Exp() {
   // Both new parts are computed from the old u and v into temporaries before either is stored.
   // Example: 0 + jPI gives exp(0)(cos PI + j sin PI), about -1 + j0.
   double temp = Math.exp(u);
   double tr = temp*Math.cos(v);
   double ti = temp*Math.sin(v);
   u = tr;
   v = ti;
 }
 public static final Complex Exp(Complex z) {
   Complex tmp = (Complex)z.clone();
   tmp.Exp();
   return tmp;
 }
// Seno Iperbolico
 public static final Complex Sinh(Complex z) {
   // Uses sinh z = (e^z - e^-z)/2, with e^-z taken as Exp of z scaled by -1.0; each step returns a
   // new object, so z stays unchanged. For z = 0 this gives (1 - 1)/2 = 0.
   Complex tmp1 = Exp(z);
   Complex tmp2 = Exp(Multiply(z,-1.0));
   Complex tmp = Divide(Subtract(tmp1,tmp2),2.0);
   return tmp;
 }
// Coseno Iperbolico
 public static final Complex Cosh(Complex z) {
   // Uses the same two exponentials as Sinh but adds them, so cosh 0 = (1 + 1)/2 = 1.
   Complex tmp1 = Exp(z);
   Complex tmp2 = Exp(Multiply(z,-1.0));
   Complex tmp = Divide(Add(tmp1,tmp2),2.0);
   return tmp;
 }
// Tangente Iperbolica
 public static final Complex Tanh(Complex z) {
   Complex tmp1 = Exp(z);
   Complex tmp2 = Exp(Multiply(z,-1.0));
   // Divides (e^z - e^-z) by (e^z + e^-z), which is sinh/cosh with the halves cancelled; the
   // exponentials are computed once and shared.
   Complex tmp = Divide(Subtract(tmp1,tmp2),Add(tmp1,tmp2));
   return tmp;
 }
// ------------------------------
// Elevamento a potenza

 public synchronized void Pow(double x) {
   // Works in polar form: the magnitude is raised to x and the Arg2 angle multiplied by x, then
   // both go back to parts. Example: (0 + j1)^2 has magnitude 1 and angle PI, so the result is
   // about -1 + j0.
   double am = Math.pow(Magnitude(),x);
   double at = Arg2()*x;
   u = am*Math.cos(at);
   v = am*Math.sin(at);
 }
 public static final Complex Pow(Complex z, double x) {
   Complex tmp = (Complex)z.clone();
   tmp.Pow(x);
   return tmp;
 }


// ------------------------------
// Conversione in stringa
 public final String toString() {
   String tmp;
 // The sign of v picks " + j " or " - j " with its absolute value, so 1 - j2 prints as "1.0 - j
 // 2.0".
 if (v >= 0.0) tmp = String.valueOf(u) + " + j " + String.valueOf(v);
 else tmp = String.valueOf(u) + " - j " + String.valueOf(Math.abs(v));
   return tmp;
 }
 public final String toString(int tipo, int res) {
   double dtmp1, dtmp2;
   // POLAR_DEGREE gives magnitude and angle in degrees, POLAR_RADIAN gives magnitude and angle in
   // radians, and any other value gives the rounded cartesian text built here.
   dtmp2 = MaestroA.rounder(v, res);
   dtmp1 = MaestroA.rounder(u, res);
   Complex ctmp1 = new Complex(dtmp1, dtmp2);
   String tmp = ctmp1.toString();
   switch(tipo) {
     case POLAR_DEGREE:
        dtmp1 = MaestroA.rounder(Magnitude(), res);
        // When the rounded magnitude is 0 the angle is shown as 0, so a value that rounds to
        // nothing gets no meaningless direction.
        if (dtmp1 ==0) dtmp2 = 0;
        else dtmp2 = MaestroA.rounder(Arg2()*180.0/Math.PI, res);
        tmp = "" + dtmp1 + "   |_ " + dtmp2 + " º ";
     break;
     case POLAR_RADIAN:
        dtmp1 = MaestroA.rounder(Magnitude(), res);
        if (dtmp1 ==0) dtmp2 = 0;
        else dtmp2 = MaestroA.rounder(Arg2(), res);
        tmp = "" + dtmp1 + "   |_ " + dtmp2 + " rad ";

      break;
   }

   return tmp;
 }
 /**
  * Same as toString(int, int), except that res1 rounds the parts and the magnitude while res2 is
  * passed to rounder for the angle only.
  */
 public final String toString(int tipo, int res1, int res2) {
   double dtmp1, dtmp2;
   dtmp2 = MaestroA.rounder(v, res1);
   dtmp1 = MaestroA.rounder(u, res1);
   Complex ctmp1 = new Complex(dtmp1, dtmp2);
   String tmp = ctmp1.toString();
   switch(tipo) {
     case POLAR_DEGREE:
        dtmp1 = MaestroA.rounder(Magnitude(), res1);
        if (dtmp1 ==0) dtmp2 = 0;
        else dtmp2 = MaestroA.rounder(Arg2()*180.0/Math.PI, res2);
        tmp = "" + dtmp1 + "   |_ " + dtmp2 + " º ";
     break;
     case POLAR_RADIAN:
        dtmp1 = MaestroA.rounder(Magnitude(), res1);
        if (dtmp1 ==0) dtmp2 = 0;
        else dtmp2 = MaestroA.rounder(Arg2(), res2);
        tmp = "" + dtmp1 + "   |_ " + dtmp2 + " rad ";
      break;
   }
   return tmp;
 }
 /**
  * Same layout as toString(int, int), with the roundoff flag passed to each MaestroA.rounder call.
  */
 public final String toString(int tipo, int res, boolean roundoff) {
   double dtmp1, dtmp2;
   dtmp2 = MaestroA.rounder(v, res, roundoff);
   dtmp1 = MaestroA.rounder(u, res, roundoff);
   Complex ctmp1 = new Complex(dtmp1, dtmp2);
   String tmp = ctmp1.toString();
   switch(tipo) {
     case POLAR_DEGREE:
        dtmp1 = MaestroA.rounder(Magnitude(), res, roundoff);
        if (dtmp1 ==0) dtmp2 = 0;
        else dtmp2 = MaestroA.rounder(Arg2()*180.0/Math.PI, res, roundoff);
        tmp = "" + dtmp1 + "   |_ " + dtmp2 + " º ";
     break;
     case POLAR_RADIAN:
        dtmp1 = MaestroA.rounder(Magnitude(), res, roundoff);
        if (dtmp1 ==0) dtmp2 = 0;
        else dtmp2 = MaestroA.rounder(Arg2(), res, roundoff);
        tmp = "" + dtmp1 + "   |_ " + dtmp2 + " rad ";
      break;
   }
   return tmp;
 }


 /**
  * Gives the same text as z.toString(), reading the parts through the getters.
  */
 public static final String toString(Complex z) {
   String tmp;
   if (z.Imaginary() >= 0.0) tmp = String.valueOf(z.Real()) + " + j " + String.valueOf(z.Imaginary());
   else tmp = String.valueOf(z.Real()) + " - j " + String.valueOf(Math.abs(z.Imaginary()));
   return tmp;
 }
 /**
  * Unrounded form: the polar modes print the full double magnitude and the angle in brackets, e.g.
  * 0 + j1 in POLAR_DEGREE shows 1.0 and about 90; other values keep the cartesian text.
  */
 public final String toString(int tipo) {
   String tmp;
   tmp = toString();
   switch(tipo) {
     case POLAR_DEGREE:
        tmp = "" + Magnitude() + " [" + Arg2()*180.0/Math.PI + " º]";
     break;
     case POLAR_RADIAN:
        tmp = "" + Magnitude()+ " [" + Arg2() + " rad]";
      break;
   }
   return tmp;
 }
 public static final String toString(Complex z, int tipo) {
   return z.toString(tipo);
 }

 // -----------------------------
 // Settaggio elementi
 public final synchronized void setReal(double u) {
     // The setters replace one part and leave the other untouched.
     this.u = u;
   }
 /**
  * Being static, this locks the Complex class, and z.setReal then takes z's own lock.
  */
 public static final synchronized void setReal(Complex z, double u) {
       z.setReal(u);
 }
 public final synchronized void setImaginary(double v) {
     this.v = v;
 }
 public static final synchronized void setImaginary(Complex z, double v) {
       z.setImaginary(v);
 }

 public boolean equals (Object o) {
   // Both parts are compared with ==, so they must match exactly: 0.1 + 0.2 and 0.3 differ, and
   // 0.0 equals -0.0.
   if(!(o instanceof Complex)) return false;
   Complex z = (Complex)o;
   if((u == z.Real()) && (v == z.Imaginary()))
   return true;
   else return false;
   }
 // Adding 0.0 turns -0.0 into 0.0, so numbers that compare equal hash alike.
 public int hashCode() {
   return 31*Double.hashCode(u + 0.0) + Double.hashCode(v + 0.0);
 }

}
