/*
 * Builds a new GameView1, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView1;

public class ActivityLevel12 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView1(this, this);
    }
}
