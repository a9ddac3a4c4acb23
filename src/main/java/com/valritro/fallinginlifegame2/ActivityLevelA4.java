/*
 * Builds a new GameView50, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView50;

public class ActivityLevelA4 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView50(this, this);
    }
}
