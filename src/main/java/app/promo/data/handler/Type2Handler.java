/*
 * Builds the shared type one notification on a new thread, then downloads the banner. If the
 * banner loads, a big picture style is added, with the footer text as its summary; if the download
 * fails, the plain type one notification is posted.
 */
package app.promo.data.handler;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import app.promo.data.NotificationData;
import app.promo.network.RequestTask;

/**
 * Type two: the type one notification that expands to the banner image.
 */
public class Type2Handler implements NotificationHandler {
    @Override
    public void handle(Context context, NotificationData notificationData) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            NotificationCompat.Builder builder = Type1Handler.builder(app, notificationData);
            Bitmap banner = RequestTask.loadBitmap(notificationData.bannerSrc);
            if (banner != null) {
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(banner)
                        .setSummaryText(notificationData.footerText));
            }
            Type1Handler.show(app, builder);
        }).start();
    }
}
