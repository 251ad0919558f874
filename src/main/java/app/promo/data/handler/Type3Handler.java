/*
 * Fills a custom RemoteViews layout on a background thread, then hands it to the shared type one
 * builder as the collapsed content inside a decorated style, and posts it through
 * Type1Handler.show. The icon is downloaded once and used both in the layout and as the large
 * icon, through the builder overload that takes a bitmap.
 */
package app.promo.data.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.app.filemanager.R;

import app.promo.data.NotificationData;
import app.promo.network.RequestTask;

/**
 * Type three: a notification drawn from its own layout, with the icon, the header and footer
 * texts and the button text in the colours that the server sends.
 */
public class Type3Handler implements NotificationHandler {
    @Override
    public void handle(Context context, NotificationData notificationData) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            RemoteViews views = new RemoteViews(app.getPackageName(), R.layout.push_notification_custom);
            Bitmap icon = RequestTask.loadBitmap(notificationData.iconSrc);
            // When the icon download fails, the layout keeps its own default image.
            if (icon != null) views.setImageViewBitmap(R.id.push_icon, icon);
            views.setTextViewText(R.id.push_header, notificationData.headerText);
            // Each colour falls back when it is missing or malformed: black for the header, dark
            // grey for the footer and blue for the button text.
            views.setTextColor(R.id.push_header, Type1Handler.color(notificationData.headerTextColor, Color.BLACK));
            views.setTextViewText(R.id.push_footer, notificationData.footerText);
            views.setTextColor(R.id.push_footer, Type1Handler.color(notificationData.footerTextColor, Color.DKGRAY));
            views.setTextViewText(R.id.push_button, notificationData.buttonText);
            views.setTextColor(R.id.push_button, Type1Handler.color(notificationData.buttonTextColor, Color.BLUE));
            Type1Handler.show(app, Type1Handler.builder(app, notificationData, icon)
                    .setCustomContentView(views)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle()));
        }).start();
    }
}
