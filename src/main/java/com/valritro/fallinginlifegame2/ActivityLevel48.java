/*
 * Builds a new GameView36, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView36;

public class ActivityLevel48 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView36(this, this);
    }
}
