/*
 * Builds a new GameView21, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView21;

public class ActivityLevel17 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView21(this, this);
    }
}
