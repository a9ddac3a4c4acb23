/*
 * Builds a new GameView, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView;

public class ActivityLevel32 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView(this, this);
    }
}
