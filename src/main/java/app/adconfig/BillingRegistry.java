/*
 * One eagerly made shared holder for the BillingProduct list.
 */
package app.adconfig;

import java.util.ArrayList;

public class BillingRegistry {
    public static final BillingRegistry instance = new BillingRegistry();
    public ArrayList<BillingProduct> billings = new ArrayList<>();


    public static BillingRegistry getInstance(){
        return instance;
    }


    public ArrayList<BillingProduct> getBillings() {
        return billings;
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show through
     * getBillings; null is accepted.
     */
    public void setBillings(ArrayList<BillingProduct> billings) {
        this.billings = billings;
    }

}
