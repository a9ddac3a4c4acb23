/*
 * Builds a new GameView43, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView43;

public class ActivityLevel6 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView43(this, this);
    }
}
