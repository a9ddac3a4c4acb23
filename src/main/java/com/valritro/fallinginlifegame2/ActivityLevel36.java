/*
 * Builds a new FallingGameView2 view, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.FallingGameView2;

public class ActivityLevel36 extends ActivityLevel {
    @Override
    protected View createView() {
        return new FallingGameView2(this, this);
    }
}
