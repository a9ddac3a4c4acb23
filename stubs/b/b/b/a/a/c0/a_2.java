// Stand-in for Mobile Ads' rewarded ad (the ads library is not served here). a_5 is its internal
// delegate; the stand-in never loads an ad (see ni).
package b.b.b.a.a.c0;

import android.content.Context;

import b.b.b.a.e.a.ni;

public class a_2 {
    public final ni a_5;

    public a_2(Context context, String adUnitId) {
        this.a_5 = new ni(context);
    }
}
