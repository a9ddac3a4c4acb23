/*
 * Builds level 49 on the GameView8 base, filling its block, enemy, book and key lists. It also
 * adds one step to the base's update: on the tick the finished level is recorded, it sets the flag
 * the house screen reads for this level's family member.
 */
package game.view;

import androidx.preference.PreferenceManager;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import com.valritro.fallinginlifegame2.R;

import java.util.ArrayList;

/**
 * Level 49: three screens tall with three keys ("moedas491" to "moedas493"); the third key ends
 * the level, and finishing it also frees the brother-in-law ("personagem491"). Progress is saved
 * and restored around the surface lifecycle, as in the other levels.
 */
public class GameView49 extends GameView8 {

	public GameView49(Context context, Activity act) {
		super(context, act);
		level = 49;
	}

	@Override
	protected void buildLayout(Context app, Resources res, int w, int h, ArrayList<Bitmap> bitmaps) {
		backgroundMusic = MediaPlayer.create(app, R.raw.spacecadet);
		// The level is three screens tall: the full floor first (the base measures distance on
		// blocks.get(0)), then platforms a quarter screen apart, alternating sides.
		Bitmap groundBitmap = BitmapFactory.decodeResource(res, R.drawable.chao);
		blocks.add(new Sprite(groundBitmap, 0, h*3 - h/32, w + w/8, h/20));
		blocks.add(new Sprite(groundBitmap, w/4, h/4, w/2, h/20));
		for (int i = 2; i < 12; i++) {
			// Even i puts the platform on the left and odd i on the right, each h*i/4 down. For
			// example, i = 2 gives a left platform at h/2, i = 3 a right one at 3h/4, and so on up
			// to i = 11 on the right at 11h/4.
			blocks.add(new Sprite(groundBitmap, (i % 2 == 0) ? 0 : w/2, h*i/4, w/2, h/20));
		}
		ground = new Sprite(BitmapFactory.decodeResource(res, R.drawable.preenchechao), 0, h*3 - h/32 + h/20, w + w/8, h/3 + h/8);
		// A white enemy walks the floor, a green one the left side of the second screen and a
		// yellow one rises and falls on the right of the third.
		Enemy branco = new Enemy(bitmaps, BitmapFactory.decodeResource(res, R.drawable.inibranco), 1, w/2, h*3 - h/32 - h/12, w/8, h/12);
		branco.setMinX(0);
		branco.setMaxX(w);
		enemies.add(branco);
		Enemy verde = new Enemy(bitmaps, BitmapFactory.decodeResource(res, R.drawable.iniverde), 3, 0, h*3/2 - h/12, w/8, h/12);
		verde.setMinX(0);
		verde.setMaxX(w/2);
		enemies.add(verde);
		// Its vertical range of h*2 to h*5/2 is also passed as frame offset and scroll limit,
		// while its x stays at 3w/4.
		Enemy amarelo = new Enemy(bitmaps, BitmapFactory.decodeResource(res, R.drawable.iniamarelo), 5, w*3/4, h*2, w/8, h/12);
		amarelo.setMinY(h*2);
		amarelo.setMaxY(h*5/2);
		amarelo.setFrameOffset(h*2);
		amarelo.setScrollLimit(h*5/2);
		enemies.add(amarelo);
		// The green book lies on the first platform, the yellow one on the left at two screens.
		Item book = new Item(BitmapFactory.decodeResource(res, R.drawable.livroberde), w/2, h/4 - h/16, w/12, h/16);
		book.setTag("libroverde");
		books.add(book);
		// At h*2 the loop's i = 8 platform is on the left, from x 0 to w/2, so x = w/10 puts this
		// book on it.
		book = new Item(BitmapFactory.decodeResource(res, R.drawable.livrobmarelo), w/10, h*2 - h/16, w/12, h/16);
		book.setTag("libroamarelo");
		books.add(book);
		// One key in each screen of the level; the last one, on the floor, ends it.
		Bitmap keyBitmap = BitmapFactory.decodeResource(res, R.drawable.chave);
		// This key rests on the i = 3 platform, which spans w/2 to w at 3h/4.
		chests.add(new Item(keyBitmap, w*8/10, h*3/4 - h/15, w/10, h/15));
		// This key rests on the i = 6 platform on the left at 3h/2, the same platform the green
		// enemy walks.
		chests.add(new Item(keyBitmap, w/10, h*3/2 - h/15, w/10, h/15));
		chests.add(new Item(keyBitmap, w*8/10, h*3 - h/32 - h/15, w/10, h/15));
	}

	/**
	 * The tick on which the base records the finished level (canGoToMenu turns false in update)
	 * also records the freed family member, as the levels that free one do.
	 */
	@Override
	public void update() {
		// Read before super.update so that the change made during this tick can be detected.
		boolean open = canGoToMenu;
		super.update();
		if (open && !canGoToMenu) {
			// String concatenation runs left to right, so "personagem" + 49 + 1 gives
			// "personagem491", not "personagem50". commit writes the flag at once.
			PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean("personagem" + level + 1, true).commit();
		}
	}
}
