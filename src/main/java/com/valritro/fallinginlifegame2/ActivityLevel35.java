/*
 * Builds a new FallingGameView view, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.FallingGameView;

public class ActivityLevel35 extends ActivityLevel {
    @Override
    protected View createView() {
        return new FallingGameView(this, this);
    }
}
