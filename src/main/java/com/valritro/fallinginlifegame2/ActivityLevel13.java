/*
 * Builds a new GameView10, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView10;

public class ActivityLevel13 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView10(this, this);
    }
}
