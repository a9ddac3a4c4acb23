/*
 * Builds a new GameView28, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView28;

public class ActivityLevel1 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView28(this, this);
    }
}
