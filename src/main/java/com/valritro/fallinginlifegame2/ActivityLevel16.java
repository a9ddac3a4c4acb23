/*
 * Builds a new GameView18, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView18;

public class ActivityLevel16 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView18(this, this);
    }
}
