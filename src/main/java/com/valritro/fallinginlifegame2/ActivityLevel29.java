/*
 * Builds a new GameView48, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView48;

public class ActivityLevel29 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView48(this, this);
    }
}
