/*
 * Premium purchase screen built on the in-app billing service interface. onCreate binds the Play
 * Store billing service, and BillingConnection fills billingService once the bind completes. The
 * buy button calls launchPurchase, which starts the buy intent with request code 1001.
 * onActivityResult matches that code, looks up the product's price details and calls
 * onPurchaseComplete, which records premium and leaves the screen. The layout shows one of three
 * panels, chosen from the workout catalog's state.
 */
package com.tortevex.common.ui.premium;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.workout.WorkoutProvider;

import com.android.vending.billing.IInAppBillingService;
import com.tortevex.common.services.BillingClient;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.workout.ExerciseSet;
import com.tortevex.common.workout.SuggestionSource;
import com.tortevex.trx.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;

import org.json.JSONException;
import org.json.JSONObject;

public class PremiumFragment extends Fragment {

    private BillingClient premiumStore;
    private SuggestionSource productCatalog;

    /**
     * Set and cleared only by BillingConnection, so it stays null until the bind finishes and
     * becomes null again after a disconnect; launchPurchase checks for that before use.
     */
    IInAppBillingService billingService;

    ServiceConnection serviceConnection = new BillingConnection(this);

    private void logPurchase(BigDecimal price, Currency currency, String detail) {
    }

    private void logPurchaseDetails(BigDecimal price, Currency currency, String detail, String sku) {
    }

    /**
     * Marks the user premium and leaves the screen: inside MainActivity it swaps to the dashboard,
     * otherwise it returns RESULT_OK to the caller and finishes the hosting activity.
     */
    private void onPurchaseComplete() {
        premiumStore.savePremium(true);
        Toast.makeText(getContext(), R.string.premium_thank, Toast.LENGTH_SHORT).show();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showDashboard();
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    final void launchPurchase() {
        IInAppBillingService service = billingService;
        if (service != null) {
            try {
                // Asks for a buy intent for the "premium" one-time product, using billing API
                // version 3 and no developer payload; the response code picks the branch below.
                Bundle response = service.getBuyIntent(3, getContext().getPackageName(),
                        "premium", "inapp", null);

                int responseCode = response.getInt("RESPONSE_CODE");
                if (responseCode == 0) {
                    PendingIntent pendingIntent = response.getParcelable("BUY_INTENT");
                    // onActivityResult matches the 1001 request code to recognise the result of
                    // this purchase flow.
                    startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(),
                            0, 0, 0, null);
                } else if (responseCode == 7) {
                    // item is already owned
                    onPurchaseComplete();
                } else {
                    Toast.makeText(getContext(), "In-app Billing not available", Toast.LENGTH_SHORT).show();
                }
            } catch (RemoteException | IntentSender.SendIntentException e) {
                // Remote and send failures are only printed, and the user sees no toast for them.
                e.printStackTrace();
            }
        } else {
            // Reached when the button is tapped before onServiceConnected has run, or after the
            // service has disconnected.
            Toast.makeText(getContext(), "In-app Billing not ready, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_premium, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the flow started in launchPurchase is handled; canceled
        // flows and other request codes do nothing here.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

            try {
                // The purchase data is a JSON string, and its productId is used only to look up
                // price details for the log calls.
                JSONObject jo = new JSONObject(purchaseData);
                String sku = jo.getString("productId");
                Log.d("PremiumFragment", "purchased sku:" + sku);
                querySkuDetails(sku);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Runs whether or not the JSON above parsed, so the premium flag is saved for any
            // RESULT_OK return from the flow.
            onPurchaseComplete();
        }
    }

    /**
     * Queries the billing service for a single product's details and passes its price, currency
     * and title to the logging helpers; any failure, including an unknown currency code, ends in
     * the catch-all.
     */
    private void querySkuDetails(String sku) {
        try {
            ArrayList<String> skuList = new ArrayList<String> ();
            skuList.add(sku);
            Bundle querySkus = new Bundle();
            querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
            Bundle skuDetails = billingService.getSkuDetails(3, getContext().getPackageName(), "inapp", querySkus);

            int response = skuDetails.getInt("RESPONSE_CODE");
            if (response == 0) {
                ArrayList<String> responseList
                        = skuDetails.getStringArrayList("DETAILS_LIST");

                String thisResponse = responseList.get(0);
                JSONObject object = new JSONObject(thisResponse);
                // Prices arrive in micros, so 1990000 divided by 1000000 gives 1.99; dividing by a
                // power of ten always terminates, so this exact divide cannot throw.
                BigDecimal price = BigDecimal.valueOf(object.getLong("price_amount_micros")).divide(BigDecimal.valueOf(1000000));
                String priceCurrencyCode = object.getString("price_currency_code");
                String title = object.getString("title");
                String responseSku = object.getString("productId");
                Currency currency = Currency.getInstance(priceCurrencyCode);
                logPurchaseDetails(price, currency, title, responseSku);
                logPurchase(price, currency, responseSku);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((Button) view.findViewById(R.id.btn_premium)).setOnClickListener(new BuyButtonListener(this));

        View productUnlocked = view.findViewById(R.id.item_unlock);
        View subscriptionActive = view.findViewById(R.id.item_challenges);
        View payPerMonth = view.findViewById(R.id.item_forever);

        // Exactly one of the three panels ends up visible. The unlock panel takes precedence over
        // the subscription panel, which takes precedence over the per-month panel.
        if (hasUnlockedProduct()) {
            productUnlocked.setVisibility(View.VISIBLE);
            subscriptionActive.setVisibility(View.GONE);
            payPerMonth.setVisibility(View.GONE);
        } else if (hasSubscription()) {
            productUnlocked.setVisibility(View.GONE);
            subscriptionActive.setVisibility(View.VISIBLE);
            payPerMonth.setVisibility(View.GONE);
        } else {
            productUnlocked.setVisibility(View.GONE);
            subscriptionActive.setVisibility(View.GONE);
            payPerMonth.setVisibility(View.VISIBLE);
        }
    }

    private boolean hasSubscription() {
        return productCatalog.isReady();
    }

    /**
     * Returns true as soon as any exercise set in the catalog is premium-only; an empty catalog
     * gives false.
     */
    private boolean hasUnlockedProduct() {
        for (ExerciseSet it : productCatalog.getExerciseTypes()) {
            if (it.isPremiumOnly()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        premiumStore = new BillingClient(getContext());
        productCatalog = WorkoutProvider.getInstance(getContext());

        // The bind names the Play Store package explicitly. The service object arrives only later,
        // through BillingConnection's callback, and not from this call.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        getContext().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbinds only while billingService is set, so no unbind happens if the bind never
        // connected or the service has already disconnected.
        if (billingService != null) {
            getContext().unbindService(serviceConnection);
        }
    }
}
