/*
 * Checks the second exit prompt: AppConfig.nativeLargeAds is set to a single AdMob large native
 * entry, and ExitAdsType2Activity is opened with "exit_type_2" under ExtraKeys' exit type key. The
 * prompt dialog's ads_holder must hold a NativeAdView, and its yes button must finish the
 * activity.
 */
package engine.app.exitapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.app.filemanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.adconfig.AppConfig;
import app.ads.model.AdEntry;
import engine.app.keys.ExtraKeys;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExitAdsType2ActivityTest {

    @Test
    public void exitPromptShowsItsAdAndClosesTheAppOnYes() {
        AdEntry entry = new AdEntry();
        entry.providerId = "Admob_Native_Large";
        entry.adId = "admob-native";
        AppConfig.nativeLargeAds = new java.util.ArrayList<>(java.util.Collections.singletonList(entry));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExitAdsType2Activity.class)
                .putExtra(ExtraKeys.Companion.exitTypeKey(), "exit_type_2");
        ExitAdsType2Activity activity = Robolectric.buildActivity(ExitAdsType2Activity.class, intent).setup().get();
        // Delivers the posted ad load before the holder is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup holder = dialog.findViewById(R.id.ads_holder);
        // The holder's first child is a slot, and the slot's own first child must be the native ad
        // view.
        ViewGroup slot = (ViewGroup) holder.getChildAt(0);
        assertTrue(slot.getChildAt(0) instanceof com.google.android.gms.ads.nativead.NativeAdView);

        // No idle follows the click, so the finish has to happen inside the click handler itself.
        dialog.findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
