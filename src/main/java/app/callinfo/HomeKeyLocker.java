/*
 * Covers the screen with an invisible, non-cancelable overlay dialog that consumes every touch
 * sent to it, and removes it on request. lock creates and shows the dialog only when none is held,
 * so repeated calls reuse one window. unlock dismisses it and clears the field, so the next lock
 * builds a fresh one.
 */
package app.callinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.calldorado.android.R;
import com.calldorado.util.ViewUtil;

public class HomeKeyLocker
{
	private static final String TAG = "c9I";
    /**
     * Non-null from a lock until the following unlock.
     */
    private LockDialog dialog;

    @SuppressWarnings("deprecation")
	public void lock(final Activity activity) {

        if (dialog == null) {
            dialog = new LockDialog(activity, R.style.HomeKeyLockDialog);
            dialog.show();
        }

        Logger.debug(TAG,"Locking Homekey - dialog = " + dialog);
	}

    public void unlock()
    {
        if(dialog != null)
        {
            dialog.dismiss();
            this.dialog = null;
        }

        Logger.debug(TAG,"Unlocking Homekey - dialog = " + dialog);
    }

    public static class LockDialog extends AlertDialog {
        public LockDialog(final Activity activity, final int theme) {
            super(activity, theme);
            configureWindow(activity);
        }

        private void configureWindow(final Activity activity) {

            // A zero-sized, undimmed window at the bottom of the screen, so nothing visible is
            // drawn; the overlay window type comes from ViewUtil.
            final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.type = ViewUtil.getOverlayWindowType(activity);
            layoutParams.dimAmount = 0;
            layoutParams.width = 0;
            layoutParams.height = 0;
            layoutParams.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(layoutParams);
            // Only bits inside the 0x00FFFFFF mask are replaced. NOT_TOUCH_MODAL lets touches
            // outside this window reach the windows behind it, SHOW_WHEN_LOCKED keeps it over the
            // lock screen, and every other flag in the mask is cleared.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                    0x00FFFFFF);
            setOwnerActivity(activity);
            // Back cannot dismiss it; unlock dismisses it.
            setCancelable(false);
        }

        @Override
        public final void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Falls back to the dialog's context when no owner activity is set.
            final FrameLayout container = new FrameLayout(
                    getOwnerActivity() == null ? getContext() : getOwnerActivity()
            );
            container.setBackgroundColor(Color.TRANSPARENT);
            setContentView(container);
        }

        @Override
        public final boolean dispatchTouchEvent(final MotionEvent ev) {
            // Consumes every touch event without passing it to the content.
            return true;
        }
    }
}
