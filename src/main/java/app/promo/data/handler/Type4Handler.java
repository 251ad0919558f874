/*
 * Opens the NotificationTypeFour activity, passing the banner source, click type and click value
 * as extras. Any exception while building or starting it is logged and not rethrown.
 */
package app.promo.data.handler;

import android.content.Context;
import android.content.Intent;

import app.Logger;
import app.promo.data.NotificationData;
import engine.app.fcm.NotificationTypeFour;

public class Type4Handler implements NotificationHandler {
    @Override
    public void handle(Context context, NotificationData notificationData) {
        try {

            Intent intent = new Intent(context, NotificationTypeFour.class);
            // Without this flag, starting an activity from a context that is not an activity
            // throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("imgsrc", notificationData.bannerSrc);
            intent.putExtra("clicktype", notificationData.clickType);
            intent.putExtra("clickvalue", notificationData.clickValue);
            context.startActivity(intent);

        } catch (Exception e) {
            Logger.log("getNotificationValue.onPostExecute Exception" + e);
        }
    }
}
