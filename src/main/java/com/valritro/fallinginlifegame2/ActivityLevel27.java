/*
 * Builds a new GameView40, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView40;

public class ActivityLevel27 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView40(this, this);
    }
}
