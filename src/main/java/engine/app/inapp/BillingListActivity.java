/*
 * Lists the billing products and buys the tapped one through Google Play Billing. onCreate copies
 * the stored plan flags into AppConfig, builds the adapter from BillingRegistry, connects the
 * billing client and queries SKU details for each type. The loaded details collect in skuDetails,
 * which onItemClick searches to launch a purchase flow. Results come back through
 * onPurchasesUpdated, which maps each purchased SKU to its product's billingType, stores that plan
 * through SecurityChecker, acknowledges the purchase and then rereads the flags and redraws the
 * list.
 */
package engine.app.inapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.app.filemanager.R;

import java.util.ArrayList;
import java.util.List;

import app.adconfig.AppConfig;
import app.adconfig.BillingProduct;
import app.adconfig.BillingRegistry;
import app.ads.security.SecurityChecker;
import app.billing.adapter.BillingAdapter;
import app.callbacks.ItemListener;
import app.callbacks.PurchaseListener;

/**
 * The plans screen: lists the billing products, the plan the user holds marked, and buys a plan through
 * Play Billing. Only a purchase that the billing client reports is stored; "Continue", the free row and
 * back go on (RESULT_OK).
 */
public class BillingListActivity extends AppCompatActivity implements PurchasesUpdatedListener, PurchaseListener,
        ItemListener {
    public BillingClient billingClient;
    public BillingAdapter adapter;
    /**
     * Filled only by the querySkus callbacks and read by onItemClick; a row whose SKU has not
     * arrived here cannot be bought yet.
     */
    private final List<SkuDetails> skuDetails = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_list);
        // Runs before the adapter is built, so the first drawing of the list already sees the
        // stored plan flags.
        showStoredPlan();

        ArrayList<BillingProduct> products = BillingRegistry.getInstance().getBillings();
        // A null registry list becomes an empty one, so the adapter and the SKU split below never
        // meet null.
        if (products == null) products = new ArrayList<>();
        adapter = new BillingAdapter(this, products, this);
        RecyclerView list = findViewById(R.id.billing_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.billing_continue).setOnClickListener(v -> goOn());

        // The billing library requires pending purchases to be enabled before build().
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        List<String> inApp = new ArrayList<>();
        List<String> subs = new ArrayList<>();
        for (BillingProduct p : products) {
            // Rows without a productId and the free row have nothing to buy, so they are left out
            // of both queries.
            if (p.productId == null || "free".equals(p.billingType)) continue;
            ("pro".equals(p.billingType) ? inApp : subs).add(p.productId);
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // On a failed setup no query runs, skuDetails stays empty, and every tap on a paid
                // row ends in the unpaid toast.
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
                querySkus(BillingClient.SkuType.INAPP, inApp);
                querySkus(BillingClient.SkuType.SUBS, subs);
            }

            // No reconnect is tried; the isReady() checks in onItemClick and onPurchasesUpdated
            // keep a dropped client from being used.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /** Marks the plan that the stored purchase flags name. */
    private void showStoredPlan() {
        // Copies the checker's six answers into the AppConfig plan flags, one flag per answer, so
        // the adapter can mark the held plan.
        SecurityChecker checker = new SecurityChecker(this);
        AppConfig.proEnabled = checker.isFlagged();
        AppConfig.weeklyEnabled = checker.isUnsafe();
        AppConfig.monthlyEnabled = checker.isModified();
        AppConfig.halfYearEnabled = checker.isBlocked();
        AppConfig.yearlyEnabled = checker.isCompromised();
        AppConfig.quarterlyEnabled = checker.isSuspicious();
    }

    private void querySkus(String type, List<String> ids) {
        // An empty id list skips the request, e.g. a registry with no "pro" product sends no INAPP
        // query.
        if (ids.isEmpty()) return;
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType(type).setSkusList(ids).build(),
                (result, details) -> {
                    // A failed or empty answer is dropped without a message; those rows stay
                    // unbuyable until the screen is opened again.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details == null) return;
                    List<String> loaded = new ArrayList<>();
                    for (SkuDetails d : details) loaded.add(d.getSku());
                    // Both queries append to the same list, in whatever order their answers
                    // arrive.
                    skuDetails.addAll(details);
                    // onSkusLoaded only redraws the list; the loaded ids themselves are not used
                    // there.
                    onSkusLoaded(loaded);
                });
    }

    private void goOn() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Back is treated like Continue, so the caller always gets RESULT_OK from this screen.
     */
    @Override
    public void onBackPressed() {
        goOn();
    }

    @Override
    public void onItemClick(View view, int position) {
        BillingProduct product = adapter.getItem(position);
        // The free row buys nothing and leaves at once.
        if ("free".equals(product.billingType)) {
            goOn();
            return;
        }
        for (SkuDetails d : skuDetails) {
            // The first matching SKU launches the flow; if the client is not ready the loop goes
            // on, finds nothing else, and falls through to the toast.
            if (d.getSku().equals(product.productId) && billingClient.isReady()) {
                billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(d).build());
                return;
            }
        }
        Toast.makeText(this, R.string.ads_billing_unpaid, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onValueChanged(View view, String value) {
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Any other response code, user cancellation included, only shows the unpaid toast and
        // stores nothing.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null)
            onPurchasesUpdated(new ArrayList<>(purchases));
        else
            Toast.makeText(this, R.string.ads_billing_unpaid, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSkusLoaded(List<String> skuList) {
        adapter.notifyDataSetChanged();
    }

    /** Stores the plan of each bought product, then lets the caller go on. */
    @Override
    public void onPurchasesUpdated(ArrayList<Purchase> purchases) {
        SecurityChecker checker = new SecurityChecker(this);
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped, so no plan is stored until the state becomes
            // PURCHASED.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            for (String sku : purchase.getSkus()) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    BillingProduct product = adapter.getItem(i);
                    // Every list row whose productId equals the SKU stores its billingType as a
                    // held plan, e.g. SKU "m1" on a "monthly" row calls setPlan("monthly", true).
                    if (sku.equals(product.productId)) checker.setPlan(product.billingType, true);
                }
            }
            // Only unacknowledged purchases are acknowledged, and the result of the call is
            // ignored.
            if (!purchase.isAcknowledged() && billingClient.isReady())
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), r -> { });
        }
        // Rereads the flags just written so the list marks the newly bought plan.
        showStoredPlan();
        adapter.notifyDataSetChanged();
        // Only sets the result; the screen stays open until Continue or back.
        if (AppConfig.hasIssues(this)) setResult(RESULT_OK);
    }

    @Override
    protected void onDestroy() {
        // Releases the billing connection opened in onCreate.
        billingClient.endConnection();
        super.onDestroy();
    }
}
