// Stand-in for Play Billing's purchases-updated listener (the billing library is not served here).
package b.a.a.a;

import java.util.List;

public interface i {
    void a(g result, List<h> purchases);
}
