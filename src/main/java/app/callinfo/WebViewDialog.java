/*
 * Shows a URL in a full-size WebView built in code, with a centered progress bar drawn over it.
 * The anonymous WebViewClient reaches the dialog's private progressBar and pageLoaded through the
 * static accessors. onPageStarted clears pageLoaded. onPageFinished hides the bar and sets
 * pageLoaded only when pageLoaded was false, and onReceivedError hides the bar. Nothing makes the
 * bar visible again, so it shows only until the first page finishes or fails.
 */
package app.callinfo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class WebViewDialog extends Dialog {

    private static final String TAG = WebViewDialog.class.getSimpleName();

    private ProgressBar progressBar;
    private Context context;
    private boolean pageLoaded;
    private String url;

    public WebViewDialog(Context context, String url) {
        super(context);
        this.context = context;
        this.url = url;
    }

    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate (savedInstanceState);

        this.requestWindowFeature (1);
        this.setCancelable (true);
        this.getWindow ().getDecorView ().setSystemUiVisibility (2);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The content view comes from code, not a layout resource, and it loads the URL given to
        // the constructor.
        setContentView (createWebLayout(url), layoutParams);
    }

    private FrameLayout createWebLayout(String url){

        FrameLayout frameLayout = new FrameLayout (context);
        WebView webView = new WebView (context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        progressBar = new ProgressBar (context, null, android.R.attr.progressBarStyle);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        progressBar.setVisibility(View.VISIBLE);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.info(getTag(), "setWebViewClient onPageFinished: " + url);
                // For example, a start sets pageLoaded to false, and the next finish hides the bar
                // and sets it to true. Any further finish with no new start does nothing.
                if (!isPageLoaded(WebViewDialog.this)){
                    if (getProgressBar(WebViewDialog.this) != null){
                        getProgressBar(WebViewDialog.this).setVisibility(View.GONE);
                        setPageLoaded(WebViewDialog.this, true);
                        Logger.info(getTag(), "setWebViewClient onPageFinished inside");
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clears the flag so the next onPageFinished passes its check, but the bar is not
                // shown again here.
                setPageLoaded(WebViewDialog.this, false);
                Logger.debug(getTag(), "setWebViewClient onPageStarted ");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Hides the bar but leaves pageLoaded unchanged.
                Logger.error(getTag(), "setWebViewClient onReceivedError: " + description);
                if (getProgressBar(WebViewDialog.this) != null){
                    getProgressBar(WebViewDialog.this).setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.debug(getTag(), "setWebViewClient shouldOverrideUrlLoading");
                // Each navigation loads in this same WebView, and returning true skips the default
                // handling. The flag set to true here is cleared again by the onPageStarted of the
                // new load.
                view.loadUrl(url);
                setPageLoaded(WebViewDialog.this, true);
                return true; // then it is not handled by default action
            }
        });

        webView.loadUrl(url);

        frameLayout.addView (webView);
        // Added after the WebView so the bar draws on top of it, centered by params.
        frameLayout.addView (progressBar, params);

        return frameLayout;
    }

    /**
     * These static accessors let the anonymous WebViewClient reach private state through
     * WebViewDialog.this.
     */
    public static ProgressBar getProgressBar(WebViewDialog webViewDialog) {
        return webViewDialog.progressBar;
    }

    public static boolean isPageLoaded(WebViewDialog webViewDialog) {
        return webViewDialog.pageLoaded;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns the value it just stored.
     */
    public static boolean setPageLoaded(WebViewDialog webViewDialog, boolean isPageLoaded){
        webViewDialog.pageLoaded = isPageLoaded;
        return isPageLoaded;
    }
}
