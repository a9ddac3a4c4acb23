// Stand-in for Mobile Ads' request data (the ads library is not served here).
package b.b.b.a.e.a;

public class nn2 {
}
