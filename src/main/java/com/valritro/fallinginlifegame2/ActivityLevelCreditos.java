/*
 * Credits and settings screen: it shows a scrolling layout, returns to ActivityOptions from its
 * own back button or the system Back key, opens two external links, and offers three reset
 * actions. Each reset first shows an OK/Cancel dialog. Only the OK handler touches the default
 * SharedPreferences, and it commits a single write batch, while Cancel leaves everything as it
 * was. The keys written here are shared with other screens; for example, levelCompleto is read by
 * ActivityMain at launch to choose the first screen.
 */
package com.valritro.fallinginlifegame2;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import b.a.a.a.g;
import b.a.a.a.i;

import java.util.List;

public class ActivityLevelCreditos extends AppCompatActivity implements i {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView, because views
        // inflated afterwards take their attributes from whatever theme is active at that moment.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling_creditos);
    }

    /**
     * Only calls the superclass, so start-up behaviour here is the default one.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Public, void, with a single View parameter, which is the form Android requires for a method
     * named in a layout onClick attribute. It navigates the same way as onBackPressed, so both
     * exits leave the same back stack.
     */
    public void sendVoltar(View view) {
        Intent intent = new Intent(ActivityLevelCreditos.this, ActivityOptions.class);
        // CLEAR_TOP: if an ActivityOptions is already in the task, the activities above it are
        // removed instead of a second copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // finish removes this screen as well, so pressing Back from ActivityOptions does not land
        // here again.
        finish();
    }

    /**
     * Replaces the default Back behaviour, which would simply pop this screen, with the same route
     * that sendVoltar takes.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ActivityLevelCreditos.this, ActivityOptions.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void sendEnviaSite(View view) {

        // ACTION_VIEW hands the address to whichever installed app handles it. This activity stays
        // underneath and is resumed when the user comes back.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.game-studio.example/helpthefamily/helpthefamily.html"));
        startActivity(intent);

    }

    public void sendEnviaYoutube(View view) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/examplechannel"));
        startActivity(intent);

    }

    /**
     * The preference write sits inside the OK listener, so nothing is stored until the user
     * confirms.
     */
    public void sendRestartHouse(View view) {
        final AlertDialog.Builder alerta = new AlertDialog.Builder(ActivityLevelCreditos.this);
        alerta.setMessage(R.string.restarthomeC);
        alerta.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                SharedPreferences defaultSharedPreference = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                SharedPreferences.Editor editor = defaultSharedPreference.edit();

                // This screen only raises the flag; the House clears it when it restarts.
                editor.putBoolean("restartHouse", true);

                // commit writes synchronously before returning, so the flag is already persisted
                // when the dialog closes.
                editor.commit();

            }
        }); alerta.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // ficar vazio
            }
        });

        // Neither listener dismisses the dialog explicitly; an AlertDialog button closes the
        // dialog itself after its listener runs.
        alerta.create().show();
    }

    public void sendRestartCofre(View view) {
        final AlertDialog.Builder alerta = new AlertDialog.Builder(ActivityLevelCreditos.this);
        alerta.setMessage(R.string.restartcofreC);
        alerta.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                SharedPreferences defaultSharedPreference = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                SharedPreferences.Editor editor = defaultSharedPreference.edit();
                // Only this key is reset to 0. Level progress and the moedas/personagem flags are
                // left untouched, unlike in sendRestartGame.
                editor.putInt("numeroDeMoedasAMais", 0);
                editor.commit();

            }
        }); alerta.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // ficar vazio
            }
        });

        alerta.create().show();
    }

    public void sendRestartGame(View view) {
        final AlertDialog.Builder alerta = new AlertDialog.Builder(ActivityLevelCreditos.this);
        alerta.setMessage(R.string.restartgameC);
        alerta.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences defaultSharedPreference = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                SharedPreferences.Editor editor = defaultSharedPreference.edit();
                // Writes 0 rather than removing the key. ActivityMain sends a value of 0 to
                // ActivityLevel1, and only a missing key (read as -1) leads to the tutorial, so a
                // reset game skips the tutorial.
                editor.putInt("levelCompleto", 0);

                // A boxed Boolean that is unboxed to false in each putBoolean call below.
                Boolean setInvisivel = false;

                // Key names are moedas followed by a number and a final digit from 1 to 3, as in
                // moedas51, moedas52 and moedas53; some numbers have only the key ending in 1. Any
                // key not listed here keeps its stored value, so a new key must be added to this
                // list to be reset.
                editor.putBoolean("moedas11", setInvisivel);
                editor.putBoolean("moedas21", setInvisivel);
                editor.putBoolean("moedas31", setInvisivel);
                editor.putBoolean("moedas41", setInvisivel);
                editor.putBoolean("moedas51", setInvisivel);
                editor.putBoolean("moedas52", setInvisivel);
                editor.putBoolean("moedas53", setInvisivel);
                editor.putBoolean("moedas61", setInvisivel);
                editor.putBoolean("moedas62", setInvisivel);
                editor.putBoolean("moedas63", setInvisivel);
                editor.putBoolean("moedas71", setInvisivel);
                editor.putBoolean("moedas81", setInvisivel);
                editor.putBoolean("moedas82", setInvisivel);
                editor.putBoolean("moedas83", setInvisivel);
                editor.putBoolean("moedas91", setInvisivel);
                editor.putBoolean("moedas92", setInvisivel);
                editor.putBoolean("moedas93", setInvisivel);
                editor.putBoolean("moedas101", setInvisivel);
                editor.putBoolean("moedas111", setInvisivel);
                editor.putBoolean("moedas112", setInvisivel);
                editor.putBoolean("moedas113", setInvisivel);
                editor.putBoolean("moedas121", setInvisivel);
                editor.putBoolean("moedas131", setInvisivel);
                editor.putBoolean("moedas141", setInvisivel);
                editor.putBoolean("moedas151", setInvisivel);
                editor.putBoolean("moedas161", setInvisivel);
                editor.putBoolean("moedas162", setInvisivel);
                editor.putBoolean("moedas163", setInvisivel);
                editor.putBoolean("moedas171", setInvisivel);
                editor.putBoolean("moedas181", setInvisivel);
                editor.putBoolean("moedas182", setInvisivel);
                editor.putBoolean("moedas183", setInvisivel);
                editor.putBoolean("moedas191", setInvisivel);
                editor.putBoolean("moedas192", setInvisivel);
                editor.putBoolean("moedas193", setInvisivel);
                editor.putBoolean("moedas201", setInvisivel);
                editor.putBoolean("moedas202", setInvisivel);
                editor.putBoolean("moedas203", setInvisivel);
                editor.putBoolean("moedas211", setInvisivel);
                editor.putBoolean("moedas221", setInvisivel);
                editor.putBoolean("moedas222", setInvisivel);
                editor.putBoolean("moedas223", setInvisivel);
                editor.putBoolean("moedas231", setInvisivel);
                editor.putBoolean("moedas232", setInvisivel);
                editor.putBoolean("moedas233", setInvisivel);
                editor.putBoolean("moedas241", setInvisivel);
                editor.putBoolean("moedas242", setInvisivel);
                editor.putBoolean("moedas243", setInvisivel);
                editor.putBoolean("moedas251", setInvisivel);
                editor.putBoolean("moedas252", setInvisivel);
                editor.putBoolean("moedas253", setInvisivel);
                editor.putBoolean("moedas261", setInvisivel);
                editor.putBoolean("moedas262", setInvisivel);
                editor.putBoolean("moedas263", setInvisivel);
                editor.putBoolean("moedas271", setInvisivel);
                editor.putBoolean("moedas281", setInvisivel);
                editor.putBoolean("moedas282", setInvisivel);
                editor.putBoolean("moedas283", setInvisivel);
                editor.putBoolean("moedas291", setInvisivel);
                editor.putBoolean("moedas292", setInvisivel);
                editor.putBoolean("moedas293", setInvisivel);
                editor.putBoolean("moedas301", setInvisivel);
                editor.putBoolean("moedas302", setInvisivel);
                editor.putBoolean("moedas303", setInvisivel);
                editor.putBoolean("moedas311", setInvisivel);
                editor.putBoolean("moedas312", setInvisivel);
                editor.putBoolean("moedas313", setInvisivel);
                editor.putBoolean("moedas321", setInvisivel);
                editor.putBoolean("moedas322", setInvisivel);
                editor.putBoolean("moedas323", setInvisivel);
                editor.putBoolean("moedas331", setInvisivel);
                editor.putBoolean("moedas341", setInvisivel);
                editor.putBoolean("moedas342", setInvisivel);
                editor.putBoolean("moedas343", setInvisivel);
                editor.putBoolean("moedas351", setInvisivel);
                editor.putBoolean("moedas352", setInvisivel);
                editor.putBoolean("moedas353", setInvisivel);
                editor.putBoolean("moedas361", setInvisivel);
                editor.putBoolean("moedas362", setInvisivel);
                editor.putBoolean("moedas363", setInvisivel);
                editor.putBoolean("moedas371", setInvisivel);
                editor.putBoolean("moedas372", setInvisivel);
                editor.putBoolean("moedas373", setInvisivel);
                editor.putBoolean("moedas381", setInvisivel);
                editor.putBoolean("moedas382", setInvisivel);
                editor.putBoolean("moedas383", setInvisivel);
                editor.putBoolean("moedas391", setInvisivel);
                editor.putBoolean("moedas401", setInvisivel);
                editor.putBoolean("moedas402", setInvisivel);
                editor.putBoolean("moedas403", setInvisivel);
                editor.putBoolean("moedas411", setInvisivel);
                editor.putBoolean("moedas412", setInvisivel);
                editor.putBoolean("moedas413", setInvisivel);
                editor.putBoolean("moedas421", setInvisivel);
                editor.putBoolean("moedas422", setInvisivel);
                editor.putBoolean("moedas423", setInvisivel);
                editor.putBoolean("moedas431", setInvisivel);
                editor.putBoolean("moedas432", setInvisivel);
                editor.putBoolean("moedas433", setInvisivel);
                editor.putBoolean("moedas441", setInvisivel);
                editor.putBoolean("moedas442", setInvisivel);
                editor.putBoolean("moedas443", setInvisivel);
                editor.putBoolean("moedas451", setInvisivel);
                editor.putBoolean("moedas461", setInvisivel);
                editor.putBoolean("moedas471", setInvisivel);
                editor.putBoolean("moedas472", setInvisivel);
                editor.putBoolean("moedas473", setInvisivel);
                editor.putBoolean("moedas481", setInvisivel);
                editor.putBoolean("moedas482", setInvisivel);
                editor.putBoolean("moedas483", setInvisivel);
                editor.putBoolean("moedas491", setInvisivel);
                editor.putBoolean("moedas492", setInvisivel);
                editor.putBoolean("moedas493", setInvisivel);
                editor.putBoolean("moedas501", setInvisivel);
                editor.putBoolean("moedas502", setInvisivel);
                editor.putBoolean("moedas503", setInvisivel);
                // The personagem keys are cleared in the same batch, with the same false value.
                editor.putBoolean("personagem61", setInvisivel);
                editor.putBoolean("personagem191", setInvisivel);
                editor.putBoolean("personagem201", setInvisivel);
                editor.putBoolean("personagem261", setInvisivel);
                editor.putBoolean("personagem341", setInvisivel);
                editor.putBoolean("personagem491", setInvisivel);

                // All the puts above are written in this one commit. restartHouse and
                // numeroDeMoedasAMais are not part of it, so they survive a game reset.
                editor.commit();

            }
        }); alerta.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // ficar vazio
            }
        });

        // If the dialog is dismissed without pressing OK, nothing is written.
        alerta.create().show();
    }

    /**
     * The body is empty, so a call to it leaves this screen and the stored preferences unchanged.
     */
    @Override
    public void a(g billingResult, List<b.a.a.a.h> list) {
    }
}
