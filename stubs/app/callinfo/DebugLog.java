// Stand-in for the Calldorado SDK core's debug log (host program, not rebuilt): the same lines as Logger.
package app.callinfo;

public class DebugLog {
    public static void log(String tag, String msg) { Logger.debug(tag, msg); }
}
