/*
 * Builds a new GameSurface2 view, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameSurface2;

public class ActivityLevel14 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameSurface2(this, this);
    }
}
