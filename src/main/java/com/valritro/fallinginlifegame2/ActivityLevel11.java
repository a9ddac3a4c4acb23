/*
 * Builds a new GameSurface, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameSurface;

public class ActivityLevel11 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameSurface(this, this);
    }
}
