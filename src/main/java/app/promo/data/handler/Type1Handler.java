package app.promo.data.handler;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.concurrent.atomic.AtomicInteger;

import com.app.filemanager.R;

import app.promo.data.NotificationData;
import app.promo.network.RequestTask;
import engine.app.ui.MapperActivity;

/**
 * Type one: a plain notification, the header text as title, the footer text as text and the icon
 * as large icon; a tap opens MapperActivity with the click pair. The other types build on it.
 */
public class Type1Handler implements NotificationHandler {

    /**
     * One channel id for every type; once the channel exists, the system keeps its importance even
     * if the value passed here changes.
     */
    static final String CHANNEL = "push";
    // Numbers each notification and each click, so that one never replaces another.
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    @Override
    public void handle(Context context, NotificationData notificationData) {
        // The application context, because the work goes on in another thread after the caller
        // returns.
        Context app = context.getApplicationContext();
        // The icon is fetched first, so the notification is built off the main thread.
        new Thread(() -> show(app, builder(app, notificationData))).start();
    }

    // The part every type shares: texts, icon, click, sound, vibration and whether it can be swiped away.
    static NotificationCompat.Builder builder(Context context, NotificationData data) {
        return builder(context, data, RequestTask.loadBitmap(data.iconSrc));
    }

    static NotificationCompat.Builder builder(Context context, NotificationData data, Bitmap icon) {
        // Only "1" turns vibration or sound on, and any other value or null leaves it off; e.g.
        // vibration "1" and sound "0" give DEFAULT_VIBRATE alone.
        int defaults = ("1".equals(data.vibration) ? NotificationCompat.DEFAULT_VIBRATE : 0)
                | ("1".equals(data.sound) ? NotificationCompat.DEFAULT_SOUND : 0);
        // On API 26 and later the channel, not these defaults, decides sound and vibration. Only
        // cancelable "0" makes the notification ongoing, so it cannot be swiped away, but
        // auto-cancel still removes it on a tap.
        return new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.push_notification_icon)
                .setContentTitle(data.headerText)
                .setContentText(data.footerText)
                .setLargeIcon(icon)
                .setContentIntent(clickIntent(context, data.clickType, data.clickValue))
                .setDefaults(defaults)
                .setAutoCancel(true)
                .setOngoing("0".equals(data.cancelable));
    }

    static PendingIntent clickIntent(Context context, String clickType, String clickValue) {
        Intent intent = new Intent(context, MapperActivity.class)
                .putExtra("click_type", clickType)
                .putExtra("click_value", clickValue)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A fresh request code keeps each PendingIntent apart, so FLAG_UPDATE_CURRENT never
        // rewrites the extras of an earlier notification or button.
        return PendingIntent.getActivity(context, NEXT_ID.incrementAndGet(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    // A colour the server sends as "#rrggbb"; the fallback when it is missing or malformed.
    static int color(String value, int fallback) {
        try {
            // A null or unknown value throws here and gets the fallback.
            return Color.parseColor(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static void show(Context context, NotificationCompat.Builder builder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating one that already exists keeps the existing
        // channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify(NEXT_ID.incrementAndGet(), builder.build());
    }
}
