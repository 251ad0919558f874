/*
 * Billing callback that receives loaded SKU identifiers and lists of updated Play Billing Purchase
 * objects.
 */
package app.callbacks;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public interface PurchaseListener {
    void onSkusLoaded(List<String> skuList);
    void onPurchasesUpdated(ArrayList<Purchase> purchases);
}
