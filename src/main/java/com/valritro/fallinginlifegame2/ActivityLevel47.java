/*
 * Builds a new GameView34, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView34;

public class ActivityLevel47 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView34(this, this);
    }
}
