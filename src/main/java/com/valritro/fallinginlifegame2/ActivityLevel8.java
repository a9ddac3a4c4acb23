/*
 * Builds a new FallingGameView4 view, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.FallingGameView4;

public class ActivityLevel8 extends ActivityLevel {
    @Override
    protected View createView() {
        return new FallingGameView4(this, this);
    }
}
