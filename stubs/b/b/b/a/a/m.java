// Stand-in for Mobile Ads' load error (the ads library is not served here).
package b.b.b.a.a;

public class m {
}
