// Stand-in for Play Billing's connection listener (the billing library is not served here):
// a(g) setup finished, a() disconnected.
package b.a.a.a;

public interface e {
    void a(g result);

    void a();
}
