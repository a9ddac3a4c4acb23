/*
 * Builds a new GameView47, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView47;

public class ActivityLevel9 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView47(this, this);
    }
}
