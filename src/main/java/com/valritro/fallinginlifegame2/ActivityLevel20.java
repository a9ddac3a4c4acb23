/*
 * Builds a new GameView30, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView30;

public class ActivityLevel20 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView30(this, this);
    }
}
