/*
 * Takes the RequestTask outcome for TopicAlarmReceiver. An error is only printed, while a success
 * result is turned into a string with toString and given to ApiClient, whose callback returns it
 * to the receiver.
 */
package engine.app.receiver;

import android.content.Context;

import app.adconfig.ApiClient;
import app.promo.network.ResponseListener;

class TopicResponseListener implements ResponseListener {

    /**
     * Package-visible so that TopicResponseCallback can reach the receiver and context.
     */
    final TopicAlarmReceiver receiver;
    final Context context;

    TopicResponseListener(TopicAlarmReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onError(String message, int req_code) {
        System.out.println("response on notification ERROR " + message);
    }

    @Override
    public void onSuccess(Object result, int req_code, boolean encryptionCheck) {
        new ApiClient().handleResponse(result.toString(), new TopicResponseCallback(this));
    }
}
