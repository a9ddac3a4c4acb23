/*
 * Builds a new ForestGameView view, passing this screen as context and activity.
 */
package com.valritro.fallinginlifegame2;

import android.view.View;

import game.view.ForestGameView;

public class ActivityLevel23 extends ActivityLevel {
    @Override
    protected View createView() {
        return new ForestGameView(this, this);
    }
}
