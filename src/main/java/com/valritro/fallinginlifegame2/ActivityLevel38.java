/*
 * Builds a new GameView13, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView13;

public class ActivityLevel38 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView13(this, this);
    }
}
