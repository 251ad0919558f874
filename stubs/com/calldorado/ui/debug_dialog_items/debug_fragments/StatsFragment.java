// Stand-in for a tab of the Calldorado SDK core's debug dialog (host program, not rebuilt).
package com.calldorado.ui.debug_dialog_items.debug_fragments;

public class StatsFragment extends DebugFragmentBase {
    public static StatsFragment M() { return new StatsFragment(); }

    @Override
    public String m() { return "Stats"; }
}
