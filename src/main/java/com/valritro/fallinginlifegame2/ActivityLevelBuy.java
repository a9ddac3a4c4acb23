/*
 * Runs the game's shop and appearance screen, keeping owned items, cached prices and the current
 * look in the default SharedPreferences. onCreate loads the ownership flags, starts loading an
 * interstitial ad and opens a Play Billing connection, which rebuilds ownership from the store and
 * caches prices. onStart sets billingReady, draws the buy buttons, hides content by progress and
 * highlights the saved look; a price callback that arrives later redraws the labels only once
 * billingReady is true. Buy buttons call buy(), which connects a new client, fetches one product's
 * details and launches the purchase screen. Finished purchases arrive in a(g, List), which grants
 * the item, and the select handlers write roupa, personagem and jogoSalvo.
 */
package com.valritro.fallinginlifegame2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import a.b.k.k;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import b.a.a.a.c;
import b.a.a.a.d;
import b.a.a.a.f;
import b.a.a.a.g;
import b.a.a.a.i;
import b.a.a.a.j;
import b.a.a.a.l;
import b.a.a.a.n;
import b.a.a.a.o;
import b.a.a.a.q;
import b.a.a.a.w;
import b.b.b.a.a.e;
import b.b.b.a.a.m;
import b.b.b.a.e.a.ni;
import b.b.b.a.e.a.nn2;
import b.b.b.a.e.a.ok2;
import b.b.b.a.e.a.pi;
import b.b.b.a.e.a.qi;

import com.android.billingclient.api.ProxyBillingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Implements i so that its a(g, List) method can be passed to the billing builder through
 * builder.c. Every client built in onCreate and in buy() is set up this way, so purchases started
 * from this screen report back to that method on this activity instance, which is where items are
 * granted.
 */
public class ActivityLevelBuy extends AppCompatActivity implements i {
    /**
     * Assigned in onCreate and assigned again on every buy() call, so after the first purchase
     * attempt it holds the newest client. The connection callbacks read this field when they run
     * rather than a captured local, so they act on whichever client the field holds at that
     * moment.
     */
    public c billingClient;
    /**
     * Ownership flags are read from preferences once in onCreate and set to true by the purchase
     * listener. The store restore in the onCreate connection callback writes only the preferences,
     * not these fields, so the restored values take effect the next time onCreate runs.
     */
    public boolean removeAdsBought;
    /**
     * Outfit flags decide whether the matching selecionar method may select that outfit, and
     * whether its buy button is hidden or shows a price.
     */
    public boolean blueOutfitBought;
    public boolean greenOutfitBought;
    public boolean pinkOutfitBought;
    public boolean yellowOutfitBought;
    /**
     * Mascot flags only change how the mascot rows look: an owned mascot hides its buy button and
     * is drawn at alpha 1. No mascot is ever selected by this class.
     */
    public boolean mascot1Bought;
    public boolean mascot2Bought;
    public boolean mascot3Bought;
    /**
     * Gates the six character selectors. When it is false, each selector stores pendingCharacter
     * and clicks the video button instead of selecting. It also decides whether the character buy
     * button and the video button are shown.
     */
    public boolean charactersBought;
    /**
     * Switches sendComprarTodasFases from starting a purchase to applying the unlock, and drops
     * the price from the btnLiberarFases label.
     */
    public boolean allLevelsUnlocked;

    /**
     * Outfit index as stored under roupa. The purchase listener and the selectors use 0 for the
     * plain outfit, 1 for blue, 2 for green, 3 for pink and 4 for yellow. Only onCreate and the
     * purchase listener assign this field; the selectors write the preference but leave the field
     * as it is.
     */
    public int outfitIndex;
    /**
     * Character index as stored under personagem. The selectors write 1 for Vovo, 2 for Prima, 3
     * for Titio, 4 for Filho, 5 for Irma and 6 for Cunhado, and 0 whenever an outfit is chosen.
     * onStart tests it together with outfitIndex, and any value from 1 to 6 decides the highlight
     * whatever the outfit.
     */
    public int characterIndex = 0;
    /**
     * False until onStart has run, because the price callback may arrive before the layout is on
     * screen. The callback looks up views only when this is true; before that, onStart draws the
     * labels from the prices already cached.
     */
    public boolean billingReady = false;
    /**
     * Created in onCreate by createInterstitialAd. sendChangeAllJogadores only asks it whether it
     * has loaded and shows it; no later code starts another load.
     */
    public b.b.b.a.a.c0.a_2 interstitialAd;
    /**
     * Looked up once in onCreate after setContentView, so the character selectors can call
     * performClick on it without a view lookup.
     */
    public Button videoButton;
    /**
     * Set by a character selector to the index it would have written, 1 to 6, just before the
     * video button is clicked, whenever charactersBought is false.
     */
    public int pendingCharacter = 0;
    public boolean initialized = false;

    /**
     * Builds the interstitial, starts its load and returns it at once. The load finishes later,
     * and its outcome is not reported here because both listener callbacks are empty. Whether the
     * ad is ready is polled later in sendChangeAllJogadores.
     */
    public b.b.b.a.a.c0.a_2 createInterstitialAd() {
        // Bound to this activity, so each onCreate makes a new ad object and starts a new load.
        b.b.b.a.a.c0.a_2 interstitialAd = new b.b.b.a.a.c0.a_2(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Both callbacks are empty, so neither a finished load nor a failure with its error code
        // changes any state or view here.
        b.b.b.a.a.c0.c listener = new b.b.b.a.a.c0.c() {
            @Override
            public void a() {
            }

            @Override
            public void a(m errorCode) {
            }
        };
        // The request is built straight from a fresh builder with nothing set on it.
        e adRequest = new e.a_2().a();
        // load the ad through the ad's internal service
        ni adDelegate = interstitialAd.a_5;
        // requestData, the inner part of the request, is combined by ok2.a with adDelegate.b_4 to
        // form the argument of the remote load call.
        nn2 requestData = adRequest.a;
        try {
            // The listener is wrapped in qi before it is handed over. If the remote call throws
            // RemoteException, the failure is only logged through k.i.e with the #007 message and
            // the method still returns the ad, which then never reports as loaded, so the video
            // button falls back to the not-available dialog.
            adDelegate.a.a(ok2.a(adDelegate.b_4, requestData), new qi(listener));
        } catch (RemoteException ex) {
            k.i.e("#007 Could not call remote method.", ex);
        }
        // Returned whether or not the load call went through; callers cannot tell the two apart
        // from the return value.
        return interstitialAd;
    }


    /**
     * Restores the saved state into fields, creates the ad and starts the billing connection
     * before inflating the layout. The connection's callbacks touch views only behind
     * billingReady, which stays false until onStart, so they never look up views before the layout
     * exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that it is already in force when the base
        // class sets up the window and when the layout is inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // Keeps the price callback from redrawing until onStart; at this point the layout has not
        // been inflated yet.
        billingReady = false;
        // Every preference read and write in this class goes through the default SharedPreferences
        // of the base context, so all keys used here live in that one store.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        removeAdsBought = false;
        // Each flag is read with false as its default, so a fresh install owns nothing. The key
        // names differ from the product ids; for example, the roupaazul product is stored as
        // possuoRoupaAzul and removeads as removeAds.
        removeAdsBought = settings.getBoolean("removeAds", false);
        blueOutfitBought = false;
        blueOutfitBought = settings.getBoolean("possuoRoupaAzul", false);
        greenOutfitBought = false;
        greenOutfitBought = settings.getBoolean("possuoRoupaVerde", false);
        pinkOutfitBought = false;
        pinkOutfitBought = settings.getBoolean("possuoRoupaRosa", false);
        yellowOutfitBought = false;
        yellowOutfitBought = settings.getBoolean("possuoRoupaAmarelo", false);
        mascot1Bought = false;
        mascot1Bought = settings.getBoolean("possuoMascote1", false);
        mascot2Bought = false;
        mascot2Bought = settings.getBoolean("possuoMascote2", false);
        mascot3Bought = false;
        mascot3Bought = settings.getBoolean("possuoMascote3", false);
        charactersBought = false;
        // possuopersonagens is the flag for the buyalljogadores product. jogartodos, read next, is
        // both the product id and the flag key.
        charactersBought = settings.getBoolean("possuopersonagens", false);
        allLevelsUnlocked = false;
        allLevelsUnlocked = settings.getBoolean("jogartodos", false);
        // The ad is created and its load started on every onCreate; nothing after this point
        // starts another load.
        interstitialAd = createInterstitialAd();
        outfitIndex = 0;
        // Both indexes default to 0, which onStart shows as the plain outfit highlighted with no
        // character.
        outfitIndex = settings.getInt("roupa", 0);
        characterIndex = 0;
        characterIndex = settings.getInt("personagem", 0);

        // builder.c = this routes purchase updates to a(g, List) on this activity, and builder.a
        // is set to true before a() builds the client. buy() uses the same two settings, so both
        // clients behave alike.
        c.a_2 builder = c.a(this);
        builder.c = this;
        builder.a = true;
        billingClient = builder.a();

        // Connecting is asynchronous: onCreate returns and the layout is inflated before either
        // callback runs. a(g) receives the setup result; the no-argument a() does nothing, so no
        // reconnect is attempted from here.
        billingClient.a(new b.a.a.a.e() {
            @Override
            public void a(g billingResult) {
                // Only a result code of 0 in billingResult.a leads to the restore and the price
                // query. Any other code shows a long toast with the code and billingResult.b, and
                // the stored flags and prices are left as they were.
                if (billingResult.a == 0) {
                    // Purchases of type inapp are fetched with a direct call inside the callback,
                    // and the list in purchaseResult.a is what rebuilds ownership below.
                    b.a.a.a.h.a_2 purchaseResult = billingClient.a("inapp");

                    // ownership is rebuilt from the purchases the store reports
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    // All ten ownership flags are first set to false and committed, so a product
                    // that is not in purchaseResult.a ends up not owned. Example: if the store
                    // returns removeads and mascote2, then after the loop only removeAds and
                    // possuoMascote2 are true, whatever was stored before.
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("possuopersonagens", false);
                    editor.putBoolean("possuoRoupaAzul", false);
                    editor.putBoolean("possuoRoupaVerde", false);
                    editor.putBoolean("possuoRoupaRosa", false);
                    editor.putBoolean("possuoRoupaAmarelo", false);
                    editor.putBoolean("possuoMascote1", false);
                    editor.putBoolean("possuoMascote2", false);
                    editor.putBoolean("possuoMascote3", false);
                    editor.putBoolean("removeAds", false);
                    editor.putBoolean("jogartodos", false);
                    // commit writes synchronously, so the cleared values are stored before the
                    // loop sets single flags back to true through separate editors.
                    editor.commit();

                    // Each purchase is tested against all ten ids with separate ifs, so one
                    // purchase sets at most one flag. A product listed twice just writes true
                    // twice, and one editor and commit is used per match.
                    for (b.a.a.a.h purchase : purchaseResult.a) {
                        // compareTo(...) == 0 is an exact, case-sensitive match on purchase.b(). A
                        // returned id that is not in this chain changes nothing.
                        if (purchase.b().compareTo("buyalljogadores") == 0) {
                            // A new editor is opened for this single flag and committed at once,
                            // so each matching purchase is stored even if a later step in the
                            // callback throws.
                            SharedPreferences settings1 = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                            SharedPreferences.Editor editor1 = settings1.edit();
                            editor1.putBoolean("possuopersonagens", true);
                            editor1.commit();
                        }
                        if (purchase.b().compareTo("roupaazul") == 0) {
                            SharedPreferences settings1 = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                            SharedPreferences.Editor editor1 = settings1.edit();
                            editor1.putBoolean("possuoRoupaAzul", true);
                            editor1.commit();
                        }
                        if (purchase.b().compareTo("roupaverde") == 0) {
                            SharedPreferences settings1 = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                            SharedPreferences.Editor editor1 = settings1.edit();
                            editor1.putBoolean("possuoRoupaVerde", true);
                            editor1.commit();
                        }
                        if (purchase.b().compareTo("rouparosa") == 0) {
                            SharedPreferences settings1 = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                            SharedPreferences.Editor editor1 = settings1.edit();
                            editor1.putBoolean("possuoRoupaRosa", true);
                            editor1.commit();
                        }
                        if (purchase.b().compareTo("roupaamarela") == 0) {
                            SharedPreferences settings1 = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                            SharedPreferences.Editor editor1 = settings1.edit();
                            // roupaamarela is stored under possuoRoupaAmarelo, with an o ending;
                            // the key must match the one onCreate reads.
                            editor1.putBoolean("possuoRoupaAmarelo", true);
                            editor1.commit();
                        }
                        if (purchase.b().compareTo("removeads") == 0) {
                            SharedPreferences settings1 = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                            SharedPreferences.Editor editor1 = settings1.edit();
                            editor1.putBoolean("removeAds", true);
                            editor1.commit();
                        }
                        if (purchase.b().compareTo("jogartodos") == 0) {
                            SharedPreferences settings1 = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                            SharedPreferences.Editor editor1 = settings1.edit();
                            editor1.putBoolean("jogartodos", true);
                            editor1.commit();
                        }
                        if (purchase.b().compareTo("mascote1") == 0) {
                            SharedPreferences settings1 = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                            SharedPreferences.Editor editor1 = settings1.edit();
                            editor1.putBoolean("possuoMascote1", true);
                            editor1.commit();
                        }
                        if (purchase.b().compareTo("mascote2") == 0) {
                            SharedPreferences settings1 = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                            SharedPreferences.Editor editor1 = settings1.edit();
                            editor1.putBoolean("possuoMascote2", true);
                            editor1.commit();
                        }
                        if (purchase.b().compareTo("mascote3") == 0) {
                            SharedPreferences settings1 = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                            SharedPreferences.Editor editor1 = settings1.edit();
                            editor1.putBoolean("possuoMascote3", true);
                            editor1.commit();
                        }
                    }

                    // The ten product ids whose prices are queried. They must stay in step with
                    // the if chains here, in the price callback and in the purchase listener, or a
                    // product will have no price or no grant.
                    List<String> skuList = new ArrayList<>();
                    skuList.add("buyalljogadores");
                    skuList.add("roupaazul");
                    skuList.add("roupaverde");
                    skuList.add("rouparosa");
                    skuList.add("roupaamarela");
                    skuList.add("mascote1");
                    skuList.add("mascote2");
                    skuList.add("mascote3");
                    skuList.add("removeads");
                    skuList.add("jogartodos");

                    // query the prices of all products
                    b.a.a.a.k params = new b.a.a.a.k();
                    // Only products of type inapp are queried. params.c receives a copy of the id
                    // list and params.b is cleared.
                    params.a = "inapp";
                    params.c = new ArrayList<>(skuList);
                    params.b = null;
                    // The details arrive asynchronously in l.a. For each known id the callback
                    // stores skuDetails.a() under a preco key and, if onStart has already run on
                    // this instance, redraws the labels.
                    billingClient.a(params, new l() {
                        @Override
                        public void a(g billingResult, List<j> skuDetailsList) {

                            // A nonzero billingResult.a skips both storing and redrawing and shows
                            // the code and billingResult.b in a long toast.
                            if (billingResult.a == 0) {
                                // An empty detail list keeps the cached prices as they were and
                                // redraws nothing, so the labels keep whatever onStart showed.
                                if (!skuDetailsList.isEmpty()) {
                                    for (j skuDetails : skuDetailsList) {
                                        // Price keys add a preco prefix to the product id, except
                                        // buyalljogadores, which is stored as
                                        // precopossuopersonagens. The else-if chain stops at the
                                        // first id that matches.
                                        if (skuDetails.b().compareTo("buyalljogadores") == 0) {
                                            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                                            SharedPreferences.Editor editor = settings.edit();
                                            // skuDetails.a() is stored as a string exactly as
                                            // returned and later concatenated straight into a
                                            // button label without any parsing.
                                            editor.putString("precopossuopersonagens", skuDetails.a());
                                            editor.commit();
                                        } else if (skuDetails.b().compareTo("roupaazul") == 0) {
                                            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                                            SharedPreferences.Editor editor = settings.edit();
                                            editor.putString("precoroupaazul", skuDetails.a());
                                            editor.commit();
                                        } else if (skuDetails.b().compareTo("roupaamarela") == 0) {
                                            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                                            SharedPreferences.Editor editor = settings.edit();
                                            editor.putString("precoroupaamarela", skuDetails.a());
                                            editor.commit();
                                        } else if (skuDetails.b().compareTo("rouparosa") == 0) {
                                            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                                            SharedPreferences.Editor editor = settings.edit();
                                            editor.putString("precorouparosa", skuDetails.a());
                                            editor.commit();
                                        } else if (skuDetails.b().compareTo("roupaverde") == 0) {
                                            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                                            SharedPreferences.Editor editor = settings.edit();
                                            editor.putString("precoroupaverde", skuDetails.a());
                                            editor.commit();
                                        } else if (skuDetails.b().compareTo("mascote1") == 0) {
                                            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                                            SharedPreferences.Editor editor = settings.edit();
                                            editor.putString("precomascote1", skuDetails.a());
                                            editor.commit();
                                        } else if (skuDetails.b().compareTo("mascote2") == 0) {
                                            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                                            SharedPreferences.Editor editor = settings.edit();
                                            editor.putString("precomascote2", skuDetails.a());
                                            editor.commit();
                                        } else if (skuDetails.b().compareTo("mascote3") == 0) {
                                            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                                            SharedPreferences.Editor editor = settings.edit();
                                            editor.putString("precomascote3", skuDetails.a());
                                            editor.commit();
                                        } else if (skuDetails.b().compareTo("jogartodos") == 0) {
                                            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                                            SharedPreferences.Editor editor = settings.edit();
                                            editor.putString("precojogartodos", skuDetails.a());
                                            editor.commit();
                                        } else if (skuDetails.b().compareTo("removeads") == 0) {
                                            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                                            SharedPreferences.Editor editor = settings.edit();
                                            editor.putString("precoremoveads", skuDetails.a());
                                            editor.commit();
                                        }
                                    }
                                    // Views are looked up only when billingReady is true, meaning
                                    // onStart has run on this instance. Before that, onStart
                                    // itself draws the labels from whatever prices were cached
                                    // when it ran.
                                    if (billingReady) {
                                        // This redraw reads the ownership fields loaded in
                                        // onCreate, not the flags just rebuilt in preferences. It
                                        // repeats onStart's label rules, so a price that arrives
                                        // late replaces the default text.
                                        if (removeAdsBought) {
                                            ((Button) findViewById(R.id.btnComprar)).setVisibility(View.GONE);
                                        } else {
                                            // getString falls back to "0", so a product with no
                                            // cached price shows its text followed by " - 0", for
                                            // example the buy_game string and then " - 0".
                                            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precoremoveads", "0");
                                            ((Button) findViewById(R.id.btnComprar)).setText(getResources().getString(R.string.buy_game) + " - " + precopossuo);
                                        }
                                        // Each outfit button is either hidden, when owned, or
                                        // relabelled with its text and cached price. The same rule
                                        // applies to blue, green, pink and yellow.
                                        if (blueOutfitBought) {
                                            ((Button) findViewById(R.id.btnComprarRoupaAzul)).setVisibility(View.GONE);
                                        } else {
                                            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precoroupaazul", "0");
                                            ((Button) findViewById(R.id.btnComprarRoupaAzul)).setText(getResources().getString(R.string.buy_clothes_blue) + " - " + precopossuo);
                                        }
                                        if (greenOutfitBought) {
                                            ((Button) findViewById(R.id.btnComprarRoupaVerde)).setVisibility(View.GONE);
                                        } else {
                                            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precoroupaverde", "0");
                                            ((Button) findViewById(R.id.btnComprarRoupaVerde)).setText(getResources().getString(R.string.buy_clothes_green) + " - " + precopossuo);
                                        }
                                        if (pinkOutfitBought) {
                                            ((Button) findViewById(R.id.btnComprarRoupaRosa)).setVisibility(View.GONE);
                                        } else {
                                            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precorouparosa", "0");
                                            ((Button) findViewById(R.id.btnComprarRoupaRosa)).setText(getResources().getString(R.string.buy_clothes_pink) + " - " + precopossuo);
                                        }
                                        if (yellowOutfitBought) {
                                            ((Button) findViewById(R.id.btnComprarRoupaAmarela)).setVisibility(View.GONE);
                                        } else {
                                            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precoroupaamarela", "0");
                                            ((Button) findViewById(R.id.btnComprarRoupaAmarela)).setText(getResources().getString(R.string.buy_clothes_yellow) + " - " + precopossuo);
                                        }
                                        // A bought mascot hides its buy button and shows its image
                                        // at full opacity. An unbought one keeps the image opacity
                                        // it already has and gets a priced label.
                                        if (mascot1Bought) {
                                            ((Button) findViewById(R.id.btnComprarMascote1)).setVisibility(View.GONE);
                                            ((ImageView) findViewById(R.id.imageMascote1)).setAlpha(1f);
                                        } else {
                                            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precomascote1", "0");
                                            ((Button) findViewById(R.id.btnComprarMascote1)).setText(getResources().getString(R.string.comprarmascote) + " - " + precopossuo);
                                        }
                                        if (mascot2Bought) {
                                            ((Button) findViewById(R.id.btnComprarMascote2)).setVisibility(View.GONE);
                                            ((ImageView) findViewById(R.id.imageMascote2)).setAlpha(1f);
                                        } else {
                                            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precomascote2", "0");
                                            ((Button) findViewById(R.id.btnComprarMascote2)).setText(getResources().getString(R.string.comprarmascote) + " - " + precopossuo);
                                        }
                                        if (mascot3Bought) {
                                            ((Button) findViewById(R.id.btnComprarMascote3)).setVisibility(View.GONE);
                                            ((ImageView) findViewById(R.id.imageMascote3)).setAlpha(1f);
                                        } else {
                                            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precomascote3", "0");
                                            ((Button) findViewById(R.id.btnComprarMascote3)).setText(getResources().getString(R.string.comprarmascote) + " - " + precopossuo);
                                        }
                                        // Owning the characters hides both btnComprarPersonagens
                                        // and btnAssistirVideo. Otherwise the video button stays
                                        // visible, and it is the button the character selectors
                                        // click when the characters are not owned.
                                        if (charactersBought) {
                                            ((Button) findViewById(R.id.btnComprarPersonagens)).setVisibility(View.GONE);
                                            ((Button) findViewById(R.id.btnAssistirVideo)).setVisibility(View.GONE);
                                        } else {
                                            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precopossuopersonagens", "0");
                                            ((Button) findViewById(R.id.btnComprarPersonagens)).setText(getResources().getString(R.string.buy_personagens) + " - " + precopossuo);
                                        }
                                        // When levels are already unlocked the button stays
                                        // visible with the bare buy_levels text. A tap then runs
                                        // the branch of sendComprarTodasFases that applies the
                                        // unlock instead of buying.
                                        if (allLevelsUnlocked) {
                                            ((Button) findViewById(R.id.btnLiberarFases)).setText(getResources().getString(R.string.buy_levels));
                                        } else {
                                            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precojogartodos", "0");
                                            ((Button) findViewById(R.id.btnLiberarFases)).setText(getResources().getString(R.string.buy_levels) + " - " + precopossuo);
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), billingResult.a + " - " + billingResult.b, Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                } else {
                    // Reached when the setup result code is nonzero. Neither the restore nor the
                    // price query runs, and the screen keeps the flags and prices already stored.
                    Toast.makeText(getApplicationContext(), billingResult.a + " - " + billingResult.b, Toast.LENGTH_LONG).show();
                }
            }

            // Nothing is done here, so no reconnect is attempted from this client; buy() builds
            // and connects a new client anyway.
            @Override
            public void a() {
            }
        });

        // The layout is inflated only after the connection has started. The callbacks above may
        // run later, which is why their view updates wait for billingReady.
        setContentView(R.layout.activity_scrolling_buy);

        // The switch starts from the stored mostrafps value, or false when the key is absent, and
        // every toggle is committed at once.
        Switch fpsSwitch = (Switch) findViewById(R.id.switchfps);
        fpsSwitch.setChecked(settings.getBoolean("mostrafps", false));
        fpsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                SharedPreferences.Editor editor = settings.edit();
                // fpsSwitch.isChecked() gives the same value as the b argument. Because the
                // captured local is effectively final, the anonymous listener may refer to it.
                editor.putBoolean("mostrafps", fpsSwitch.isChecked());
                editor.commit();

            }
        });


        // Same pattern as the fps switch, storing the state under mostracoord.
        Switch coordSwitch = (Switch) findViewById(R.id.switchcoord);
        coordSwitch.setChecked(settings.getBoolean("mostracoord", false));
        coordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("mostracoord", coordSwitch.isChecked());
                editor.commit();

            }
        });

        // btnAssistirVideo is looked up once here for the selectors' performClick calls. Its own
        // click handler is not set in this class.
        videoButton = ((Button) findViewById(R.id.btnAssistirVideo));
    }

    /**
     * Shows the interstitial when it has finished loading; otherwise it shows the vocenaoconseguiu
     * dialog. It starts no new load itself, so the only load is the one begun in onCreate.
     */
    public void sendChangeAllJogadores(android.view.View view) {
        // ask the ad's internal service whether an ad is loaded
        ni adDelegate = interstitialAd.a_5;
        boolean loaded;
        try {
            // The loaded state comes from adDelegate.a.F().
            loaded = adDelegate.a.F();
        } catch (RemoteException ex) {
            k.i.e("#007 Could not call remote method.", ex);
            // A RemoteException is logged with the #007 message and counts as not loaded, which
            // leads to the dialog.
            loaded = false;
        }
        if (loaded) {
            // An empty callback object, so nothing that happens while the ad is shown is handled
            // by this activity.
            b.b.b.a.a.c0.b_2 callback = new b.b.b.a.a.c0.b_2() {
            };
            ni showDelegate = interstitialAd.a_5;
            try {
                // The callback is registered first, wrapped in pi, and then x is called with this
                // activity wrapped in b.b.b.a.c.b_2. A RemoteException in either call is only
                // logged, and no dialog is shown in that case.
                showDelegate.a.a(new pi(callback));
                showDelegate.a.x(new b.b.b.a.c.b_2<>(this));
            } catch (RemoteException ex) {
                k.i.e("#007 Could not call remote method.", ex);
            }
        } else {
            showNotAvailableDialog();
        }
    }

    /**
     * Builds a cancelable dialog with the vocenaoconseguiu text. Its OK listener is empty because
     * a click on a dialog button already dismisses the dialog.
     */
    public void showNotAvailableDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage(getResources().getString(R.string.vocenaoconseguiu));
        builder.setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Back navigation always returns to ActivityOptions. FLAG_ACTIVITY_CLEAR_TOP brings an
     * existing instance of it to the front by closing the activities above it in the task, and
     * finish() ends this screen so it does not stay in the back stack.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this, ActivityOptions.class);

        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Runs each time the screen becomes visible. It sets billingReady, redraws every buy button
     * from the fields and cached prices, hides items the player's progress has not reached, and
     * highlights the saved look.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Set before any view work, so a price callback arriving from now on may redraw the
        // labels. Nothing in this instance sets it back to false.
        billingReady = true;


        // Same label rules as in the price callback: an owned item loses its buy button, and an
        // unowned one shows its text plus the cached price, which defaults to " - 0" until a price
        // has been fetched.
        if (removeAdsBought) {
            ((Button) findViewById(R.id.btnComprar)).setVisibility(View.GONE);
        } else {
            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precoremoveads", "0");
            ((Button) findViewById(R.id.btnComprar)).setText(getResources().getString(R.string.buy_game) + " - " + precopossuo);
        }
        if (blueOutfitBought) {
            ((Button) findViewById(R.id.btnComprarRoupaAzul)).setVisibility(View.GONE);
        } else {
            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precoroupaazul", "0");
            ((Button) findViewById(R.id.btnComprarRoupaAzul)).setText(getResources().getString(R.string.buy_clothes_blue) + " - " + precopossuo);
        }
        if (greenOutfitBought) {
            ((Button) findViewById(R.id.btnComprarRoupaVerde)).setVisibility(View.GONE);
        } else {
            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precoroupaverde", "0");
            ((Button) findViewById(R.id.btnComprarRoupaVerde)).setText(getResources().getString(R.string.buy_clothes_green) + " - " + precopossuo);
        }
        if (pinkOutfitBought) {
            ((Button) findViewById(R.id.btnComprarRoupaRosa)).setVisibility(View.GONE);
        } else {
            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precorouparosa", "0");
            ((Button) findViewById(R.id.btnComprarRoupaRosa)).setText(getResources().getString(R.string.buy_clothes_pink) + " - " + precopossuo);
        }
        if (yellowOutfitBought) {
            ((Button) findViewById(R.id.btnComprarRoupaAmarela)).setVisibility(View.GONE);
        } else {
            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precoroupaamarela", "0");
            ((Button) findViewById(R.id.btnComprarRoupaAmarela)).setText(getResources().getString(R.string.buy_clothes_yellow) + " - " + precopossuo);
        }
        if (mascot1Bought) {
            ((Button) findViewById(R.id.btnComprarMascote1)).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.imageMascote1)).setAlpha(1f);
        } else {
            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precomascote1", "0");
            ((Button) findViewById(R.id.btnComprarMascote1)).setText(getResources().getString(R.string.comprarmascote) + " - " + precopossuo);
        }
        if (mascot2Bought) {
            ((Button) findViewById(R.id.btnComprarMascote2)).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.imageMascote2)).setAlpha(1f);
        } else {
            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precomascote2", "0");
            ((Button) findViewById(R.id.btnComprarMascote2)).setText(getResources().getString(R.string.comprarmascote) + " - " + precopossuo);
        }
        if (mascot3Bought) {
            ((Button) findViewById(R.id.btnComprarMascote3)).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.imageMascote3)).setAlpha(1f);
        } else {
            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precomascote3", "0");
            ((Button) findViewById(R.id.btnComprarMascote3)).setText(getResources().getString(R.string.comprarmascote) + " - " + precopossuo);
        }
        // Both character buttons disappear together; sendComprarTodasFases and the jogartodos
        // purchase show them again only while charactersBought is false.
        if (charactersBought) {
            ((Button) findViewById(R.id.btnComprarPersonagens)).setVisibility(View.GONE);
            ((Button) findViewById(R.id.btnAssistirVideo)).setVisibility(View.GONE);
        } else {
            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precopossuopersonagens", "0");
            ((Button) findViewById(R.id.btnComprarPersonagens)).setText(getResources().getString(R.string.buy_personagens) + " - " + precopossuo);
        }
        if (allLevelsUnlocked) {
            ((Button) findViewById(R.id.btnLiberarFases)).setText(getResources().getString(R.string.buy_levels));
        } else {
            String precopossuo = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("precojogartodos", "0");
            ((Button) findViewById(R.id.btnLiberarFases)).setText(getResources().getString(R.string.buy_levels) + " - " + precopossuo);
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Progress defaults to -1 when the key is absent. That is below every threshold here, so a
        // new player sees no mascot rows and no Filho, Irma or Cunhado icons. Example: at 30 the
        // mascots and Filho stay, Irma and Cunhado are hidden, and btnLiberarFases stays visible.
        int levelCompleto = settings.getInt("levelCompleto", -1);

        // At 50 or more the level unlock button is hidden. sendComprarTodasFases and the
        // jogartodos purchase both write exactly 50, which is enough for this branch.
        if (levelCompleto >= 50) {
            ((Button) findViewById(R.id.btnLiberarFases)).setVisibility(View.GONE);
        }
        // Below 20 the three mascot buy buttons and their rows layout8, layout9 and layout10 are
        // hidden, whether or not the mascots are owned. The mascot branches above may already have
        // hidden some of the buttons.
        if (levelCompleto < 20) {

            ((Button) findViewById(R.id.btnComprarMascote1)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.layout8)).setVisibility(View.GONE);

            ((Button) findViewById(R.id.btnComprarMascote2)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.layout9)).setVisibility(View.GONE);

            ((Button) findViewById(R.id.btnComprarMascote3)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.layout10)).setVisibility(View.GONE);
        }
        // Character icons appear with progress: Filho from 26, Irma from 34 and Cunhado from 49.
        // Vovo, Prima and Titio have no threshold here.
        if (levelCompleto < 26) {

            ((ImageView) findViewById(R.id.imageFilho)).setVisibility(View.GONE);
        }
        if (levelCompleto < 34) {

            ((ImageView) findViewById(R.id.imageIrma)).setVisibility(View.GONE);
        }
        if (levelCompleto < 49) {

            ((ImageView) findViewById(R.id.imageCunhado)).setVisibility(View.GONE);
        }

        // highlight the selected outfit or character, dim the others
        if (characterIndex == 0 && outfitIndex == 0) {
            // The highlight scheme used throughout the class: the selected item gets its drawable
            // with an s suffix at alpha 1, and every other item gets its plain drawable at alpha
            // 0.5. With characterIndex 0, outfitIndex 0 to 4 picks the branch. Any other
            // combination matches no branch, and the images keep their layout state.
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupans));
            imageViewN.setAlpha(1f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
        } else if (characterIndex == 0 && outfitIndex == 1) {
            // characterIndex 0 with outfit 1: blue gets roupaazuls at full opacity, and the plain
            // outfit switches from roupans to roupan and is dimmed.
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazuls));
            imageViewAzul.setAlpha(1f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
        } else if (characterIndex == 0 && outfitIndex == 2) {
            // Outfit 2 highlights green with roupaverdes; the other outfits and all characters are
            // dimmed.
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverdes));
            imageViewVerde.setAlpha(1f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
        } else if (characterIndex == 0 && outfitIndex == 3) {
            // Outfit 3 highlights pink with rouparosas; the other outfits and all characters are
            // dimmed.
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosas));
            imageViewRosa.setAlpha(1f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
        } else if (characterIndex == 0 && outfitIndex == 4) {
            // Outfit 4, the highest outfit index, highlights yellow with roupaamarelas. An
            // outfitIndex above 4 with characterIndex 0 matches no branch.
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarelas));
            imageViewAmarela.setAlpha(1f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
        } else if (characterIndex == 1) {
            // characterIndex 1 to 6 overrides the outfit: here 1 highlights Vovo with iconvovos
            // and dims every outfit, including the one stored under roupa.
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovos));
            imageViewVovo.setAlpha(1f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
        } else if (characterIndex == 2) {
            // characterIndex 2 highlights Prima with iconprimas; all outfits and the other
            // characters are dimmed.
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprimas));
            imageViewPrima.setAlpha(1f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
        } else if (characterIndex == 3) {
            // characterIndex 3 highlights Titio with icontitios.
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitios));
            imageViewTitio.setAlpha(1f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
        } else if (characterIndex == 4) {
            // characterIndex 4 highlights Filho. The drawable is set even when the icon was hidden
            // above because progress is below 26, so it stays hidden.
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilhos));
            imageViewFilho.setAlpha(1f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
        } else if (characterIndex == 5) {
            // characterIndex 5 highlights Irma; at progress below 34 the icon stays hidden by the
            // check above.
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirmas));
            imageViewIrma.setAlpha(1f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
        } else if (characterIndex == 6) {
            // characterIndex 6 highlights Cunhado. This is the last value recognised; a higher
            // characterIndex matches no branch.
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhados));
            imageViewCunhado.setAlpha(1f);
        }


    }

    /**
     * Each buy handler passes a fixed product id to buy(). The id must match the one whose price
     * is queried and the one handled in the purchase listener, or the purchase would not be
     * granted on this screen.
     */
    public void sendComprarRemoveAds(android.view.View view) {
        buy("removeads");
    }

    /**
     * A completed roupaazul purchase also selects it, with outfitIndex and roupa set to 1 by the
     * purchase listener.
     */
    public void sendComprarRoupaAzul(android.view.View view) {
        buy("roupaazul");
    }

    /**
     * A completed roupaverde purchase selects outfit 2.
     */
    public void sendComprarRoupaVerde(android.view.View view) {
        buy("roupaverde");
    }

    /**
     * A completed rouparosa purchase selects outfit 3.
     */
    public void sendComprarRoupaRosa(android.view.View view) {
        buy("rouparosa");
    }

    /**
     * A completed roupaamarela purchase selects outfit 4.
     */
    public void sendComprarRoupaAmarela(android.view.View view) {
        buy("roupaamarela");
    }

    /**
     * Either buys the jogartodos product or, when it is already owned, applies it: progress is set
     * to 50 and the character and mascot rows are shown with each item's owned or unowned state.
     */
    public void sendComprarTodasFases(android.view.View view) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        SharedPreferences.Editor editor = settings.edit();

        // allLevelsUnlocked comes from onCreate or from the purchase listener, so after a
        // jogartodos purchase on this screen the next tap takes this branch.
        if (allLevelsUnlocked) {
            // Writing 50 raises levelCompleto above every threshold onStart tests (20, 26, 34, 49
            // and 50), so a later onStart keeps all rows and icons visible and hides this button.
            editor.putInt("levelCompleto", 50);
            editor.commit();
            ((Button) findViewById(R.id.btnLiberarFases)).setVisibility(View.GONE);
            // All six character icons and layoutPersonagens become visible either way. Only when
            // the characters are not owned do the character buy button and the video button come
            // back as well.
            if (charactersBought) {
                ((LinearLayout) findViewById(R.id.layoutPersonagens)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.imageVovo)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.imagePrima)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.imageTitio)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.imageFilho)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.imageIrma)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.imageCunhado)).setVisibility(View.VISIBLE);

            } else {
                ((LinearLayout) findViewById(R.id.layoutPersonagens)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.imageVovo)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.imagePrima)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.imageTitio)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.imageFilho)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.imageIrma)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.imageCunhado)).setVisibility(View.VISIBLE);
                ((Button) findViewById(R.id.btnComprarPersonagens)).setVisibility(View.VISIBLE);
                ((Button) findViewById(R.id.btnAssistirVideo)).setVisibility(View.VISIBLE);
            }
            // Each mascot row is shown. An owned mascot hides its buy button and is drawn at alpha
            // 1; an unowned one shows the button and is dimmed to 0.5.
            if (mascot1Bought) {
                ((LinearLayout) findViewById(R.id.layout8)).setVisibility(View.VISIBLE);
                ((Button) findViewById(R.id.btnComprarMascote1)).setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.imageMascote1)).setAlpha(1f);
            } else {
                ((LinearLayout) findViewById(R.id.layout8)).setVisibility(View.VISIBLE);
                ((Button) findViewById(R.id.btnComprarMascote1)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.imageMascote1)).setAlpha(.5f);
            }
            if (mascot2Bought) {
                ((LinearLayout) findViewById(R.id.layout9)).setVisibility(View.VISIBLE);
                ((Button) findViewById(R.id.btnComprarMascote2)).setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.imageMascote2)).setAlpha(1f);
            } else {
                ((LinearLayout) findViewById(R.id.layout9)).setVisibility(View.VISIBLE);
                ((Button) findViewById(R.id.btnComprarMascote2)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.imageMascote2)).setAlpha(.5f);
            }
            if (mascot3Bought) {
                ((LinearLayout) findViewById(R.id.layout10)).setVisibility(View.VISIBLE);
                ((Button) findViewById(R.id.btnComprarMascote3)).setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.imageMascote3)).setAlpha(1f);
            } else {
                ((LinearLayout) findViewById(R.id.layout10)).setVisibility(View.VISIBLE);
                ((Button) findViewById(R.id.btnComprarMascote3)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.imageMascote3)).setAlpha(.5f);
            }

        } else {
            // Not unlocked yet, so a purchase starts. The grant itself happens later in the
            // purchase listener, not here.
            buy("jogartodos");
        }
    }

    /**
     * buyalljogadores is the product behind charactersBought and the possuopersonagens key.
     */
    public void sendComprarAllJogadores(android.view.View view) {

        buy("buyalljogadores");
    }

    /**
     * The three mascot products map to possuoMascote1 through possuoMascote3 in the purchase
     * listener and in the restore.
     */
    public void sendComprarMascote1(android.view.View view) {
        buy("mascote1");
    }

    public void sendComprarMascote2(android.view.View view) {
        buy("mascote2");
    }

    public void sendComprarMascote3(android.view.View view) {
        buy("mascote3");
    }

    /**
     * Starts a purchase for one product id. A new client is built and connected, the product's
     * details are fetched, and the purchase screen is launched from those details. A failure at
     * any stage ends in a short toast with code and message, while an unknown id ends without any
     * message.
     */
    public final void buy(final String productId) {

        // A new client with the same settings as in onCreate replaces billingClient. The callbacks
        // below read the field, so they use the client connected here unless another buy() has
        // replaced it in the meantime.
        c.a_2 builder = c.a(this);
        builder.c = this;
        builder.a = true;
        billingClient = builder.a();
        billingClient.a(new b.a.a.a.e() {
            @Override
            public void a(g billingResult) {
                // A nonzero setup code ends here with a short toast of billingResult.a and
                // billingResult.b.
                if (billingResult.a == 0) {
                    // The billing client is ready.

                    List<String> skuList = new ArrayList<>();
                    // Details are requested for this one id only, so the list handed to the
                    // purchase flow never has more than one entry.
                    skuList.add(productId);


                    b.a.a.a.k params = new b.a.a.a.k();
                    params.a = "inapp";
                    params.c = new ArrayList<>(skuList);
                    params.b = null;
                    // The detail callback does all the remaining work: the checks, building the
                    // flow parameters and launching the flow.
                    billingClient.a(params, new l() {
                        @Override
                        public void a(g billingResult, List<j> skuDetailsList) {
                            if (billingResult.a == 0) {
                                // An unknown or unavailable id yields an empty list, and the
                                // method returns without any message.
                                if (skuDetailsList.isEmpty()) return;

                                // Only the first detail is used. It is copied into a new
                                // one-element list, which the checks and the flow parameters work
                                // on.
                                final j skuDetails = skuDetailsList.get(0);
                                ArrayList<j> productDetailsList = new ArrayList<>();
                                productDetailsList.add(skuDetails);

                                // check productDetailsList is not empty
                                if (productDetailsList.isEmpty()) {
                                    // With a one-element list built from a returned detail these
                                    // checks pass. An empty list or a null entry would throw
                                    // IllegalArgumentException inside the callback.
                                    throw new IllegalArgumentException("SkuDetails must be provided.");
                                }
                                // check all ProductDetails object is not null
                                for (j productDetails : productDetailsList) {
                                    if (productDetails == null) {
                                        throw new IllegalArgumentException("SKU cannot be null.");
                                    }
                                }
                                // The type and package-name checks need more than one entry, so
                                // with the one-element list built above this block is skipped.
                                if (productDetailsList.size() > 1) {
                                    j productDetailsFirstItem = productDetailsList.get(0);
                                    String productType = productDetailsFirstItem.c();
                                    for (j productDetails : productDetailsList) {
                                        if (!productType.equals(productDetails.c())) {
                                            throw new IllegalArgumentException("SKUs should have the same type.");
                                        }
                                    }
                                    String productDetailsFirstItemPackageName = productDetailsFirstItem.d();
                                    if (TextUtils.isEmpty(productDetailsFirstItemPackageName)) {
                                        for (j productDetails : productDetailsList) {
                                            if (!TextUtils.isEmpty(productDetails.d())) {
                                                throw new IllegalArgumentException(
                                                        "All SKUs must have the same package name."
                                                );
                                            }
                                        }
                                    } else {
                                        for (j productDetails : productDetailsList) {
                                            if (!productDetailsFirstItemPackageName.equals(productDetails.d())) {
                                                throw new IllegalArgumentException(
                                                        "All SKUs must have the same package name."
                                                );
                                            }
                                        }
                                    }
                                }

                                // flow parameters for the selected SKU
                                f flowParams = new f(null);
                                flowParams.a = null;
                                flowParams.b = null;
                                flowParams.e = null;
                                flowParams.c = null;
                                flowParams.d = null;
                                flowParams.f = 0;
                                flowParams.g = productDetailsList;
                                flowParams.h = false;

                                // launch the purchase screen; most failures are also passed to the purchases listener
                                d clientImpl = (d) billingClient;
                                g launchResult;
                                // notifyListener decides whether clientImpl.a(launchResult) is
                                // called at the end. The two branches that deliver or settle the
                                // result themselves clear it.
                                boolean notifyListener = true;
                                // When clientImpl.a() returns false nothing is attempted:
                                // launchResult becomes w.l, is passed to clientImpl.a and is shown
                                // in the toast unless its code is 0.
                                if (clientImpl.a()) {
                                    // skus is a copy of flowParams.g. firstSku is the product the
                                    // flow is launched for, and its c() gives the type compared
                                    // with subs.
                                    ArrayList<j> skus = new ArrayList<>();
                                    skus.addAll(flowParams.g);
                                    j firstSku = skus.get(0);
                                    String skuType = firstSku.c();
                                    // flowParams.c is null here, so isUpdate is false: the update
                                    // check is skipped and the n request below is never chosen.
                                    boolean isUpdate = flowParams.c != null;
                                    // A subs type is refused when clientImpl.h is false. The
                                    // products queried here are inapp, so this branch applies only
                                    // if a detail reports subs.
                                    if (skuType.equals("subs") && !clientImpl.h) {
                                        b.b.b.a.e.e.b_2.b("BillingClient",
                                                "Current client doesn't support subscriptions.");
                                        launchResult = w.n;
                                    } else if (isUpdate && !clientImpl.i) {
                                        b.b.b.a.e.e.b_2.b("BillingClient",
                                                "Current client doesn't support subscriptions update.");
                                        launchResult = w.o;
                                    } else {
                                        // allHavePackageName becomes false at the first entry
                                        // whose d() is empty. With the parameters set above, it is
                                        // the only term of hasExtraParams that can be true.
                                        boolean allHavePackageName = true;
                                        for (j sku : flowParams.g) {
                                            if (sku.d().isEmpty()) {
                                                allHavePackageName = false;
                                                break;
                                            }
                                        }
                                        boolean hasExtraParams = flowParams.h || flowParams.b != null
                                                || flowParams.a != null || flowParams.e != null
                                                || flowParams.f != 0 || allHavePackageName;
                                        // When extras are needed but clientImpl.j is false, the
                                        // launch is refused with w.h. Example: a detail with a
                                        // non-empty package name makes hasExtraParams true, which
                                        // then requires clientImpl.j.
                                        if (hasExtraParams && !clientImpl.j) {
                                            b.b.b.a.e.e.b_2.b("BillingClient",
                                                    "Current client doesn't support extra params for buy intent.");
                                            launchResult = w.h;
                                        } else {
                                            // Builds the id text for log messages from each
                                            // entry's string form, with ", " between entries. With
                                            // the single entry here there is no separator.
                                            String skuNames = "";
                                            for (int index = 0; index < skus.size(); index++) {
                                                skuNames = skuNames + skus.get(index);
                                                if (index < skus.size() - 1) {
                                                    skuNames = skuNames.concat(", ");
                                                }
                                            }
                                            b.b.b.a.e.e.b_2.a("BillingClient",
                                                    "Constructing buy intent for " + skuNames + ", item type: " + skuType);
                                            Future future;
                                            // With clientImpl.j set, the request goes through o
                                            // together with an extras Bundle; otherwise the q
                                            // request is used without extras.
                                            if (clientImpl.j) {
                                                boolean pendingPurchasesSupported = clientImpl.l;
                                                boolean pendingPurchasesEnabled = clientImpl.p;
                                                String libraryVersion = clientImpl.b_4;
                                                Bundle extraParams = new Bundle();
                                                // playBillingLibraryVersion is always sent, taken
                                                // from clientImpl.b_4. Every other extra is added
                                                // only when its source is non-empty or set.
                                                extraParams.putString("playBillingLibraryVersion", libraryVersion);
                                                int prorationMode = flowParams.f;
                                                // 0 means no proration extra. flowParams.f is 0
                                                // here, so prorationMode is never added from this
                                                // call.
                                                if (prorationMode != 0) {
                                                    extraParams.putInt("prorationMode", prorationMode);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.b)) {
                                                    extraParams.putString("accountId", flowParams.b);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.e)) {
                                                    extraParams.putString("obfuscatedProfileId", flowParams.e);
                                                }
                                                if (flowParams.h) {
                                                    extraParams.putBoolean("vr", true);
                                                }
                                                if (!TextUtils.isEmpty(flowParams.c)) {
                                                    extraParams.putStringArrayList("skusToReplace",
                                                            new ArrayList<>(Arrays.asList(new String[]{flowParams.c})));
                                                }
                                                if (!TextUtils.isEmpty(flowParams.d)) {
                                                    extraParams.putString("oldSkuPurchaseToken", flowParams.d);
                                                }
                                                // enablePendingPurchases is added only when both
                                                // clientImpl.l and clientImpl.p are true.
                                                if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                                                    extraParams.putBoolean("enablePendingPurchases", true);
                                                }
                                                // skuDetailsToken is read from firstSku.b with
                                                // optString and is skipped when that returns an
                                                // empty string.
                                                if (!firstSku.b.optString("skuDetailsToken").isEmpty()) {
                                                    extraParams.putString("skuDetailsToken",
                                                            firstSku.b.optString("skuDetailsToken"));
                                                }
                                                if (!TextUtils.isEmpty(firstSku.d())) {
                                                    extraParams.putString("skuPackageName", firstSku.d());
                                                }
                                                // accountName comes from clientImpl.r and is sent
                                                // only when that is non-empty; skuPackageName, just
                                                // above, comes from the detail's d().
                                                if (!TextUtils.isEmpty(clientImpl.r)) {
                                                    extraParams.putString("accountName", clientImpl.r);
                                                }
                                                // additionalSkus would list the ids of the entries
                                                // after the first; with one entry it is never added.
                                                if (skus.size() > 1) {
                                                    ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                                                    for (int index = 1; index < skus.size(); index++) {
                                                        additionalSkus.add(skus.get(index).b());
                                                    }
                                                    extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                                }
                                                // apiVersion is 9 when clientImpl.l is true,
                                                // otherwise 7 when flowParams.h is true, otherwise
                                                // 6. With h false here the result is always 9 or 6.
                                                int apiVersion = clientImpl.l ? 9 : flowParams.h ? 7 : 6;
                                                // The request is passed to clientImpl.a with 5000 as
                                                // the second argument and null as the third, and the
                                                // returned Future later yields the buy-intent
                                                // Bundle.
                                                future = clientImpl.a(new o(clientImpl, apiVersion, firstSku, skuType, flowParams, extraParams), 5000L, null);
                                            } else {
                                                // Because isUpdate is false, this path always builds
                                                // q with the client, the first detail and its type.
                                                future = clientImpl.a(isUpdate ? new n(clientImpl, flowParams, firstSku) : new q(clientImpl, firstSku, skuType),
                                                        5000L, null);
                                            }
                                            try {
                                                // future.get waits up to 5000 ms on the thread
                                                // running this callback. A timeout or cancellation
                                                // becomes w.m and any other exception becomes w.l,
                                                // and both are later passed to clientImpl.a.
                                                Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                // The response code and debug message are read from
                                                // the returned Bundle by the two b.b.b.a.e.e.b_2
                                                // helpers, each tagged BillingClient.
                                                int responseCode = b.b.b.a.e.e.b_2.a(buyIntentBundle, "BillingClient");
                                                String debugMessage = b.b.b.a.e.e.b_2.b(buyIntentBundle, "BillingClient");
                                                // A nonzero code is turned into a result with that
                                                // code and message and delivered through
                                                // clientImpl.d_3.b.a.a with a null list.
                                                // notifyListener is then cleared so the same result
                                                // is not passed on again at the end, but the toast
                                                // still shows it.
                                                if (responseCode != 0) {
                                                    b.b.b.a.e.e.b_2.b("BillingClient",
                                                            "Unable to buy item, Error response code: " + responseCode);
                                                    g.a_2 resultBuilder = g.a();
                                                    resultBuilder.a = responseCode;
                                                    resultBuilder.b = debugMessage;
                                                    launchResult = resultBuilder.a();
                                                    clientImpl.d_3.b.a.a(launchResult, null);
                                                    notifyListener = false;
                                                } else {
                                                    // Code 0: ProxyBillingActivity is started from this
                                                    // activity with the client's receiver clientImpl.s
                                                    // and the PendingIntent from the BUY_INTENT entry.
                                                    // This callback does not wait for the outcome of the
                                                    // purchase.
                                                    Intent intent = new Intent(ActivityLevelBuy.this, ProxyBillingActivity.class);
                                                    intent.putExtra("result_receiver", clientImpl.s);
                                                    intent.putExtra("BUY_INTENT",
                                                            (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                                    ActivityLevelBuy.this.startActivity(intent);
                                                    // w.k becomes launchResult and notifyListener is
                                                    // cleared, so the toast below is skipped only if the
                                                    // code in w.k is 0.
                                                    launchResult = w.k;
                                                    notifyListener = false;
                                                }
                                            } catch (TimeoutException | CancellationException ex) {
                                                b.b.b.a.e.e.b_2.b("BillingClient",
                                                        "Time out while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
                                                launchResult = w.m;
                                            } catch (Exception ex) {
                                                b.b.b.a.e.e.b_2.b("BillingClient",
                                                        "Exception while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
                                                launchResult = w.l;
                                            }
                                        }
                                    }
                                } else {
                                    launchResult = w.l;
                                }
                                // Only results not already delivered above are passed to
                                // clientImpl.a.
                                if (notifyListener) {
                                    clientImpl.a(launchResult);
                                }
                                // A result code of 0 ends quietly. Any other result, whether from
                                // the checks, the launch or the exceptions, is shown as a short
                                // toast of code and message.
                                if (launchResult.a == 0) {
                                    return;
                                }
                                Toast.makeText(getApplicationContext(), launchResult.a + " - " + launchResult.b, Toast.LENGTH_SHORT).show();

                            } else {
                                // A nonzero code from the detail query is shown with a hint about
                                // the connection.
                                Toast.makeText(getApplicationContext(), billingResult.a + " - " + billingResult.b + "::connected internet?", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                } else {
                    // A nonzero setup code for the new client stops the purchase before any query
                    // is made.
                    Toast.makeText(getApplicationContext(), billingResult.a + " - " + billingResult.b, Toast.LENGTH_SHORT).show();
                }
            }

            // Empty, as in onCreate, so nothing happens here.
            @Override
            public void a() {
            }
        });

    }



    /**
     * Receives purchase updates for every client built with builder.c = this. Each returned
     * purchase is matched by exact id and granted at once: the preference is committed, the field
     * is set and the affected views change. A nonzero code or a null list grants nothing and shows
     * nothing.
     */
    @Override
    public void a(g result, List<b.a.a.a.h> purchases) {
        if (result.a == 0 && purchases != null) {
            for (b.a.a.a.h purchase : purchases) {

                // jogartodos sets levelCompleto to 50 as sendComprarTodasFases does, stores the
                // flag and reveals the character and mascot rows, each with its owned state.
                if (purchase.b().compareTo("jogartodos") == 0) {
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("levelCompleto", 50);
                    editor.putBoolean("jogartodos", true);
                    editor.commit();
                    // Setting the field means a later tap on btnLiberarFases, if it were shown
                    // again, would apply the unlock instead of buying.
                    allLevelsUnlocked = true;
                    ((Button) findViewById(R.id.btnLiberarFases)).setVisibility(View.GONE);
                    // The character icons are shown either way. The buy and video buttons for
                    // characters come back only while charactersBought is false.
                    if (charactersBought) {
                        ((LinearLayout) findViewById(R.id.layoutPersonagens)).setVisibility(View.VISIBLE);
                        ((ImageView) findViewById(R.id.imageVovo)).setVisibility(View.VISIBLE);
                        ((ImageView) findViewById(R.id.imagePrima)).setVisibility(View.VISIBLE);
                        ((ImageView) findViewById(R.id.imageTitio)).setVisibility(View.VISIBLE);
                        ((ImageView) findViewById(R.id.imageFilho)).setVisibility(View.VISIBLE);
                        ((ImageView) findViewById(R.id.imageIrma)).setVisibility(View.VISIBLE);
                        ((ImageView) findViewById(R.id.imageCunhado)).setVisibility(View.VISIBLE);

                    } else {
                        ((LinearLayout) findViewById(R.id.layoutPersonagens)).setVisibility(View.VISIBLE);
                        ((ImageView) findViewById(R.id.imageVovo)).setVisibility(View.VISIBLE);
                        ((ImageView) findViewById(R.id.imagePrima)).setVisibility(View.VISIBLE);
                        ((ImageView) findViewById(R.id.imageTitio)).setVisibility(View.VISIBLE);
                        ((ImageView) findViewById(R.id.imageFilho)).setVisibility(View.VISIBLE);
                        ((ImageView) findViewById(R.id.imageIrma)).setVisibility(View.VISIBLE);
                        ((ImageView) findViewById(R.id.imageCunhado)).setVisibility(View.VISIBLE);
                        ((Button) findViewById(R.id.btnComprarPersonagens)).setVisibility(View.VISIBLE);
                        ((Button) findViewById(R.id.btnAssistirVideo)).setVisibility(View.VISIBLE);
                    }
                    // Mascot rows follow the same owned and unowned rule as in
                    // sendComprarTodasFases.
                    if (mascot1Bought) {
                        ((LinearLayout) findViewById(R.id.layout8)).setVisibility(View.VISIBLE);
                        ((Button) findViewById(R.id.btnComprarMascote1)).setVisibility(View.GONE);
                        ((ImageView) findViewById(R.id.imageMascote1)).setAlpha(1f);
                    } else {
                        ((LinearLayout) findViewById(R.id.layout8)).setVisibility(View.VISIBLE);
                        ((Button) findViewById(R.id.btnComprarMascote1)).setVisibility(View.VISIBLE);
                        ((ImageView) findViewById(R.id.imageMascote1)).setAlpha(.5f);
                    }
                    if (mascot2Bought) {
                        ((LinearLayout) findViewById(R.id.layout9)).setVisibility(View.VISIBLE);
                        ((Button) findViewById(R.id.btnComprarMascote2)).setVisibility(View.GONE);
                        ((ImageView) findViewById(R.id.imageMascote2)).setAlpha(1f);
                    } else {
                        ((LinearLayout) findViewById(R.id.layout9)).setVisibility(View.VISIBLE);
                        ((Button) findViewById(R.id.btnComprarMascote2)).setVisibility(View.VISIBLE);
                        ((ImageView) findViewById(R.id.imageMascote2)).setAlpha(.5f);
                    }
                    if (mascot3Bought) {
                        ((LinearLayout) findViewById(R.id.layout10)).setVisibility(View.VISIBLE);
                        ((Button) findViewById(R.id.btnComprarMascote3)).setVisibility(View.GONE);
                        ((ImageView) findViewById(R.id.imageMascote3)).setAlpha(1f);
                    } else {
                        ((LinearLayout) findViewById(R.id.layout10)).setVisibility(View.VISIBLE);
                        ((Button) findViewById(R.id.btnComprarMascote3)).setVisibility(View.VISIBLE);
                        ((ImageView) findViewById(R.id.imageMascote3)).setAlpha(.5f);
                    }

                } else if (purchase.b().compareTo("removeads") == 0) {
                    ((Button) findViewById(R.id.btnComprar)).setVisibility(View.GONE);
                    // removeads hides btnComprar and stores removeAds. No other view on this
                    // screen depends on it.
                    removeAdsBought = true;
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("removeAds", true);
                    editor.commit();

                } else if (purchase.b().compareTo("roupaamarela") == 0) {
                    ((Button) findViewById(R.id.btnComprarRoupaAmarela)).setVisibility(View.GONE);
                    // Buying an outfit also selects it: the field and roupa become 4 and yellow is
                    // highlighted. personagem stays as stored, and characterIndex keeps the value
                    // read in onCreate.
                    yellowOutfitBought = true;
                    outfitIndex = 4;
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("possuoRoupaAmarelo", true);
                    editor.putInt("roupa", 4);
                    editor.commit();
                    // The highlight is the same as the outfitIndex 4 branch of onStart, so the
                    // screen shows the new look without being recreated.
                    ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
                    imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
                    imageViewN.setAlpha(.5f);
                    ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
                    imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
                    imageViewAzul.setAlpha(.5f);
                    ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
                    imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
                    imageViewVerde.setAlpha(.5f);
                    ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
                    imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
                    imageViewRosa.setAlpha(.5f);
                    ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
                    imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarelas));
                    imageViewAmarela.setAlpha(1f);
                    ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
                    imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
                    imageViewVovo.setAlpha(.5f);
                    ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
                    imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
                    imageViewPrima.setAlpha(.5f);
                    ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
                    imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
                    imageViewTitio.setAlpha(.5f);
                    ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
                    imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
                    imageViewFilho.setAlpha(.5f);
                    ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
                    imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
                    imageViewIrma.setAlpha(.5f);
                    ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
                    imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
                    imageViewCunhado.setAlpha(.5f);

                } else if (purchase.b().compareTo("rouparosa") == 0) {
                    ((Button) findViewById(R.id.btnComprarRoupaRosa)).setVisibility(View.GONE);
                    // Pink: the field and roupa become 3, highlighted as selecionarRosa draws it.
                    pinkOutfitBought = true;
                    outfitIndex = 3;
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("possuoRoupaRosa", true);
                    editor.putInt("roupa", 3);
                    editor.commit();
                    ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
                    imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
                    imageViewN.setAlpha(.5f);
                    ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
                    imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
                    imageViewAzul.setAlpha(.5f);
                    ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
                    imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
                    imageViewVerde.setAlpha(.5f);
                    ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
                    imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosas));
                    imageViewRosa.setAlpha(1f);
                    ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
                    imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
                    imageViewAmarela.setAlpha(.5f);
                    ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
                    imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
                    imageViewVovo.setAlpha(.5f);
                    ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
                    imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
                    imageViewPrima.setAlpha(.5f);
                    ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
                    imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
                    imageViewTitio.setAlpha(.5f);
                    ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
                    imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
                    imageViewFilho.setAlpha(.5f);
                    ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
                    imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
                    imageViewIrma.setAlpha(.5f);
                    ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
                    imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
                    imageViewCunhado.setAlpha(.5f);

                } else if (purchase.b().compareTo("roupaverde") == 0) {
                    ((Button) findViewById(R.id.btnComprarRoupaVerde)).setVisibility(View.GONE);
                    // Green: the field and roupa become 2, highlighted as selecionarVerde draws
                    // it.
                    greenOutfitBought = true;
                    outfitIndex = 2;
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("possuoRoupaVerde", true);
                    editor.putInt("roupa", 2);
                    editor.commit();
                    ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
                    imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
                    imageViewN.setAlpha(.5f);
                    ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
                    imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
                    imageViewAzul.setAlpha(.5f);
                    ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
                    imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverdes));
                    imageViewVerde.setAlpha(1f);
                    ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
                    imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
                    imageViewRosa.setAlpha(.5f);
                    ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
                    imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
                    imageViewAmarela.setAlpha(.5f);
                    ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
                    imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
                    imageViewVovo.setAlpha(.5f);
                    ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
                    imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
                    imageViewPrima.setAlpha(.5f);
                    ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
                    imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
                    imageViewTitio.setAlpha(.5f);
                    ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
                    imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
                    imageViewFilho.setAlpha(.5f);
                    ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
                    imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
                    imageViewIrma.setAlpha(.5f);
                    ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
                    imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
                    imageViewCunhado.setAlpha(.5f);

                } else if (purchase.b().compareTo("roupaazul") == 0) {
                    ((Button) findViewById(R.id.btnComprarRoupaAzul)).setVisibility(View.GONE);
                    // Blue: the field and roupa become 1, and the blue outfit is highlighted as
                    // selecionarAzul draws it.
                    blueOutfitBought = true;
                    outfitIndex = 1;
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("removeAds", true);
                    editor.putBoolean("possuoRoupaAzul", true);
                    editor.putInt("roupa", 1);
                    editor.commit();
                    ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
                    imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
                    imageViewN.setAlpha(.5f);
                    ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
                    imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazuls));
                    imageViewAzul.setAlpha(1f);
                    ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
                    imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
                    imageViewVerde.setAlpha(.5f);
                    ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
                    imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
                    imageViewRosa.setAlpha(.5f);
                    ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
                    imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
                    imageViewAmarela.setAlpha(.5f);
                    ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
                    imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
                    imageViewVovo.setAlpha(.5f);
                    ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
                    imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
                    imageViewPrima.setAlpha(.5f);
                    ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
                    imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
                    imageViewTitio.setAlpha(.5f);
                    ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
                    imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
                    imageViewFilho.setAlpha(.5f);
                    ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
                    imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
                    imageViewIrma.setAlpha(.5f);
                    ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
                    imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
                    imageViewCunhado.setAlpha(.5f);

                } else if (purchase.b().compareTo("buyalljogadores") == 0) {

                    ((Button) findViewById(R.id.btnComprarPersonagens)).setVisibility(View.GONE);
                    ((Button) findViewById(R.id.btnAssistirVideo)).setVisibility(View.GONE);
                    // buyalljogadores hides both character buttons and sets charactersBought, so
                    // from now on the six character selectors select directly instead of clicking
                    // the video button.
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("possuopersonagens", true);
                    editor.commit();
                    charactersBought = true;

                } else if (purchase.b().compareTo("mascote1") == 0) {

                    ((Button) findViewById(R.id.btnComprarMascote1)).setVisibility(View.GONE);
                    ((ImageView) findViewById(R.id.imageMascote1)).setAlpha(1f);
                    // A mascot purchase hides its button and shows the image at full opacity. No
                    // selection is stored for mascots.
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("possuoMascote1", true);
                    editor.commit();
                    mascot1Bought = true;

                } else if (purchase.b().compareTo("mascote2") == 0) {

                    ((Button) findViewById(R.id.btnComprarMascote2)).setVisibility(View.GONE);
                    ((ImageView) findViewById(R.id.imageMascote2)).setAlpha(1f);
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("possuoMascote2", true);
                    editor.commit();
                    mascot2Bought = true;

                } else if (purchase.b().compareTo("mascote3") == 0) {

                    ((Button) findViewById(R.id.btnComprarMascote3)).setVisibility(View.GONE);
                    ((ImageView) findViewById(R.id.imageMascote3)).setAlpha(1f);
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("possuoMascote3", true);
                    editor.commit();
                    mascot3Bought = true;

                }
            }
        }
    }

    /**
     * Same navigation as onBackPressed: ActivityOptions with FLAG_ACTIVITY_CLEAR_TOP, then
     * finish().
     */
    public void sendVoltar(android.view.View view) {
        Intent intent = new Intent(this, ActivityOptions.class);

        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The character selectors share one pattern. When charactersBought is true, the selected
     * character is highlighted, every outfit and other character is dimmed, and personagem is
     * committed with jogoSalvo 0. Otherwise pendingCharacter is stored and the video button is
     * clicked. Cunhado uses index 6.
     */
    public void selecionarCunhado(android.view.View view) {
        if (charactersBought) {
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhados));
            imageViewCunhado.setAlpha(1f);
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            SharedPreferences.Editor editor = settings.edit();
            // personagem 6 matches the characterIndex 6 branch in onStart. roupa is left as it is,
            // but a nonzero characterIndex decides the highlight there whatever the outfit.
            editor.putInt("personagem", 6);
            // jogoSalvo is reset to 0 by every selector in this class, for characters and outfits
            // alike.
            editor.putInt("jogoSalvo", 0);
            editor.commit();
        } else {
            // Not owned: the wanted index is stored and the video button's click handler runs as
            // if it had been tapped. Nothing is written to preferences on this path.
            pendingCharacter = 6;
            videoButton.performClick();
        }
    }

    /**
     * Filho uses index 4. onStart hides its icon below progress 26, but the selector itself does
     * not check progress.
     */
    public void selecionarFilho(android.view.View view) {
        if (charactersBought) {
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilhos));
            imageViewFilho.setAlpha(1f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("personagem", 4);
            editor.putInt("jogoSalvo", 0);
            editor.commit();
        } else {
            pendingCharacter = 4;
            videoButton.performClick();
        }
    }

    /**
     * Irma uses index 5. onStart hides its icon below progress 34.
     */
    public void selecionarIrma(android.view.View view) {
        if (charactersBought) {
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirmas));
            imageViewIrma.setAlpha(1f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("personagem", 5);
            editor.putInt("jogoSalvo", 0);
            editor.commit();
        } else {
            pendingCharacter = 5;
            videoButton.performClick();
        }
    }

    /**
     * Titio uses index 3 and has no progress threshold in onStart.
     */
    public void selecionarTitio(android.view.View view) {
        if (charactersBought) {
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitios));
            imageViewTitio.setAlpha(1f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("personagem", 3);
            editor.putInt("jogoSalvo", 0);
            editor.commit();
        } else {
            pendingCharacter = 3;
            videoButton.performClick();
        }
    }

    /**
     * Prima uses index 2 and has no progress threshold in onStart.
     */
    public void selecionarPrima(android.view.View view) {
        if (charactersBought) {
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprimas));
            imageViewPrima.setAlpha(1f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("personagem", 2);
            editor.putInt("jogoSalvo", 0);
            editor.commit();
        } else {
            pendingCharacter = 2;
            videoButton.performClick();
        }
    }

    /**
     * Vovo uses index 1, the lowest character index, and has no progress threshold in onStart.
     */
    public void selecionarVovo(android.view.View view) {
        if (charactersBought) {
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovos));
            imageViewVovo.setAlpha(1f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("personagem", 1);
            editor.putInt("jogoSalvo", 0);
            editor.commit();
        } else {
            pendingCharacter = 1;
            videoButton.performClick();
        }
    }


    /**
     * The plain outfit needs no purchase. It can always be selected and resets both roupa and
     * personagem to 0, which onStart draws as its first branch.
     */
    public void selecionarN(android.view.View view) {
        ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
        imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupans));
        imageViewN.setAlpha(1f);
        ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
        imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
        imageViewAzul.setAlpha(.5f);
        ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
        imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
        imageViewVerde.setAlpha(.5f);
        ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
        imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
        imageViewRosa.setAlpha(.5f);
        ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
        imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
        imageViewAmarela.setAlpha(.5f);
        ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
        imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
        imageViewVovo.setAlpha(.5f);
        ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
        imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
        imageViewPrima.setAlpha(.5f);
        ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
        imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
        imageViewTitio.setAlpha(.5f);
        ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
        imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
        imageViewFilho.setAlpha(.5f);
        ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
        imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
        imageViewIrma.setAlpha(.5f);
        ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
        imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
        imageViewCunhado.setAlpha(.5f);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        SharedPreferences.Editor editor = settings.edit();
        // Unlike the character selectors, this writes roupa and personagem together, so any stored
        // character is cleared.
        editor.putInt("roupa", 0);
        editor.putInt("personagem", 0);
        editor.putInt("jogoSalvo", 0);
        editor.commit();
    }

    /**
     * Outfit selectors act only when the outfit is owned. Otherwise the tap does nothing, and no
     * purchase is offered from here. Blue writes roupa 1.
     */
    public void selecionarAzul(android.view.View view) {
        if (blueOutfitBought) {
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazuls));
            imageViewAzul.setAlpha(1f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            SharedPreferences.Editor editor = settings.edit();
            // personagem is set to 0 so onStart's outfit branches apply on the next visit. The
            // outfitIndex and characterIndex fields are not updated here.
            editor.putInt("roupa", 1);
            editor.putInt("personagem", 0);
            editor.putInt("jogoSalvo", 0);
            editor.commit();
        }
    }

    /**
     * Green writes roupa 2 when owned.
     */
    public void selecionarVerde(android.view.View view) {
        if (greenOutfitBought) {
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverdes));
            imageViewVerde.setAlpha(1f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("roupa", 2);
            editor.putInt("personagem", 0);
            editor.putInt("jogoSalvo", 0);
            editor.commit();
        }
    }

    /**
     * Pink writes roupa 3 when owned.
     */
    public void selecionarRosa(android.view.View view) {
        if (pinkOutfitBought) {
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosas));
            imageViewRosa.setAlpha(1f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarela));
            imageViewAmarela.setAlpha(.5f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("roupa", 3);
            editor.putInt("personagem", 0);
            editor.putInt("jogoSalvo", 0);
            editor.commit();
        }


    }

    /**
     * Yellow writes roupa 4, the highest outfit index onStart recognises.
     */
    public void selecionarAmarela(android.view.View view) {
        if (yellowOutfitBought) {
            ImageView imageViewN = (ImageView) findViewById(R.id.imageRoupaN);
            imageViewN.setImageDrawable(getResources().getDrawable(R.drawable.roupan));
            imageViewN.setAlpha(.5f);
            ImageView imageViewAzul = (ImageView) findViewById(R.id.imageRoupaAzul);
            imageViewAzul.setImageDrawable(getResources().getDrawable(R.drawable.roupaazul));
            imageViewAzul.setAlpha(.5f);
            ImageView imageViewVerde = (ImageView) findViewById(R.id.imageRoupaVerde);
            imageViewVerde.setImageDrawable(getResources().getDrawable(R.drawable.roupaverde));
            imageViewVerde.setAlpha(.5f);
            ImageView imageViewRosa = (ImageView) findViewById(R.id.imageRoupaRosa);
            imageViewRosa.setImageDrawable(getResources().getDrawable(R.drawable.rouparosa));
            imageViewRosa.setAlpha(.5f);
            ImageView imageViewAmarela = (ImageView) findViewById(R.id.imageRoupaAmarela);
            imageViewAmarela.setImageDrawable(getResources().getDrawable(R.drawable.roupaamarelas));
            imageViewAmarela.setAlpha(1f);
            ImageView imageViewVovo = (ImageView) findViewById(R.id.imageVovo);
            imageViewVovo.setImageDrawable(getResources().getDrawable(R.drawable.iconvovo));
            imageViewVovo.setAlpha(.5f);
            ImageView imageViewPrima = (ImageView) findViewById(R.id.imagePrima);
            imageViewPrima.setImageDrawable(getResources().getDrawable(R.drawable.iconprima));
            imageViewPrima.setAlpha(.5f);
            ImageView imageViewTitio = (ImageView) findViewById(R.id.imageTitio);
            imageViewTitio.setImageDrawable(getResources().getDrawable(R.drawable.icontitio));
            imageViewTitio.setAlpha(.5f);
            ImageView imageViewFilho = (ImageView) findViewById(R.id.imageFilho);
            imageViewFilho.setImageDrawable(getResources().getDrawable(R.drawable.iconfilho));
            imageViewFilho.setAlpha(.5f);
            ImageView imageViewIrma = (ImageView) findViewById(R.id.imageIrma);
            imageViewIrma.setImageDrawable(getResources().getDrawable(R.drawable.iconirma));
            imageViewIrma.setAlpha(.5f);
            ImageView imageViewCunhado = (ImageView) findViewById(R.id.imageCunhado);
            imageViewCunhado.setImageDrawable(getResources().getDrawable(R.drawable.iconcunhado));
            imageViewCunhado.setAlpha(.5f);
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("roupa", 4);
            editor.putInt("personagem", 0);
            editor.putInt("jogoSalvo", 0);
            editor.commit();
        }
    }
}
