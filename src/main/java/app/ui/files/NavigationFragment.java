/*
 * Shows a menu panel of nine buttons for settings, app backup, language choice, sharing, rating,
 * feedback, more apps, about and ad removal. onCreate builds the helper objects before
 * onCreateView wires the buttons, so every click handler finds its helper set. onClick dispatches
 * on the view id, and two of the items log an analytics event first. Choosing a language starts a
 * screen for result under request code 1001. onActivityResult reacts only to that code with
 * RESULT_OK and non-null data, by calling FileUtils.onLanguageChanged.
 */
package app.ui.files;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.app.filemanager.R;
import com.application.filemanager.custom.appbackup.AppBackupActivity;
import com.application.utils.FileUtils;
import com.calldorado.Calldorado;
import com.quantum.languages.Activity.LanguageActivity;

import app.fetch.BaseFragment;
import app.ads.admob.AdUtils;
import app.ads.AdHelper;
import app.ads.RatingHelper;
import common.analytics.Analytics;

public class NavigationFragment extends BaseFragment implements View.OnClickListener {

    public LinearLayout adsContainer;

    //helpers
    public AdHelper adManager;
    /**
     * Handles the share, more-apps and feedback buttons.
     */
    public AdUtils appActions;


    /**
     * Used only by the rate button.
     */
    public RatingHelper ratingHelper;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("SplashActivityV3.onActivityResult " + data + " " + requestCode + " " + resultCode);
        // Only 1001, the code the language button uses, is handled; any other result goes only to
        // super.
        if (requestCode == 1001) {
            getActivity();
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Falls back to 0 when the extra is absent; the value is only logged, and
                    // FileUtils.onLanguageChanged applies the change.
                    int result = data.getIntExtra("SELECTED_LANGUAGE_POSTION", 0);
                    Log.d("MainMenuActivity", "Test onActivityResult lang" + result);
                    FileUtils.onLanguageChanged(getActivity());

                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_navigation, container, false);
        root.findViewById(R.id.btn_setting).setOnClickListener(this);
        root.findViewById(R.id.btn_app_backup).setOnClickListener(this);
        root.findViewById(R.id.btn_change_lang).setOnClickListener(this);
        root.findViewById(R.id.btn_share_app).setOnClickListener(this);
        root.findViewById(R.id.btn_rate_app).setOnClickListener(this);
        root.findViewById(R.id.btn_feedback).setOnClickListener(this);
        root.findViewById(R.id.btn_more_apps).setOnClickListener(this);
        root.findViewById(R.id.btn_about_us).setOnClickListener(this);
        root.findViewById(R.id.btn_remove_ads).setOnClickListener(this);


        adsContainer = root.findViewById(R.id.adsLayout);
        // Hands the ads container to the inherited attachView right after inflation, before the
        // view is returned.
        attachView(adsContainer);
        return root;
    }


    /**
     * init helpers
     */
    public final void initHelpers() {
        appActions = new AdUtils();
        ratingHelper = new RatingHelper();
        adManager = AdHelper.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Helpers are created here because onCreate runs before onCreateView and so before any
        // button can be clicked.
        initHelpers();
    }

    @Override
    public void onClick(View v) {
        // An id outside these cases does nothing.
        switch (v.getId()) {
            case R.id.btn_setting:
                Analytics.logEvent(getActivity(), "Click_On_Home_Drawable_CDO_Settings_Button", "Home_CDO_Setting_drawable", "Click_On_Home_Drawable_CDO_Settings_Button");
                // After logging the event, the activity is passed to Calldorado.c.
                Calldorado.c(getActivity());
                break;
            case R.id.btn_change_lang:
                // Passes fromSplash as false, and uses request code 1001, which onActivityResult
                // checks.
                startActivityForResult(new Intent(getActivity(), LanguageActivity.class).putExtra("fromSplash", false), 1001);
                break;
            case R.id.btn_app_backup:
                Analytics.logEvent(getActivity(), "Click_On_Home_Drawable_AppsBackup_Button", "Home_AppBackups_drawable", "Click_On_Home_Drawable_AppsBackup_Button");
                startActivity(new Intent(getActivity(), AppBackupActivity.class));
                break;
            case R.id.btn_share_app:
                appActions.shareApp(getContext());
                break;
            case R.id.btn_remove_ads:
                adManager.openRemoveAds(getActivity());
                break;
            case R.id.btn_about_us:
                adManager.showAboutUs(getActivity());
                break;
            case R.id.btn_more_apps:
                appActions.showMoreApps(getContext());
                break;
            case R.id.btn_feedback:
                appActions.sendFeedback(getContext());
                break;
            case R.id.btn_rate_app:
                ratingHelper.rateApp(true, getActivity());
                break;

        }
    }
}
