/*
 * Builds a new GameView38, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView38;

public class ActivityLevel26 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView38(this, this);
    }
}
