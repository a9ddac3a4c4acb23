/*
 * Builds a new GameView11, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView11;

public class ActivityLevel37 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView11(this, this);
    }
}
