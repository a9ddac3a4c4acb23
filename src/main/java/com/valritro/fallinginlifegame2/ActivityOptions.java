/*
 * Runs the level picker screen and sends the player into each level. onCreate creates
 * interstitialAd and attaches a listener whose a() turns pendingLevel into a level activity. It
 * sends a request only when both checks come back false, then inflates activity_scrolling. onStart
 * rebuilds adListener, whose callback rewrites the owned-item flags in the default
 * SharedPreferences. It then reads levelCompleto to hide level buttons above the stored progress,
 * enable the house button and add item flags into keyCount for the percentage. The send* click
 * targets start activities directly or, on the gated path, call interstitialAd.b() and park a code
 * in pendingLevel.
 */
package com.valritro.fallinginlifegame2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import a.b.k.k;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.util.MathUtil;
import b.a.a.a.c;
import b.a.a.a.i;
import b.b.b.a.a.e;
import b.b.b.a.a.l;
import b.b.b.a.e.a.sn2;

import java.util.ArrayList;
import java.util.List;

/**
 * Options screen that starts levels. When an interstitial is ready, the level choice is parked in
 * pendingLevel and the listener registered in onCreate starts it later. Level codes are 1 to 50
 * for ActivityLevel1 to ActivityLevel50, 707 for A2, 777 for A4 and 999 for House.
 *
 * Level picker screen. Each send* handler is a view click target, so the public name and the View
 * parameter must stay or the layout's link to it breaks. Every handler sets initialized before
 * navigating. Levels 7, 9, 11, 13, 15, 17, 19, 22, 23, 25, 27, 30, 31, 32, 34, 35, 37, 38, 40 to
 * 43, 45, 47, 48 and the house go through the interstitialAd check. The rest go straight to
 * MathUtil.startDelayed.
 */
public class ActivityOptions extends AppCompatActivity implements i {
    /**
     * Holds a level code from the list above. It stays 0 until a dialog button sets it, and 0 or
     * any unlisted code makes the listener start nothing.
     * Set just before interstitialAd.b() in an ad-gated handler. It holds the level number, or 999
     * for the house, so that choice is not lost when no activity is started.
     */
    public int pendingLevel;
    /**
     * Created once in onCreate and not replaced anywhere in this class, so the listener attached
     * there stays on the same object every handler later tests. The gated handlers call its a()
     * and b(), and onCreate reads its a_5 member and passes it the request built there. Every
     * handler checks it for null before calling a() on it.
     */
    public l interstitialAd;
    /**
     * Despite its name, within this class only onStart writes this, taking the removeAds
     * preference with default false. When it is true, every gated path skips interstitialAd.b()
     * and starts the level directly, so pendingLevel stays untouched. It is read once per onStart.
     * A removeAds value written later by the billing callback reaches this field only on a later
     * onStart.
     */
    public boolean adShown;
    /**
     * Rebuilt on every onStart from the builder that c.a(this) returns. The callback registered in
     * onStart reads this field again, for the "inapp" query and for the per-purchase call. onStart
     * assigns the field before it registers that callback, and that order is what lets the
     * callback find the new object and not the one from an earlier onStart.
     */
    public c adListener;
    /**
     * Number of item flags found set on the latest onStart. Each one adds 0.8196721 to the
     * percentage shown in gameCompleto. It is reset to 0 inside each v == N block for 0 to 21 and
     * in the v >= 22 block, and only incremented after that. Its value is therefore right only if
     * a reset runs before the additions for the current v.
     */
    public int keyCount;
    // Blocks repeated clicks once a screen change has started
    public boolean initialized = false;

    public ActivityOptions() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme runs before super.onCreate and before setContentView, so the views inflated at
        // the end of this method are built with AppTheme and not with the theme the manifest would
        // otherwise supply.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // The object exists before the listener and the request refer to it. Because the field is
        // assigned here and not elsewhere, the handlers and the listener registered next work on
        // this same instance for the life of the activity.
        interstitialAd = new l(this);
        interstitialAd.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Starts the level that was chosen before the interstitial was shown
        interstitialAd.a(new b.b.b.a.a.c() {
            @Override
            public void a() {
                // pendingLevel is read when this method runs, not when the listener was
                // registered, so it sees whatever the last gated handler wrote. A gated handler
                // and its branch here must use the same number. If a new gated level writes a code
                // that has no branch below, the chain falls to the final else and nothing starts.
                Intent intent;
                // Tested one value at a time from 1 upward. With pendingLevel 23, the first
                // twenty-two tests fail and the twenty-third builds the intent for
                // ActivityLevel23. The three codes above 50 are tested last.
                if (pendingLevel == 1) {
                    intent  = new Intent(ActivityOptions.this, ActivityLevel1.class);
                } else if (pendingLevel == 2) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel2.class);
                } else if (pendingLevel == 3) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel3.class);
                } else if (pendingLevel == 4) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel4.class);
                } else if (pendingLevel == 5) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel5.class);
                } else if (pendingLevel == 6) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel6.class);
                } else if (pendingLevel == 7) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel7.class);
                } else if (pendingLevel == 8) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel8.class);
                } else if (pendingLevel == 9) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel9.class);
                } else if (pendingLevel == 10) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel10.class);
                } else if (pendingLevel == 11) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel11.class);
                } else if(pendingLevel == 12) {
                    intent  = new Intent(ActivityOptions.this, ActivityLevel12.class);
                } else if (pendingLevel == 13) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel13.class);
                } else if (pendingLevel == 14) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel14.class);
                }else if (pendingLevel == 15) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel15.class);
                }else if (pendingLevel == 16) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel16.class);
                }else if (pendingLevel == 17) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel17.class);
                }else if (pendingLevel == 18) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel18.class);
                }else if (pendingLevel == 19) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel19.class);
                }else if (pendingLevel == 20) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel20.class);
                }else if (pendingLevel == 21) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel21.class);
                }else if (pendingLevel == 22) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel22.class);
                }else if (pendingLevel == 23) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel23.class);
                }else if (pendingLevel == 24) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel24.class);
                }else if (pendingLevel == 25) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel25.class);
                }else if (pendingLevel == 26) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel26.class);
                }else if (pendingLevel == 27) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel27.class);
                }else if (pendingLevel == 28) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel28.class);
                }else if (pendingLevel == 29) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel29.class);
                }else if (pendingLevel == 30) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel30.class);
                }else if (pendingLevel == 31) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel31.class);
                }else if(pendingLevel == 32) {
                    intent  = new Intent(ActivityOptions.this, ActivityLevel32.class);
                } else if (pendingLevel == 33) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel33.class);
                } else if (pendingLevel == 34) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel34.class);
                }else if (pendingLevel == 35) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel35.class);
                }else if (pendingLevel == 36) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel36.class);
                }else if (pendingLevel == 37) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel37.class);
                }else if (pendingLevel == 38) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel38.class);
                }else if (pendingLevel == 39) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel39.class);
                }else if (pendingLevel == 40) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel40.class);
                }else if (pendingLevel == 41) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel41.class);
                }else if (pendingLevel == 42) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel42.class);
                }else if (pendingLevel == 43) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel43.class);
                }else if (pendingLevel == 44) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel44.class);
                }else if (pendingLevel == 45) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel45.class);
                }else if (pendingLevel == 46) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel46.class);
                }else if(pendingLevel == 47) {
                    intent  = new Intent(ActivityOptions.this, ActivityLevel47.class);
                } else if (pendingLevel == 48) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel48.class);
                } else if (pendingLevel == 49) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel49.class);
                }else if (pendingLevel == 50) {
                    intent = new Intent(ActivityOptions.this, ActivityLevel50.class);
                }else if (pendingLevel == 707) {
                    // 707 is also the number in the jogoSalvo707 key that sendLevelA2 clears, so
                    // the A2 dialog, this branch and that key share one number.
                    intent = new Intent(ActivityOptions.this, ActivityLevelA2.class);
                } else if (pendingLevel == 777) {
                    // 777 pairs with sendLevelA4 and its jogoSalvo777 key in the same way that 707
                    // pairs with A2.
                    intent = new Intent(ActivityOptions.this, ActivityLevelA4.class);
                }else if (pendingLevel == 999) {
                    // 999 is written only by sendHouse, whose button onStart enables from
                    // levelCompleto 20.
                    intent = new Intent(ActivityOptions.this, ActivityLevelHouse.class);
                } else {
                    // Leaving here also skips setFlags, startActivity and finish(). The options
                    // screen therefore stays on screen when the code has no branch, with
                    // initialized still true from the handler that ran.
                    return;
                }
                // With FLAG_ACTIVITY_CLEAR_TOP, if an instance of the target activity is already
                // in the task, Android closes the activities above it instead of adding another
                // copy on top. The direct paths in the handlers pass the same flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // finish() after startActivity removes this options screen. When the player comes
                // back to it later, a new instance runs onCreate and onStart again, with
                // pendingLevel 0, initialized false and adShown reloaded from removeAds.
                finish();
            }
        });

        // Only request a new ad when none is loading or already loaded
        sn2 adManager = interstitialAd.a_5;
        // Starts false, so a null e, or a RemoteException thrown from inside the try, leaves the
        // request check below free to send a request.
        boolean loading = false;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // When e is null, t() is not called and loading keeps its false value. Only a non-null
            // e can make loading true.
            if (adManager.e != null) {
                loading = adManager.e.t();
            }
        } catch (RemoteException exception) {
            // The catch makes one call with a message and the exception, then falls through.
            // loading is never assigned on this path, so onCreate goes on to the request check and
            // to setContentView as usual.
            k.i.e("#007 Could not call remote method.", exception);
        }
        // A request is made only when both values are false. For example, loading true skips it,
        // and interstitialAd.a() true skips it. The gated send* handlers test the same a() before
        // they call b(), so a true result there decides between the parked path and a direct
        // start.
        if(!loading && !interstitialAd.a()) {
            // A fresh builder with no extra settings produces the request object, which is handed
            // straight to interstitialAd.a and not kept in a field.
            e adRequest = new e.a_2().a();
            interstitialAd.a(adRequest);
        }

        // onStart, which Android runs after onCreate, looks up buttons, layouts, image views and
        // gameCompleto in activity_scrolling. This layout must therefore be set here for those
        // findViewById calls to find their views.
        setContentView(R.layout.activity_scrolling);

    }

    //Jogar na fase A2
    public void sendLevelA2(View view) {
        // Not guarded by initialized, unlike the send* handlers further down, so every click opens
        // another dialog and a click on this button still works after a guarded handler has run.
        // Both dialog buttons write their choice to the default SharedPreferences with commit()
        // before any navigation. Those values are therefore stored before the A2 level activity is
        // created.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this);

        alertDialog.setTitle(R.string.aleorseed);

        // The field is created on each call and captured by the seed button's listener. That
        // listener reads the text when the button is pressed, so edits made while the dialog is
        // open are what gets parsed.
        final EditText inputText = new EditText(this);
        inputText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // Prefilled with the stored seed, or "0" when seeda2 was never written. Pressing the seed
        // button without editing therefore re-submits the stored value, and the comparison in that
        // listener then keeps jogoSalvo707.
        inputText.setText(String.valueOf(prefs.getLong("seeda2",0)));
        // At most ten characters, so the largest number that can be typed is 9999999999. That is
        // well inside the long range, so parseLong cannot overflow on input from this field.
        inputText.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(10) });
        // This call comes after setInputType, so the phone class is the raw type the field ends up
        // with. Characters such as + or # from that keypad make parseLong fail, and the seed then
        // becomes 0.
        inputText.setRawInputType(InputType.TYPE_CLASS_PHONE);
        alertDialog.setView(inputText);

        // The positive button is the random choice. It sets aletorioa2 to true and clears
        // jogoSalvo707 every time, so a random start never carries over the value stored under
        // that key. seeda2 is left as it was for the next time the dialog opens.
        alertDialog.setPositiveButton("aleatorio", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                final SharedPreferences.Editor ed;
                ed = sharedPref.edit();
                ed.putBoolean("aletorioa2",true);
                ed.putInt("jogoSalvo707",0);
                // commit() writes synchronously, so both values are stored before the gate below
                // either parks the choice or starts the level.
                ed.commit();
                if(interstitialAd!=null){
                    // Gated only when interstitialAd.a() is true and adShown, the removeAds flag,
                    // is false. In any other case the code falls through to the direct start of
                    // ActivityLevelA2.
                    if(interstitialAd.a() && !adShown){
                        interstitialAd.b();
                        // Assigned after b() returns. The return leaves this activity open without
                        // finish(), and the listener's 707 branch starts ActivityLevelA2 and
                        // finishes this screen when its a() runs.
                        pendingLevel = 707;
                        return;
                    }
                }
                // The direct path repeats the listener's intent, flag and finish() sequence, so
                // both routes leave the task in the same state.
                Intent intent = new Intent(ActivityOptions.this, ActivityLevelA2.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        // The negative button is the seed choice. It stores aletorioa2 as false first, then parses
        // the text, and it clears jogoSalvo707 only when the typed seed differs from the stored
        // one.
        alertDialog.setNegativeButton(R.string.seed, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                final SharedPreferences.Editor ed;
                ed = sharedPref.edit();
                ed.putBoolean("aletorioa2",false);
                // This first commit saves the mode even when the seed is unchanged and the second
                // commit below is skipped.
                ed.commit();
                // Stays 0 when parsing fails. Empty text, "12+3" or any other non-digit character
                // gives seed 0. parseLong accepts a leading minus, so "-5" gives -5.
                long semente = 0;
                try{
                    semente = Long.parseLong(inputText.getText().toString());
                } catch(NumberFormatException nfe) {

                }
                // Compared with the stored seed, which is 0 if it was never written. For example,
                // stored 1234 and typed 1234 skip the block and keep jogoSalvo707. Typed 1235
                // clears jogoSalvo707 and stores 1235. Typed "abc" with no stored seed gives 0
                // against 0 and keeps jogoSalvo707.
                long sementeM = sharedPref.getLong("seeda2",0);
                if(sementeM!=semente){
                    ed.putInt("jogoSalvo707",0);
                    ed.putLong("seeda2",semente);
                    // The same editor is committed again; only the two values put since the first
                    // commit are new.
                    ed.commit();
                }
                // Same gate as the random button. Both branches end either parked on 707 or in a
                // direct start of ActivityLevelA2.
                if(interstitialAd!=null){
                    if(interstitialAd.a() && !adShown){
                        interstitialAd.b();
                        pendingLevel = 707;
                        return;
                    }
                }
                Intent intent = new Intent(ActivityOptions.this, ActivityLevelA2.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        // Shows the dialog and returns at once; all the work happens later in the button
        // listeners. A dialog closed without pressing either button writes nothing and starts
        // nothing.
        alertDialog.create().show();
    }
    //Jogar na fase A4
    public void sendLevelA4(View view) {
        // Same flow as sendLevelA2 but with the A4 keys: seeda4, aletorioa4, jogoSalvo777 and
        // pendingLevel 777. The two handlers share no code, so a change to the seed rules has to
        // be made in both. This handler is also not guarded by initialized.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this);

        alertDialog.setTitle(R.string.aleorseed);

        final EditText inputText = new EditText(this);
        inputText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // Reads seeda4 with default 0, the same default the seed listener compares against, so an
        // unedited prefill counts as an unchanged seed.
        inputText.setText(String.valueOf(prefs.getLong("seeda4",0)));
        inputText.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(10) });
        inputText.setRawInputType(InputType.TYPE_CLASS_PHONE);
        alertDialog.setView(inputText);

        // Random choice for A4: it sets aletorioa4 to true and clears jogoSalvo777 on every press,
        // whatever seed was stored.
        alertDialog.setPositiveButton("aleatorio", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                final SharedPreferences.Editor ed;
                ed = sharedPref.edit();
                ed.putBoolean("aletorioa4",true);
                // Cleared for every random start. The 777 suffix matches the pendingLevel code set
                // below.
                ed.putInt("jogoSalvo777",0);
                ed.commit();
                if(interstitialAd!=null){
                    if(interstitialAd.a() && !adShown){
                        interstitialAd.b();
                        // 777 must stay equal to the listener's A4 branch. With any other value,
                        // the listener leaves through its final else and nothing starts.
                        pendingLevel = 777;
                        return;
                    }
                }
                Intent intent = new Intent(ActivityOptions.this, ActivityLevelA4.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        alertDialog.setNegativeButton(R.string.seed, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                final SharedPreferences.Editor ed;
                ed = sharedPref.edit();
                // The mode is committed on its own first, so it is stored even when the seed test
                // below finds no change.
                ed.putBoolean("aletorioa4",false);
                ed.commit();
                long semente = 0;
                try{
                    // A failed parse leaves 0. When seeda4 was never written, that equals the
                    // default 0, so jogoSalvo777 is kept.
                    semente = Long.parseLong(inputText.getText().toString());
                } catch(NumberFormatException nfe) {

                }
                long sementeM = sharedPref.getLong("seeda4",0);
                // Only a changed seed clears jogoSalvo777 and rewrites seeda4. For example, stored
                // 42 and typed 7 clear it and store 7, while typed 42 keeps both keys as they are.
                if(sementeM!=semente){
                    ed.putInt("jogoSalvo777",0);
                    ed.putLong("seeda4",semente);
                    ed.commit();
                }
                if(interstitialAd!=null){
                    // Same gate and the same order of steps as the random button: b(), then the
                    // code 777, then return without finish().
                    if(interstitialAd.a() && !adShown){
                        interstitialAd.b();
                        pendingLevel = 777;
                        return;
                    }
                }
                Intent intent = new Intent(ActivityOptions.this, ActivityLevelA4.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        // Returns as soon as the dialog is shown; the two listeners above carry out the A4 choice.
        alertDialog.create().show();
    }
    /**
     * Satisfies the interface this class implements, and onStart passes this activity to
     * builder.a(this). The body is empty, so any purchase list handed to it is ignored. The
     * owned-item flags change only in the callback registered in onStart.
     */
    @Override
    public void a(b.a.a.a.g billingResult, List<b.a.a.a.h> purchases) {

    }

    @Override
    public void onResume(){
        super.onResume();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Read with default -1, unlike onStart, which uses 0. -1 matches neither 10 nor 21, so no
        // prompt appears before the key is first written.
        final int levelCompleto = sharedPref.getInt("levelCompleto",-1);
        // Exact match only. A stored value that goes from 9 straight to 11 never meets this test,
        // and the level-10 prompt is then never shown.
        if (levelCompleto == 10) {
            final SharedPreferences.Editor ed;
            ed = sharedPref.edit();
            boolean avalie = sharedPref.getBoolean("level10avaliei", false);
            if (!avalie) {
                // The flag is committed before the dialog is built. The prompt therefore appears
                // at most once, even if the player picks nao or leaves with the dialog still open.
                ed.putBoolean("level10avaliei", true);
                ed.commit();

                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                // Not cancelable, so the back key and taps outside the dialog do not close it; one
                // of the two buttons has to be pressed.
                dialog.setCancelable(false);
                dialog.setMessage(getResources().getString(R.string.poderiaavaliar));
                dialog.setPositiveButton(getResources().getString(R.string.sim),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                }
                            }
                        });
                dialog.setNegativeButton(getResources().getString(R.string.nao),
                        new DialogInterface.OnClickListener() {
                            // Empty listener. Pressing nao closes the dialog, and the flag already
                            // committed keeps the prompt from coming back.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                AlertDialog alert = dialog.create();
                alert.show();
            }
        }
        // Same prompt under its own level21avaliei flag, so the two prompts are independent:
        // answering the one at 10 does not stop the one at 21.
        if (levelCompleto == 21) {
            final SharedPreferences.Editor ed;
            ed = sharedPref.edit();
            // Read from the same sharedPref as the level-10 test. Only one of the two blocks can
            // match a given value, so at most one dialog opens per onResume.
            boolean avalie = sharedPref.getBoolean("level21avaliei", false);
            if (!avalie) {
                ed.putBoolean("level21avaliei", true);
                ed.commit();

                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setCancelable(false);
                dialog.setMessage(getResources().getString(R.string.poderiaavaliar));
                dialog.setPositiveButton(getResources().getString(R.string.sim),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                }
                            }
                        });
                dialog.setNegativeButton(getResources().getString(R.string.nao),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                AlertDialog alert = dialog.create();
                alert.show();
            }
        }
    }

	@Override
	  public void onStart() {
	    super.onStart();
	    
	    

	    // A new builder and a new adListener are made on every onStart. Each return to this screen
	    // therefore registers a fresh callback and replaces the object held in the field.
	    c.a_2 builder = c.a(this);

	    // This activity is passed here too. It is the object whose empty a(g, List) override
	    // appears above onResume.
	    builder.a(this);
	    builder.b();
	    // Assigned before the callback is registered on the next statement. The callback reads
	    // this field, so this order has to stay.
	    adListener = builder.a();
	    // The callback's a(g) method updates the owned-item flags; its second method, a(), has an
	    // empty body.
	    adListener.a(new b.a.a.a.e() {
	        
	        @Override
	        public void a(b.a.a.a.g billingResult) {
	            // Only a result whose a field is 0 rewrites the flags. Any other value leaves
	            // every flag as it was stored by earlier runs, so owned items are neither granted
	            // nor removed on that run.
	            if (billingResult.a == 0) {

	                // The "inapp" query runs on adListener inside the callback, and the a field of
	                // its result supplies the list that the loop walks.
	                b.a.a.a.h.a_2 result = adListener.a("inapp");
	                List<b.a.a.a.h> purchasesList = result.a;
	                
	                
	                // All ten owned-item flags are set to false and committed first; the loop then
	                // sets true only for products found in the list. A product no longer returned
	                // therefore ends up false. For example, a list holding only removeads leaves
	                // removeAds true and the other nine flags false.
	                SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
	                        
	                editor1.putBoolean("possuopersonagens", false);
	                editor1.putBoolean("possuoRoupaAzul", false);
	                editor1.putBoolean("possuoRoupaVerde", false);
	                editor1.putBoolean("possuoRoupaRosa", false);
	                editor1.putBoolean("possuoRoupaAmarelo", false);
	                editor1.putBoolean("possuoMascote1", false);
	                editor1.putBoolean("possuoMascote2", false);
	                editor1.putBoolean("possuoMascote3", false);
	                editor1.putBoolean("removeAds", false);
	                editor1.putBoolean("jogartodos", false);
	                
	                // This commit comes before the loop, so the reset is already stored before any
	                // product in the list is looked at.
	                editor1.commit();
	                        
	                
	                
	                
	               // Each purchase is tested against all ten product strings in turn. The tests
	               // are independent ifs, so a purchase that matches none changes nothing, and a
	               // product that appears twice just writes true twice.
	               for (b.a.a.a.h purchase : purchasesList) {

	                
	                
	                // compareTo(...) == 0 holds only for an exact, case-sensitive match.
	                // "BuyAllJogadores" would not set possuopersonagens. The product string and
	                // the preference key are different words, so both have to be kept in step by
	                // hand.
	                if(purchase.b().compareTo("buyalljogadores")==0){
	                	
	                   
	                   
	                   // Each match opens its own editor and commits at once. Each flag is
	                   // therefore stored as soon as it is found, on top of the reset committed
	                   // before the loop.
	                   SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
	                        editor.putBoolean("possuopersonagens", true);
	                        editor.commit();
	                        // Acknowledge the purchase if it hasn't already been acknowledged.
	                        if (!purchase.c()) {
	                        	// Runs only when c() returns false. An a_2 object is built with
	                        	// the purchase's a() value and passed to adListener.a with a b_2
	                        	// callback whose body is empty, so the outcome of that call is not
	                        	// examined here.
	                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
	                            builder.a = purchase.a();
	                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
	                            
	                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
	                                @Override
	                                public void a(b.a.a.a.g b) {
	                                   
	                                }
	                                });
	                     
	                   		}
				   }
	                
	                // roupaazul maps to possuoRoupaAzul, with the same reset-then-set rule and the
	                // same c() test as the other products.
	                if(purchase.b().compareTo("roupaazul")==0){
	                	SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putBoolean("possuoRoupaAzul", true);
                        editor.commit();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c()) {
                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
                            builder.a = purchase.a();
                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
                            
                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
                                @Override
                                public void a(b.a.a.a.g b) {
                                   
                                }
                                });
                     
                   		}
	                }
	                // roupaverde maps to possuoRoupaVerde.
	                if(purchase.b().compareTo("roupaverde")==0){
	                	SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putBoolean("possuoRoupaVerde", true);
                        editor.commit();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c()) {
                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
                            builder.a = purchase.a();
                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
                            
                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
                                @Override
                                public void a(b.a.a.a.g b) {
                                   
                                }
                                });
                     
                   		}
	                }
	                
	                // rouparosa maps to possuoRoupaRosa.
	                if(purchase.b().compareTo("rouparosa")==0){
	                	SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putBoolean("possuoRoupaRosa", true);
                        editor.commit();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c()) {
                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
                            builder.a = purchase.a();
                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
                            
                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
                                @Override
                                public void a(b.a.a.a.g b) {
                                   
                                }
                                });
                     
                   		}
	                }
	                
	                // The product string ends in amarela while the key ends in Amarelo. Matching
	                // uses the product string exactly as written here, so a change to either
	                // spelling has to be made deliberately.
	                if(purchase.b().compareTo("roupaamarela")==0){
	                	SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putBoolean("possuoRoupaAmarelo", true);
                        editor.commit();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c()) {
                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
                            builder.a = purchase.a();
                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
                            
                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
                                @Override
                                public void a(b.a.a.a.g b) {
                                   
                                }
                                });
                     
                   		}
	                }
	                
	                // removeads writes removeAds, the key onStart reads into adShown a few
	                // statements after registering this callback. Whether that read sees this
	                // write depends on when this callback runs relative to that read.
	                if(purchase.b().compareTo("removeads")==0){
	                	SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putBoolean("removeAds", true);
                        editor.commit();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c()) {
                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
                            builder.a = purchase.a();
                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
                            
                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
                                @Override
                                public void a(b.a.a.a.g b) {
                                   
                                }
                                });
                     
                   		}
	                }
	                
	                // jogartodos is the only product whose string is also its preference key; the
	                // other nine use different names.
	                if(purchase.b().compareTo("jogartodos")==0){
	                	SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putBoolean("jogartodos", true);
                        editor.commit();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c()) {
                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
                            builder.a = purchase.a();
                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
                            
                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
                                @Override
                                public void a(b.a.a.a.g b) {
                                   
                                }
                                });
                     
                   		}
	                }
	                
	                // mascote1, mascote2 and mascote3 map to possuoMascote1, possuoMascote2 and
	                // possuoMascote3, each tested in its own block.
	                if(purchase.b().compareTo("mascote1")==0){
	                	SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putBoolean("possuoMascote1", true);
                        editor.commit();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c()) {
                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
                            builder.a = purchase.a();
                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
                            
                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
                                @Override
                                public void a(b.a.a.a.g b) {
                                   
                                }
                                });
                     
                   		}
	                }
	                // Second mascote mapping, written the same way as the first.
	                if(purchase.b().compareTo("mascote2")==0){
	                	SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putBoolean("possuoMascote2", true);
                        editor.commit();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c()) {
                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
                            builder.a = purchase.a();
                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
                            
                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
                                @Override
                                public void a(b.a.a.a.g b) {
                                   
                                }
                                });
                     
                   		}
	                }
	                
	                // Third and last mascote mapping, and the last product test in the loop.
	                if(purchase.b().compareTo("mascote3")==0){
	                	SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putBoolean("possuoMascote3", true);
                        editor.commit();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c()) {
                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
                            builder.a = purchase.a();
                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
                            
                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
                                @Override
                                public void a(b.a.a.a.g b) {
                                   
                                }
                                });
                     
                   		}
	                }
	               }
	                
	            }
	        }

	        // Second method of the callback, with an empty body: nothing is reset, retried or
	        // rebuilt from here.
	        @Override
	        public void a() {}
	    });

	    // One editor is created here for the rest of onStart, and it is used only to clear
	    // queroverdetonado.
	    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	    final SharedPreferences.Editor editor = preferences.edit();
	    
	   
	   
	    // Default 0, so a value that was never written is treated as 0. Every level button from
	    // level 2 upward and creditos are then hidden, and the percentage shows 0.
	    final int v = preferences.getInt("levelCompleto", 0);
	    // The false assignment is overwritten on the next statement, so adShown ends up holding
	    // the stored removeAds value, false by default.
	    adShown = false;
	    adShown = preferences.getBoolean("removeAds", false);
	    
	    // One-shot request. The flag is cleared and committed before the view intent is started,
	    // so the page opens on this onStart only and not on the next one.
	    if (preferences.getBoolean("queroverdetonado", false)) {
			editor.putBoolean("queroverdetonado", false);
			editor.commit();
			// "android.intent.action.VIEW" is the value of Intent.ACTION_VIEW, so this is an
			// ordinary view intent for the https address.
			startActivity(new Intent("android.intent.action.VIEW",Uri.parse("https://video.example/walkthrough")));	
		}
	    
	    // Enabled from levelCompleto 20 upward and disabled below. For example, 19 disables it,
	    // while 20 and 50 enable it. Only the enabled state changes here, and a disabled button
	    // delivers no clicks to sendHouse.
	    if (v >= 20) {
	    	
	    	((Button) findViewById(R.id.btnhouse)).setEnabled(true);
	    }
	    else
	    {
	    	((Button) findViewById(R.id.btnhouse)).setEnabled(false);
	    }

	    // The v == 0 to v == 5 blocks handle levels 2 to 6 one case at a time: level N's button
	    // and row stay when v is at least N − 1. At 0, levels 2 to 6, rows 2 to 6 and creditos are
	    // all hidden. Nothing in this method sets a view back to VISIBLE, so a view hidden on one
	    // onStart stays hidden on a later onStart of the same instance.
	    if (v == 0) {
	    	((Button) findViewById(R.id.level3)).setVisibility(View.GONE);
	    	((Button) findViewById(R.id.level4)).setVisibility(View.GONE);
	    	((Button) findViewById(R.id.level2)).setVisibility(View.GONE);
	    	((Button) findViewById(R.id.level5)).setVisibility(View.GONE);
	    	(
	    	(LinearLayout) findViewById(R.id.layout2)).setVisibility(View.GONE);
	    	(
	    	(LinearLayout) findViewById(R.id.layout3)).setVisibility(View.GONE);
	    	(
	    	(LinearLayout) findViewById(R.id.layout4)).setVisibility(View.GONE);
	    	(
	    	(LinearLayout) findViewById(R.id.layout5)).setVisibility(View.GONE);
	    	
	    	((Button) findViewById(R.id.creditos)).setVisibility(View.GONE);
	    	((Button) findViewById(R.id.level6)).setVisibility(View.GONE);
			(
			(LinearLayout) findViewById(R.id.layout6)).setVisibility(View.GONE);
	    	
	    	
	    	// No flag is checked at 0, so the percentage shows 0 even if item flags are already
	    	// stored.
	    	keyCount = 0;
	    }
	    if (v == 1) {
			// At 1, level 2 and its row stay, and the count checks one flag, moedas11. One item
			// gives 0.82, which truncates to 0.
			keyCount = 0;
			((Button) findViewById(R.id.level3)).setVisibility(View.GONE);
			((Button) findViewById(R.id.level4)).setVisibility(View.GONE);
			((Button) findViewById(R.id.level5)).setVisibility(View.GONE);
			((Button) findViewById(R.id.creditos)).setVisibility(View.GONE);
	    	(
			(LinearLayout) findViewById(R.id.layout3)).setVisibility(View.GONE);
			(
			(LinearLayout) findViewById(R.id.layout4)).setVisibility(View.GONE);
			(
			(LinearLayout) findViewById(R.id.layout5)).setVisibility(View.GONE);
			((Button) findViewById(R.id.level6)).setVisibility(View.GONE);
			(
			(LinearLayout) findViewById(R.id.layout6)).setVisibility(View.GONE);

			// moedas11 to moedas41 show in imageTesouro1 to imageTesouro4. From moedas51 on, the
			// image id repeats the flag's digits, so moedas52 shows in imageTesouro52. Each
			// personagem flag uses the next number instead, so personagem61 shows in
			// imageTesouro64.
			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} 
		}
		if (v == 2) {
			// At 2, level 3 and row 3 stay. Two flags give at most 2 × 0.8196721 = 1.64, shown as
			// 1.
			keyCount = 0;
			((Button) findViewById(R.id.creditos)).setVisibility(View.GONE);
			((Button) findViewById(R.id.level4)).setVisibility(View.GONE);
			(
			(LinearLayout) findViewById(R.id.layout4)).setVisibility(View.GONE);
			((Button) findViewById(R.id.level5)).setVisibility(View.GONE);
			(
			(LinearLayout) findViewById(R.id.layout5)).setVisibility(View.GONE);
			((Button) findViewById(R.id.level6)).setVisibility(View.GONE);
			(
			(LinearLayout) findViewById(R.id.layout6)).setVisibility(View.GONE);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} 
			if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			}
		}
		if (v == 3) {
			// At 3, levels up to 4 stay. Three flags give at most 2.46, shown as 2.
			// setVisibility(8) has the same effect as View.GONE, whose value is 8.
			keyCount = 0;
			((Button) findViewById(R.id.level5)).setVisibility(8);
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout5)).setVisibility(8);
			
			((Button) findViewById(R.id.level6)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout6)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
		}if (v == 4) {
			// At 4, only level 6, row 6 and creditos are hidden. Four flags give at most 3.28,
			// shown as 3.
			keyCount = 0;
			
				
			((Button) findViewById(R.id.creditos)).setVisibility(8);
			((Button) findViewById(R.id.level6)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout6)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
				
			}if (v == 5) {
				// At 5, only creditos is hidden, so levels 2 to 6 all show. Seven flags are
				// checked, and all seven set give 7 × 0.8196721 = 5.74, shown as 5.
				keyCount = 0;
					
				((Button) findViewById(R.id.creditos)).setVisibility(8);

				if (preferences.getBoolean("moedas11", false)) {
					((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas21", false)) {
					((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas31", false)) {
					((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas41", false)) {
					((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas51", false)) {
					((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas52", false)) {
					((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas53", false)) {
					((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
					keyCount++;
				}
					
				}
				
	    // From level 7 on there is one test per level: level N + 1 is hidden while v < N. For
	    // example, at v = 20 level21 stays, because 20 < 20 is false, and level22 to level50 are
	    // hidden. Unlike the v == N blocks, these tests also run for negative stored values.
	    if (v < 6) {
			(
			(Button) findViewById(R.id.level7)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout7)).setVisibility(8);
		}
		// v = 6 keeps level7 and hides level8; v = 7 keeps both.
		if (v < 7) {
			
			(
			(Button) findViewById(R.id.level8)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout8)).setVisibility(8);
		}
		if (v < 8) {
			
			(
			(Button) findViewById(R.id.level9)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout9)).setVisibility(8);
		}
		if (v < 9) {
			
			(
			(Button) findViewById(R.id.level10)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout10)).setVisibility(8);
		}
		// level11 first shows at v = 10, the same value that onResume tests for its first rating
		// prompt.
		if (v < 10) {
			
			(
			(Button) findViewById(R.id.level11)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout11)).setVisibility(8);
		}
		if (v < 11) {
			
			(
			(Button) findViewById(R.id.level12)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout12)).setVisibility(8);
		}
		if (v < 12) {
			
			(
			(Button) findViewById(R.id.level13)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout13)).setVisibility(8);
		}
		if (v < 13) {
			
			(
			(Button) findViewById(R.id.level14)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout14)).setVisibility(8);
		}
		if (v < 14) {
			
			(
			(Button) findViewById(R.id.level15)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout15)).setVisibility(8);
		}
		if (v < 15) {
			
			(
			(Button) findViewById(R.id.level16)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout16)).setVisibility(8);
		}
		if (v < 16) {
			
			(
			(Button) findViewById(R.id.level17)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout17)).setVisibility(8);
		}
		if (v < 17) {
			
			(
			(Button) findViewById(R.id.level18)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout18)).setVisibility(8);
		}
		if (v < 18) {
			
			(
			(Button) findViewById(R.id.level19)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout19)).setVisibility(8);
		}
		if (v < 19) {
			
			(
			(Button) findViewById(R.id.level20)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout20)).setVisibility(8);
		}
		// level21 first shows at v = 20, the same value that enables btnhouse.
		if (v < 20) {
			
			(
			(Button) findViewById(R.id.level21)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout21)).setVisibility(8);
		}
		// level22 first shows at v = 21, the second value that onResume tests.
		if (v < 21) {
			
			(
			(Button) findViewById(R.id.level22)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout22)).setVisibility(8);
		}
		if (v < 22) {
			
			(
			(Button) findViewById(R.id.level23)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout23)).setVisibility(8);
		}
		if (v < 23) {
			
			(
			(Button) findViewById(R.id.level24)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout24)).setVisibility(8);
		}
		if (v < 24) {
			
			(
			(Button) findViewById(R.id.level25)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout25)).setVisibility(8);
		}
		if (v < 25) {
			
			(
			(Button) findViewById(R.id.level26)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout26)).setVisibility(8);
		}
		if (v < 26) {
			
			(
			(Button) findViewById(R.id.level27)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout27)).setVisibility(8);
		}
		if (v < 27) {
			
			(
			(Button) findViewById(R.id.level28)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout28)).setVisibility(8);
		}
		if (v < 28) {
			
			(
			(Button) findViewById(R.id.level29)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout29)).setVisibility(8);
		}
		if (v < 29) {
			
			(
			(Button) findViewById(R.id.level30)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout30)).setVisibility(8);
		}
		
		// level31 first shows at v = 30; the pattern v < N hides level N + 1 holds for every test
		// in this chain.
		if (v < 30) {
			
			(
			(Button) findViewById(R.id.level31)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout31)).setVisibility(8);
		}
		
		if (v < 31) {
			
			(
			(Button) findViewById(R.id.level32)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout32)).setVisibility(8);
		}
		
		if (v < 32) {
			
			(
			(Button) findViewById(R.id.level33)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout33)).setVisibility(8);
		}
		if (v < 33) {
			
			(
			(Button) findViewById(R.id.level34)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout34)).setVisibility(8);
		}
		if (v < 34) {
			
			(
			(Button) findViewById(R.id.level35)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout35)).setVisibility(8);
		}
		if (v < 35) {
			
			(
			(Button) findViewById(R.id.level36)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout36)).setVisibility(8);
		}
		if (v < 36) {
			
			(
			(Button) findViewById(R.id.level37)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout37)).setVisibility(8);
		}
		if (v < 37) {
			
			(
			(Button) findViewById(R.id.level38)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout38)).setVisibility(8);
		}
		if (v < 38) {
			
			(
			(Button) findViewById(R.id.level39)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout39)).setVisibility(8);
		}
		// level40 first shows at v = 39, one below the v >= 40 tier that adds the 40x flags.
		if (v < 39) {
			
			(
			(Button) findViewById(R.id.level40)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout40)).setVisibility(8);
		}
		
		if (v < 40) {
			
			(
			(Button) findViewById(R.id.level41)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout41)).setVisibility(8);
		}
		if (v < 41) {
			
			(
			(Button) findViewById(R.id.level42)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout42)).setVisibility(8);
		}
		if (v < 42) {
			
			(
			(Button) findViewById(R.id.level43)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout43)).setVisibility(8);
		}
		if (v < 43) {
			
			(
			(Button) findViewById(R.id.level44)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout44)).setVisibility(8);
		}
		
		if (v < 44) {
			
			(
			(Button) findViewById(R.id.level45)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout45)).setVisibility(8);
		}
		if (v < 45) {
			
			(
			(Button) findViewById(R.id.level46)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout46)).setVisibility(8);
		}
		if (v < 46) {
			
			(
			(Button) findViewById(R.id.level47)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout47)).setVisibility(8);
		}
		if (v < 47) {
			
			(
			(Button) findViewById(R.id.level48)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout48)).setVisibility(8);
		}
		
		if (v < 48) {
			
			(
			(Button) findViewById(R.id.level49)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout49)).setVisibility(8);
		}
		// Last test of the chain: level50 first shows at v = 49. At 50, creditos, generatebtn2 and
		// generatebtn4 also stop being hidden.
		if (v < 49) {
			
			(
			(Button) findViewById(R.id.level50)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout50)).setVisibility(8);
		}
		
		
		if (v == 6) {
			// At 6, eleven flags are checked, the first time a personagem key is included. All
			// eleven set give 11 × 0.8196721 = 9.02, shown as 9.
			keyCount = 0;
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas51", false)) {
				((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas52", false)) {
				((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas53", false)) {
				((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas61", false)) {
				((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas62", false)) {
				((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas63", false)) {
				((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			// personagem61 swaps in iconvovo instead of chave but counts as one item, like any
			// other flag.
			if (preferences.getBoolean("personagem61", false)) {
				((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
				keyCount++;
			}
			
			
			}
		if (v == 7) {
			// At 7, fifteen flags: the eleven from 6 plus moedas71 and moedas81 to moedas83. All
			// set give 12.30, shown as 12.
			keyCount = 0;
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas51", false)) {
				((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas52", false)) {
				((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas53", false)) {
				((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas61", false)) {
				((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas62", false)) {
				((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas63", false)) {
				((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem61", false)) {
				((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas71", false)) {
				((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas81", false)) {
				((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas82", false)) {
				((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas83", false)) {
				((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			
			
			
			
			}
		if (v == 8) {
			// At 8, eighteen flags, adding moedas91 to moedas93; at most 14.75, shown as 14.
			keyCount = 0;
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas51", false)) {
				((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas52", false)) {
				((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas53", false)) {
				((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas61", false)) {
				((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas62", false)) {
				((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas63", false)) {
				((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem61", false)) {
				((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas71", false)) {
				((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas81", false)) {
				((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas82", false)) {
				((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas83", false)) {
				((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas91", false)) {
				((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas92", false)) {
				((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas93", false)) {
				((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			
			}
		if (v == 9) {
			// At 9, nineteen flags, adding moedas101; at most 15.57, shown as 15.
			keyCount = 0;
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas51", false)) {
				((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas52", false)) {
				((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas53", false)) {
				((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas61", false)) {
				((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas62", false)) {
				((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas63", false)) {
				((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem61", false)) {
				((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
				keyCount++;
			}
			if (preferences.getBoolean("moedas71", false)) {
				((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas81", false)) {
				((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas82", false)) {
				((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas83", false)) {
				((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas91", false)) {
				((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas92", false)) {
				((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas93", false)) {
				((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas101", false)) {
				((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			
			
			}
		if (v == 10) {
			// At 10, twenty-two flags, adding moedas111 to moedas113; at most 18.03, shown as 18.
			keyCount = 0;
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas51", false)) {
				((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas52", false)) {
				((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas53", false)) {
				((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas61", false)) {
				((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas62", false)) {
				((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas63", false)) {
				((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem61", false)) {
				((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
				keyCount++;
			}
			if (preferences.getBoolean("moedas71", false)) {
				((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas81", false)) {
				((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas82", false)) {
				((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas83", false)) {
				((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas91", false)) {
				((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas92", false)) {
				((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas93", false)) {
				((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas101", false)) {
				((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas111", false)) {
				((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas112", false)) {
				((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas113", false)) {
				((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			
			}
		if (v == 11) {
			// At 11, twenty-three flags, adding moedas121; at most 18.85, shown as 18, the same
			// whole number as at 10 because the cast truncates.
			keyCount = 0;
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas51", false)) {
				((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas52", false)) {
				((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas53", false)) {
				((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas61", false)) {
				((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas62", false)) {
				((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas63", false)) {
				((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem61", false)) {
				((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
				keyCount++;
			}
			if (preferences.getBoolean("moedas71", false)) {
				((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas81", false)) {
				((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas82", false)) {
				((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas83", false)) {
				((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas91", false)) {
				((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas92", false)) {
				((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas93", false)) {
				((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas101", false)) {
				((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas111", false)) {
				((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas112", false)) {
				((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas113", false)) {
				((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas121", false)) {
				((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			
			
			}
		if (v == 12) {
			// At 12, twenty-four flags, adding moedas131; at most 19.67, shown as 19.
			keyCount = 0;
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas51", false)) {
				((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas52", false)) {
				((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas53", false)) {
				((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas61", false)) {
				((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas62", false)) {
				((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas63", false)) {
				((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem61", false)) {
				((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
				keyCount++;
			}
			if (preferences.getBoolean("moedas71", false)) {
				((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas81", false)) {
				((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas82", false)) {
				((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas83", false)) {
				((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas91", false)) {
				((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas92", false)) {
				((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas93", false)) {
				((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas101", false)) {
				((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas111", false)) {
				((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas112", false)) {
				((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas113", false)) {
				((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas121", false)) {
				((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas131", false)) {
				((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			
			}
		if (v == 13) {
			// At 13, twenty-five flags, adding moedas141; at most 20.49, shown as 20.
			keyCount = 0;
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas51", false)) {
				((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas52", false)) {
				((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas53", false)) {
				((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas61", false)) {
				((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas62", false)) {
				((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas63", false)) {
				((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem61", false)) {
				((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
				keyCount++;
			}
			if (preferences.getBoolean("moedas71", false)) {
				((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas81", false)) {
				((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas82", false)) {
				((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas83", false)) {
				((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas91", false)) {
				((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas92", false)) {
				((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas93", false)) {
				((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas101", false)) {
				((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas111", false)) {
				((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas112", false)) {
				((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas113", false)) {
				((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas121", false)) {
				((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas131", false)) {
				((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas141", false)) {
				((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			
			
			}if (v == 14) {
				// At 14, twenty-six flags, adding moedas151; at most 21.31, shown as 21.
				keyCount = 0;
				
				((Button) findViewById(R.id.creditos)).setVisibility(8);

				if (preferences.getBoolean("moedas11", false)) {
					((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas21", false)) {
					((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas31", false)) {
					((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas41", false)) {
					((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas51", false)) {
					((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas52", false)) {
					((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas53", false)) {
					((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas61", false)) {
					((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas62", false)) {
					((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas63", false)) {
					((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem61", false)) {
					((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
					keyCount++;
				}
				if (preferences.getBoolean("moedas71", false)) {
					((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas81", false)) {
					((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas82", false)) {
					((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas83", false)) {
					((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas91", false)) {
					((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas92", false)) {
					((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas93", false)) {
					((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas101", false)) {
					((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas111", false)) {
					((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas112", false)) {
					((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas113", false)) {
					((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas121", false)) {
					((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas131", false)) {
					((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas141", false)) {
					((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas151", false)) {
					((ImageView) findViewById(R.id.imageTesouro151)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				
				
				}
			if (v == 15) {
				// At 15, twenty-nine flags, adding moedas161 to moedas163; at most 23.77, shown as
				// 23.
				keyCount = 0;
				
				((Button) findViewById(R.id.creditos)).setVisibility(8);

				if (preferences.getBoolean("moedas11", false)) {
					((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas21", false)) {
					((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas31", false)) {
					((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas41", false)) {
					((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas51", false)) {
					((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas52", false)) {
					((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas53", false)) {
					((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas61", false)) {
					((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas62", false)) {
					((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas63", false)) {
					((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem61", false)) {
					((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
					keyCount++;
				}
				if (preferences.getBoolean("moedas71", false)) {
					((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas81", false)) {
					((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas82", false)) {
					((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas83", false)) {
					((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas91", false)) {
					((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas92", false)) {
					((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas93", false)) {
					((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas101", false)) {
					((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas111", false)) {
					((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas112", false)) {
					((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas113", false)) {
					((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas121", false)) {
					((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas131", false)) {
					((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas141", false)) {
					((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas151", false)) {
					((ImageView) findViewById(R.id.imageTesouro151)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas161", false)) {
					((ImageView) findViewById(R.id.imageTesouro161)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				if (preferences.getBoolean("moedas162", false)) {
					((ImageView) findViewById(R.id.imageTesouro162)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas163", false)) {
					((ImageView) findViewById(R.id.imageTesouro163)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				
				}
			
			if (v == 16) {
				// At 16, thirty flags, adding moedas171; at most 24.59, shown as 24.
				keyCount = 0;
				
				((Button) findViewById(R.id.creditos)).setVisibility(8);

				if (preferences.getBoolean("moedas11", false)) {
					((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas21", false)) {
					((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas31", false)) {
					((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas41", false)) {
					((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas51", false)) {
					((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas52", false)) {
					((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas53", false)) {
					((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas61", false)) {
					((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas62", false)) {
					((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas63", false)) {
					((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem61", false)) {
					((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
					keyCount++;
				}
				if (preferences.getBoolean("moedas71", false)) {
					((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas81", false)) {
					((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas82", false)) {
					((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas83", false)) {
					((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas91", false)) {
					((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas92", false)) {
					((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas93", false)) {
					((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas101", false)) {
					((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas111", false)) {
					((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas112", false)) {
					((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas113", false)) {
					((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas121", false)) {
					((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas131", false)) {
					((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas141", false)) {
					((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas151", false)) {
					((ImageView) findViewById(R.id.imageTesouro151)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas161", false)) {
					((ImageView) findViewById(R.id.imageTesouro161)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				if (preferences.getBoolean("moedas162", false)) {
					((ImageView) findViewById(R.id.imageTesouro162)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas163", false)) {
					((ImageView) findViewById(R.id.imageTesouro163)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas171", false)) {
					((ImageView) findViewById(R.id.imageTesouro171)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				}
			if (v == 17) {
				// At 17, thirty-three flags, adding moedas181 to moedas183; at most 27.05, shown
				// as 27.
				keyCount = 0;
				
				((Button) findViewById(R.id.creditos)).setVisibility(8);

				if (preferences.getBoolean("moedas11", false)) {
					((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas21", false)) {
					((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas31", false)) {
					((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas41", false)) {
					((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas51", false)) {
					((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas52", false)) {
					((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas53", false)) {
					((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas61", false)) {
					((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas62", false)) {
					((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas63", false)) {
					((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem61", false)) {
					((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
					keyCount++;
				}
				if (preferences.getBoolean("moedas71", false)) {
					((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas81", false)) {
					((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas82", false)) {
					((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas83", false)) {
					((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas91", false)) {
					((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas92", false)) {
					((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas93", false)) {
					((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas101", false)) {
					((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas111", false)) {
					((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas112", false)) {
					((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas113", false)) {
					((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas121", false)) {
					((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas131", false)) {
					((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas141", false)) {
					((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas151", false)) {
					((ImageView) findViewById(R.id.imageTesouro151)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas161", false)) {
					((ImageView) findViewById(R.id.imageTesouro161)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				if (preferences.getBoolean("moedas162", false)) {
					((ImageView) findViewById(R.id.imageTesouro162)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas163", false)) {
					((ImageView) findViewById(R.id.imageTesouro163)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas171", false)) {
					((ImageView) findViewById(R.id.imageTesouro171)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas181", false)) {
					((ImageView) findViewById(R.id.imageTesouro181)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas182", false)) {
					((ImageView) findViewById(R.id.imageTesouro182)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas183", false)) {
					((ImageView) findViewById(R.id.imageTesouro183)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				
				
				}
			
			if (v == 18) {
				// At 18, thirty-seven flags, adding moedas191 to moedas193 and personagem191; at
				// most 30.33, shown as 30.
				keyCount = 0;
				
				((Button) findViewById(R.id.creditos)).setVisibility(8);

				if (preferences.getBoolean("moedas11", false)) {
					((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas21", false)) {
					((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas31", false)) {
					((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas41", false)) {
					((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas51", false)) {
					((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas52", false)) {
					((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas53", false)) {
					((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas61", false)) {
					((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas62", false)) {
					((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas63", false)) {
					((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem61", false)) {
					((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
					keyCount++;
				}
				if (preferences.getBoolean("moedas71", false)) {
					((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas81", false)) {
					((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas82", false)) {
					((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas83", false)) {
					((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas91", false)) {
					((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas92", false)) {
					((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas93", false)) {
					((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas101", false)) {
					((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas111", false)) {
					((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas112", false)) {
					((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas113", false)) {
					((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas121", false)) {
					((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas131", false)) {
					((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas141", false)) {
					((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas151", false)) {
					((ImageView) findViewById(R.id.imageTesouro151)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas161", false)) {
					((ImageView) findViewById(R.id.imageTesouro161)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				if (preferences.getBoolean("moedas162", false)) {
					((ImageView) findViewById(R.id.imageTesouro162)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas163", false)) {
					((ImageView) findViewById(R.id.imageTesouro163)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas171", false)) {
					((ImageView) findViewById(R.id.imageTesouro171)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas181", false)) {
					((ImageView) findViewById(R.id.imageTesouro181)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas182", false)) {
					((ImageView) findViewById(R.id.imageTesouro182)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas183", false)) {
					((ImageView) findViewById(R.id.imageTesouro183)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas191", false)) {
					((ImageView) findViewById(R.id.imageTesouro191)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas192", false)) {
					((ImageView) findViewById(R.id.imageTesouro192)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas193", false)) {
					((ImageView) findViewById(R.id.imageTesouro193)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				// personagem191 shows iconprima in imageTesouro194, following the next-number rule
				// for personagem images.
				if (preferences.getBoolean("personagem191", false)) {
					((ImageView) findViewById(R.id.imageTesouro194)).setImageResource(R.drawable.iconprima);
					keyCount++;
				}
				
				
				}
			
			if (v == 19) {
				// At 19, forty-one flags, adding moedas201 to moedas203 and personagem201; at most
				// 33.61, shown as 33.
				keyCount = 0;
				
				((Button) findViewById(R.id.creditos)).setVisibility(8);

				if (preferences.getBoolean("moedas11", false)) {
					((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas21", false)) {
					((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas31", false)) {
					((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas41", false)) {
					((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas51", false)) {
					((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas52", false)) {
					((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas53", false)) {
					((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas61", false)) {
					((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas62", false)) {
					((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas63", false)) {
					((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem61", false)) {
					((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
					keyCount++;
				}
				if (preferences.getBoolean("moedas71", false)) {
					((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas81", false)) {
					((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas82", false)) {
					((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas83", false)) {
					((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas91", false)) {
					((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas92", false)) {
					((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas93", false)) {
					((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas101", false)) {
					((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas111", false)) {
					((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas112", false)) {
					((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas113", false)) {
					((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas121", false)) {
					((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas131", false)) {
					((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas141", false)) {
					((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas151", false)) {
					((ImageView) findViewById(R.id.imageTesouro151)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas161", false)) {
					((ImageView) findViewById(R.id.imageTesouro161)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas162", false)) {
					((ImageView) findViewById(R.id.imageTesouro162)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas163", false)) {
					((ImageView) findViewById(R.id.imageTesouro163)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas171", false)) {
					((ImageView) findViewById(R.id.imageTesouro171)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas181", false)) {
					((ImageView) findViewById(R.id.imageTesouro181)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas182", false)) {
					((ImageView) findViewById(R.id.imageTesouro182)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas183", false)) {
					((ImageView) findViewById(R.id.imageTesouro183)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas191", false)) {
					((ImageView) findViewById(R.id.imageTesouro191)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas192", false)) {
					((ImageView) findViewById(R.id.imageTesouro192)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas193", false)) {
					((ImageView) findViewById(R.id.imageTesouro193)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem191", false)) {
					((ImageView) findViewById(R.id.imageTesouro194)).setImageResource(R.drawable.iconprima);
					keyCount++;
				}
				if (preferences.getBoolean("moedas201", false)) {
					((ImageView) findViewById(R.id.imageTesouro201)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas202", false)) {
					((ImageView) findViewById(R.id.imageTesouro202)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas203", false)) {
					((ImageView) findViewById(R.id.imageTesouro203)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				// personagem201 shows icontitio in imageTesouro204.
				if (preferences.getBoolean("personagem201", false)) {
					((ImageView) findViewById(R.id.imageTesouro204)).setImageResource(R.drawable.icontitio);
					keyCount++;
				}
				
				
				}
			
			if (v == 20) {
				// At 20, forty-two flags, adding moedas211; at most 34.43, shown as 34.
				keyCount = 0;
				
				((Button) findViewById(R.id.creditos)).setVisibility(8);

				if (preferences.getBoolean("moedas11", false)) {
					((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas21", false)) {
					((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas31", false)) {
					((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas41", false)) {
					((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas51", false)) {
					((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas52", false)) {
					((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas53", false)) {
					((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas61", false)) {
					((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas62", false)) {
					((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas63", false)) {
					((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem61", false)) {
					((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
					keyCount++;
				}
				if (preferences.getBoolean("moedas71", false)) {
					((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas81", false)) {
					((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas82", false)) {
					((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas83", false)) {
					((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas91", false)) {
					((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas92", false)) {
					((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas93", false)) {
					((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas101", false)) {
					((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas111", false)) {
					((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas112", false)) {
					((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas113", false)) {
					((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas121", false)) {
					((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas131", false)) {
					((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas141", false)) {
					((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas151", false)) {
					((ImageView) findViewById(R.id.imageTesouro151)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas161", false)) {
					((ImageView) findViewById(R.id.imageTesouro161)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas162", false)) {
					((ImageView) findViewById(R.id.imageTesouro162)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas163", false)) {
					((ImageView) findViewById(R.id.imageTesouro163)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas171", false)) {
					((ImageView) findViewById(R.id.imageTesouro171)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas181", false)) {
					((ImageView) findViewById(R.id.imageTesouro181)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas182", false)) {
					((ImageView) findViewById(R.id.imageTesouro182)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas183", false)) {
					((ImageView) findViewById(R.id.imageTesouro183)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas191", false)) {
					((ImageView) findViewById(R.id.imageTesouro191)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas192", false)) {
					((ImageView) findViewById(R.id.imageTesouro192)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas193", false)) {
					((ImageView) findViewById(R.id.imageTesouro193)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem191", false)) {
					((ImageView) findViewById(R.id.imageTesouro194)).setImageResource(R.drawable.iconprima);
					keyCount++;
				}
				if (preferences.getBoolean("moedas201", false)) {
					((ImageView) findViewById(R.id.imageTesouro201)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas202", false)) {
					((ImageView) findViewById(R.id.imageTesouro202)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas203", false)) {
					((ImageView) findViewById(R.id.imageTesouro203)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem201", false)) {
					((ImageView) findViewById(R.id.imageTesouro204)).setImageResource(R.drawable.icontitio);
					keyCount++;
				}
				
				if (preferences.getBoolean("moedas211", false)) {
					((ImageView) findViewById(R.id.imageTesouro211)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				
				}
			
			
			if (v == 21) {
				// At 21, forty-five flags, adding moedas221 to moedas223; at most 36.89, shown as
				// 36. This is the last v == N block; from 22 on, the v >= 22 block counts from
				// scratch.
				keyCount = 0;
				
				((Button) findViewById(R.id.creditos)).setVisibility(8);

				if (preferences.getBoolean("moedas11", false)) {
					((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas21", false)) {
					((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas31", false)) {
					((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas41", false)) {
					((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas51", false)) {
					((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas52", false)) {
					((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas53", false)) {
					((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas61", false)) {
					((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas62", false)) {
					((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas63", false)) {
					((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem61", false)) {
					((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
					keyCount++;
				}
				if (preferences.getBoolean("moedas71", false)) {
					((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas81", false)) {
					((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas82", false)) {
					((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas83", false)) {
					((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas91", false)) {
					((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas92", false)) {
					((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas93", false)) {
					((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas101", false)) {
					((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas111", false)) {
					((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas112", false)) {
					((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas113", false)) {
					((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas121", false)) {
					((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas131", false)) {
					((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas141", false)) {
					((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas151", false)) {
					((ImageView) findViewById(R.id.imageTesouro151)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas161", false)) {
					((ImageView) findViewById(R.id.imageTesouro161)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas162", false)) {
					((ImageView) findViewById(R.id.imageTesouro162)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas163", false)) {
					((ImageView) findViewById(R.id.imageTesouro163)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas171", false)) {
					((ImageView) findViewById(R.id.imageTesouro171)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas181", false)) {
					((ImageView) findViewById(R.id.imageTesouro181)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas182", false)) {
					((ImageView) findViewById(R.id.imageTesouro182)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas183", false)) {
					((ImageView) findViewById(R.id.imageTesouro183)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas191", false)) {
					((ImageView) findViewById(R.id.imageTesouro191)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas192", false)) {
					((ImageView) findViewById(R.id.imageTesouro192)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas193", false)) {
					((ImageView) findViewById(R.id.imageTesouro193)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem191", false)) {
					((ImageView) findViewById(R.id.imageTesouro194)).setImageResource(R.drawable.iconprima);
					keyCount++;
				}
				if (preferences.getBoolean("moedas201", false)) {
					((ImageView) findViewById(R.id.imageTesouro201)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas202", false)) {
					((ImageView) findViewById(R.id.imageTesouro202)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas203", false)) {
					((ImageView) findViewById(R.id.imageTesouro203)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem201", false)) {
					((ImageView) findViewById(R.id.imageTesouro204)).setImageResource(R.drawable.icontitio);
					keyCount++;
				}
				
				if (preferences.getBoolean("moedas211", false)) {
					((ImageView) findViewById(R.id.imageTesouro211)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				if (preferences.getBoolean("moedas221", false)) {
					((ImageView) findViewById(R.id.imageTesouro221)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas222", false)) {
					((ImageView) findViewById(R.id.imageTesouro222)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas223", false)) {
					((ImageView) findViewById(R.id.imageTesouro223)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				
				}
				
		// Also covers v from 22 to 49 and negative values. Together with the v == N blocks,
		// creditos is hidden for every v below 50. Nothing here shows creditos, generatebtn2 or
		// generatebtn4, so from 50 on they keep the visibility the layout gives them.
		if (v < 50) {
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);
			
			((Button) findViewById(R.id.generatebtn2)).setVisibility(8);
			((Button) findViewById(R.id.generatebtn4)).setVisibility(8);
			}
		
		if (v >= 22) {
			// Reset here because no v == N block runs for 22 and above. The later v >= 23 to v >=
			// 50 blocks only add, so this reset must stay ahead of them. At 22, forty-eight flags
			// can be counted, at most 39.34, shown as 39.
			keyCount = 0;
			
			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas51", false)) {
				((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas52", false)) {
				((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas53", false)) {
				((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas61", false)) {
				((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas62", false)) {
				((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas63", false)) {
				((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem61", false)) {
				((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
				keyCount++;
			}
			if (preferences.getBoolean("moedas71", false)) {
				((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas81", false)) {
				((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas82", false)) {
				((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas83", false)) {
				((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas91", false)) {
				((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas92", false)) {
				((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas93", false)) {
				((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas101", false)) {
				((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas111", false)) {
				((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas112", false)) {
				((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas113", false)) {
				((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas121", false)) {
				((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas131", false)) {
				((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas141", false)) {
				((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas151", false)) {
				((ImageView) findViewById(R.id.imageTesouro151)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas161", false)) {
				((ImageView) findViewById(R.id.imageTesouro161)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas162", false)) {
				((ImageView) findViewById(R.id.imageTesouro162)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas163", false)) {
				((ImageView) findViewById(R.id.imageTesouro163)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas171", false)) {
				((ImageView) findViewById(R.id.imageTesouro171)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas181", false)) {
				((ImageView) findViewById(R.id.imageTesouro181)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas182", false)) {
				((ImageView) findViewById(R.id.imageTesouro182)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas183", false)) {
				((ImageView) findViewById(R.id.imageTesouro183)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas191", false)) {
				((ImageView) findViewById(R.id.imageTesouro191)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas192", false)) {
				((ImageView) findViewById(R.id.imageTesouro192)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas193", false)) {
				((ImageView) findViewById(R.id.imageTesouro193)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem191", false)) {
				((ImageView) findViewById(R.id.imageTesouro194)).setImageResource(R.drawable.iconprima);
				keyCount++;
			}
			if (preferences.getBoolean("moedas201", false)) {
				((ImageView) findViewById(R.id.imageTesouro201)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas202", false)) {
				((ImageView) findViewById(R.id.imageTesouro202)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas203", false)) {
				((ImageView) findViewById(R.id.imageTesouro203)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem201", false)) {
				((ImageView) findViewById(R.id.imageTesouro204)).setImageResource(R.drawable.icontitio);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas211", false)) {
				((ImageView) findViewById(R.id.imageTesouro211)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas221", false)) {
				((ImageView) findViewById(R.id.imageTesouro221)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas222", false)) {
				((ImageView) findViewById(R.id.imageTesouro222)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas223", false)) {
				((ImageView) findViewById(R.id.imageTesouro223)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas231", false)) {
				((ImageView) findViewById(R.id.imageTesouro231)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas232", false)) {
				((ImageView) findViewById(R.id.imageTesouro232)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			// moedas233 uses chaveporta instead of chave, but it still adds one.
			if (preferences.getBoolean("moedas233", false)) {
				((ImageView) findViewById(R.id.imageTesouro233)).setImageResource(R.drawable.chaveporta);
				keyCount++;
			}
		}
		
		// From here the tiers accumulate: every block whose threshold is at most v adds its flags.
		// At 23, up to 51 flags give 41.80, shown as 41. There is no v >= 24 tier, so v = 24
		// counts the same 51. A flag that is set but belongs to a tier above v is not counted.
		if(v >= 23) {
			//Evento coletado
			if (preferences.getBoolean("moedas241", false)) {
				((ImageView) findViewById(R.id.imageTesouro241)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas242", false)) {
				((ImageView) findViewById(R.id.imageTesouro242)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas243", false)) {
				((ImageView) findViewById(R.id.imageTesouro243)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
		}
		
		// At 25, up to 54 flags give 44.26, shown as 44; moedas253 shows poderazul.
		if(v >= 25) {
			//Evento coletado
			if (preferences.getBoolean("moedas251", false)) {
				((ImageView) findViewById(R.id.imageTesouro251)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas252", false)) {
				((ImageView) findViewById(R.id.imageTesouro252)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas253", false)) {
				((ImageView) findViewById(R.id.imageTesouro253)).setImageResource(R.drawable.poderazul);
				keyCount++;
			}
			
		}
		
		// At 26, up to 58 flags give 47.54, shown as 47; personagem261 shows in imageTesouro264.
		if(v >= 26) {
			//Evento coletado
			if (preferences.getBoolean("moedas261", false)) {
				((ImageView) findViewById(R.id.imageTesouro261)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas262", false)) {
				((ImageView) findViewById(R.id.imageTesouro262)).setImageResource(R.drawable.pedra);
				keyCount++;
			}
			if (preferences.getBoolean("moedas263", false)) {
				((ImageView) findViewById(R.id.imageTesouro263)).setImageResource(R.drawable.rubi);
				keyCount++;
			}
			if (preferences.getBoolean("personagem261", false)) {
				((ImageView) findViewById(R.id.imageTesouro264)).setImageResource(R.drawable.iconfilho);
				keyCount++;
			}
		}
		// At 27, up to 59 flags give 48.36, shown as 48.
		if(v >= 27) {
			//Evento coletado
			if (preferences.getBoolean("moedas271", false)) {
				((ImageView) findViewById(R.id.imageTesouro271)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
		}
		
		if(v >= 28) {
			// At 28, up to 62 flags give 50.82, shown as 50.
			if (preferences.getBoolean("moedas281", false)) {
				((ImageView) findViewById(R.id.imageTesouro281)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas282", false)) {
				((ImageView) findViewById(R.id.imageTesouro282)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas283", false)) {
				((ImageView) findViewById(R.id.imageTesouro283)).setImageResource(R.drawable.dima);
				keyCount++;
			}
			
		}
		
		if(v >= 29) {
			// At 29, up to 65 flags give 53.28, shown as 53.
			if (preferences.getBoolean("moedas291", false)) {
				((ImageView) findViewById(R.id.imageTesouro291)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas292", false)) {
				((ImageView) findViewById(R.id.imageTesouro292)).setImageResource(R.drawable.iconarvore);
				keyCount++;
			}
			if (preferences.getBoolean("moedas293", false)) {
				((ImageView) findViewById(R.id.imageTesouro293)).setImageResource(R.drawable.iconarvore2);
				keyCount++;
			}
			
		}
		
		if(v >= 30) {
			// At 30, up to 68 flags give 55.74, shown as 55.
			if (preferences.getBoolean("moedas301", false)) {
				((ImageView) findViewById(R.id.imageTesouro301)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas302", false)) {
				((ImageView) findViewById(R.id.imageTesouro302)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas303", false)) {
				((ImageView) findViewById(R.id.imageTesouro303)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
		}
		
		if(v >= 31) {
			// At 31, up to 71 flags give 58.20, shown as 58.
			if (preferences.getBoolean("moedas311", false)) {
				((ImageView) findViewById(R.id.imageTesouro311)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas312", false)) {
				((ImageView) findViewById(R.id.imageTesouro312)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas313", false)) {
				((ImageView) findViewById(R.id.imageTesouro313)).setImageResource(R.drawable.poderverde);
				keyCount++;
			}
			
		}
		
		if(v >= 32) {
			// At 32, up to 74 flags give 60.66, shown as 60.
			if (preferences.getBoolean("moedas321", false)) {
				((ImageView) findViewById(R.id.imageTesouro321)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas322", false)) {
				((ImageView) findViewById(R.id.imageTesouro322)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas323", false)) {
				((ImageView) findViewById(R.id.imageTesouro323)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
		}
		
		// At 33, one more flag gives up to 75 flags, 61.48, shown as 61.
		if(v >= 33) {
			//Evento coletado
			if (preferences.getBoolean("moedas331", false)) {
				((ImageView) findViewById(R.id.imageTesouro331)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			
		}
		
		if(v >= 34) {
			// At 34, up to 79 flags give 64.75, shown as 64; personagem341 shows in
			// imageTesouro344.
			if (preferences.getBoolean("moedas341", false)) {
				((ImageView) findViewById(R.id.imageTesouro341)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas342", false)) {
				((ImageView) findViewById(R.id.imageTesouro342)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas343", false)) {
				((ImageView) findViewById(R.id.imageTesouro343)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("personagem341", false)) {
				((ImageView) findViewById(R.id.imageTesouro344)).setImageResource(R.drawable.iconirma);
				keyCount++;
			}
		}
		if(v >= 35) {
			// At 35, up to 82 flags give 67.21, shown as 67.
			if (preferences.getBoolean("moedas351", false)) {
				((ImageView) findViewById(R.id.imageTesouro351)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas352", false)) {
				((ImageView) findViewById(R.id.imageTesouro352)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas353", false)) {
				((ImageView) findViewById(R.id.imageTesouro353)).setImageResource(R.drawable.chave);
				keyCount++;
			}
		}
		if(v >= 36) {
			// At 36, up to 85 flags give 69.67, shown as 69.
			if (preferences.getBoolean("moedas361", false)) {
				((ImageView) findViewById(R.id.imageTesouro361)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas362", false)) {
				((ImageView) findViewById(R.id.imageTesouro362)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas363", false)) {
				((ImageView) findViewById(R.id.imageTesouro363)).setImageResource(R.drawable.ouro);
				keyCount++;
			}
		}
		if(v >= 37) {
			// At 37, up to 88 flags give 72.13, shown as 72.
			if (preferences.getBoolean("moedas371", false)) {
				((ImageView) findViewById(R.id.imageTesouro371)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas372", false)) {
				((ImageView) findViewById(R.id.imageTesouro372)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas373", false)) {
				((ImageView) findViewById(R.id.imageTesouro373)).setImageResource(R.drawable.machado);
				keyCount++;
			}
		}
		if(v >= 38) {
			// At 38, up to 91 flags give 74.59, shown as 74.
			if (preferences.getBoolean("moedas381", false)) {
				((ImageView) findViewById(R.id.imageTesouro381)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas382", false)) {
				((ImageView) findViewById(R.id.imageTesouro382)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas383", false)) {
				((ImageView) findViewById(R.id.imageTesouro383)).setImageResource(R.drawable.chave);
				keyCount++;
			}
		}
		if(v >= 39) {
			// At 39, up to 92 flags give 75.41, shown as 75.
			if (preferences.getBoolean("moedas391", false)) {
				((ImageView) findViewById(R.id.imageTesouro391)).setImageResource(R.drawable.chave);
				keyCount++;
			}
		}
		if(v >= 40) {
			// At 40, up to 95 flags give 77.87, shown as 77.
			if (preferences.getBoolean("moedas401", false)) {
				((ImageView) findViewById(R.id.imageTesouro401)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas402", false)) {
				((ImageView) findViewById(R.id.imageTesouro402)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas403", false)) {
				((ImageView) findViewById(R.id.imageTesouro403)).setImageResource(R.drawable.livrobzul);
				keyCount++;
			}
			
		}
		if(v >= 41) {
			// At 41, up to 98 flags give 80.33, shown as 80.
			if (preferences.getBoolean("moedas411", false)) {
				((ImageView) findViewById(R.id.imageTesouro411)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas412", false)) {
				((ImageView) findViewById(R.id.imageTesouro412)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas413", false)) {
				((ImageView) findViewById(R.id.imageTesouro413)).setImageResource(R.drawable.livroberde);
				keyCount++;
			}
			
		}
		if(v >= 42) {
			// At 42, up to 101 flags give 82.79, shown as 82.
			if (preferences.getBoolean("moedas421", false)) {
				((ImageView) findViewById(R.id.imageTesouro421)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas422", false)) {
				((ImageView) findViewById(R.id.imageTesouro422)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas423", false)) {
				((ImageView) findViewById(R.id.imageTesouro423)).setImageResource(R.drawable.livrobermelho);
				keyCount++;
			}
		}
		if(v >= 43) {
			// At 43, up to 104 flags give 85.25, shown as 85.
			if (preferences.getBoolean("moedas431", false)) {
				((ImageView) findViewById(R.id.imageTesouro431)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas432", false)) {
				((ImageView) findViewById(R.id.imageTesouro432)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas433", false)) {
				((ImageView) findViewById(R.id.imageTesouro433)).setImageResource(R.drawable.livrobmarelo);
				keyCount++;
			}
		}
		if(v >= 44) {
			// At 44, up to 107 flags give 87.70, shown as 87.
			if (preferences.getBoolean("moedas441", false)) {
				((ImageView) findViewById(R.id.imageTesouro441)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas442", false)) {
				((ImageView) findViewById(R.id.imageTesouro442)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas443", false)) {
				((ImageView) findViewById(R.id.imageTesouro443)).setImageResource(R.drawable.chave);
				keyCount++;
			}
		}
		if(v >= 45) {
			// At 45, up to 108 flags give 88.52, shown as 88.
			if (preferences.getBoolean("moedas451", false)) {
				((ImageView) findViewById(R.id.imageTesouro451)).setImageResource(R.drawable.chave);
				keyCount++;
			}
		}
		if(v >= 46) {
			// At 46, up to 109 flags give 89.34, shown as 89.
			if (preferences.getBoolean("moedas461", false)) {
				((ImageView) findViewById(R.id.imageTesouro461)).setImageResource(R.drawable.chave);
				keyCount++;
			}
		}
		
		if(v >= 47) {
			// At 47, up to 112 flags give 91.80, shown as 91.
			if (preferences.getBoolean("moedas471", false)) {
				((ImageView) findViewById(R.id.imageTesouro471)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas472", false)) {
				((ImageView) findViewById(R.id.imageTesouro472)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas473", false)) {
				((ImageView) findViewById(R.id.imageTesouro473)).setImageResource(R.drawable.chave);
				keyCount++;
			}
		}
		
		if(v >= 48) {
			// At 48, up to 115 flags give 94.26, shown as 94.
			if (preferences.getBoolean("moedas481", false)) {
				((ImageView) findViewById(R.id.imageTesouro481)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas482", false)) {
				((ImageView) findViewById(R.id.imageTesouro482)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas483", false)) {
				((ImageView) findViewById(R.id.imageTesouro483)).setImageResource(R.drawable.picareta);
				keyCount++;
			}
		}
		
		if(v >= 49) {
			// At 49, up to 119 flags give 97.54, shown as 97; personagem491 shows in
			// imageTesouro494.
			if (preferences.getBoolean("moedas491", false)) {
				((ImageView) findViewById(R.id.imageTesouro491)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas492", false)) {
				((ImageView) findViewById(R.id.imageTesouro492)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas493", false)) {
				((ImageView) findViewById(R.id.imageTesouro493)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem491", false)) {
				((ImageView) findViewById(R.id.imageTesouro494)).setImageResource(R.drawable.iconcunhado);
				keyCount++;
			}
		}
		
		if(v >= 50) {
			// Last tier. With every flag set, keyCount reaches 122, the largest count this method
			// can produce.
			if (preferences.getBoolean("moedas501", false)) {
				((ImageView) findViewById(R.id.imageTesouro501)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas502", false)) {
				((ImageView) findViewById(R.id.imageTesouro502)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas503", false)) {
				((ImageView) findViewById(R.id.imageTesouro503)).setImageResource(R.drawable.cruz);
				keyCount++;
			}
		}
		 // Read after all tiers have run, so the text uses the final keyCount of this onStart.
		 TextView levelText = (TextView) findViewById(R.id.gameCompleto);
		 // The int cast truncates toward zero and does not round. For example, 13 items give 10.66
		 // and show 10.
		 float valorFloat = ((float) (keyCount))*0.8196721f;
		// The text is game_complete, a space, the whole number and then porcento. For 13 items the
		// number part is "10".
		levelText.setText(getResources().getString(R.string.game_complete) + " " + (String.valueOf((int) valorFloat) + getResources().getString(R.string.porcento)));
		
		//cada item coletado vale 0,8196721 porcento
		//0 chaves, 0 porcento
		//1 chave, 0,8196721 porcento
		//2 chaves, 1,6393442 porcento
		//3 chaves, 2,4590163 porcento
		//4 chaves, 3,2786884 porcento
		//5 chaves, 4,0983605 porcento
		//6 chaves, 4,9180326 porcento
		//7 chaves, 5,7377047 porcento
		//8 chaves, 6,5573768 porcento
		//9 chaves, 7,3770489 porcento
		//10 chaves, 8,196721 porcento
		//11 chaves, 9,0163931 porcento
		//12 chaves, 9,8360652 porcento
		//13 chaves, 10,6557373 porcento
		//14 chaves, 11,4754094 porcento
		//15 chaves, 12,2950815 porcento
		//16 chaves, 13,1147536 porcento
		//17 chaves, 13,9344257 porcento
		//18 chaves, 14,7540978 porcento
		//19 chaves, 15,5737699 porcento
		//20 chaves, 16,393442 porcento
		//21 chaves, 17,2131141 porcento
		//22 chaves, 18,0327862 porcento
		//23 chaves, 18,8524583 porcento
		//24 chaves, 19,6721304 porcento
		//25 chaves, 20,4918025 porcento
		//26 chaves, 21,3114746 porcento
		//27 chaves, 22,1311467 porcento
		//28 chaves, 22,9508188 porcento
		//29 chaves, 23,7704909 porcento
		//30 chaves, 24,590163 porcento
		//31 chaves, 25,4098351 porcento
		//32 chaves, 26,2295072 porcento
		//33 chaves, 27,0491793 porcento
		//34 chaves, 27,8688514 porcento
		//35 chaves, 28,6885235 porcento
		//36 chaves, 29,5081956 porcento
		//37 chaves, 30,3278677 porcento
		//38 chaves, 31,1475398 porcento
		//39 chaves, 31,9672119 porcento
		//40 chaves, 32,786884 porcento
		//41 chaves, 33,6065561 porcento
		//42 chaves, 34,4262282 porcento
		//43 chaves, 35,2459003 porcento
		//44 chaves, 36,0655724 porcento
		//45 chaves, 36,8852445 porcento
		//46 chaves, 37,7049166 porcento
		//47 chaves, 38,5245887 porcento
		//48 chaves, 39,3442608 porcento
		//49 chaves, 40,1639329 porcento
		//50 chaves, 40,983605 porcento
	  }

	/*******************************************************************************
	 * INICIO DOS SENDS PARA AS ATIVIDADES
	 ******************************************************************************/
	public void sendTutorial(View v) throws InterruptedException
	{
		// Nothing in this class sets initialized back to false. After one guarded click, every
		// guarded handler on this instance ignores further clicks until a new instance is created.
		if (initialized == false ) {
			initialized = true;
			// Ungated: MathUtil.startDelayed gets 500, this activity, the target class and
			// FLAG_ACTIVITY_CLEAR_TOP, and pendingLevel is not written.
			MathUtil.startDelayed(500, this, ActivityLevelTutorial.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevelSafe(View v) throws InterruptedException
	{
		if (initialized == false ) {
			initialized = true;
			// The safe level has no code in the listener and never takes the gated path.
			MathUtil.startDelayed(500, this, ActivityLevelSafe.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel1(View v) throws InterruptedException
	{
		// onStart never hides level 1, so this handler can be reached even with levelCompleto 0.
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel1.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel2(View v) throws InterruptedException
	{
		// onStart hides level 2's button only when levelCompleto is 0.
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel2.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel3(View v) throws InterruptedException
	{
		// Level 3's button shows from levelCompleto 2.
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel3.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel4(View v) throws InterruptedException
	{
		// Level 4's button shows from levelCompleto 3.
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel4.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel5(View v) throws InterruptedException
	{
		// Level 5's button shows from levelCompleto 4.
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel5.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel6(View v) throws InterruptedException
	{
		// Level 6's button shows from levelCompleto 5, the first value at which all of levels 2 to
		// 6 are visible.
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel6.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel7(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Level 7 is the first gated level. The 500 ms sleep runs on the thread that delivered
			// the click, which for a view click target is the main thread, so the screen does not
			// respond while it lasts.
			Thread.sleep(500);
			// All three conditions are needed: a non-null object, interstitialAd.a() true and
			// adShown false. With removeAds stored as true, the level starts at once through
			// MathUtil.startActivity.
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// The code has to equal the listener's branch, here 7. This path does not finish
				// the activity, so the screen stays until the listener starts the level.
				pendingLevel = 7;
			} else {
				// The 500 ms wait has already happened above, so this path calls
				// MathUtil.startActivity rather than startDelayed.
				MathUtil.startActivity(this, ActivityLevel7.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel8(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Ungated: pendingLevel is not written, so the listener's branch for 8 is not reached
			// from this handler.
			MathUtil.startDelayed(500, this, ActivityLevel8.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel9(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Gated like level 7, with the same sleep-then-test order.
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 9 matches the listener's ActivityLevel9 branch.
				pendingLevel = 9;
			} else {
				MathUtil.startActivity(this, ActivityLevel9.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel10(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Level 10's button shows from levelCompleto 9.
			MathUtil.startDelayed(500, this, ActivityLevel10.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel11(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 11; level 11's button shows from levelCompleto 10.
				pendingLevel = 11;
			} else {
				MathUtil.startActivity(this, ActivityLevel11.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel12(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Ungated, like every even level from 8 to 20.
			MathUtil.startDelayed(500, this, ActivityLevel12.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel13(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 13 pairs with the listener's ActivityLevel13 branch.
				pendingLevel = 13;
			} else {
				MathUtil.startActivity(this, ActivityLevel13.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel14(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Level 14's button shows from levelCompleto 13.
			MathUtil.startDelayed(500, this, ActivityLevel14.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel15(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 15 pairs with the listener's ActivityLevel15 branch.
				pendingLevel = 15;
			} else {
				MathUtil.startActivity(this, ActivityLevel15.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel16(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Ungated; level 16's button shows from levelCompleto 15.
			MathUtil.startDelayed(500, this, ActivityLevel16.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel17(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 17; the gated odd levels run from 7 to 19.
				pendingLevel = 17;
			} else {
				MathUtil.startActivity(this, ActivityLevel17.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel18(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Ungated; level 18's button shows from levelCompleto 17.
			MathUtil.startDelayed(500, this, ActivityLevel18.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel19(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 19 is the last value in the run of gated odd levels.
				pendingLevel = 19;
			} else {
				MathUtil.startActivity(this, ActivityLevel19.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel20(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Level 20 is ungated; its button shows from levelCompleto 19.
			MathUtil.startDelayed(500, this, ActivityLevel20.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel21(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Level 21 is ungated although 22 and 23 are gated. Its button shows from
			// levelCompleto 20, the same value that enables the house button.
			MathUtil.startDelayed(500, this, ActivityLevel21.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel22(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 22; this and level 23 are two gated levels in a row.
				pendingLevel = 22;
			} else {
				MathUtil.startActivity(this, ActivityLevel22.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel23(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 23; its button shows from levelCompleto 22.
				pendingLevel = 23;
			} else {
				MathUtil.startActivity(this, ActivityLevel23.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel24(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Ungated; level 24's button shows from levelCompleto 23.
			MathUtil.startDelayed(500, this, ActivityLevel24.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel25(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 25 pairs with the listener's ActivityLevel25 branch.
				pendingLevel = 25;
			} else {
				MathUtil.startActivity(this, ActivityLevel25.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel26(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Ungated; level 26's button shows from levelCompleto 25.
			MathUtil.startDelayed(500, this, ActivityLevel26.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel27(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 27 pairs with the listener's ActivityLevel27 branch.
				pendingLevel = 27;
			} else {
				MathUtil.startActivity(this, ActivityLevel27.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel28(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Levels 28 and 29 are both ungated.
			MathUtil.startDelayed(500, this, ActivityLevel28.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel29(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Ungated; level 29's button shows from levelCompleto 28.
			MathUtil.startDelayed(500, this, ActivityLevel29.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel30(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 30; levels 30 to 32 are three gated levels in a row.
				pendingLevel = 30;
			} else {
				MathUtil.startActivity(this, ActivityLevel30.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel31(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 31 pairs with the listener's ActivityLevel31 branch.
				pendingLevel = 31;
			} else {
				MathUtil.startActivity(this, ActivityLevel31.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel32(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 32 is the last of that run of three.
				pendingLevel = 32;
			} else {
				MathUtil.startActivity(this, ActivityLevel32.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel33(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Ungated; level 33's button shows from levelCompleto 32.
			MathUtil.startDelayed(500, this, ActivityLevel33.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel34(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 34; levels 34 and 35 are gated together.
				pendingLevel = 34;
			} else {
				MathUtil.startActivity(this, ActivityLevel34.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel35(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 35 pairs with the listener's ActivityLevel35 branch.
				pendingLevel = 35;
			} else {
				MathUtil.startActivity(this, ActivityLevel35.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel36(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Ungated; level 36's button shows from levelCompleto 35.
			MathUtil.startDelayed(500, this, ActivityLevel36.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel37(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 37; levels 37 and 38 are gated together.
				pendingLevel = 37;
			} else {
				MathUtil.startActivity(this, ActivityLevel37.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel38(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 38 pairs with the listener's ActivityLevel38 branch.
				pendingLevel = 38;
			} else {
				MathUtil.startActivity(this, ActivityLevel38.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel39(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Ungated; level 39's button shows from levelCompleto 38.
			MathUtil.startDelayed(500, this, ActivityLevel39.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel40(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 40; levels 40 to 43 are four gated levels in a row.
				pendingLevel = 40;
			} else {
				MathUtil.startActivity(this, ActivityLevel40.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel41(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 41 pairs with the listener's ActivityLevel41 branch.
				pendingLevel = 41;
			} else {
				MathUtil.startActivity(this, ActivityLevel41.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel42(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 42 pairs with the listener's ActivityLevel42 branch.
				pendingLevel = 42;
			} else {
				MathUtil.startActivity(this, ActivityLevel42.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel43(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 43 is the last of the four.
				pendingLevel = 43;
			} else {
				MathUtil.startActivity(this, ActivityLevel43.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel44(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Ungated; level 44's button shows from levelCompleto 43.
			MathUtil.startDelayed(500, this, ActivityLevel44.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel45(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 45 pairs with the listener's ActivityLevel45 branch.
				pendingLevel = 45;
			} else {
				MathUtil.startActivity(this, ActivityLevel45.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel46(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Ungated; level 46's button shows from levelCompleto 45.
			MathUtil.startDelayed(500, this, ActivityLevel46.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel47(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 47; levels 47 and 48 are the last gated numbered levels.
				pendingLevel = 47;
			} else {
				MathUtil.startActivity(this, ActivityLevel47.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel48(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 48 pairs with the listener's ActivityLevel48 branch.
				pendingLevel = 48;
			} else {
				MathUtil.startActivity(this, ActivityLevel48.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel49(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Ungated; level 49's button shows from levelCompleto 48.
			MathUtil.startDelayed(500, this, ActivityLevel49.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel50(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Level 50 is ungated. Its button shows from levelCompleto 49, one below the value
			// that stops hiding creditos.
			MathUtil.startDelayed(500, this, ActivityLevel50.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendHouse(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// Code 999 is the value the listener maps to ActivityLevelHouse. btnhouse is
				// disabled below levelCompleto 20, so clicks reach this handler only from 20
				// upward.
				pendingLevel = 999;
			} else {
				MathUtil.startActivity(this, ActivityLevelHouse.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendBuy(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// The buy screen is ungated, and onStart never hides or disables its button.
			MathUtil.startDelayed(500, this, ActivityLevelBuy.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendCreditos(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// onStart hides creditos below levelCompleto 50, so this handler is reached only from
			// 50 upward.
			MathUtil.startDelayed(500, this, ActivityLevelCreditos.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}
	/*******************************************************************************
	 * FIM DOS SENDS PARA AS ATIVIDADES
	 ******************************************************************************/
	public void sendReiniciarLavel(View v) {
		// Not guarded by initialized, so it can still open after a guarded handler has run.
		// setCancelable(false) means sim or nao has to be pressed.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setMessage(getResources().getString(R.string.querReiniciarOUltimoLevel));
		alertDialogBuilder.setPositiveButton(getResources().getString(R.string.sim), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				//Se o usuario selecionar sim, o jogo salvo volta ao inicio
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOptions.this.getBaseContext()).edit();
				// Only the plain jogoSalvo key is reset; jogoSalvo707 and jogoSalvo777, which the
				// A2 and A4 dialogs use, are left unchanged. commit() stores the 0 before the
				// dialog finishes closing.
				editor.putInt("jogoSalvo", 0);
				editor.commit();
			}
		});
		alertDialogBuilder.setNegativeButton(getResources().getString(R.string.nao), new DialogInterface.OnClickListener() {
			// nao closes the dialog and writes nothing.
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
}
