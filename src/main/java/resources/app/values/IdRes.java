/*
 * Exposes R.id values of the app module as plain int constants, each holding the same value as the
 * R.id field it copies, so code outside that module can find these views.
 */
package resources.app.values;

import com.app.filemanager.R;

/** The app's id resources under the names the ad and purchase screens use. */
public final class IdRes {
    public static final int iv_pro = R.id.iv_pro;
    public static final int tv_price_pro = R.id.tv_price_pro;
    public static final int tv_pro_title = R.id.tv_pro_title;
    public static final int tv_pro_subtitle = R.id.tv_pro_subtitle;
    public static final int tv_price_subs = R.id.tv_price_subs;
    public static final int btn_pro = R.id.btn_pro;
    public static final int rl_parentPro = R.id.rl_parentPro;
    public static final int ads_holder = R.id.ads_holder;
    public static final int btn_no = R.id.btn_no;
    public static final int ads_bannerUrlLayout = R.id.ads_bannerUrlLayout;
    public static final int ads_bannerUrl = R.id.ads_bannerUrl;
}
