// Stand-in for the Calldorado SDK core's short ad log (host program, not rebuilt).
package app.callinfo;

public class AdLog {
    public static void log(String message) { Logger.debug("AdLog", message); }
}
