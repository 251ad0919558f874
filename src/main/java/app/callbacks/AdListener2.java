/*
 * Callback pair reporting either a loaded ad view or an ad error with a message.
 */
package app.callbacks;

import android.view.View;

import ads.engine.AdError2;

public interface AdListener2 {
    void onAdLoaded(View adView);
    void onAdError(AdError2 adError, String message);
}
