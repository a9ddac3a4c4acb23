/*
 * Builds a new GameView9, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView9;

public class ActivityLevelSafe extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView9(this, this);
    }
}
