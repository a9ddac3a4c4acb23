/*
 * Builds a new GameView2, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView2;

public class ActivityLevelA2 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView2(this, this);
    }
}
