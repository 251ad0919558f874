/*
 * Receives a CallbackResult, whose get yields the value or rethrows its error.
 */
package app.thumbs;

public interface ResultCallback<T>
{
    void onResult(CallbackResult<T> callbackResult);
}
