/*
 * Builds a new GameView26, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView26;

public class ActivityLevel19 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView26(this, this);
    }
}
