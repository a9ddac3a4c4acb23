// Stand-in for Play Billing's purchase-flow parameters (the billing library is not served here).
package b.a.a.a;

import java.util.ArrayList;

public class f {
    /** Obfuscated account id, account id, sku to replace, old purchase token, profile id. */
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    /** Proration mode. */
    public int f;
    /** The sku details to buy. */
    public ArrayList<j> g;
    /** VR purchase flow. */
    public boolean h;

    /** The caller passes null; the argument is not used. */
    public f(Object unused) {
    }
}
