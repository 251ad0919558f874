/*
 * Each notification type implements this contract, and HandlerFactory picks the implementation
 * from NotificationData.type.
 */
package app.promo.data.handler;

import android.content.Context;

import app.promo.data.NotificationData;

public interface NotificationHandler {

     void handle(Context context, NotificationData notificationData);

}
