/*
 * Passes a non-null reply string from ApiClient to handlePayload, using the receiver and context
 * the FirebaseResponseListener holds; a null reply is dropped.
 */
package engine.app.receiver;

import app.adconfig.ApiClient;

class FirebaseResponseCallback implements ApiClient.ApiClientCallback {

    private final FirebaseResponseListener listener;

    FirebaseResponseCallback(FirebaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String data) {
        if (data != null) {
            listener.receiver.handlePayload(listener.context, data);
        }
    }
}
