/*
 * Session callbacks for start, load error with message, and close; extends Serializable so
 * implementations can be serialized.
 */
package app.callbacks;

import java.io.Serializable;

import ads.engine.AdError2;

public interface SessionListener extends Serializable {
    void onSessionStart();
    void onLoadError(AdError2 adError, String message);
    void onClose();
}
