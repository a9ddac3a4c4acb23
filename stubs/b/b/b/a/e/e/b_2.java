// Stand-in for Play Billing's internal log and bundle helper (the billing library is not served
// here): a/b(tag, message) log, a(bundle, tag) the response code, b(bundle, tag) the debug message.
package b.b.b.a.e.e;

import android.os.Bundle;
import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }

    /** 6 (error) when the bundle has no response code. */
    public static int a(Bundle bundle, String tag) {
        // Missing code gives 6 here; Play Billing's helper assumes 0 (OK) then.
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String b(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
