/*
 * Builds a new GameView16, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView16;

public class ActivityLevel39 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView16(this, this);
    }
}
