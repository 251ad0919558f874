// Stand-in for Google Mobile Ads (play-services-ads), which Maven Central does not serve. Only the members called;
// the device's advertising id. Without Google Play services there is none.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        // Always throws here, even with Play services.
        throw new GooglePlayServicesNotAvailableException(1);
    }

    public static class Info {
    }
}
