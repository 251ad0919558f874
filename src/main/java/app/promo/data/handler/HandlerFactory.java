package app.promo.data.handler;

import app.promo.data.NotificationData;

public class HandlerFactory {

    // Returns null when the data is missing or its type is not known.
    public NotificationHandler createHandler(NotificationData notificationData) {

        if (notificationData == null) {
            return null;
        }
        // A null type throws NullPointerException here; only a null data object is guarded.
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
