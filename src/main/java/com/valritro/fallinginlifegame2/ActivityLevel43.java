/*
 * Builds a new GameView29, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView29;

public class ActivityLevel43 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView29(this, this);
    }
}
