/*
 * Builds a new GameScreen2, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameScreen2;

public class ActivityLevel22 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameScreen2(this, this);
    }
}
