// Stand-in for a tab of the Calldorado SDK core's debug dialog (host program, not rebuilt).
package com.calldorado.ui.debug_dialog_items.debug_fragments;

public class LogsFragment extends DebugFragmentBase {
    public static LogsFragment L() { return new LogsFragment(); }

    @Override
    public String m() { return "Logs"; }
}
