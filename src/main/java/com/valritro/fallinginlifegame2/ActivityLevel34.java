/*
 * Builds a new GameView7, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView7;

public class ActivityLevel34 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView7(this, this);
    }
}
