package app.ads.request;

import com.google.android.gms.ads.RequestConfiguration;

/** The request settings that every AdMob load uses. */
public class AdRequestConfig {
    public static RequestConfiguration create() {
        // An empty builder, so the configuration keeps the library's defaults.
        return new RequestConfiguration.Builder().build();
    }
}
