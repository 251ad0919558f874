package app.promo.data.handler;

import app.promo.data.NotificationData;

public class HandlerFactory {

    // Returns null when the data is missing or its type is not known.
    public NotificationHandler createHandler(NotificationData notificationData) {

        if (notificationData == null || notificationData.type == null) {
            return null;
        }
        // Both a null data object and a null type are guarded above.
        if (notificationData.type.equalsIgnoreCase("type1")) {
            return new Type1Handler();
        }
        if (notificationData.type.equalsIgnoreCase("type2")) {
            return new Type2Handler();
        }
        if (notificationData.type.equalsIgnoreCase("type3")) {
            return new Type3Handler();
        }
        if (notificationData.type.equalsIgnoreCase("type4")) {
            return new Type4Handler();
        }
        if (notificationData.type.equalsIgnoreCase("type5")) {
            return new Type5Handler();
        }

        return null;
    }
}
