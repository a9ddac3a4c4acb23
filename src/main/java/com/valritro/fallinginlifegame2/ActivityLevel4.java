/*
 * Builds a new GameView39, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.GameView39;

public class ActivityLevel4 extends ActivityLevel {
    @Override
    protected View createView() {
        return new GameView39(this, this);
    }
}
