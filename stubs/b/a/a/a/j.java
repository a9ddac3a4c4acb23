// Stand-in for Play Billing's sku details (the billing library is not served here): a() price,
// b() sku, c() type, d() package name, b the details as JSON. The stand-in client offers none.
package b.a.a.a;

import org.json.JSONObject;

public final class j {
    public final JSONObject b;

    public j(JSONObject b) {
        this.b = b;
    }

    public String a() {
        return b.optString("price");
    }

    public String b() {
        return b.optString("sku");
    }

    public String c() {
        return b.optString("type");
    }

    public String d() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return b.toString();
    }
}
