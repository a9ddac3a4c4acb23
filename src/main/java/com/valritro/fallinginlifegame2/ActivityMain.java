/*
 * Launch router with no layout of its own: it reads levelCompleto from the default
 * SharedPreferences, starts the matching screen, and then finishes so that Back does not return to
 * it.
 */
package com.valritro.fallinginlifegame2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class ActivityMain extends AppCompatActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);

        SharedPreferences defaultSharedPreference = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The default of -1 marks a run with no saved key. For example, 0 (as written by a game
        // reset) goes to ActivityLevel1, while 3 or any other value goes to ActivityOptions.
        int levelCompleto = defaultSharedPreference.getInt("levelCompleto", -1);

        Intent it;
        if (levelCompleto == -1){
            it = new Intent(ActivityMain.this, ActivityLevelTutorial.class);
        } else if (levelCompleto == 0){
            it = new Intent(ActivityMain.this, ActivityLevel1.class);
        } else {
            it = new Intent(ActivityMain.this, ActivityOptions.class);
        }
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it);
        finish();
    }
}
