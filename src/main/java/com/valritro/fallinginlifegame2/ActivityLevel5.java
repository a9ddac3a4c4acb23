/*
 * Builds a new GameView42, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView42;

public class ActivityLevel5 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView42(this, this);
    }
}
