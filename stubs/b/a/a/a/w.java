// Stand-in for Play Billing's result constants (the billing library is not served here).
package b.a.a.a;

public final class w {
    /** OK. */
    public static final g k = new g(0, "");
    /** Extra buy-intent parameters not supported. */
    public static final g h = new g(-2, "Client does not support extra params.");
    /** Subscriptions not supported. */
    public static final g n = new g(-2, "Client does not support subscriptions.");
    /** Subscription update not supported. */
    public static final g o = new g(-2, "Client does not support subscriptions update.");
    /** Not connected, or the launch failed. */
    public static final g l = new g(-1, "Service connection is disconnected.");
    /** Timed out. */
    public static final g m = new g(-3, "Timeout communicating with service.");
}
