// Stand-in for a tab of the Calldorado SDK core's debug dialog (host program, not rebuilt).
package com.calldorado.ui.debug_dialog_items.debug_fragments;

public class AdFragment extends DebugFragmentBase {
    public static AdFragment L0() { return new AdFragment(); }

    @Override
    public String m() { return "Ad"; }
}
