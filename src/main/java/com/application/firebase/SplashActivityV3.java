/*
 * Runs a splash screen that waits for two signals: the full-screen ad caching callback, which sets
 * callbackDone, and a banner open or close event followed by a 10 second delay, which sets
 * bannerLoaded. Whichever of the two arrives second does the work. On first launch, or without
 * accepted EULA and privacy policy, it shows the start layout; on later launches it calls
 * launchApp, which runs at most once and opens either the language screen or the next activity.
 * Tapping the start layout shows the consent dialog and asks for storage access, and a granted
 * permission or an OK billing result leads into launchAfterConsent. Ten second timers cover
 * signals that never arrive.
 */
package com.application.firebase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import com.app.filemanager.FileManagerApplication;
import com.app.filemanager.R;
import com.application.filemanager.folders.DashboardActivity;
import com.application.utils.FileUtils;
import com.calldorado.Calldorado;
import com.engine.TransLaunchFullAdsActivity;
import com.quantum.languages.Activity.LanguageActivity;

import engine.app.inapp.BillingListActivity;

import app.ui.BaseActivity;
import app.cleaner.list.FileFetchTask;
import app.language.helper.LanguageList;
import app.language.helper.LocaleHelper;
import app.ads.AdHelper;
import common.analytics.Analytics;
import app.adconfig.AppConfig;
import app.callbacks.OpenCloseListener;
import app.callbacks.ResultListener;
import app.promo.data.DeviceInfo;
import app.ads.admob.AdUtils;
import sdk.widget.BannerContainer;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SplashActivityV3 extends BaseActivity implements OpenCloseListener {

    /**
     * Created only on later launches, so it stays null on first launch; every use checks for null.
     */
    public Handler timeoutHandler;
    public RelativeLayout startLayout;
    public DeviceInfo deviceInfo;
    /**
     * Guard that lets launchApp start a next screen at most once; onDestroy also sets it.
     */
    public boolean launchStarted = false;
    /**
     * Set by scheduleBannerCheck's delayed runnable, 10 seconds after the banner reports open or
     * close.
     */
    public boolean bannerLoaded = false;
    /**
     * Set by onBannerLoaded, which both the success and the failure path of full-ad caching call.
     */
    public boolean callbackDone = false;
    /**
     * Created only on first launch, by scheduleBannerTimeout.
     */
    public Handler bannerHandler = null;
    public boolean dashboardOpened;

    /* ------------------------------------------------------------------------- */
    /* INIT: Billing Launcher                                                    */
    /* ------------------------------------------------------------------------- */
    public ActivityResultLauncher<Intent> billingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLauncherResult);

    /**
     * Only RESULT_OK from the billing list continues the launch; any other result leaves the
     * splash on screen.
     */
    private void onLauncherResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            launchAfterConsent();
        }
    }


    /* ------------------------------------------------------------------------- */
    /* INIT: Runnables                                                           */
    /* ------------------------------------------------------------------------- */
    public final void scheduleBannerCheck() {
        System.out.println("SplashActivity.openDashboardThroughBannerLoaded 001");
        // A new Handler is used here and not kept in a field, so this delayed runnable cannot be
        // removed later.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                bannerLoaded = true;

                // If callbackDone is already set, this is the second signal and it acts. If the ad
                // callback comes later, onBannerLoaded does the same work instead.
                if (deviceInfo.isFirstLaunch() || !hasConsent()) {
                    if (callbackDone) {

                        showStartLayout();
                        try {
                            if (bannerHandler != null) {
                                bannerHandler.removeCallbacks(bannerTimeoutRunnable);
                            }
                        } catch (Exception e) {
                            System.out.println("exception splash 1 " + e);
                        }
                    }
                }

                // When it is not the first launch and consent is missing, both blocks run: the
                // start layout is shown and launchApp is called.
                if (!deviceInfo.isFirstLaunch()) {
                    if (callbackDone) {
                        launchApp();

                        try {
                            if (timeoutHandler != null)
                                timeoutHandler.removeCallbacks(launchAppRunnable);

                        } catch (Exception e) {
                            System.out.println("exception splash 1 $e" + e);
                        }
                    }
                }
            }
        }, 10000);
    }

    /**
     * Posted 10 seconds after onCreate on later launches. It launches even if neither signal
     * arrived; launchStarted keeps this from starting a second screen.
     */
    public final Runnable launchAppRunnable = new Runnable() {
        @Override
        public void run() {
            System.out.println("SplashActivityV3.run");
            launchApp();
        }
    };


    /**
     * Posted only on first launch. After 10 seconds it shows the start layout if any signal or the
     * consent is still missing, so the user is never left without a way forward.
     */
    public final Runnable bannerTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            System.out.println("SplashActivity.openDashboardThroughBannerLoaded 0099");
            if (deviceInfo.isFirstLaunch() || !callbackDone || !bannerLoaded || !hasConsent()) {
                dashboardOpened = true;
                showStartLayout();
            }
        }
    };

    /**
     * Mirror of scheduleBannerCheck's runnable: it sets its own flag and acts only if bannerLoaded
     * is already true.
     */
    public final void onBannerLoaded() {
        callbackDone = true;

        if (deviceInfo.isFirstLaunch() || !hasConsent()) {
            if (bannerLoaded) {
                showStartLayout();
                try {
                    if (bannerHandler != null) bannerHandler.removeCallbacks(bannerTimeoutRunnable);
                } catch (Exception e) {
                    System.out.println("exception splash 1 " + e);
                }
            }
        }

        if (!deviceInfo.isFirstLaunch()) {
            if (bannerLoaded) {
                try {
                    launchAppAndCancelTimer();

                } catch (Exception e) {
                    System.out.println("exception splash 1 " + e);
                }
            }
        }
    }

    /**
     * launchApp runs first; cancelling the fallback afterwards is harmless because launchStarted
     * already blocks a repeat.
     */
    public final void launchAppAndCancelTimer() {
        System.out.println("SplashActivity.openDashboardThroughBannerLoaded 002");
        launchApp();
        try {
            if (timeoutHandler != null) {
                timeoutHandler.removeCallbacks(launchAppRunnable);
            }
        } catch (Exception e) {
            System.out.println("exception splash 1 $e");
        }
    }

    /**
     * startLayout's click listener drives the consent and permission flow, so showing it hands
     * control to the user.
     */
    public final void showStartLayout() {
        startLayout.setVisibility(View.VISIBLE);
    }


    /* ------------------------------------------------------------------------- */
    /* Storage Access                                                           */
    /* ------------------------------------------------------------------------- */
    public void requestStorageAccess(String fullPath) {
        // Paths of two characters or fewer are skipped, and so is everything below API 24, where
        // StorageManager.getStorageVolume and StorageVolume.createAccessIntent do not exist.
        if (fullPath == null || fullPath.length() <= 2 || Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return;

        File file = new File(fullPath);

        try {
            StorageManager sm = (StorageManager) this.getSystemService(Context.STORAGE_SERVICE);
            if (sm != null) {
                StorageVolume volume = sm.getStorageVolume(file);
                // Passing null to createAccessIntent asks for the whole volume rather than one
                // directory. The answer arrives in onActivityResult with request code 4010.
                Intent intent = volume != null ? volume.createAccessIntent(null) : null;
                startActivityForResult(intent, 4010);
            }
        } catch (Exception e) {
            // Any failure is printed and ignored, so the splash goes on without volume access.
            e.printStackTrace();
        }
    }

    @Override
    public void onOpened() {
        System.out.println("SplashActivity.openDashboardThroughBannerLoaded 001 success");
        // Both banner outcomes start the same 10 second check, so a failed banner still moves the
        // splash forward.
        scheduleBannerCheck();
    }

    @Override
    public void onClosed() {
        System.out.println("SplashActivity.openDashboardThroughBannerLoaded 001 failed");
        scheduleBannerCheck();
    }

    public final void showConsentDialog() {
        // Both conditions are marked true and passed to Calldorado.a; hasConsent later reads the
        // same two keys back.
        HashMap<Calldorado.Condition, Boolean> conditionsToDisplay = new HashMap<>();
        conditionsToDisplay.put(Calldorado.Condition.EULA, true);
        conditionsToDisplay.put(Calldorado.Condition.PRIVACY_POLICY, true);

        Calldorado.a(this, conditionsToDisplay);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("SplashActivityV3.onActivityResult " + data + " "+requestCode+" "+resultCode);
        // Code 4010 is the volume access request from requestStorageAccess.
        if (requestCode == 4010 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            Uri treeUri = data.getData();
            grantUriPermission(getPackageName(), treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // Only the read and write grant bits from the returned intent are kept, as
            // takePersistableUriPermission accepts only those.
            int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                System.out.println("SplashActivityV3.onActivityResult "+treeUri+" "+takeFlags);
                getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
            }

            DocumentFile documentFile = DocumentFile.fromTreeUri(this, treeUri);
            System.out.println("SplashActivityV3.onActivityResult "+documentFile.getName());
            DocumentFile[] documentFiles = documentFile.listFiles();
            // For each writable subdirectory, an ACCESS_CHECK directory is created and deleted at
            // once, so nothing is left behind. The outcome is not stored.
            for (DocumentFile documentFile2 : documentFiles) {
                if (!documentFile2.isFile()) {
                    if (documentFile2.isDirectory() && documentFile2.canWrite()) {
                        DocumentFile accessCheck = documentFile2.createDirectory("ACCESS_CHECK");
                        if (accessCheck != null) {
                            accessCheck.delete();
                        }
                    }
                }
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            // Position 0 is the default, so a missing extra logs and applies the first entry of
            // LanguageList.languages.
            int SELECTED_LANG_POSTION = data.getIntExtra("SELECTED_LANGUAGE_POSTION", 0);
            Log.d("MainMenuActivity", "Test onActivityResult lang" + SELECTED_LANG_POSTION);
            Analytics.logEvent(this, "An_CHANGELANGUAGE", "LanguageChange", LanguageList.languages[SELECTED_LANG_POSTION].code);
            deviceInfo.setLanguageSelected(true);
            FileUtils.onLanguageChanged(SplashActivityV3.this);

        } else if (requestCode == 172) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    proceedAfterPermissionCheck();

                } else {
                    showConfirmDialog(getResources().getString(R.string.require_all_permission), "Grant", "Deny", new DialogCallback() {
                        @Override
                        public void onNegative(DialogInterface dialog) {
                            if (dialog != null)
                                dialog.dismiss();

                            // Deny ends the splash, since the app does not go on without all-files
                            // access.
                            finish();
                        }

                        @SuppressLint("NewApi")
                        @Override
                        public void onPositive(DialogInterface dialog) {
                            try {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.addCategory("android.intent.category.DEFAULT");
                                intent.setData(Uri.parse(String.format("package:%s", getPackageName())));
                                startActivityForResult(intent, 172);
                            } catch (Exception e) {
                                // If the per-package settings intent throws, the general all-files
                                // access screen is opened instead, with the same request code.
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                startActivityForResult(intent, 172);
                            }

                            if (dialog != null) dialog.dismiss();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the splash is started on top of an existing task, for example from the launcher
        // while the app is running, it closes so the existing screens resume without a second
        // splash.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        setContentView(R.layout.splash_firebase);

        String currentLang = Locale.getDefault().getLanguage();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // The stored language position, default 0, is passed to LocaleHelper before any view text
        // is read.
        int lang = sharedPref.getInt("PREF_LANGUAGE_POSTION", 0);
        Log.d("Locale", currentLang + " pos " + lang);
        LocaleHelper.setLocale(SplashActivityV3.this, lang);

        launchStarted = false;
        ImageView imageView = findViewById(R.id.imageView);

        // Init ads when activity is initialized
        AdHelper.getInstance().cacheFullAds(this, new ResultListener() {
            @Override
            public void onSuccess() {
                System.out.println("SplashActivity.openDashboardThroughBannerLoaded 001 fulladscaching");
                onBannerLoaded();
            }

            @Override
            public void onFailure() {
                onBannerLoaded();
            }
        });


        {//Calldorado initialize
            if (AppConfig.hasIssues(this)) {
                Calldorado.p(this);
            }
        }

        // Created after the caching call is started but read inside its callbacks; those must not
        // run before this line, or deviceInfo will still be null.
        deviceInfo = new DeviceInfo(this);

        String fullPath = FileFetchTask.findSdCardPath(SplashActivityV3.this);
        // On API 24 and above, a found SD card path leads to a volume access prompt that returns
        // with code 4010.
        requestStorageAccess(fullPath);

        Animation animation = AnimationUtils.loadAnimation(SplashActivityV3.this, R.anim.fade_in_splash);

        startLayout = findViewById(R.id.layoutStart);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        startLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                System.out.println("SplashActivityV3.onClick");
                // The consent dialog is shown on every tap, before the storage check.
                showConsentDialog();
                // On API 30 and above, all-files access replaces the runtime storage permissions.
                // Below it, READ and WRITE are requested with code 171, which
                // onRequestPermissionsResult handles.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        proceedAfterPermissionCheck();

                    } else {
                        try {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setData(Uri.parse(String.format("package:%s", getPackageName())));
                            startActivityForResult(intent, 172);

                        } catch (Exception e) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivityForResult(intent, 172);
                        }
                    }

                } else {
                    int permission = checkStoragePermission();
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SplashActivityV3.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 171);

                    } else {
                        proceedAfterPermissionCheck();
                    }

                }
            }
        });

        // Both branches run the same fade-in. Only later launches arm the 10 second auto-launch,
        // because first launches wait for the user to tap the start layout.
        if (deviceInfo.isFirstLaunch()) {
            imageView.setAnimation(animation);
        } else {
            imageView.setAnimation(animation);
            timeoutHandler = new Handler();
            timeoutHandler.postDelayed(launchAppRunnable, 10000);
        }

        LinearLayout tnc = findViewById(R.id.layout_tnc);

        // The terms layout gets the same first-launch or missing-consent condition that decides
        // whether the start layout appears.
        new AdUtils().setupTncLayout(SplashActivityV3.this,tnc,deviceInfo.isFirstLaunch() || !hasConsent());

        LinearLayout main_ll_ads = findViewById(R.id.adsbanner);
        LinearLayout adsLayout = new BannerContainer(SplashActivityV3.this,SplashActivityV3.this);
        adsLayout.addView(AdHelper.getInstance().getBannerView(SplashActivityV3.this,SplashActivityV3.this));
        // The slot is cleared first so that it holds only this banner container.
        main_ll_ads.removeAllViews();
        main_ll_ads.addView(adsLayout);

        // Only first launch needs the fallback that reveals the start layout; later launches have
        // timeoutHandler instead.
        if (deviceInfo.isFirstLaunch())
            scheduleBannerTimeout();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The display metrics are only logged.
        System.out.println("SplashActivityV3.onCreate "+getResources().getDisplayMetrics().density+" "+FileManagerApplication.screenWidth+"x"+FileManagerApplication.screenHeight);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 171 is the READ and WRITE storage request made below API 30.
        if (requestCode == 171) {
            // When the permission is denied, a dialog offers to ask again. The message depends on
            // the result of shouldShowRationale: when it is false, Grant opens the app details
            // settings screen; otherwise the permission is requested again.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                String title = getResources().getString(R.string.permission_message);
                String mesg = !shouldShowRationale(permissions) ? getResources().getString(R.string.require_all_permission) : getResources().getString(R.string.must_require_permission);

                showConfirmDialog(mesg, "Grant", "Deny", new DialogCallback() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onPositive(DialogInterface dialog) {
                        // shouldShowRationale is checked again at tap time, which picks settings
                        // or a fresh request.
                        if (!shouldShowRationale(permissions)) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);

                        } else {
                            ActivityCompat.requestPermissions(SplashActivityV3.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 171);
                        }

                        if (dialog != null) dialog.dismiss();
                    }

                    @Override
                    public void onNegative(DialogInterface dialog) {
                        if (dialog != null) dialog.dismiss();
                    }
                });

                return;
            }

            // Reached when READ was granted or no results came back.
            proceedAfterPermissionCheck();
        }
    }

    @Override
    public void onDestroy() {
        // Removing the pending runnables stops them from running on a destroyed activity.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(launchAppRunnable);
        }
        if (bannerHandler != null) {
            bannerHandler.removeCallbacks(bannerTimeoutRunnable);
        }
        // the banner check's timer and the ad callback then launch nothing
        launchStarted = true;
        super.onDestroy();
    }

    /**
     * The click_type and click_value extras are forwarded only when both are present. Otherwise,
     * or if starting fails, a plain intent with full_ads_type Launch is used, and the splash
     * finishes either way.
     */
    public final void launchTargetActivity(Class<?> target) {
        Intent intent = getIntent();
        String clickType = intent.getStringExtra("click_type");
        String clickValue = intent.getStringExtra("click_value");

        try {
            if (clickType != null && clickValue != null) {
                launchWithClickExtras(target, clickType, clickValue);

            } else {
                startActivity(new Intent(this, target).putExtra("full_ads_type", "Launch"));
                finish();
            }
        } catch (Exception e) {
            startActivity(new Intent(this, target).putExtra("full_ads_type", "Launch"));
            finish();
        }
    }

    /**
     * The result comes back through billingLauncher to onLauncherResult.
     */
    public final void launchBillingList() {
        Intent intent = new Intent(this, BillingListActivity.class);
        billingLauncher.launch(intent);
    }

    /* ------------------------------------------------------------------------- */
    /* Helpers                                                                   */
    /* ------------------------------------------------------------------------- */
    public final void proceedAfterPermissionCheck() {
        // A startFlag of 1 puts the billing list before the launch. Any other value launches at
        // once.
        if (AppConfig.startFlag.equals("1"))
            launchBillingList();
        else
            launchAfterConsent();

        // First launch is cleared here even on the billing path, before the billing result
        // returns, so a later timeout or signal treats the app as already set up.
        deviceInfo.setFirstLaunch(false);
    }

    public final void scheduleBannerTimeout() {
        bannerHandler = new Handler(Looper.getMainLooper());
        // Uses the same 10 seconds as the banner check, so on first launch the start layout
        // appears about 10 seconds after onCreate at the latest.
        bannerHandler.postDelayed(bannerTimeoutRunnable, 10000);
    }

    public final int checkStoragePermission() {
        // Only READ is checked. Its result decides between requesting both permissions and
        // proceeding.
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
    }

    public final boolean hasConsent() {
        Map<Calldorado.Condition, Boolean> conditions = Calldorado.e(this);
        boolean hasAcceptedEula = conditions.get(Calldorado.Condition.EULA);
        boolean hasAcceptedPrivacyPolicy = conditions.get(Calldorado.Condition.PRIVACY_POLICY);
        // Consent counts only when both the EULA and the privacy policy entries are true.
        boolean isAllTrue = hasAcceptedEula && hasAcceptedPrivacyPolicy;


        System.out.println("SplashActivity.getCallDoRadoConditions " + isAllTrue);
        return isAllTrue;
    }


    /* ------------------------------------------------------------------------- */
    /* Launch Section                                                            */
    /* ------------------------------------------------------------------------- */
    public final void launchApp() {
        System.out.println("SplashActivityV3.launchApp");
        // Every launch path passes through here, so setting the flag first means the timers,
        // signals and results together start at most one screen.
        if (!launchStarted) {
            launchStarted = true;

            if (deviceInfo.isLanguageSelected()) {
                // With a language already chosen, hasIssues picks the dashboard directly;
                // otherwise the full-ads launch activity is opened.
                launchTargetActivity(AppConfig.hasIssues(SplashActivityV3.this) ? DashboardActivity.class : TransLaunchFullAdsActivity.class);

            } else {
                // Without a chosen language, the language screen opens with fromSplash set and
                // returns through code 1001.
                startActivityForResult(new Intent(this, LanguageActivity.class).putExtra("fromSplash", true), 1001);
            }
        }
    }

    /**
     * Carries the click extras into the target so it can act on the entry that opened the app.
     */
    public final void launchWithClickExtras(Class<?> target, String clickType, String clickValue) {
        startActivity(new Intent(this, target)
                .putExtra("click_type", clickType)
                .putExtra("click_value", clickValue)
                .putExtra("full_ads_type", "Launch"));
        finish();
    }

    /**
     * Marks setup as done, storing the launch state as the string false, and then launches.
     * launchStarted still stops a second start.
     */
    public final void launchAfterConsent() {
        deviceInfo.setFirstLaunch(false);
        deviceInfo.setLaunchState("false");
        launchApp();
    }
}
