// Stand-in: the Calldorado SDK core's AdEvent under the name two loaders use (host program, not rebuilt).
package app.callinfo;

public class AdInfo extends AdEvent {
    public AdInfo(String network, String event, Integer code, String message, String unitId, int hash) {
        super(network, event, code, message, unitId, hash);
    }
}
