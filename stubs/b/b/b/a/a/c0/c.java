// Stand-in for Mobile Ads' rewarded-ad load callback (the ads library is not served here): a()
// loaded, a(m) failed. The stand-in never calls either.
package b.b.b.a.a.c0;

import b.b.b.a.a.m;

public abstract class c {
    public void a() {
    }

    public void a(m error) {
    }
}
