/*
 * Shows a two-button dialog and routes left and right taps to a Callback2. The constructor stores
 * texts and colors and then calls show(), which runs onCreate to bind the views and apply those
 * values. setLoading swaps the buttons for a progress bar and detaches their listeners. showAction
 * switches to a one-button mode in which the right button and the back key both go to a new
 * callback. setMessage, setLoading and showAction use the bound views, so they work only after
 * onCreate has run.
 */
package app.callinfo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calldorado.CalldoradoApplication;
import com.calldorado.android.R;
import com.calldorado.util.ViewUtil;

public class MaterialDialog extends Dialog {

    private TextView titleView;
    private TextView rightButton;
    private TextView messageView;
    private TextView leftButton;
    private ProgressBar progressBar;

    private String title;
    private String message;
    private String leftText;
    private String rightText;

    private int rightTextColor;
    private int leftTextColor;

    private Callback2 callback;

    private ConstraintLayout rootLayout;

    private boolean isActionMode = false;

    /**
     * All fields are assigned before show() because show() runs onCreate at once, and onCreate
     * reads them.
     */
    public MaterialDialog(Context context, String title, String message, String leftButtonText, String rightButtonText, int leftTextColor, int rightTextColor, Callback2 callback) {
        super(context);

        this.title = title;
        this.message = message;
        this.leftText = leftButtonText;
        this.rightText = rightButtonText;
        this.leftTextColor = leftTextColor;
        this.rightTextColor = rightTextColor;
        this.callback = callback;

        show();
    }

    public void setMessage(String message) {
        // A null or empty message is ignored, and the current text stays.
        if (message != null && message.length() > 0) {
            this.messageView.setText(message);
        }
    }

    @Override
    public void onBackPressed() {
        // In action mode, back acts as a right click on the callback set by showAction instead of
        // closing the dialog.
        if (isActionMode) {
            callback.onRightClick(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not cancel it, so it closes only through back or the
        // callbacks.
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.material_dialog);

        rootLayout = findViewById(R.id.dialog_root);

        titleView = findViewById(R.id.dialog_title);
        messageView = findViewById(R.id.dialog_message);
        leftButton = findViewById(R.id.dialog_button_left);
        rightButton = findViewById(R.id.dialog_button_right);
        progressBar = findViewById(R.id.dialog_progress);

        titleView.setText(title);
        messageView.setText(message);
        leftButton.setText(leftText);
        rightButton.setText(rightText);

        // Background, title and message colors come from the application color config, while
        // button colors come from the constructor.
        rootLayout.setBackgroundColor(CalldoradoApplication.getInstance(getContext()).getColorConfig().getBackgroundColor());
        titleView.setTextColor(CalldoradoApplication.getInstance(getContext()).getColorConfig().getTitleTextColor());
        messageView.setTextColor(CalldoradoApplication.getInstance(getContext()).getColorConfig().getMessageTextColor());
        leftButton.setTextColor(leftTextColor);
        rightButton.setTextColor(rightTextColor);

        leftButton.setOnClickListener(this::onLeftClicked);
        rightButton.setOnClickListener(this::onRightClicked);

        ViewUtil.applyClickEffect(getContext(),leftButton, true);
        ViewUtil.applyClickEffect(getContext(),rightButton, true);

        try {
            // The dialog takes 90% of the screen width; for example, 1080 px gives 972 px. If
            // anything here throws, the trace is printed and the window keeps its default width.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);

            int height = getContext().getResources().getDisplayMetrics().heightPixels;

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(this.getWindow().getAttributes());
            layoutParams.width = width;
            this.getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Makes both buttons visible and attaches their listeners, so it must follow the
        // findViewById calls above.
        setLoading(false);
    }

    // -------------
    // Events
    // ----------------------------------------------

    private void onLeftClicked(View v) {
        callback.onLeftClick(this);
    }

    private void onRightClicked(View v) {
        callback.onRightClick(this);
    }

    private void onLeftButtonClicked(View v) {
        callback.onLeftClick(this);
    }

    private void onRightButtonClicked(View v) {
        callback.onRightClick(this);
    }

    private void onActionClicked(Callback2 callback2, View v) {
        callback2.onRightClick(this);
    }

    public void setLoading(boolean loading) {
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.INVISIBLE);
            leftButton.setVisibility(View.INVISIBLE);

            // Listeners are removed while loading so hidden buttons cannot fire the callback;
            // setLoading(false) attaches them again.
            leftButton.setOnClickListener(null);
            rightButton.setOnClickListener(null);
        } else {
            progressBar.setVisibility(View.GONE);
            rightButton.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setOnClickListener(this::onLeftButtonClicked);
            rightButton.setOnClickListener(this::onRightButtonClicked);
        }
    }

    /**
     * Replaces the callback field, so the back key also routes to callback2. isActionMode is never
     * reset. A later setLoading(false) would show the left button again, and both buttons would
     * then call callback2.
     */
    public void showAction(String s, Callback2 callback2) {

        isActionMode = true;
        callback = callback2;

        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(s);
        rightButton.setOnClickListener((v) -> this.onActionClicked(callback2, v));
        leftButton.setVisibility(View.GONE);
    }

    /**
     * Each method receives the dialog so that the handler can dismiss it or update it.
     */
    public interface Callback2 {
        void onLeftClick(MaterialDialog dialog);

        void onRightClick(MaterialDialog dialog);
    }
}
