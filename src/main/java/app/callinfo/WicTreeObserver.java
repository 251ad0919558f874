/*
 * One-shot global layout listener for an overlay window. On the first layout pass while
 * pendingPositionUpdate is set, it anchors the layout params to the right edge and vertical centre
 * and sets the vertical offset from the configuration. It also sets a translucent animation and
 * calls WICController.t(), and when h() is not null it attaches a touch listener built with the
 * same params. In every case it then removes itself from the tree observer it was given.
 */
package app.callinfo;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.ui.wic.WICController;
import com.calldorado.ui.wic.WicLayoutBase;

public class WicTreeObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = WicTreeObserver.class.getSimpleName();
    private Context context;
    private final GestureDetector gestureDetector;
    private WindowManager windowManager;
    private ConstraintLayout overlayLayout;
    private WICController wicController;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Copied from the constructor and cleared after the first update, so the positioning runs at
     * most once per instance.
     */
    private boolean pendingPositionUpdate;
    private ViewTreeObserver treeObserver;

    public WicTreeObserver(Context context, GestureDetector gestureDetector, WindowManager windowManager,
                           WindowManager.LayoutParams layoutParams, ConstraintLayout overlayLayout,
                           WicLayoutBase wicLayoutBase, WICController wicController, boolean pendingPositionUpdate,
                           ViewTreeObserver treeObserver) {
        Logger.hSr(TAG, "WICTreeObserver()");
        this.context = context;
        this.gestureDetector = gestureDetector;
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        this.overlayLayout = overlayLayout;
        this.wicController = wicController;
        this.pendingPositionUpdate = pendingPositionUpdate;
        this.treeObserver = treeObserver;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onGlobalLayout() {
        Logger.hSr(TAG, "onGlobalLayout()");
        if (overlayLayout != null && pendingPositionUpdate) {
            // Cleared before the work below, so a layout pass that arrives before the listener is
            // removed does not repeat it.
            pendingPositionUpdate = false;
            Configs config = CalldoradoApplication.d(context.getApplicationContext()).q();
            Logger.hSr(TAG, "isCfgWindowLastLocationSetFromWIC() = " + config.l().P());
            Logger.hSr(TAG, "isPhoneLocked "
                    + ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE))
                    .inKeyguardRestrictedInputMode());
            // With CENTER_VERTICAL, y is an offset from the vertical centre, so y = 0 puts the
            // window exactly centred on the right edge.
            layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            layoutParams.y = 0;
            // When E() is true the window stays centred; otherwise it takes the stored offset from
            // config.l().c(), so a stored -200 places it 200 px above centre.
            if (!config.l().E()) {
                layoutParams.y = config.l().c();
            }
            Logger.hSr(TAG, "wic start lp.y = " + layoutParams.y
                    + ", lp.x = " + layoutParams.x
                    + ", cfg.isFirstTimeWic()=" + config.l().E());
            layoutParams.windowAnimations = android.R.style.Animation_Translucent;
            wicController.t();

            // The touch handler receives the same layoutParams object and overlayLayout that were
            // set up here.
            if (wicController.h() != null) {
                overlayLayout.setOnTouchListener(new com.calldorado.ui.wic.Qmq(
                        context, true, gestureDetector,
                        windowManager, null, layoutParams, overlayLayout));
            }
        }
        // Runs on every callback, even when no update was made, so the listener is normally
        // removed after its first call; an observer that is no longer alive is left untouched.
        if (treeObserver != null && treeObserver.isAlive()) {
            treeObserver.removeOnGlobalLayoutListener(this);
        }
    }
}
