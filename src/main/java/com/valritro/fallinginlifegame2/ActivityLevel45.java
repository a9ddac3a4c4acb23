/*
 * Builds a new GameView32, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView32;

public class ActivityLevel45 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView32(this, this);
    }
}
