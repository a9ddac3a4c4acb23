// Stand-in for Mobile Ads' interstitial ad (the ads library is not served here). No ad is ever
// loaded: a() (loaded) answers false, a(e) (load) and b() (show) do nothing.
package b.b.b.a.a;

import android.content.Context;

import b.b.b.a.e.a.sn2;

public class l {
    public final sn2 a_5 = new sn2();

    public l(Context context) {
    }

    /** Ad unit id. */
    public void a(String adUnitId) {
    }

    /** Listener. */
    public void a(c listener) {
    }

    /** Loaded: never. */
    public boolean a() {
        return false;
    }

    /** Show. */
    public void b() {
    }

    /** Load. */
    public void a(e request) {
    }
}
