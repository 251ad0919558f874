// Stand-in for the Calldorado SDK core's report state (host program, not rebuilt): stored, being
// sent, or accepted by the reporting server.
package app.callinfo;

public enum ReportStatus { AVAILABLE, IN_DISPATCH, DISPATCHED }
