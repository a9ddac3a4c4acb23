/*
 * Exercises the level picker under Robolectric. Stored progress and treasure flags decide which
 * rows, pictures and buttons show and what completion percentage is printed. Every button starts
 * its own screen, and a later tap starts nothing more. The restart, rating and seed dialogs write
 * preferences only as their answers say. Each test seeds preferences, opens a fresh picker, then
 * reads views, the next started intent or the stored values; the helpers find views by walking the
 * view tree depth first.
 */
package com.valritro.fallinginlifegame2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The level picker: what progress shows, what each button starts, and its dialogs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ActivityOptionsTest {

    /** Every treasure flag, one per imageTesouro slot (the list the credits' restart clears). */
    static final String[] TREASURES = {"moedas11", "moedas21", "moedas31", "moedas41", "moedas51",
        "moedas52", "moedas53", "moedas61", "moedas62", "moedas63", "moedas71", "moedas81", "moedas82",
        "moedas83", "moedas91", "moedas92", "moedas93", "moedas101", "moedas111", "moedas112",
        "moedas113", "moedas121", "moedas131", "moedas141", "moedas151", "moedas161", "moedas162",
        "moedas163", "moedas171", "moedas181", "moedas182", "moedas183", "moedas191", "moedas192",
        "moedas193", "moedas201", "moedas202", "moedas203", "moedas211", "moedas221", "moedas222",
        "moedas223", "moedas231", "moedas232", "moedas233", "moedas241", "moedas242", "moedas243",
        "moedas251", "moedas252", "moedas253", "moedas261", "moedas262", "moedas263", "moedas271",
        "moedas281", "moedas282", "moedas283", "moedas291", "moedas292", "moedas293", "moedas301",
        "moedas302", "moedas303", "moedas311", "moedas312", "moedas313", "moedas321", "moedas322",
        "moedas323", "moedas331", "moedas341", "moedas342", "moedas343", "moedas351", "moedas352",
        "moedas353", "moedas361", "moedas362", "moedas363", "moedas371", "moedas372", "moedas373",
        "moedas381", "moedas382", "moedas383", "moedas391", "moedas401", "moedas402", "moedas403",
        "moedas411", "moedas412", "moedas413", "moedas421", "moedas422", "moedas423", "moedas431",
        "moedas432", "moedas433", "moedas441", "moedas442", "moedas443", "moedas451", "moedas461",
        "moedas471", "moedas472", "moedas473", "moedas481", "moedas482", "moedas483", "moedas491",
        "moedas492", "moedas493", "moedas501", "moedas502", "moedas503", "personagem61",
        "personagem191", "personagem201", "personagem261", "personagem341", "personagem491"};

    /**
     * As in the shop tests, progress is committed before the picker opens and reads it.
     */
    private static ActivityOptions open(int levelCompleto) {
        LevelHost.prefs().edit().putInt("levelCompleto", levelCompleto).commit();
        return (ActivityOptions) LevelHost.open(ActivityOptions.class).activity;
    }

    private static String shown(ActivityOptions picker) {
        return ((TextView) picker.findViewById(R.id.gameCompleto)).getText().toString();
    }

    /**
     * Returns 0 when the slot has no drawable, otherwise the resource id the drawable was created
     * from, so a slot can be compared with R.drawable values.
     */
    private static int image(ActivityOptions picker, int id) {
        ImageView view = picker.findViewById(id);
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void progressShowsRowsTreasuresAndPercentage() {
        // Only moedas11 and moedas31 are collected.
        LevelHost.prefs().edit().putBoolean("moedas11", true).putBoolean("moedas31", true).commit();
        ActivityOptions picker = open(3);
        // Progress 3 reveals level 4 but not level 5; the credits, the second generate button and
        // the house button stay locked.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.level4).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.level5).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.layout5).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.creditos).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.generatebtn2).getVisibility());
        assertFalse(picker.findViewById(R.id.btnhouse).isEnabled());
        // a collected treasure shows its picture, one not yet collected shows none
        assertEquals(R.drawable.chave, image(picker, R.id.imageTesouro1));
        assertEquals(0, image(picker, R.id.imageTesouro2));
        assertEquals(R.drawable.chave, image(picker, R.id.imageTesouro3));
        // keyCount is the number of collected flags, 2 here.
        assertEquals(2, picker.keyCount);
        // 2 of the 122 flags is about 1.6 percent and is shown as 1, so the figure is cut down,
        // not rounded.
        assertEquals(picker.getString(R.string.game_complete) + " 1" + picker.getString(R.string.porcento),
                shown(picker));

        SharedPreferences.Editor editor = LevelHost.prefs().edit();
        for (String key : TREASURES) {
            editor.putBoolean(key, true);
        }
        editor.commit();
        // With every flag set and progress 50, the last row, the credits and both generate buttons
        // show, and the house button is enabled.
        picker = open(50);
        for (int id : new int[] {R.id.level50, R.id.layout50, R.id.creditos, R.id.generatebtn2, R.id.generatebtn4}) {
            assertEquals(View.VISIBLE, picker.findViewById(id).getVisibility());
        }
        assertTrue(picker.findViewById(R.id.btnhouse).isEnabled());
        // Some slots show their own picture instead of the key.
        assertEquals(R.drawable.iconvovo, image(picker, R.id.imageTesouro64));
        assertEquals(R.drawable.cruz, image(picker, R.id.imageTesouro503));
        // All 122 flags are counted, which shows 100 percent.
        assertEquals(TREASURES.length, picker.keyCount);
        assertEquals(picker.getString(R.string.game_complete) + " 100" + picker.getString(R.string.porcento),
                shown(picker));
    }

    @Test
    public void everyButtonStartsItsScreenAndASecondTapDoesNothing() {
        ActivityOptions picker = open(50);
        // Gathers every Button in the window in tree order; the expected list below depends on
        // that order.
        List<Button> buttons = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), buttons);
        List<String> started = new ArrayList<>();
        for (Button button : buttons) {
            // Reset before each tap so one picker can go through every button; the second part
            // shows that, without this reset, taps after the first are ignored.
            picker.initialized = false;
            button.performClick();
            // 600 ms covers the delayed handlers, whose screens start only after a pause.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(picker).getNextStartedActivity();
            // The short class name loses its leading dot, so .ActivityLevel7 becomes
            // ActivityLevel7; a dash marks a button that started nothing.
            started.add(next == null ? "-" : next.getComponent().getShortClassName().replace(".", ""));
            if (next != null) {
                assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
            }
        }
        // Expected order: the tutorial, the safe, levels 1 to 50, then the six entries in rest.
        List<String> expected = new ArrayList<>();
        expected.add("ActivityLevelTutorial");
        expected.add("ActivityLevelSafe");
        for (int level = 1; level <= 50; level++) {
            expected.add("ActivityLevel" + level);
        }
        // A2, A4 and the restart open a dialog first
        String[] rest = {"ActivityLevelHouse", "-", "-", "ActivityLevelCreditos", "ActivityLevelBuy", "-"};
        for (String screen : rest) {
            expected.add(screen);
        }
        assertEquals(expected, started);

        // plain (delayed) and ad-gated handlers: after the first tap, no other tap starts anything
        for (int[] pair : new int[][] {{R.id.level8, R.id.level7}, {R.id.level7, R.id.level8}}) {
            picker = open(50);
            picker.findViewById(pair[0]).performClick();
            picker.findViewById(pair[1]).performClick();
            picker.findViewById(pair[0]).performClick();
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            assertEquals(pair[0] == R.id.level8 ? ActivityLevel8.class.getName() : ActivityLevel7.class.getName(),
                    shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
            // A second read returns null, so exactly one screen started.
            assertNull(shadowOf(picker).getNextStartedActivity());
            assertTrue(picker.isFinishing());
        }
    }

    /**
     * Walks depth first with children in index order and does not search inside a match.
     */
    private static void collect(View view, List<Button> buttons) {
        if (view instanceof Button) {
            buttons.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }

    @Test
    public void restartDialogZeroesTheSavedGameOnlyOnYes() {
        // jogoSalvo is set to 1 first, so the negative answer can be seen to keep it.
        LevelHost.prefs().edit().putInt("jogoSalvo", 1).commit();
        ActivityOptions picker = open(5);
        picker.sendReiniciarLavel(null);
        // The looper runs the negative button's handler before the check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, LevelHost.prefs().getInt("jogoSalvo", -1));
        picker.sendReiniciarLavel(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, LevelHost.prefs().getInt("jogoSalvo", -1));
    }

    @Test
    public void ratingPromptAppearsAtLevels10And21OnceEach() {
        // At progress 10 the prompt appears at once, as the only dialog.
        ActivityOptions picker = open(10);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive answer opens the store page for this package.
        assertEquals("market://details?id=" + picker.getPackageName(), store.getDataString());
        // getShownDialogs counts across the whole test, so the sizes show no new prompt on a
        // second open at 10 or at 11, one more at 21, and none when 21 is opened again.
        open(10);
        open(11);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        open(21);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        open(21);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    /** Opens the A2 or A4 dialog on a fresh picker, types input (null: keep the prefill), taps. */
    private static Intent seedDialog(String mode, String input, int button) {
        // A fresh picker on each call, so the dialog's prefill reflects the preferences as they
        // stand now.
        ActivityOptions picker = open(50);
        if (mode.equals("a2")) {
            picker.sendLevelA2(null);
        } else {
            picker.sendLevelA4(null);
        }
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText text = find(dialog.getWindow().getDecorView());
        // The prefill is the stored seed as text, 0 when none is stored.
        assertEquals(String.valueOf(LevelHost.prefs().getLong("seed" + mode, 0)), text.getText().toString());
        if (input != null) {
            text.setText(input);
        }
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        // Can be null when the answer starts nothing; callers here check it only in the first and
        // last cases.
        return shadowOf(picker).getNextStartedActivity();
    }

    /**
     * Returns the first EditText found depth first, or null when there is none.
     */
    private static EditText find(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void seedDialogsStoreTheSeedOrRandomModeAndClearTheSaveAsTheyChange() {
        // Each mode has its own seed key (seed plus the mode), its own random flag (aletorio plus
        // the mode) and its own save key.
        Object[][] modes = {{"a2", "jogoSalvo707", ActivityLevelA2.class},
            {"a4", "jogoSalvo777", ActivityLevelA4.class}};
        for (Object[] m : modes) {
            String mode = (String) m[0];
            String save = (String) m[1];
            SharedPreferences prefs = LevelHost.prefs();
            // Random mode starts on, so turning it off can be seen.
            prefs.edit().putLong("seed" + mode, 123).putInt(save, 1).putBoolean("aletorio" + mode, true).commit();

            // the same seed keeps the saved game and turns random off
            Intent next = seedDialog(mode, null, DialogInterface.BUTTON_NEGATIVE);
            // The negative button is the seeded start and the positive one the random start; both
            // open the mode's level screen directly.
            assertEquals(((Class<?>) m[2]).getName(), next.getComponent().getClassName());
            assertFalse(prefs.getBoolean("aletorio" + mode, true));
            assertEquals(1, prefs.getInt(save, -1));

            // another seed is stored and clears the saved game
            seedDialog(mode, "124", DialogInterface.BUTTON_NEGATIVE);
            assertEquals(124, prefs.getLong("seed" + mode, 0));
            assertEquals(0, prefs.getInt(save, -1));

            // input that is no number counts as seed 0
            prefs.edit().putInt(save, 1).commit();
            // Changes the stored seed from 124 to 0, so the save is cleared again.
            seedDialog(mode, "*#", DialogInterface.BUTTON_NEGATIVE);
            assertEquals(0, prefs.getLong("seed" + mode, -1));
            assertEquals(0, prefs.getInt(save, -1));

            // random mode always clears the saved game and keeps the seed
            prefs.edit().putInt(save, 1).putLong("seed" + mode, 77).commit();
            // The typed 5 is ignored in random mode: the seed stays 77.
            next = seedDialog(mode, "5", DialogInterface.BUTTON_POSITIVE);
            assertEquals(((Class<?>) m[2]).getName(), next.getComponent().getClassName());
            assertTrue(prefs.getBoolean("aletorio" + mode, false));
            assertEquals(0, prefs.getInt(save, -1));
            assertEquals(77, prefs.getLong("seed" + mode, 0));
        }
    }
}
