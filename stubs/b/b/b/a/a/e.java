// Stand-in for Mobile Ads' ad request (the ads library is not served here); e.a_2 is its builder.
package b.b.b.a.a;

import b.b.b.a.e.a.nn2;

public final class e {
    public final nn2 a = new nn2();

    public static final class a_2 {
        public e a() {
            return new e();
        }
    }
}
