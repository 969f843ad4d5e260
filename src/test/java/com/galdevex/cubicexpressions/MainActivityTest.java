/*
 * Exercises the keypad screen under Robolectric by clicking its buttons, then reading back the
 * four fields, toasts, started intents and log lines. Each test gets a fresh, resumed MainActivity
 * from setUp. The helper type focuses a field, replaces its text and places the cursor, so the
 * next key press lands at a known spot. Toasts and started activities are read from Robolectric's
 * shadows, which record them instead of showing or launching them.
 */
package com.galdevex.cubicexpressions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The keypad screen, driven through the buttons of its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The coefficient fields in order a, b, c, d, visible to the package so SolutionTest fills the
     * same fields in the same order.
     */
    static final int[] FIELDS = {R.id.etFirst, R.id.etSecond, R.id.etThird, R.id.etFourth};

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void press(int id) {
        activity.findViewById(id).performClick();
    }

    //focus a field, put text in it and place the cursor
    private EditText type(int id, String text, int cursor) {
        EditText field = activity.findViewById(id);
        // Focus comes first because keypad buttons write into whichever field is focused, and
        // setSelection follows setText so the cursor lands inside the new text.
        field.requestFocus();
        field.setText(text);
        field.setSelection(cursor);
        return field;
    }

    @Test
    public void launcherOpensKeypadWithoutSoftKeyboard() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // With the soft keyboard off on every field, the on-screen buttons are the only way to
        // type.
        for (int id : FIELDS)
            assertFalse(((EditText) activity.findViewById(id)).getShowSoftInputOnFocus());
    }

    @Test
    public void keysGoIntoFocusedFieldAtCursor() {
        // The test has focused no field yet, so this expects etFirst to hold focus at launch.
        press(R.id.btnSeven);
        assertEquals("7", ((EditText) activity.findViewById(R.id.etFirst)).getText().toString());

        // With the cursor at 1 in "12", the 5 goes between the digits to give "152", and the
        // cursor moves to 2, where the minus then lands.
        EditText field = type(R.id.etThird, "12", 1);
        press(R.id.btnFive);
        assertEquals("152", field.getText().toString());
        assertEquals(2, field.getSelectionStart());
        press(R.id.btnsubt);
        assertEquals("15-2", field.getText().toString());
    }

    @Test
    public void pointIsInsertedOnceAndOnlyAfterAValue() {
        EditText field = type(R.id.etSecond, "", 0);
        press(R.id.btnPoint);
        assertEquals("Enter value first", ShadowToast.getTextOfLatestToast());

        type(R.id.etSecond, "3", 1);
        press(R.id.btnPoint);
        assertEquals("3.", field.getText().toString());
        // A second point in a field that already has one is refused with a toast and leaves the
        // text unchanged.
        press(R.id.btnPoint);
        assertEquals("Not Valid", ShadowToast.getTextOfLatestToast());
        assertEquals("3.", field.getText().toString());
    }

    @Test
    public void delRemovesCharacterBeforeCursor() {
        // Cursor 2 in "152" deletes the '5' at index 1, giving "12" with the cursor at 1; at
        // cursor 0 nothing precedes it, so the text stays.
        EditText field = type(R.id.etFourth, "152", 2);
        press(R.id.btnDel);
        assertEquals("12", field.getText().toString());
        assertEquals(1, field.getSelectionStart());

        field.setSelection(0);
        press(R.id.btnDel);
        assertEquals("12", field.getText().toString());
    }

    @Test
    public void resetClearsAllFields() {
        for (int id : FIELDS)
            type(id, "4", 1);
        press(R.id.btnReset);
        for (int id : FIELDS)
            assertEquals("", ((EditText) activity.findViewById(id)).getText().toString());
    }

    @Test
    public void equalsNeedsAllFourValuesThenStartsSolution() {
        type(R.id.etFirst, "1", 1);
        type(R.id.etSecond, "2", 1);
        type(R.id.etThird, "3", 1);
        press(R.id.btnEqual);
        assertEquals("Values missing", ShadowToast.getTextOfLatestToast());
        // A null next activity means the press with a field still empty started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        type(R.id.etFourth, "4", 1);
        press(R.id.btnEqual);
        assertEquals(Solution.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreAppsOpensDeveloperPage() {
        press(R.id.btnMoreApps);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", intent.getDataString());
    }

    @Test
    public void loadedInterstitialIsShown() {
        // Idling runs what was posted to the main looper, including the onAdLoaded answer that
        // InterstitialAd.loadAd posts; show's log line is then expected first under its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Interstitial shown: YOUR_PLACEMENT_ID", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
    }
}
