/*
 * Builds a new GameView49, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView49;

public class ActivityLevel49 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView49(this, this);
    }
}
