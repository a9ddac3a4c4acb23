/*
 * Builds a new GameView24, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView24;

public class ActivityLevel18 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView24(this, this);
    }
}
