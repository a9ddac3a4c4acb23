/*
 * Builds a new GameView45, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView45;

public class ActivityLevel7 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView45(this, this);
    }
}
