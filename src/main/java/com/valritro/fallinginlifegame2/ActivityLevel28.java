/*
 * Builds a new GameView8, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView8;

public class ActivityLevel28 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView8(this, this);
    }
}
