// Stand-in for Play Billing's billing client (the billing library is not served here). c.a(Context)
// gives the builder: a(i) purchases listener, b() pending purchases, a() build. The client built
// is a d, which answers unpaid: see d.
package b.a.a.a;

import android.content.Context;

public abstract class c {

    public static a_2 a(Context context) {
        return new a_2();
    }

    /** Connects; the listener hears the result. */
    public abstract void a(e listener);

    /** The purchases the store knows of, for the given type ("inapp"). */
    public abstract h.a_2 a(String skuType);

    /** The details (price, ...) of the products named in params. */
    public abstract void a(k params, l listener);

    /** Acknowledges a purchase. */
    public abstract void a(b.a.a.a.a_2 params, b_2 listener);

    public static final class a_2 {
        /** Pending purchases enabled. */
        public boolean a;
        /** Purchases listener. */
        public i c;

        public a_2 a(i listener) {
            this.c = listener;
            return this;
        }

        public a_2 b() {
            this.a = true;
            return this;
        }

        public c a() {
            // No checks here; Play Billing's build throws when no purchases listener is set or
            // pending purchases are not enabled.
            return new d(c, a);
        }
    }
}
