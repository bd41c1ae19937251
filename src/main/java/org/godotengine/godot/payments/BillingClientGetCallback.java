/*
 * Receives a connected billing client, or an error message when connecting times out.
 */
package org.godotengine.godot.payments;

import com.android.billingclient.api.BillingClient;

public interface BillingClientGetCallback {
    /**
     * May be called on a background thread once polling sees the connection.
     */
    void onAvailable(BillingClient billingClient);
    void onError(String error);
}
