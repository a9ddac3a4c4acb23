// Stand-in for Mobile Ads' rewarded-ad internals (the ads library is not served here): b_4 the
// context, a the remote ad. No rewarded ad is ever loaded: F() (loaded) answers false, loading
// and showing do nothing.
package b.b.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

public class ni {
    public final Remote a = new Remote();
    public final Context b_4;

    public ni(Context context) {
        this.b_4 = context;
    }

    public static class Remote {
        /** Loaded: never. */
        public boolean F() throws RemoteException {
            return false;
        }

        /** Load. */
        public void a(ok2 request, qi callback) throws RemoteException {
        }

        /** Show callback. */
        public void a(pi callback) throws RemoteException {
        }

        /** Show, over the wrapped activity. */
        public void x(b.b.b.a.c.b_2<?> activity) throws RemoteException {
        }
    }
}
