// Stand-in for a tab of the Calldorado SDK core's debug dialog (host program, not rebuilt).
package com.calldorado.ui.debug_dialog_items.debug_fragments;

public class ServerFragment extends DebugFragmentBase {
    public static ServerFragment H() { return new ServerFragment(); }

    @Override
    public String m() { return "Server"; }
}
