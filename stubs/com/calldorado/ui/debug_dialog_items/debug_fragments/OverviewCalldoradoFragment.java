// Stand-in for a tab of the Calldorado SDK core's debug dialog (host program, not rebuilt).
package com.calldorado.ui.debug_dialog_items.debug_fragments;

public class OverviewCalldoradoFragment extends DebugFragmentBase {
    public static OverviewCalldoradoFragment O() { return new OverviewCalldoradoFragment(); }

    @Override
    public String m() { return "OverviewCalldorado"; }
}
