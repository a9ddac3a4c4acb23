/*
 * Builds a new GameSurface3 view, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameSurface3;

public class ActivityLevel21 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameSurface3(this, this);
    }
}
