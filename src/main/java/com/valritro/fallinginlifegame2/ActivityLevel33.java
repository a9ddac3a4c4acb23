/*
 * Builds a new GameView4, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView4;

public class ActivityLevel33 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView4(this, this);
    }
}
