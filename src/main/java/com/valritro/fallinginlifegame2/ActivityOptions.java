package com.valritro.fallinginlifegame2;

import androidx.preference.PreferenceManager;
import a.b.k.g;
import a.b.k.h;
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
import android.widget.EditText;

import androidx.appcompat.app.AlertController;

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
 */
public class ActivityOptions extends h implements i {
    /**
     * Holds a level code from the list above. It stays 0 until a dialog button sets it, and 0 or
     * any unlisted code makes the listener start nothing.
     */
    public int pendingLevel;
    public l interstitialAd;
    public boolean adShown;
    public c adListener;
    public int keyCount;
    public boolean initialized = false;

    public ActivityOptions() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate, which is where the window and its decor
        // are set up from the current theme.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        interstitialAd = new l(this);
        interstitialAd.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Starts the level that was chosen before the interstitial was shown
        interstitialAd.a(new b.b.b.a.a.c() {
            @Override
            public void a() {
                Intent intent;
                // This chain must list every code that a button writes into pendingLevel. A code
                // that is missing here falls through to the plain return.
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
                    intent = new Intent(ActivityOptions.this, ActivityLevelA2.class);
                } else if (pendingLevel == 777) {
                    intent = new Intent(ActivityOptions.this, ActivityLevelA4.class);
                }else if (pendingLevel == 999) {
                    intent = new Intent(ActivityOptions.this, ActivityLevelHouse.class);
                } else {
                    return;
                }
                // CLEAR_TOP reuses a level activity that is already in the task and drops whatever
                // sits above it. finish() then removes this screen, so Back from the level does
                // not land here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // Only request a new ad when none is loading or already loaded
        sn2 adManager = interstitialAd.a_5;
        boolean loading = false;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            if (adManager.e != null) {
                // When adManager.e is null, loading stays false and the request below can still go
                // out.
                loading = adManager.e.t();
            }
        } catch (RemoteException exception) {
            // After a RemoteException, loading counts as false, so a new request is still sent if
            // interstitialAd.a() is false.
            k.i.e("#007 Could not call remote method.", exception);
        }
        if(!loading && !interstitialAd.a()) {
            e adRequest = new e.a_2().a();
            interstitialAd.a(adRequest);
        }

        setContentView(R.layout.activity_scrolling);

    }

    //Jogar na fase A2
    public void sendLevelA2(View view) {
        // Asks for a seed or random mode for A2, then starts ActivityLevelA2, with the
        // interstitial first when one is ready. sendLevelA4 below does the same with the a4 keys
        // and code 777.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        g.a_2 alertDialog = new g.a_2(this);
        AlertController.b_2 params = alertDialog.a_5;

        params.f = params.a.getText(R.string.aleorseed);

        final EditText inputText = new EditText(this);
        inputText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // Prefills the last stored seed, or 0 when none was ever saved.
        inputText.setText(String.valueOf(prefs.getLong("seeda2",0)));
        // Ten characters allow seeds up to 9999999999. That is past the int limit of 2147483647,
        // which is why the seed is read and stored as a long.
        inputText.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(10) });
        // setRawInputType changes only the reported type and keeps the state set just above, so
        // the keyboard opens as a phone keypad.
        inputText.setRawInputType(InputType.TYPE_CLASS_PHONE);
        params.t = inputText;
        params.s = 0;
        params.u = false;

        params.i = "aleatorio";
        // Random mode always clears saved game 707. The seed button clears it only when the seed
        // changes.
        params.j = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                final SharedPreferences.Editor ed;
                ed = sharedPref.edit();
                ed.putBoolean("aletorioa2",true);
                ed.putInt("jogoSalvo707",0);
                // commit writes synchronously, so the flag and the cleared save are stored before
                // the level activity starts.
                ed.commit();
                if(interstitialAd!=null){
                    // If an ad is ready, it is shown first and navigation returns here. The code
                    // 707 must match the A2 branch in the ad listener.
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
        };
        // Seed mode turns random off and keeps the saved game unless a different seed was entered.
        alertDialog.a(R.string.seed, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                final SharedPreferences.Editor ed;
                ed = sharedPref.edit();
                ed.putBoolean("aletorioa2",false);
                ed.commit();
                long semente = 0;
                try{
                    // Empty or non-numeric input, such as "*#", leaves the seed at 0, and 0 is
                    // then handled like any other seed. A leading minus sign is accepted, so "-12"
                    // becomes -12.
                    semente = Long.parseLong(inputText.getText().toString());
                } catch(NumberFormatException nfe) {

                }
                long sementeM = sharedPref.getLong("seeda2",0);
                // The saved game is tied to the seed. With 123 stored, entering 123 keeps
                // jogoSalvo707, while entering 124 resets it to 0 and stores 124.
                if(sementeM!=semente){
                    ed.putInt("jogoSalvo707",0);
                    ed.putLong("seeda2",semente);
                    ed.commit();
                }
                if(interstitialAd!=null){
                    if(interstitialAd.a() && !adShown){
                        interstitialAd.b();
                        // 707 routes the ad listener to ActivityLevelA2.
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
        alertDialog.a().show();
    }
    //Jogar na fase A4
    public void sendLevelA4(View view) {
        // Same flow as sendLevelA2, using seeda4, aletorioa4, saved game jogoSalvo777 and code 777
        // for ActivityLevelA4.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        g.a_2 alertDialog = new g.a_2(this);
        AlertController.b_2 params = alertDialog.a_5;

        params.f = params.a.getText(R.string.aleorseed);

        final EditText inputText = new EditText(this);
        inputText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        inputText.setText(String.valueOf(prefs.getLong("seeda4",0)));
        inputText.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(10) });
        inputText.setRawInputType(InputType.TYPE_CLASS_PHONE);
        params.t = inputText;
        params.s = 0;
        params.u = false;

        params.i = "aleatorio";
        params.j = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                final SharedPreferences.Editor ed;
                ed = sharedPref.edit();
                ed.putBoolean("aletorioa4",true);
                ed.putInt("jogoSalvo777",0);
                ed.commit();
                if(interstitialAd!=null){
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
        };
        alertDialog.a(R.string.seed, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                final SharedPreferences.Editor ed;
                ed = sharedPref.edit();
                ed.putBoolean("aletorioa4",false);
                ed.commit();
                long semente = 0;
                try{
                    semente = Long.parseLong(inputText.getText().toString());
                } catch(NumberFormatException nfe) {

                }
                long sementeM = sharedPref.getLong("seeda4",0);
                // With 55 stored and 56 entered, jogoSalvo777 is reset to 0 and 56 becomes the
                // stored seed.
                if(sementeM!=semente){
                    ed.putInt("jogoSalvo777",0);
                    ed.putLong("seeda4",semente);
                    ed.commit();
                }
                if(interstitialAd!=null){
                    if(interstitialAd.a() && !adShown){
                        interstitialAd.b();
                        // 777 routes the ad listener to ActivityLevelA4.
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
        alertDialog.a().show();
    }
    @Override
    public void a(b.a.a.a.g billingResult, List<b.a.a.a.h> purchases) {

    }

    @Override
    public void onResume(){
        super.onResume();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // -1 means no level completion was ever stored, so neither prompt below can appear.
        final int levelCompleto = sharedPref.getInt("levelCompleto",-1);
        // Only an exact value of 10 triggers this prompt. Since levelCompleto holds a single
        // value, at most one of the two prompts can run on any resume.
        if (levelCompleto == 10) {
            final SharedPreferences.Editor ed;
            ed = sharedPref.edit();
            boolean avalie = sharedPref.getBoolean("level10avaliei", false);
            // The flag is committed before the dialog is shown, so the prompt appears once per
            // install even if the user leaves without answering.
            if (!avalie) {
                ed.putBoolean("level10avaliei", true);
                ed.commit();

                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                // A non-cancelable dialog can only be closed with one of the two buttons.
                dialog.setCancelable(false);
                dialog.setMessage(getResources().getString(R.string.poderiaavaliar));
                dialog.setPositiveButton(getResources().getString(R.string.sim),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // The market: scheme fails with ActivityNotFoundException when
                                    // no store app handles it, and the catch then opens the web
                                    // page for the same package.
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
        // This is a separate milestone at 21 with its own flag, so answering at 10 does not
        // suppress this prompt.
        if (levelCompleto == 21) {
            final SharedPreferences.Editor ed;
            ed = sharedPref.edit();
            boolean avalie = sharedPref.getBoolean("level21avaliei", false);
            // The flag is set before showing the dialog, for the same reason as at level 10.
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
}
