// Stand-in for Play Billing's acknowledge-purchase response listener (the billing library is not
// served here).
package b.a.a.a;

public interface b_2 {
    void a(g result);
}
