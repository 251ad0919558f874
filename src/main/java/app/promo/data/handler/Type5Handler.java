package app.promo.data.handler;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.promo.data.NotificationData;

/**
 * Type five: the type one notification with up to two buttons, each with its own click pair; a
 * button shows when its status is "1".
 */
public class Type5Handler implements NotificationHandler {
    @Override
    public void handle(Context context, NotificationData notificationData) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            NotificationCompat.Builder builder = Type1Handler.builder(app, notificationData);
            // A missing button or any status other than "1" leaves that button out, so zero, one
            // or two actions appear.
            if (notificationData.button1 != null && "1".equals(notificationData.button1.status)) {
                // Icon 0 means no icon. Each button gets its own request code, so the two clicks
                // keep their own extras.
                builder.addAction(0, notificationData.button1.buttonText, Type1Handler.clickIntent(app,
                        notificationData.button1.clickType, notificationData.button1.clickValue));
            }
            if (notificationData.button2 != null && "1".equals(notificationData.button2.status)) {
                builder.addAction(0, notificationData.button2.buttonText, Type1Handler.clickIntent(app,
                        notificationData.button2.clickType, notificationData.button2.clickValue));
            }
            Type1Handler.show(app, builder);
        }).start();
    }
}
