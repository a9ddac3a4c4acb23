/*
 * Drives the shop screen under Robolectric and checks several things: what progress reveals, that
 * choosing an outfit or a character needs ownership, that the buy buttons change nothing, and how
 * the switches and back navigation behave. Each test writes the preferences it needs through
 * LevelHost before opening the screen. After each d.deliverPurchase call, the stored flags and the
 * views of the shop that is already open are checked. Reads use defaults that cannot pass by
 * accident, -1 for ints and true for flags that must be false, so a key that was never written
 * fails.
 */
package com.valritro.fallinginlifegame2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import b.a.a.a.d;

/** The shop: prices and buttons as the unpaid store answers, choices gated by ownership. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ActivityLevelBuyTest {

    /**
     * Every ownership flag the shop and the picker keep; the third test sets them all true and
     * expects each to end up stored as false.
     */
    private static final String[] OWNERSHIP = {"possuopersonagens", "possuoRoupaAzul", "possuoRoupaVerde",
        "possuoRoupaRosa", "possuoRoupaAmarelo", "possuoMascote1", "possuoMascote2", "possuoMascote3",
        "removeAds", "jogartodos"};

    /**
     * commit writes progress synchronously, so it is in place before the activity starts and reads
     * it.
     */
    private static ActivityLevelBuy open(int levelCompleto) {
        LevelHost.prefs().edit().putInt("levelCompleto", levelCompleto).commit();
        return (ActivityLevelBuy) LevelHost.open(ActivityLevelBuy.class).activity;
    }

    /**
     * Returns the label of a shop button as it is shown.
     */
    private static String text(ActivityLevelBuy shop, int id) {
        return ((Button) shop.findViewById(id)).getText().toString();
    }

    @Test
    public void shopShowsUnpaidPricesAndHidesWhatProgressHasNotReached() {
        ActivityLevelBuy shop = open(10);
        // the store offers no prices, so each button shows the stored default
        assertEquals(shop.getString(R.string.buy_game) + " - 0", text(shop, R.id.btnComprar));
        assertEquals(shop.getString(R.string.buy_clothes_blue) + " - 0", text(shop, R.id.btnComprarRoupaAzul));
        assertEquals(shop.getString(R.string.buy_personagens) + " - 0", text(shop, R.id.btnComprarPersonagens));
        assertEquals(shop.getString(R.string.buy_levels) + " - 0", text(shop, R.id.btnLiberarFases));
        // At progress 10 the level-unlock button shows, while the first mascot, layout10 and the
        // last three family pictures stay hidden until progress 50.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.btnLiberarFases).getVisibility());
        for (int id : new int[] {R.id.btnComprarMascote1, R.id.layout10, R.id.imageFilho, R.id.imageIrma,
            R.id.imageCunhado}) {
            assertEquals(View.GONE, shop.findViewById(id).getVisibility());
        }
        // Opacity marks ownership: the default outfit is fully opaque and an unowned one is at
        // half.
        assertEquals(1f, shop.findViewById(R.id.imageRoupaN).getAlpha(), 0f);
        assertEquals(.5f, shop.findViewById(R.id.imageRoupaAzul).getAlpha(), 0f);

        shop = open(50);
        assertEquals(View.GONE, shop.findViewById(R.id.btnLiberarFases).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.btnComprarMascote1).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.imageCunhado).getVisibility());
    }

    @Test
    public void outfitAndCharacterNeedOwnershipAndTheDefaultOutfitIsAlwaysAllowed() {
        // A saved game and outfit 2 are set first, so the test can see that refused choices leave
        // both alone.
        LevelHost.prefs().edit().putInt("jogoSalvo", 1).putInt("roupa", 2).commit();
        ActivityLevelBuy shop = open(50);
        SharedPreferences prefs = LevelHost.prefs();

        shop.findViewById(R.id.imageRoupaAzul).performClick();
        shop.findViewById(R.id.imageVovo).performClick();
        // Runs the posted dialog work before its message is read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, prefs.getInt("roupa", -1));
        // -1 shows that personagem was never written.
        assertEquals(-1, prefs.getInt("personagem", -1));
        assertEquals(1, prefs.getInt("jogoSalvo", -1));
        // a family member not owned asks for the video, which the unpaid store never has
        assertEquals(shop.getString(R.string.vocenaoconseguiu), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // The default outfit needs no purchase: it writes roupa 0 and personagem 0 and zeroes
        // jogoSalvo, so a change of look also restarts the saved game.
        shop.findViewById(R.id.imageRoupaN).performClick();
        assertEquals(0, prefs.getInt("roupa", -1));
        assertEquals(0, prefs.getInt("personagem", -1));
        assertEquals(0, prefs.getInt("jogoSalvo", -1));

        // a purchase unlocks the choice
        d.deliverPurchase("roupaazul");
        assertTrue(prefs.getBoolean("possuoRoupaAzul", false));
        // The purchase alone already selects the outfit, roupa 1, without a tap.
        assertEquals(1, prefs.getInt("roupa", -1));
        shop.findViewById(R.id.imageRoupaN).performClick();
        // jogoSalvo is put back to 1, so the next tap shows that choosing an owned outfit also
        // clears it.
        prefs.edit().putInt("jogoSalvo", 1).commit();
        shop.findViewById(R.id.imageRoupaAzul).performClick();
        assertEquals(1, prefs.getInt("roupa", -1));
        assertEquals(0, prefs.getInt("jogoSalvo", -1));
        assertEquals(1f, shop.findViewById(R.id.imageRoupaAzul).getAlpha(), 0f);

        d.deliverPurchase("buyalljogadores");
        assertTrue(prefs.getBoolean("possuopersonagens", false));
        shop.findViewById(R.id.imageVovo).performClick();
        // Index 1 is the one GameView8 maps to R.drawable.vovo.
        assertEquals(1, prefs.getInt("personagem", -1));
    }

    @Test
    public void buyingWithTheUnpaidStoreSetsNothingAndOnlyAPurchaseUnlocks() {
        SharedPreferences.Editor editor = LevelHost.prefs().edit();
        for (String flag : OWNERSHIP) {
            editor.putBoolean(flag, true);
        }
        editor.commit();
        // a store that reports no purchases clears every ownership flag, in the picker and the shop
        LevelHost.open(ActivityOptions.class);
        for (String flag : OWNERSHIP) {
            assertFalse(flag, LevelHost.prefs().getBoolean(flag, true));
            // Each flag is set true again on the same editor right after its check, so the shop
            // opens with every flag owned.
            editor.putBoolean(flag, true);
        }
        editor.commit();
        // The shop clears them the same way when it opens.
        ActivityLevelBuy shop = open(10);
        for (String flag : OWNERSHIP) {
            assertFalse(flag, LevelHost.prefs().getBoolean(flag, true));
        }
        // A fresh shop, so the taps below act on a screen opened with the flags already cleared.
        shop = open(10);
        shop.findViewById(R.id.btnComprarRoupaAzul).performClick();
        shop.findViewById(R.id.btnLiberarFases).performClick();
        // After the taps run, nothing is owned, progress stays at 10 and no screen is launched.
        ShadowLooper.idleMainLooper();
        for (String flag : OWNERSHIP) {
            assertFalse(flag, LevelHost.prefs().getBoolean(flag, true));
        }
        assertEquals(10, LevelHost.prefs().getInt("levelCompleto", -1));
        assertNull(shadowOf(shop).getNextStartedActivity());

        d.deliverPurchase("jogartodos");
        // jogartodos raises progress straight to 50, and the shop that is already open hides the
        // unlock button and shows layout10 without being reopened.
        assertEquals(50, LevelHost.prefs().getInt("levelCompleto", -1));
        assertTrue(LevelHost.prefs().getBoolean("jogartodos", false));
        assertEquals(View.GONE, shop.findViewById(R.id.btnLiberarFases).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.layout10).getVisibility());
        d.deliverPurchase("mascote2");
        assertTrue(LevelHost.prefs().getBoolean("possuoMascote2", false));
        // Each product sets only its own flag: mascote2 leaves possuoMascote1 stored as false.
        assertFalse(LevelHost.prefs().getBoolean("possuoMascote1", true));
    }

    @Test
    public void switchesStoreFpsAndCoordinatesAndBackReturnsToThePicker() {
        // Only mostracoord is stored, so the fps switch starts off by default and the coordinate
        // switch starts on.
        LevelHost.prefs().edit().putBoolean("mostracoord", true).commit();
        ActivityLevelBuy shop = open(10);
        Switch fps = shop.findViewById(R.id.switchfps);
        Switch coord = shop.findViewById(R.id.switchcoord);
        assertFalse(fps.isChecked());
        assertTrue(coord.isChecked());
        // Each click flips its switch and stores the new state at once.
        fps.performClick();
        coord.performClick();
        assertTrue(LevelHost.prefs().getBoolean("mostrafps", false));
        assertFalse(LevelHost.prefs().getBoolean("mostracoord", true));

        // Both the layout's back handler and the system back start the picker; the first one also
        // finishes the shop.
        shop.sendVoltar(null);
        Intent back = shadowOf(shop).getNextStartedActivity();
        assertEquals(ActivityOptions.class.getName(), back.getComponent().getClassName());
        assertTrue(shop.isFinishing());
        shop = open(10);
        shop.onBackPressed();
        assertEquals(ActivityOptions.class.getName(),
                shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }
}
