/*
 * Builds the fixed layout of level 29 on top of the GameView8 base. buildLayout sets the music and
 * fills the base's block, enemy, book and key lists, and the base plays the level from those
 * lists.
 */
package game.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import com.valritro.fallinginlifegame2.R;

import java.util.ArrayList;

/**
 * Level 29: two screens tall with one key ("moedas291"), which ends the level. Progress is saved
 * and restored around the surface lifecycle, as in the other levels.
 */
public class GameView48 extends GameView8 {

	public GameView48(Context context, Activity act) {
		super(context, act);
		level = 29;
	}

	@Override
	protected void buildLayout(Context app, Resources res, int w, int h, ArrayList<Bitmap> bitmaps) {
		keyCount = 1;
		backgroundMusic = MediaPlayer.create(app, R.raw.wackywaiting);
		// The level is two screens tall: the full floor first (the base measures distance on
		// blocks.get(0)), then platforms a quarter screen apart, alternating sides.
		Bitmap groundBitmap = BitmapFactory.decodeResource(res, R.drawable.chao);
		// The floor's top is h/32 above the bottom of the second screen, and the floor runs w/8
		// wider than the screen.
		blocks.add(new Sprite(groundBitmap, 0, h*2 - h/32, w + w/8, h/20));
		blocks.add(new Sprite(groundBitmap, w/4, h/4, w/2, h/20));
		blocks.add(new Sprite(groundBitmap, w/2, h/2, w/2, h/20));
		blocks.add(new Sprite(groundBitmap, 0, h*3/4, w/2, h/20));
		blocks.add(new Sprite(groundBitmap, w/3, h, w/3, h/20));
		blocks.add(new Sprite(groundBitmap, w/2, h*5/4, w/2, h/20));
		blocks.add(new Sprite(groundBitmap, 0, h*3/2, w/2, h/20));
		blocks.add(new Sprite(groundBitmap, w/2, h*7/4, w/2, h/20));
		// The fill starts h/20 below the floor's top, which is the floor's own thickness, so it
		// sits directly under the floor.
		ground = new Sprite(BitmapFactory.decodeResource(res, R.drawable.preenchechao), 0, h*2 - h/32 + h/20, w + w/8, h/3 + h/8);
		// A white enemy walks the left half of the floor; a red one walks the platform at one
		// and a half screens.
		Enemy branco = new Enemy(bitmaps, BitmapFactory.decodeResource(res, R.drawable.inibranco), 1, 0, h*2 - h/32 - h/12, w/8, h/12);
		branco.setMinX(0);
		branco.setMaxX(w/2);
		enemies.add(branco);
		// Its walk from 0 to w/2 at h*3/2 - h/12 puts its feet on the left platform at h*3/2,
		// which spans the same x range.
		Enemy vermelho = new Enemy(bitmaps, BitmapFactory.decodeResource(res, R.drawable.inivermelho), 4, 0, h*3/2 - h/12, w/8, h/12);
		vermelho.setMinX(0);
		vermelho.setMaxX(w/2);
		enemies.add(vermelho);
		// The red book, which lets the red enemy be tapped away, lies on the middle platform.
		Item book = new Item(BitmapFactory.decodeResource(res, R.drawable.livrobermelho), w/2, h - h/16, w/12, h/16);
		book.setTag("librovermelho");
		books.add(book);
		// The only key rests on the right of the floor.
		chests.add(new Item(BitmapFactory.decodeResource(res, R.drawable.chave), w*8/10, h*2 - h/32 - h/15, w/10, h/15));
	}
}
