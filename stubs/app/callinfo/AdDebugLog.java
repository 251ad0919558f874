// Stand-in: the Calldorado SDK core's AdTrace under the name FacebookNativeLoader uses (host program, not rebuilt).
package app.callinfo;

public class AdDebugLog extends AdTrace {
}
