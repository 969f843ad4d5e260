package com.galdevex.cubicexpressions;

import static java.lang.Math.acos;
import static java.lang.Math.cbrt;
import static java.lang.Math.cos;
import static java.lang.Math.sqrt;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the roots of a·x³ + b·x² + c·x + d, using the values typed in MainActivity.
 */
public class Solution extends AppCompatActivity {

    private TextView tv,r1,r2,r3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solution);

        setTitle("Solution"); //set title

        init();
    }

    //initialize widgets
    private void init(){

        // Add a Back Button to ActionBar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        r1 = findViewById(R.id.tvx1);
        r2 = findViewById(R.id.tvx2);
        r3 = findViewById(R.id.tvx3);
        tv = findViewById(R.id.tv);

        // Must come after the findViewById calls, because solve() writes into r1, r2, r3 and tv.
        calculateResult(); //solve cubic equation
    }

    //calculate result of cubic expression
    public class Cubic {

        /**
         * Offsets that give the second and third trigonometric roots.
         */
        private static final double TWO_PI = 2.0 * Math.PI;
        private static final double FOUR_PI = 4.0 * Math.PI;

        public int nRoots;
        /**
         * Results are narrowed to float before being displayed.
         */
        public float x1;
        public float x2;
        public float x3;
        public float x1_img;
        public float x2_img;
        public float x3_img;

        public void solve(double a, double b, double c, double d) {

            // With a == 0 the equation is not cubic. nRoots is set to 0 and only tv is written.
            if (a == 0.0) {
                nRoots = 0;
                tv.setText("Not a cubic equation");
            } else {
                // Divides through by a to get x³+px²+qx+r. Substituting x = t − u removes the
                // squared term. For x³−6x²+11x−6: p=−6, q=11, r=−6, u=−2, Q=−1/3, R=0 and D=−1/27.
                double p = b / a;
                double q = c / a;
                double r = d / a;
                double u = p / 3.0;
                double Q = (3.0 * q - p * p) / 9.0;
                double R = (9.0 * p * q - 27.0 * r - 2.0 * p * p * p) / 54.0;
                double D = (Q * Q * Q + R * R);
                double sqrt3 = sqrt(3.0);

                // D < 0 implies Q < 0, so both square roots are real and |R/sqrtNegQ3| ≤ 1 keeps
                // acos defined. Continuing the example: fi=π/2 and twoSqrtNegQ≈1.1547, giving x1=3,
                // x2=1 and x3=2.
                if (D < 0.0) {
                    // Three Real Roots
                    nRoots = 3;
                    double sqrtNegQ3 = sqrt(-(Q * Q * Q));
                    double fi = acos(R / sqrtNegQ3);
                    double twoSqrtNegQ = 2.0 * sqrt(-Q);
                    x1 = (float) (twoSqrtNegQ * cos(fi / 3.0) - u);
                    x1_img = 0;
                    x2 = (float) (twoSqrtNegQ * cos((fi + TWO_PI) / 3.0) - u);
                    x2_img = 0;
                    x3 = (float) (twoSqrtNegQ * cos((fi + FOUR_PI) / 3.0) - u);
                    x3_img = 0;

                    //pass results to textviews
                    r1.setText(x1+"-"+x1_img+"i");
                    r2.setText(x2+"+"+x2_img+"i");
                    r3.setText(x3+"-"+x3_img+"i");
                    tv.setText("All roots are real and unequal");

                } else if (D > 0.0) {
                    // One Real Root and
                    // Two Conjugate Complex Roots
                    nRoots = 1;
                    double sqrt_D = sqrt(D);
                    // Math.cbrt accepts negative arguments and returns a negative root.
                    double S = cbrt(R + sqrt_D);
                    double T = cbrt(R - sqrt_D);

                    x1 = (float) ((S + T) - u);
                    x1_img = 0;
                    x2 = (float) (-(S + T) / 2.0 - u);
                    // The complex pair shares its real part and has opposite imaginary parts.
                    x2_img = (float) (sqrt3 / 2.0 * (S - T));
                    x3 = x2;
                    x3_img = -x2_img;

                    //pass results to textviews
                    r1.setText(x1+"-"+x1_img+"i");
                    r2.setText(x2+"+"+x2_img+"i");
                    r3.setText(""+x3+x3_img+"i");
                    tv.setText("x1 is a real root. x2 and x3 are complex roots");
                } else {
                    // Exact D == 0 gives a repeated root. For example, x³−3x+2 has Q=−1 and R=−1,
                    // so S=−1, x1=−2 and x2=x3=1.
                    nRoots = 2;
                    double S = cbrt(R);

                    x1 = (float) ((2 * S) - u);
                    x1_img = 0;
                    x2 = (float) (-S - u);
                    x2_img = 0;
                    x3 = x2;
                    x3_img = 0;

                    //pass results to textviews
                    r1.setText(x1+"-"+x1_img+"i");
                    r2.setText(x2+"+"+x2_img+"i");
                    r3.setText(x3+"+"+x3_img+"i");
                    tv.setText("All roots are real and two of them are equal");
                }
            }
        }
    }

    //calculate and solve cubic expression
    private void calculateResult(){
        // Double.parseDouble throws NumberFormatException for text that is not a number, such as
        // "-" or "1-2". Then the keypad is shown again with the values as they were typed.
        try {
            double a = Double.parseDouble(getIntent().getStringExtra("a")); //convert values from string to double
            double b = Double.parseDouble(getIntent().getStringExtra("b"));
            double c = Double.parseDouble(getIntent().getStringExtra("c"));
            double d = Double.parseDouble(getIntent().getStringExtra("d"));

            Cubic cubic = new Cubic();
            cubic.solve(a,b,c,d); //pass values to a,b,c,d of cubic
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(),"Not Valid",Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    //on backpressed
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in init() behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
