/*
 * Builds a new GameView5, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView5;

public class ActivityLevelHouse extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView5(this, this);
    }
}
