package com.valritro.fallinginlifegame2;

import androidx.preference.PreferenceManager;
import a.b.k.h;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import game.util.MathUtil;
import b.a.a.a.i;
import b.b.b.a.a.l;

/**
 * Level picker screen. Each send* handler is a view click target, so the public name and the View
 * parameter must stay or the layout's link to it breaks. Every handler sets initialized before
 * navigating. Levels 7, 9, 11, 13, 15, 17, 19, 22, 23, 25, 27, 30, 31, 32, 34, 35, 37, 38, 40 to
 * 43, 45, 47, 48 and the house go through the interstitialAd check. The rest go straight to
 * MathUtil.startDelayed.
 */
public class ActivityOptions extends h implements i
{

	/**
	 * Set just before interstitialAd.b() in an ad-gated handler. It holds the level number, or 999
	 * for the house, so that choice is not lost when no activity is started.
	 */
	public int pendingLevel;
	/**
	 * May be null; every use checks for null first and otherwise falls through to a direct start.
	 */
	public l interstitialAd;
	/**
	 * While true, the ad-gated handlers skip b() and start the level directly.
	 */
	public boolean adShown;

	// Blocks repeated clicks once a screen change has started
	public boolean initialized;
	/*******************************************************************************
	 * INICIO DOS SENDS PARA AS ATIVIDADES
	 ******************************************************************************/
	public void sendTutorial(View v) throws InterruptedException
	{
		// Once set, later taps on any send* handler do nothing until something clears initialized.
		// Set it before the delay so a fast double tap cannot queue two starts.
		if (initialized == false ) {
			initialized = true;
			// CLEAR_TOP means that if this level is already in the task, the activities above it
			// are closed instead of a second copy being stacked.
			MathUtil.startDelayed(500, this, ActivityLevelTutorial.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevelSafe(View v) throws InterruptedException
	{
		if (initialized == false ) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevelSafe.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel1(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel1.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel2(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel2.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel3(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel3.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel4(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel4.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel5(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel5.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel6(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel6.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel7(View v) throws InterruptedException
	{
		// Ad-gated handler. Same guard, then a 500 ms wait before the branch. The wait matches the
		// delay the plain handlers pass to startDelayed.
		if (initialized == false) {
			initialized = true;
			// This sleep blocks the calling thread for the full 500 ms, and the click handler runs
			// on that thread.
			Thread.sleep(500);
			// All three conditions are needed. The null check must come first so a() is never
			// called on null. With adShown true, the direct start is always taken.
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// In this branch the method starts no activity, so pendingLevel is what keeps the
				// choice. It must match the level in the else branch, for example 7 for
				// ActivityLevel7.
				pendingLevel = 7;
			} else {
				// Taken when there is no interstitialAd, a() returns false, or adShown is already
				// true.
				MathUtil.startActivity(this, ActivityLevel7.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel8(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel8.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel9(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 9;
			} else {
				MathUtil.startActivity(this, ActivityLevel9.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel10(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel10.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel11(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 11;
			} else {
				MathUtil.startActivity(this, ActivityLevel11.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel12(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel12.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel13(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 13;
			} else {
				MathUtil.startActivity(this, ActivityLevel13.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel14(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel14.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel15(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 15;
			} else {
				MathUtil.startActivity(this, ActivityLevel15.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel16(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel16.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel17(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 17;
			} else {
				MathUtil.startActivity(this, ActivityLevel17.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel18(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel18.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel19(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 19;
			} else {
				MathUtil.startActivity(this, ActivityLevel19.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel20(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel20.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel21(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel21.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel22(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			// Levels 22 and 23 are both ad-gated, and each stores its own number in pendingLevel.
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 22;
			} else {
				MathUtil.startActivity(this, ActivityLevel22.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel23(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 23;
			} else {
				MathUtil.startActivity(this, ActivityLevel23.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel24(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel24.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel25(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 25;
			} else {
				MathUtil.startActivity(this, ActivityLevel25.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel26(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel26.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel27(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 27;
			} else {
				MathUtil.startActivity(this, ActivityLevel27.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel28(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel28.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel29(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel29.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel30(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 30;
			} else {
				MathUtil.startActivity(this, ActivityLevel30.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	/**
	 * Levels 30, 31 and 32 in a row are all ad-gated. Keep each pendingLevel value equal to its
	 * own method's level.
	 */
	public void sendLevel31(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 31;
			} else {
				MathUtil.startActivity(this, ActivityLevel31.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel32(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 32;
			} else {
				MathUtil.startActivity(this, ActivityLevel32.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel33(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel33.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel34(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 34;
			} else {
				MathUtil.startActivity(this, ActivityLevel34.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel35(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 35;
			} else {
				MathUtil.startActivity(this, ActivityLevel35.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel36(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel36.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel37(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 37;
			} else {
				MathUtil.startActivity(this, ActivityLevel37.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel38(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 38;
			} else {
				MathUtil.startActivity(this, ActivityLevel38.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel39(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel39.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel40(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 40;
			} else {
				MathUtil.startActivity(this, ActivityLevel40.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel41(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 41;
			} else {
				MathUtil.startActivity(this, ActivityLevel41.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel42(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 42;
			} else {
				MathUtil.startActivity(this, ActivityLevel42.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel43(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 43;
			} else {
				MathUtil.startActivity(this, ActivityLevel43.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel44(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel44.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel45(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 45;
			} else {
				MathUtil.startActivity(this, ActivityLevel45.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel46(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel46.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel47(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 47;
			} else {
				MathUtil.startActivity(this, ActivityLevel47.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel48(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				pendingLevel = 48;
			} else {
				MathUtil.startActivity(this, ActivityLevel48.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	public void sendLevel49(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel49.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendLevel50(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevel50.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendHouse(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			Thread.sleep(500);
			if (this.interstitialAd != null && this.interstitialAd.a() && !adShown) {
				this.interstitialAd.b();
				// 999 is outside the 7 to 48 range the numbered handlers store, so the house
				// cannot be confused with a level.
				pendingLevel = 999;
			} else {
				MathUtil.startActivity(this, ActivityLevelHouse.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
	}

	/**
	 * Buy and credits screens never go through the interstitialAd check.
	 */
	public void sendBuy(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevelBuy.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}

	public void sendCreditos(View v) throws InterruptedException
	{
		if (initialized == false) {
			initialized = true;
			MathUtil.startDelayed(500, this, ActivityLevelCreditos.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}
	/*******************************************************************************
	 * FIM DOS SENDS PARA AS ATIVIDADES
	 ******************************************************************************/
	public void sendReiniciarLavel(View v) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		// Not cancelable: back or an outside tap cannot close it, so the user must answer yes or
		// no.
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setMessage(getResources().getString(R.string.querReiniciarOUltimoLevel));
		alertDialogBuilder.setPositiveButton(getResources().getString(R.string.sim), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				//Se o usuario selecionar sim, o jogo salvo volta ao inicio
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOptions.this.getBaseContext()).edit();
				// 0 is the value written for the saved game when the user chooses yes; this
				// handler does not write any other value.
				editor.putInt("jogoSalvo", 0);
				// commit writes to storage before returning. Its boolean result is not checked, so
				// a failed write goes unnoticed here.
				editor.commit();
			}
		});
		// Choosing no leaves jogoSalvo as it is; the dialog just closes.
		alertDialogBuilder.setNegativeButton(getResources().getString(R.string.nao), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
}
