package com.galdevex.cubicexpressions;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Keypad screen for entering the four coefficients of a cubic. It is the click listener for every
 * button and the callback target for the interstitial ad.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, InterstitialAdListener {

    private Button button0,button1,button2,button3,button4,button5,button6,button7,button8,button9;
    private Button btnEqual,btnSub,btnPoint,btnReset,btnDel,btnMoreApps;
    /**
     * Solution gets the entered coefficients in the Intent that GenerateResult() starts.
     */
    private EditText eta,etb,etc,etd;

    //declare interstitial ad object
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        init();

        // Must run after init(), because it uses eta to etd.
        hideSoftKeyboard();

        //load interstitial ad on screen load
        loadInterstitialAd();

    }

    //initialize widgets
    private void init(){
        eta = findViewById(R.id.etFirst);
        etb = findViewById(R.id.etSecond);
        etc = findViewById(R.id.etThird);
        etd = findViewById(R.id.etFourth);
        button0 = findViewById(R.id.btnZero);
        button1 = findViewById(R.id.btnOne);
        button2 = findViewById(R.id.btnTwo);
        button3 = findViewById(R.id.btnThree);
        button4 = findViewById(R.id.btnFour);
        button5 = findViewById(R.id.btnFive);
        button6 = findViewById(R.id.btnSix);
        button7 = findViewById(R.id.btnSeven);
        button8 = findViewById(R.id.btnEight);
        button9 = findViewById(R.id.btnNine);
        btnPoint = findViewById(R.id.btnPoint);
        btnReset = findViewById(R.id.btnReset);
        btnDel = findViewById(R.id.btnDel);
        btnEqual = findViewById(R.id.btnEqual);
        btnSub = findViewById(R.id.btnsubt);
        btnMoreApps = findViewById(R.id.btnMoreApps);

        button0.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        btnPoint.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnDel.setOnClickListener(this);
        btnEqual.setOnClickListener(this);
        btnSub.setOnClickListener(this);
        btnMoreApps.setOnClickListener(this);
    }

    //hide soft keyboard
    private void hideSoftKeyboard(){

        // setShowSoftInputOnFocus exists from API 21. Older devices fall back to making the text
        // selectable, so the cursor can still be placed while the keypad buttons do the typing.
        if (Build.VERSION.SDK_INT >= 21) {
            eta.setShowSoftInputOnFocus(false);
            etb.setShowSoftInputOnFocus(false);
            etc.setShowSoftInputOnFocus(false);
            etd.setShowSoftInputOnFocus(false);
        }
        else
        {
            eta.setTextIsSelectable(true);
            etb.setTextIsSelectable(true);
            etc.setTextIsSelectable(true);
            etd.setTextIsSelectable(true);
        }
    }

    //on button click listeners
    @Override
    public void onClick(View view) {

        // Buttons are matched by reference, so they must be the same instances that init() looked
        // up.
        if (view == button0)
            insertAtCursor("0");
        else if (view == button1)
            insertAtCursor("1");
        else if (view == button2)
            insertAtCursor("2");
        else if (view == button3)
            insertAtCursor("3");
        else if (view == button4)
            insertAtCursor("4");
        else if (view == button5)
            insertAtCursor("5");
        else if (view == button6)
            insertAtCursor("6");
        else if (view == button7)
            insertAtCursor("7");
        else if (view == button8)
            insertAtCursor("8");
        else if (view == button9)
            insertAtCursor("9");
        else if (view == btnEqual){
            //if user pressed equal button when EditText's are empty
            if (eta.getText().toString().isEmpty() || etb.getText().toString().isEmpty() || etc.getText().toString().isEmpty() || etd.getText().toString().isEmpty())
                Toast.makeText(getApplicationContext(),"Values missing",Toast.LENGTH_SHORT).show();
            else
                GenerateResult();
        }

        //on point button pressed
        else if (view == btnPoint) {

            //if first editext has focus and contains decimal point
            if (eta.hasFocus() && eta.getText().toString().contains("."))
                Toast.makeText(getApplicationContext(), "Not Valid", Toast.LENGTH_SHORT).show();

            //if edittext has focus but no value is entered
            else if (eta.hasFocus() && eta.getText().toString().isEmpty())
                Toast.makeText(getApplicationContext(), "Enter value first", Toast.LENGTH_SHORT).show();

            //if 2nd etittext has focus and contains decimal point
            else if (etb.hasFocus() && etb.getText().toString().contains("."))
                Toast.makeText(getApplicationContext(), "Not Valid", Toast.LENGTH_SHORT).show();

            //if 2nd edittext has focus but no value is entered
            else if (etb.hasFocus() && etb.getText().toString().isEmpty())
                Toast.makeText(getApplicationContext(), "Enter value first", Toast.LENGTH_SHORT).show();

            //if 3rd edittext has focus and contains decimal point
            else if (etc.hasFocus() && etc.getText().toString().contains("."))
                Toast.makeText(getApplicationContext(), "Not Valid", Toast.LENGTH_SHORT).show();

            //if 3rd edittext has focus but no value is entered
            else if (etc.hasFocus() && etc.getText().toString().isEmpty())
                Toast.makeText(getApplicationContext(), "Enter value first", Toast.LENGTH_SHORT).show();

            //if 4th edittext has focus and contains decimal point
            else if (etd.hasFocus() && etd.getText().toString().contains("."))
                Toast.makeText(getApplicationContext(), "Not Valid", Toast.LENGTH_SHORT).show();

            //if 4th edittext has focus but no value is entered
            else if (etd.hasFocus() && etd.getText().toString().isEmpty())
                Toast.makeText(getApplicationContext(), "Enter value first", Toast.LENGTH_SHORT).show();

            //if everything is correct, enter decimal point at the cursor position
            else
                insertAtCursor(".");
        }

        //if user presse reset button
        else if (view == btnReset){
            // Clears all four fields. The order does not matter.
            etc.setText("");
            etb.setText("");
            eta.setText("");
            etd.setText("");
        }

        //if user pressed delete button
        else if (view == btnDel)
            insertAtCursor("del");

        //enter minus sign in edittext at the cursor position
        else if (view == btnSub)
            insertAtCursor("-");

        //open the developer page in play store if user pressed more apps button
        else if (view == btnMoreApps) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
        }
    }

    //starts activity solution
    private void GenerateResult() {
        // The values travel in the Intent, so Solution still has them when this activity is gone.
        Intent intent = new Intent(this, Solution.class);
        intent.putExtra("a", eta.getText().toString());
        intent.putExtra("b", etb.getText().toString());
        intent.putExtra("c", etc.getText().toString());
        intent.putExtra("d", etd.getText().toString());
        startActivity(intent);
    }

    //insert values in EditText at cursor position
    public void insertAtCursor(String text)
    {
        // Falls back to the first field when none of the four has focus.
        EditText foc = findViewById(R.id.etFirst);
        if (findViewById(R.id.etFirst).hasFocus())
            foc = findViewById(R.id.etFirst);
        else if (findViewById(R.id.etSecond).hasFocus())
            foc = findViewById(R.id.etSecond);
        else if (findViewById(R.id.etThird).hasFocus())
            foc = findViewById(R.id.etThird);
        else if (findViewById(R.id.etFourth).hasFocus())
            foc = findViewById(R.id.etFourth);
        // getSelectionStart() is -1 when there is no cursor. In that case the text is appended at
        // the end.
        int cursorPos = foc.getSelectionStart();
        if (cursorPos < 0)
            cursorPos = foc.getText().toString().length();
        // This is a reference comparison. Only the "del" literal from onClick takes the delete
        // branch, because equal string literals share one instance.
        if (text != "del")
        {
            String tx = foc.getText().toString();
            // Inserts at the cursor and moves the cursor past the new text. For example, "12" with
            // the cursor at 1 and "5" gives "152" with the cursor at 2. The +1 assumes
            // one-character input, which is all onClick ever passes.
            foc.setText(tx.substring(0,cursorPos)+text+tx.substring(cursorPos,tx.length()));
            foc.setSelection(cursorPos+1);
        }
        else
        {
            String tx = foc.getText().toString();
            // Removes the character before the cursor. For example, "152" with the cursor at 2
            // gives "12" with the cursor at 1. At position 0, max() keeps the text unchanged.
            foc.setText(tx.substring(0,Math.max((cursorPos-1),0))+tx.substring(cursorPos,tx.length()));
            foc.setSelection(Math.max((cursorPos-1),0));
        }
    }

    //load interstitial ad on app launch
    private void loadInterstitialAd(){
        // Loading is asynchronous. The result arrives in onAdLoaded or onError on this activity.
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    //destroy the ad with the activity, so that it no longer holds the activity as listener
    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // A failed load is only logged, and the calculator works without the ad.
        String e = error.getErrorMessage();
        Log.e("Error Interstitial", " "+e);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown as soon as it loads, with no further condition.
        interstitialAd.show(); //show ad when loaded
    }

    /**
     * The remaining callbacks are required by InterstitialAdListener and do nothing.
     */
    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }
}
