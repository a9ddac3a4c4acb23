/*
 * Builds a new GameView35, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView35;

public class ActivityLevel24 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView35(this, this);
    }
}
