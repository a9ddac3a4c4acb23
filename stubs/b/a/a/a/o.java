// Stand-in for Play Billing's task that asks for the buy intent with extra parameters (the
// billing library is not served here). It answers unpaid: user cancelled.
package b.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class o implements Callable<Bundle> {
    /**
     * All arguments are dropped; the call never reaches the store.
     */
    public o(d client, int apiVersion, j sku, String skuType, f params, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        return d.cancelled();
    }
}
