/*
 * Gson model of one purchasable product from the server's billing list: type, priority, product
 * id, price, description, offer texts and image, button texts, and a details page's type, image
 * and description. Priority is a String, so comparing it as text puts "10" before "9" unless it is
 * parsed first.
 */
package app.adconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillingProduct implements Serializable {
    @Expose
    @SerializedName("billing_type")
    public String billingType;

    @Expose
    @SerializedName("priority")
    public String priority;

    @Expose
    @SerializedName("product_id")
    public String productId;

    @Expose
    @SerializedName("product_price")
    public String productPrice;

    @Expose
    @SerializedName("product_description")
    public String productDescription;

    /**
     * The only non-String field: a missing key leaves it false rather than null.
     */
    @Expose
    @SerializedName("product_offer_status")
    public boolean productOfferStatus;

    @Expose
    @SerializedName("product_offer_text")
    public String productOfferText;

    @Expose
    @SerializedName("product_offer_sub_text")
    public String productOfferSubText;

    @Expose
    @SerializedName("product_offer_src")
    public String productOfferSrc;

    @Expose
    @SerializedName("button_text")
    public String buttonText;

    @Expose
    @SerializedName("button_sub_text")
    public String buttonSubText;

    @Expose
    @SerializedName("feature_src")
    public String featureSrc;

    @Expose
    @SerializedName("details_page_type")
    public String detailsPageType;

    @Expose
    @SerializedName("details_src")
    public String detailsSrc;

    @Expose
    @SerializedName("details_description")
    public String detailsDescription;

}
