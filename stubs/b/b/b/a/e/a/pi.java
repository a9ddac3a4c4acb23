// Stand-in for Mobile Ads' wrapper of a rewarded-ad callback (the ads library is not served here).
package b.b.b.a.e.a;

import b.b.b.a.a.c0.b_2;

public class pi {
    public pi(b_2 callback) {
    }
}
