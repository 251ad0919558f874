/*
 * All the work happens in the constructor. The factory picks a handler from the data's type, and
 * that handler runs at once; null data or an unknown type does nothing.
 */
package app.promo.data;

import android.content.Context;

import app.promo.data.handler.HandlerFactory;
import app.promo.data.handler.NotificationHandler;

public class NotificationDispatcher {

    public NotificationDispatcher(Context context, NotificationData notificationData) {

        HandlerFactory factory = new HandlerFactory();
        NotificationHandler handler = factory.createHandler(notificationData);
        if (handler != null) {
            handler.handle(context, notificationData);
        }

    }
}
