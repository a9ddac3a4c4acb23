// Stand-in for Play Billing's task that asks for the buy intent of a subscription update (the
// billing library is not served here). It answers unpaid: user cancelled.
package b.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class n implements Callable<Bundle> {
    /**
     * All arguments are dropped; the call never reaches the store.
     */
    public n(d client, f params, j sku) {
    }

    @Override
    public Bundle call() {
        return d.cancelled();
    }
}
