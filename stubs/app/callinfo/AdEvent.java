// Stand-in for the Calldorado SDK core's ad event (host program, not rebuilt; AdInfo is the same
// class under its other name): one event of one ad for the reporting server, kept inside a
// CustomReport row and sent as its "ad" object.
package app.callinfo;

public class AdEvent {
    public String network;
    public String event;
    public Integer code;
    public String message;
    public String unitId;
    public int hash;

    public AdEvent(String network, String event, Integer code, String message, String unitId, int hash) {
        this.network = network;
        this.event = event;
        this.code = code;
        this.message = message;
        this.unitId = unitId;
        this.hash = hash;
    }

    @Override
    public String toString() { return "AdEvent{" + network + " " + event + " " + code + " " + message + " " + unitId + "}"; }
}
