/*
 * Serves as a shared base for screens, providing banner and interstitial ad hooks, one tracked
 * progress dialog, a confirmation dialog, toasts, permission-rationale checks and an up arrow that
 * closes the screen. onCreate fetches the AdHelper singleton into adManager, which
 * showInterstitialAd relies on, so that method must not run before onCreate. attachBaseContext
 * wraps the context with ViewPump, so layouts inflated by subclasses pass through its
 * interceptors. The progress methods share the progressDialog field: showProgress replaces any
 * earlier dialog and dismissProgress closes it.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.filemanager.R;

import androidx.core.app.ActivityCompat;

import app.ads.AdHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate and null until then.
     */
    public AdHelper adManager;
    /**
     * The one progress dialog this screen tracks; showProgress overwrites it, while
     * dismissProgress only closes it if it is showing.
     */
    public Dialog progressDialog;

    public void attachBannerAd(ViewGroup parent) {
        // Clears old children first, so repeated calls leave only the newest banner in the
        // container.
        if (parent != null && parent.getChildCount() > 0) {
            parent.removeAllViews();
        }
        parent.addView(AdHelper.getInstance().getBannerView(this));
    }

    public void showInterstitialAd() {
        adManager.showFullAds(this, false);
    }

    public void dismissProgress() {
        // Any exception while dismissing is printed and swallowed, so callers never see it.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showBackArrow() {

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The back_arrow drawable replaces the default up icon, and taps on it arrive in
            // onOptionsItemSelected as android.R.id.home.
            actionBar.setHomeAsUpIndicator(R.drawable.back_arrow);
        }
    }

    /**
     * Returns true as soon as the system would show a rationale for any one permission, that is
     * when it may still be requested; an empty array returns false.
     */
    public boolean shouldShowRationale(String[] values) {
        boolean allowed = false;
        for (String value : values) {
            allowed = ActivityCompat.shouldShowRequestPermissionRationale(BaseActivity.this, value);
            if (allowed) {
                return true;
            }
        }
        return allowed;
    }

    public void showConfirmDialog(String msg, String okButton, String cancelButton, DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        // Concatenating with an empty string turns a null message into the text "null" rather than
        // passing null to the builder.
        builder.setMessage("" + msg);
        // Back press may cancel the dialog, which calls neither callback because the dismiss
        // listener below is empty; touching outside is blocked further down.
        builder.setCancelable(true);
        builder.setPositiveButton(okButton, (dialog, which) -> {
            callback.onPositive(dialog);
        });

        builder.setNegativeButton(cancelButton, (dialog, which) -> {
            callback.onNegative(dialog);
        });

        builder.setOnDismissListener(dialog -> {

        });

        final AlertDialog alert = builder.create();
        try {
            alert.setCanceledOnTouchOutside(false);

            // The dialog is shown only while the activity is not finishing; any exception while
            // showing is printed and ignored.
            if (!isFinishing()) {
                alert.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgress() {
        try {
            // Closes the previous dialog first, so it is not left on screen once the field points
            // at the new one.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            progressDialog = new Dialog(this);
            // Not cancelable, so it stays until dismissProgress or the next showProgress closes
            // it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adManager = AdHelper.getInstance();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes this screen, and the item is still passed to super
                // afterwards.
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each method receives the dialog, so the implementer can dismiss or inspect it from either
     * button.
     */
    public interface DialogCallback {
        void onPositive(DialogInterface dialog);

        void onNegative(DialogInterface dialog);
    }
}
