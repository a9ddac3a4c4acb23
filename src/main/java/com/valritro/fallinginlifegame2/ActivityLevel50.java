/*
 * Builds a new GameView41, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView41;

public class ActivityLevel50 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView41(this, this);
    }
}
