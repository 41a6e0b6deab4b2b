/*
 * Stand-in for Google Play's In-app Billing v3 AIDL interface (com.android.vending.billing.
 * IInAppBillingService), with only the calls this app makes: PremiumFragment buys through it and
 * BillingClient restores a purchase. It is not the generated AIDL code and talks to no service:
 * nothing here serves it, so asInterface finds no billing service behind the binder the app gets
 * and the app stays unpaid.
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
            throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    abstract class Stub extends android.os.Binder implements IInAppBillingService {

        private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        /** The service behind the binder when it is a local one of this type; otherwise null. */
        public static IInAppBillingService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IInAppBillingService ? (IInAppBillingService) iin : null;
        }
    }
}
