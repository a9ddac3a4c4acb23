// Stand-in for Play Billing's acknowledge-purchase parameters (the billing library is not served
// here). a() gives the builder, whose field a is the purchase token.
package b.a.a.a;

public final class a_2 {
    public final String a;

    a_2(String token) {
        this.a = token;
    }

    public static a_3 a() {
        return new a_3();
    }

    public static final class a_3 {
        public String a;

        public a_2 a() {
            return new a_2(a);
        }
    }
}
