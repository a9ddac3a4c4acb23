/*
 * Builds a new GameView44, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView44;

public class ActivityLevel2 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView44(this, this);
    }
}
