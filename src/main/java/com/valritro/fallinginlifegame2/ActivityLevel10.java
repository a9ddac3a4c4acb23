/*
 * Builds a new GameView6, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView6;

public class ActivityLevel10 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView6(this, this);
    }
}
