/*
 * Builds a new GameView46, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView46;

public class ActivityLevel30 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView46(this, this);
    }
}
