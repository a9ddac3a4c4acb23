// Stand-in for Play Billing's purchase-screen activity (the billing library is not served here).
// The stand-in billing client never launches it.
package com.android.billingclient.api;

import android.app.Activity;

/**
 * Empty here, unlike Play Billing's, which starts the buy intent and relays its result.
 */
public class ProxyBillingActivity extends Activity {
}
