// Stand-in for Play Billing's billing client implementation (the billing library is not served
// here). It answers unpaid: it connects (reports OK), reports no purchases, offers nothing to buy
// (no sku details), and a purchase launch ends user-cancelled. Only a test's own call to
// deliverPurchase hands the app a purchase.
package b.a.a.a;

import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class d extends c {
    /** The client built last: the one whose purchases listener deliverPurchase calls. */
    private static d last;

    /** Feature flags, all off: subscriptions, subscription update, extra buy params, pending
     * purchases supported. */
    public boolean h;
    public boolean i;
    public boolean j;
    public boolean l;
    /** Pending purchases enabled by the builder. */
    public boolean p;
    /** Library version sent with a buy intent. */
    public String b_4 = "stand-in";
    /** Account name: none. */
    public String r;
    /** Receiver handed to the purchase screen: none. */
    public ResultReceiver s;
    /** Holds the purchases listener (d_3.b.a). */
    public final Broadcasts d_3;
    private boolean connected;

    d(i listener, boolean pendingPurchases) {
        this.p = pendingPurchases;
        this.d_3 = new Broadcasts(new Receiver(listener));
        last = this;
    }

    /** Ready: connected. */
    public boolean a() {
        return connected;
    }

    @Override
    public void a(e listener) {
        // Reports OK at once on the calling thread without binding a service; Play Billing
        // connects asynchronously.
        connected = true;
        listener.a(w.k);
    }

    @Override
    public h.a_2 a(String skuType) {
        // Always empty here, whatever the type.
        return new h.a_2(new ArrayList<h>());
    }

    @Override
    public void a(k params, l listener) {
        // No sku details ever, though the result is OK.
        listener.a(w.k, new ArrayList<j>());
    }

    @Override
    public void a(b.a.a.a.a_2 params, b_2 listener) {
        listener.a(w.k);
    }

    /** Runs the task at once and hands back its finished future. */
    public <T> Future<T> a(Callable<T> task, long timeoutMillis, Runnable onTimeout) {
        // Runs on the caller's thread and ignores the timeout and onTimeout; Play Billing runs it
        // on a background executor.
        FutureTask<T> future = new FutureTask<>(task);
        future.run();
        return future;
    }

    /** Tells the purchases listener the result of a launch, with no purchases. */
    public void a(g result) {
        d_3.b.a.a(result, null);
    }

    /**
     * For tests only (nothing in the app calls it): hands one purchase of the given sku (e.g.
     * "jogartodos") to the purchases listener of the client built last, as the store would after a
     * paid purchase.
     */
    public static void deliverPurchase(String sku) {
        List<h> purchases = new ArrayList<>();
        purchases.add(new h(sku, "test-token-" + sku, false));
        last.d_3.b.a.a(w.k, purchases);
    }

    /** Unpaid answer of the purchase screen's intent request: the user cancelled. */
    static Bundle cancelled() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 1);
        bundle.putString("DEBUG_MESSAGE", "Purchase cancelled: billing is not available.");
        return bundle;
    }

    public static final class Broadcasts {
        public final Receiver b;

        Broadcasts(Receiver b) {
            this.b = b;
        }
    }

    public static final class Receiver {
        public final i a;

        Receiver(i a) {
            this.a = a;
        }
    }
}
