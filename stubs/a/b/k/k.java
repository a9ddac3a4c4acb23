// Stand-in for the Mobile Ads library's log (the ads library is not served here): k.i.e(message,
// exception) logs an error.
package a.b.k;

import android.util.Log;

public final class k {
    public static final k i = new k();

    public void e(String message, Throwable exception) {
        Log.e("Ads", message, exception);
    }
}
