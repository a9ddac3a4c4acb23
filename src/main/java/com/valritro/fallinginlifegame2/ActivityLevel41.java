/*
 * Builds a new GameView25, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView25;

public class ActivityLevel41 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView25(this, this);
    }
}
