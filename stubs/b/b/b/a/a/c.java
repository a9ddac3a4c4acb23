// Stand-in for Mobile Ads' interstitial listener (the ads library is not served here): a() is
// called when the ad closes. The stand-in never shows an ad, so it is never called.
package b.b.b.a.a;

public abstract class c {
    public void a() {
    }
}
