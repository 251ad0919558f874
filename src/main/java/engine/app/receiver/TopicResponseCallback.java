/*
 * Passes a non-null reply string from ApiClient to handlePayload, using the receiver and context
 * the TopicResponseListener holds; a null reply is dropped.
 */
package engine.app.receiver;

import app.adconfig.ApiClient;

class TopicResponseCallback implements ApiClient.ApiClientCallback {

    private final TopicResponseListener listener;

    TopicResponseCallback(TopicResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String data) {
        if (data != null) {
            listener.receiver.handlePayload(listener.context, data);
        }
    }
}
