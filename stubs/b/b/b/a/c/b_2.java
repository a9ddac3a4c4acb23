// Stand-in for Mobile Ads' object wrapper (the ads library is not served here).
package b.b.b.a.c;

public class b_2<T> {
    public b_2(T object) {
    }
}
