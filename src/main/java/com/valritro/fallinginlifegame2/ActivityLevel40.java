/*
 * Builds a new GameView22, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView22;

public class ActivityLevel40 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView22(this, this);
    }
}
