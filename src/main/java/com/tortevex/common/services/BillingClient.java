/*
 * Holds the premium flag in the default SharedPreferences and confirms it against the Google Play
 * in-app billing service. connect binds to the service; once it connects, the purchase list is
 * read and a found "premium" item is stored before any listener is told the result. isPremium
 * always answers from the stored flag, so callers get the last known state even while no service
 * is bound. disconnect undoes a bind that succeeded.
 */
package com.tortevex.common.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

/**
 * Premium state: the stored purchase, and Google Play's billing service bound to check it again.
 */
public class BillingClient {

    public interface PurchaseListener {
        void onPremiumChecked(boolean premium);
    }

    private final Context context;
    private final SharedPreferences prefs;
    private PurchaseListener listener;
    private boolean bound;

    /**
     * Runs the purchase check as soon as the bind completes, so the listener's answer already
     * includes a purchase found this time.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            restorePurchase(IInAppBillingService.Stub.asInterface(service));
            // The listener is optional; when it is set, it receives the stored flag, which stays
            // true once it has been saved.
            if (listener != null) {
                listener.onPremiumChecked(isPremium());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public BillingClient(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isPremium() {
        return prefs.getBoolean("premium", false);
    }

    public void savePremium(boolean premium) {
        prefs.edit().putBoolean("premium", premium).apply();
    }

    public void setPremiumListener(PurchaseListener listener) {
        this.listener = listener;
    }

    /**
     * The bound guard stops a second bind on repeated calls. If bindService returns false (for
     * example, no billing service is installed), bound stays false, so disconnect will not try to
     * unbind.
     */
    public void connect() {
        if (bound) {
            return;
        }
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /** Stores premium when Google Play lists the "premium" item among the user's purchases. */
    private void restorePurchase(IInAppBillingService billingService) {
        if (billingService == null) {
            return;
        }
        try {
            // Asks billing API version 3 for this package's one-time ("inapp") purchases, with no
            // continuation token.
            Bundle purchases = billingService.getPurchases(3, context.getPackageName(), "inapp", null);
            ArrayList<String> skus = purchases.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            // A response code of 0 means success. A missing item leaves the stored flag unchanged,
            // so this only ever sets premium to true.
            if (purchases.getInt("RESPONSE_CODE") == 0 && skus != null && skus.contains("premium")) {
                savePremium(true);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is cleared after unbinding, so a later connect can bind again.
     */
    public void disconnect() {
        if (bound) {
            context.unbindService(connection);
            bound = false;
        }
    }
}
