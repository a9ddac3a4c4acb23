// Stand-in for Play Billing's purchase (the billing library is not served here): a() token,
// b() sku, c() acknowledged. h.a_2 is the purchases query result (a: the purchases).
package b.a.a.a;

import java.util.List;

public final class h {
    private final String sku;
    private final String token;
    private final boolean acknowledged;

    /**
     * Takes fields directly; Play Billing parses a purchase from its JSON and signature.
     */
    public h(String sku, String token, boolean acknowledged) {
        this.sku = sku;
        this.token = token;
        this.acknowledged = acknowledged;
    }

    public String a() {
        return token;
    }

    public String b() {
        return sku;
    }

    public boolean c() {
        return acknowledged;
    }

    public static final class a_2 {
        public final List<h> a;

        public a_2(List<h> a) {
            this.a = a;
        }
    }
}
