/*
 * Builds a new GameScreen view, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameScreen;

public class ActivityLevelTutorial extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameScreen(this, this);
    }
}
