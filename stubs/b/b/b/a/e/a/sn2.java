// Stand-in for Mobile Ads' interstitial internals (the ads library is not served here): e is the
// remote ad manager, null while nothing is loading (always, here).
package b.b.b.a.e.a;

import android.os.RemoteException;

public class sn2 {
    public Remote e;

    public interface Remote {
        /** Loading. */
        boolean t() throws RemoteException;
    }
}
