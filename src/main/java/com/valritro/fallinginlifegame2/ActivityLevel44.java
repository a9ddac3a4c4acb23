/*
 * Builds a new GameView31, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView31;

public class ActivityLevel44 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView31(this, this);
    }
}
