/*
 * Builds a new GameView19, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView19;

public class ActivityLevel3 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView19(this, this);
    }
}
