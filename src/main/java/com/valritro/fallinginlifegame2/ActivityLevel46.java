/*
 * Builds a new GameView33, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView33;

public class ActivityLevel46 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView33(this, this);
    }
}
