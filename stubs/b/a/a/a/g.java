// Stand-in for Play Billing's result (the billing library is not served here): a the response
// code (0 OK), b the debug message. g.a() gives a builder.
package b.a.a.a;

public final class g {
    public int a;
    public String b;

    g(int code, String message) {
        this.a = code;
        this.b = message;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static final class a_2 {
        public int a;
        public String b;

        public g a() {
            return new g(a, b);
        }
    }
}
