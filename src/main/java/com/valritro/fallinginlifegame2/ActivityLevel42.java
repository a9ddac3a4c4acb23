/*
 * Builds a new GameView27, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView27;

public class ActivityLevel42 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView27(this, this);
    }
}
