/*
 * Checks the results screen by reaching it as the app does: fill MainActivity's four fields, press
 * "=", and launch Solution with the Intent that click recorded. solve chains those steps, and
 * shown reads the three root views and the verdict view, so each test compares a whole screen as
 * one string array. The inputs are chosen so their roots are easy to check by hand.
 */
package com.galdevex.cubicexpressions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The Solution screen, started from the Intent that MainActivity starts on "=".
 */
@RunWith(RobolectricTestRunner.class)
public class SolutionTest {

    //type a, b, c, d on the keypad screen, press "=" and take the Intent it starts
    private static Intent pressEquals(String... values) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // values[i] goes into FIELDS[i], so the arguments are the coefficients a, b, c, d in that
        // order.
        for (int i = 0; i < 4; i++)
            ((TextView) main.findViewById(MainActivityTest.FIELDS[i])).setText(values[i]);
        main.findViewById(R.id.btnEqual).performClick();
        // The click only records the Intent; Solution exists only once solve builds it from that
        // Intent.
        return shadowOf(main).getNextStartedActivity();
    }

    private static Solution solve(String... values) {
        return Robolectric.buildActivity(Solution.class, pressEquals(values)).setup().get();
    }

    //the three roots and the verdict line
    private static String[] shown(Solution solution) {
        String[] texts = new String[4];
        int[] ids = {R.id.tvx1, R.id.tvx2, R.id.tvx3, R.id.tv};
        for (int i = 0; i < 4; i++)
            texts[i] = ((TextView) solution.findViewById(ids[i])).getText().toString();
        return texts;
    }

    @Test
    public void showsRootsForEachKindOfCubic() {
        // 1, -6, 11, -6 is (x-1)(x-2)(x-3), so there are three distinct real roots, expected in
        // the order 3, 1, 2.
        Solution solution = solve("1", "-6", "11", "-6");
        assertEquals("Solution", solution.getSupportActionBar().getTitle().toString());
        assertArrayEquals(new String[]{"3.0-0.0i", "1.0+0.0i", "2.0-0.0i", "All roots are real and unequal"},
                shown(solution));
        // x³-1 has the real root 1 and the complex pair -0.5 ± (√3/2)i.
        assertArrayEquals(new String[]{"1.0-0.0i", "-0.5+0.8660254i", "-0.5-0.8660254i", "x1 is a real root. x2 and x3 are complex roots"},
                shown(solve("1", "0", "0", "-1")));
        // x³-3x+2 factors as (x+2)(x-1)², giving the repeated root 1.
        assertArrayEquals(new String[]{"-2.0-0.0i", "1.0+0.0i", "1.0+0.0i", "All roots are real and two of them are equal"},
                shown(solve("1", "0", "-3", "2")));
        // With a = 0 the root views stay empty and only the verdict is filled.
        assertArrayEquals(new String[]{"", "", "", "Not a cubic equation"}, shown(solve("0", "1", "2", "3")));
    }

    @Test
    public void notANumberGoesBackToKeypad() {
        // A lone "-" is not a number, so Solution is expected to finish at once with a "Not Valid"
        // toast.
        assertTrue(solve("-", "1", "2", "3").isFinishing());
        assertEquals("Not Valid", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rootsComeFromTheIntentAlone() {
        Intent intent = pressEquals("1", "-6", "11", "-6");
        //a new keypad with empty fields, as when the process is restored with Solution on top
        Robolectric.buildActivity(MainActivity.class).setup();
        // Still getting 3.0 after an empty keypad was built shows that Solution reads the
        // coefficients from the Intent, not from MainActivity's fields.
        assertEquals("3.0-0.0i", shown(Robolectric.buildActivity(Solution.class, intent).setup().get())[0]);
    }

    @Test
    public void upArrowFinishes() {
        Solution solution = solve("1", "2", "3", "4");
        ActionBar actionBar = solution.getSupportActionBar();
        // The up arrow has to be enabled in the action bar's display options before the home item
        // click can finish the screen.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(solution).clickMenuItem(android.R.id.home);
        assertTrue(solution.isFinishing());
    }
}
