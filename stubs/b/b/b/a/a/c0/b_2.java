// Stand-in for Mobile Ads' rewarded-ad callback (the ads library is not served here).
package b.b.b.a.a.c0;

public abstract class b_2 {
}
