// Stand-in for Mobile Ads' wrapper of a rewarded-ad load callback (the ads library is not served
// here).
package b.b.b.a.e.a;

import b.b.b.a.a.c0.c;

public class qi {
    public qi(c callback) {
    }
}
