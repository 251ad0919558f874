/*
 * Carries either a value or an exception; get returns the value, or rethrows the exception
 * whenever one was stored.
 */
package app.thumbs;

public class CallbackResult<T> {
    public T value;
    public Exception error = null;

    public CallbackResult(Exception error) {
        this.error = error;
    }

    public CallbackResult(T value) {
        this.value = value;
    }

    public T get() throws Exception {
        if (error != null) {
            throw error;
        } else {
            return value;
        }
    }

}
