/*
 * Builds a new GameView15, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView15;

public class ActivityLevel15 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView15(this, this);
    }
}
