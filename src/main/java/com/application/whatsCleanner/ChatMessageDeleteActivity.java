/*
 * A confirmation screen for deletions, started with a "file_type" extra that selects the prompt
 * text and what confirming does. For most types, confirming sends the type back as a local
 * "custom-event-name" broadcast with a "listenerEvent" extra, and the calling screen deletes its
 * own selection. For "videoActivity" and "preview", this activity deletes the file itself, using
 * the path passed in the "username" extra. Confirm and cancel both end with finish(). The banner
 * and the remove-ads button are shown or hidden according to AppConfig and AdUtils.
 */
package com.application.whatsCleanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.filemanager.R;
import com.application.whatsappstory.ImagePreview;
import com.application.whatsappstory.activity.VideoActivity;

import app.ads.AdHelper;
import app.ads.admob.AdUtils;
import app.adconfig.AppConfig;
import app.fetch.FileUtils2;
import app.ui.BaseActivity;

import java.io.File;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ChatMessageDeleteActivity extends BaseActivity {

    public TextView messageText;
    public LinearLayout adsBanner;
    /**
     * For "videoActivity" and "preview", username carries the path of the file to delete, not a
     * user name.
     */
    public String fileType, username;
    /**
     * Defaults to 0 when the caller passes no "count" extra.
     */
    public int count;
    public RelativeLayout confirmButton, removeAdsButton;
    public RelativeLayout cancelButton;
    public File file;
    public String filePath;

    public void initViews() {
        messageText = findViewById(R.id.tv_chat_message_delete);
        adsBanner = findViewById(R.id.ads_banner);

        confirmButton = findViewById(R.id.chat_message_yes_delete);
        removeAdsButton = findViewById(R.id.chat_message_removeAds);
        cancelButton = findViewById(R.id.chat_message_cancel);
    }

    // Notifies the calling screen through a local broadcast which action was confirmed.
    public final void broadcastEvent(Context applicationContext, String s) {
        // The action and the "listenerEvent" key must match what receivers look for;
        // FileDisplayGrid registers for "custom-event-name" and reads "listenerEvent".
        Intent intent = new Intent("custom-event-name");
        intent.putExtra("listenerEvent", s);
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_message_delete);

        initViews();

        // The extra is required: a switch on a null String throws NullPointerException. This local
        // also shadows the field and is the one the confirm listener captures.
        String fileType = getIntent().getStringExtra("file_type");
        this.fileType = fileType;
        // Types not listed here leave the prompt text as the layout defines it.
        switch (fileType) {
            case "conversation":
                count = getIntent().getIntExtra("count", 0);
                messageText.setText(getResources().getString(R.string.chat_item_deleteprompt_msg)
                        + " " + count + " " + getResources().getString(R.string.selected_item));
                break;
            case "conversation_page":
                count = getIntent().getIntExtra("count", 0);
                messageText.setText(getResources().getString(R.string.delete_selected_chats, count));
                break;
            // These two types only record the count and keep the layout's prompt text.
            case "clean_display_single":
            case "clean_display_grid":
                count = getIntent().getIntExtra("count", 0);
                break;
            // With no break, this case falls through to "gallerystorycase", which sets the same
            // message again.
            case "clean_image_preview":
                messageText.setText(getResources().getString(R.string.photo_delete_msg));
            case "gallerystorycase":
                messageText.setText(getResources().getString(R.string.photo_delete_msg));
                break;
            case "clean_video_preview":
            case "videoactivity":
                messageText.setText(getResources().getString(R.string.video_delete_msg));
                break;
            // "videoActivity" (capital A) differs from "videoactivity" above: this one deletes the
            // file here, while the lowercase one only broadcasts.
            case "videoActivity":
            case "preview":
                username = getIntent().getStringExtra("username");
                messageText.setText(getResources().getString(R.string.chat_item_deleteprompt_msg) + " " + getResources().getString(R.string.permanently));
                break;
            case "cleaner_whatsapp":
                messageText.setText(getResources().getString(R.string.permanently_delete));
                break;
            case "mediafragment":
                count = getIntent().getIntExtra("count", 0);
                messageText.setText(getResources().getString(R.string.delete_selected_files, count));
                break;
        }

        // When AppConfig reports issues, both the banner and the remove-ads button are hidden.
        // Otherwise, only the banner depends on AdUtils.
        if (!AppConfig.hasIssues(this)) {
            if (AdUtils.isBannerEnabled(this))
                adsBanner.addView(AdHelper.getInstance().getBannerView(this));
            else
                adsBanner.setVisibility(View.GONE);
        } else {
            adsBanner.setVisibility(View.GONE);
            removeAdsButton.setVisibility(View.GONE);
        }


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each broadcasting case sends its own type name unchanged, so a receiver acts
                // only on the type it registered for.
                switch (fileType) {
                    case "conversation":
                        broadcastEvent(ChatMessageDeleteActivity.this, "conversation");
                        break;
                    case "conversation_page":
                        broadcastEvent(ChatMessageDeleteActivity.this, "conversation_page");
                        break;
                    case "clean_display_single":
                        broadcastEvent(ChatMessageDeleteActivity.this, "clean_display_single");
                        break;
                    case "clean_display_grid":
                        broadcastEvent(ChatMessageDeleteActivity.this, "clean_display_grid");
                        break;
                    case "videoactivity":
                        broadcastEvent(ChatMessageDeleteActivity.this, "videoactivity");
                        break;
                    case "clean_video_preview":
                        broadcastEvent(ChatMessageDeleteActivity.this, "clean_video_preview");
                        break;
                    case "gallerystorycase":
                        broadcastEvent(ChatMessageDeleteActivity.this, "gallerystorycase");
                        break;
                    case "clean_image_preview":
                        broadcastEvent(ChatMessageDeleteActivity.this, "clean_image_preview");
                        break;
                    case "cleaner_whatsapp":
                        broadcastEvent(ChatMessageDeleteActivity.this, "cleaner_whatsapp");
                        break;
                    case "mediafragment":
                        broadcastEvent(ChatMessageDeleteActivity.this, "mediafragment");
                        break;
                    case "videoActivity":
                        // The path comes from the "username" extra read in onCreate.
                        filePath = username;
                        file = new File(filePath);
                        // Removes the MediaStore entry before the file itself is deleted.
                        FileUtils2.deleteFromMediaStore(getContentResolver(), file);
                        if (file != null) {
                            file.delete();
                            setResult(RESULT_OK);
                            // Sets a static flag on VideoActivity after the delete call; the
                            // boolean returned by delete() is not checked.
                            VideoActivity.isGalleryFlag = true;
                        }
                        break;
                    case "preview":
                        filePath = username;
                        file = new File(filePath);
                        FileUtils2.deleteFromMediaStore(getContentResolver(), new File(filePath));
                        file.delete();
                        // RESULT_OK is set whatever file.delete() returned.
                        setResult(RESULT_OK);
                        ImagePreview.finishOnResume = true;
                        break;
                }
                // This runs after every branch, including types that match no case, so the screen
                // always closes on confirm.
                finish();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        removeAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only opens the remove-ads flow; this screen stays open.
                AdHelper.getInstance().openRemoveAds(ChatMessageDeleteActivity.this);
            }
        });

    }
}
