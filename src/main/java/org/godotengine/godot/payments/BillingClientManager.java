package org.godotengine.godot.payments;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.lang.ref.WeakReference;

/**
 * Provides access to the Google Billing Client, connecting on demand.
 */
public class BillingClientManager {

    public static final int CONNECT_TIMEOUT_MS = 30 * 1000;  // 30 seconds

    private BillingClient billingClient;
    private boolean isDestroyed;

    public BillingClientManager(Activity activity,
                         PurchasesUpdatedListener purchasesUpdatedListener) {
        Log.i("godot", "BillingClientManager::init");

        billingClient = BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.i("godot", "BillingClientManager::onBillingSetupFinished: "
                    + billingResult.getResponseCode());
                if (billingResult.getResponseCode() !=
                    BillingClient.BillingResponseCode.OK) {
                    Log.w("godot", "BillingClientManager::onBillingSetupFinished: "
                        + billingResult.getDebugMessage());
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                // Try to restart the connection on the next request to
                // Google Play by calling the startConnection() method.
                Log.i("godot", "BillingClientManager::onBillingServiceDisconnected");
            }
        });
    }

    public void destroy() {
        Log.i("godot", "BillingClientManager::destroy");
        isDestroyed = true;
        billingClient.endConnection();
    }

    public void getBillingClient(BillingClientGetCallback callback) {
        Log.i("godot", "BillingClientManager::getBillingClient - "
            + billingClient.getConnectionState());
        if (billingClient.getConnectionState() ==
            BillingClient.ConnectionState.CONNECTED) {
            callback.onAvailable(billingClient);
            return;
        }
        // Request new connection on the background.
        new GetBillingClientTask(this, callback).execute();
    }

    /**
     * Checks if the client is currently connected to the service, so that requests to other
     * methods can be made.
     */
    public boolean isReady() {
        return billingClient.isReady()
            && billingClient.getConnectionState() ==
                BillingClient.ConnectionState.CONNECTED;
    }

    private static class GetBillingClientTask extends AsyncTask<Void, Void, Void>
        implements BillingClientStateListener{
        private WeakReference<BillingClientManager> ref;
        private BillingClientGetCallback callback;

        GetBillingClientTask(BillingClientManager mgr,
                             BillingClientGetCallback callback) {
            this.ref = new WeakReference<>(mgr);
            this.callback = callback;
        }

        protected Void doInBackground(Void... params) {
            BillingClientManager mgr = ref.get();
            // Abort if manager is already destroyed.
            if (mgr.isDestroyed) {
                Log.i("godot", "BillingClientManager::isDestroyed");
                return null;
            }
            // Starting first connection as need arises.
            if (mgr.billingClient.getConnectionState() ==
                BillingClient.ConnectionState.DISCONNECTED) {
                Log.i("godot", "BillingClientManager::client disconnected, try to connect");
                mgr.billingClient.startConnection(this);
            }
            long start = System.currentTimeMillis();
            // Waiting up to CONNECT_TIMEOUT_MS for connection.
            if (mgr.billingClient.getConnectionState() !=
                BillingClient.ConnectionState.CONNECTED) {
                Log.i("godot", "BillingClientManager::waiting for connection...");
            }
            while (mgr.billingClient.getConnectionState() !=
                BillingClient.ConnectionState.CONNECTED) {
                if (System.currentTimeMillis() - start >= CONNECT_TIMEOUT_MS) {
                    callback.onError("BillingClient connection timeout");
                    return null;
                }
                try {
                    // Sleep and re-check connection in 100 millis.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // No need to handle exception.
                }
            }
            Log.i("godot", "BillingClientManager::billingClient connected");
            callback.onAvailable(mgr.billingClient);
            return null;
        }

        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            // Do nothing, the connection state is polled in doInBackground.
        }

        @Override
        public void onBillingServiceDisconnected() {
            // Try to restart the connection on the next request to
            // Google Play by calling the startConnection() method.
        }
    }

}
