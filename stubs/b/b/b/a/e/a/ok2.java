// Stand-in for Mobile Ads' request parcel (the ads library is not served here): a(context,
// request) builds one.
package b.b.b.a.e.a;

import android.content.Context;

public class ok2 {
    public static ok2 a(Context context, nn2 request) {
        return new ok2();
    }
}
