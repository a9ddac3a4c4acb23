// Stand-in for Play Billing's sku-details query parameters (the billing library is not served
// here): a the sku type, c the skus.
package b.a.a.a;

import java.util.List;

public class k {
    public String a;
    public String b;
    public List<String> c;
}
