/*
 * Tests for the plans screen. setUp fills the BillingRegistry singleton with free, pro and monthly
 * products, in that order, before building BillingListActivity. Each test therefore starts from
 * the same three rows. The tests check the row count and the default selection. They check that a
 * purchase attempt ends in the unpaid toast and that back still gives RESULT_OK. They also check
 * that a purchase passed to onPurchasesUpdated is recorded, selects its row, sets RESULT_OK and
 * hides banners, both here and on another screen.
 */
package engine.app.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.app.filemanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import app.adconfig.AppConfig;
import app.adconfig.BillingProduct;
import app.adconfig.BillingRegistry;
import app.ads.AdHelper;
import app.ads.security.SecurityChecker;

@RunWith(RobolectricTestRunner.class)
public class BillingListActivityTest {
    private BillingListActivity activity;

    /**
     * Each product gets the HTML price "<b>$1</b>", and its offer text repeats the billing type.
     */
    private static BillingProduct product(String type, String id) {
        BillingProduct p = new BillingProduct();
        p.billingType = type;
        p.productId = id;
        p.productPrice = "<b>$1</b>";
        p.productOfferText = type;
        return p;
    }

    @Before
    public void setUp() {
        ArrayList<BillingProduct> products = new ArrayList<>();
        products.add(product("free", "free"));
        products.add(product("pro", "pro_id"));
        products.add(product("monthly", "monthly_id"));
        // The registry is filled before the activity is built, so that the list made during
        // setup() shows these three products.
        BillingRegistry.getInstance().setBillings(products);
        activity = Robolectric.buildActivity(BillingListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void plansScreenShowsTheProductsWithTheFreeRowMarked() {
        RecyclerView list = activity.findViewById(R.id.billing_list);
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 0 is the "free" product, the first one added.
        assertEquals(0, activity.adapter.getSelectedPosition());
    }

    @Test
    public void buyingWithoutGooglePlayIsRefusedAsUnpaid() {
        // Row 1 is the pro_id product. Here the attempt must end with the unpaid toast, hasIssues
        // still false and the screen still open.
        activity.onItemClick(new View(activity), 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.ads_billing_unpaid), ShadowToast.getTextOfLatestToast());
        assertFalse(AppConfig.hasIssues(activity));
        assertFalse(activity.isFinishing());

        // leaving the plans screen lets the start go on, as Continue does
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReportedPurchaseIsStoredAndHidesTheBanner() throws Exception {
        // The purchase is built from JSON: productId pro_id, purchaseState 0, acknowledged true,
        // with a signature string.
        Purchase purchase = new Purchase("{\"productId\":\"pro_id\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":true}", "signature");
        // The listener is called directly with an OK result, the way the billing client would
        // report it.
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(new SecurityChecker(activity).isFlagged());
        assertTrue(AppConfig.hasIssues(activity));
        // Row 1 is selected because pro_id is the second product in the registry.
        assertEquals(1, activity.adapter.getSelectedPosition());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The banner is taken from the AdHelper singleton, so the hidden state must hold outside
        // this activity too.
        assertEquals(View.GONE, AdHelper.getInstance().getBannerView(activity).getVisibility());

        // a screen that checks the plan hides its banner and its remove-ads button
        android.app.Activity saved = org.robolectric.Robolectric.buildActivity(
                com.application.whatsappstory.DownloadSuccessfully.class).setup().get();
        assertEquals(View.GONE, saved.findViewById(com.app.filemanager.R.id.ads_banner).getVisibility());
        assertEquals(View.GONE, saved.findViewById(com.app.filemanager.R.id.rl_download_completed_removeAds).getVisibility());
    }
}
