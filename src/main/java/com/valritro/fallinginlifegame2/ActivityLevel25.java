/*
 * Builds a new GameView37, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView37;

public class ActivityLevel25 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView37(this, this);
    }
}
