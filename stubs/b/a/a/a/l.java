// Stand-in for Play Billing's sku-details listener (the billing library is not served here).
package b.a.a.a;

import java.util.List;

public interface l {
    void a(g result, List<j> skuDetails);
}
