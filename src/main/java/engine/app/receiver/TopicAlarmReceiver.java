/*
 * On each broadcast, builds the topic request body from DeviceInfo and starts a RequestTask whose
 * listener is a TopicResponseListener holding this receiver and the context. A successful reply
 * passes through ApiClient to TopicResponseCallback, which calls handlePayload here. It matches
 * the Firebase receiver step for step, apart from the request data it sends.
 */
package engine.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import app.promo.data.DeviceInfo;
import app.promo.data.NotificationData;
import app.promo.data.NotificationDispatcher;
import app.promo.network.RequestTask;
import app.payload.DataResult;

public class TopicAlarmReceiver extends BroadcastReceiver {

    /**
     * A new DataResult and RequestTask are made on every call. The payload is set before
     * startRequest, so the task starts with it.
     */
    public final void scheduleRequest(Context context, String payload) {
        DataResult dataResult = new DataResult();

        RequestTask requestTask = new RequestTask(
                context,
                new TopicResponseListener(this, context),
                3
        );

        requestTask.setRequestData(payload);
        requestTask.startRequest(dataResult);
    }

    // Parses the response and dispatches the notification when its status is "0".
    public final void handlePayload(Context context, String json) {
        NotificationData notificationData = new Gson().fromJson(json, NotificationData.class);

        // A reply without status, or an empty body that Gson turns into null, is ignored.
        if (notificationData != null && "0".equalsIgnoreCase(notificationData.status)
                && notificationData.type != null) {
            // The dispatcher is built only for its constructor's effect; no reference to it is
            // kept.
            new NotificationDispatcher(context, notificationData);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("response FCM topic TopicAlarmReceiver.onReceive ");
        DeviceInfo deviceInfo = new DeviceInfo(context);
        scheduleRequest(context, deviceInfo.getTopicRequestData());
    }
}
