/*
 * Each level screen calls createView once during onCreate, after super.onCreate, and makes the
 * returned view its entire content; subclasses only choose which view class to construct.
 */
package com.valritro.fallinginlifegame2;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;

/**
 * A level screen: its content is the level's view, built with this activity as both its Context
 * and its Activity. Each ActivityLevel* names the view it shows.
 */
public abstract class ActivityLevel extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createView());
    }

    protected abstract View createView();
}
