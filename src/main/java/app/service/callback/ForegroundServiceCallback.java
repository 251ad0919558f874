/*
 * Implements Search.hSr and only holds the ForegroundService passed to its constructor; it
 * declares no other members.
 */
package app.service.callback;

import com.calldorado.receivers.ForegroundService;
import com.calldorado.search.Search;

public final class ForegroundServiceCallback implements Search.hSr {

    public final ForegroundService service;

    public ForegroundServiceCallback(ForegroundService service) {
        this.service = service;
    }
}
