package app.promo.network;

/**
 * Receives the outcome of a RequestTask on the main thread.
 */
public interface ResponseListener {

    void onError(String message, int req_code);

    /**
     * From RequestTask, result is always the reply body as a String.
     */
    void onSuccess(Object result, int req_code, boolean encryptionCheck);
}
