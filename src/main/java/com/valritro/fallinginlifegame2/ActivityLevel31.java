/*
 * Builds a new FallingGameView5 view, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.FallingGameView5;

public class ActivityLevel31 extends ActivityLevel {
    @Override
    protected View createView() {
        return new FallingGameView5(this, this);
    }
}
