// Stand-in for a tab of the Calldorado SDK core's debug dialog (host program, not rebuilt).
package com.calldorado.ui.debug_dialog_items.debug_fragments;

public class ExtrasFragment extends DebugFragmentBase {
    public static ExtrasFragment y() { return new ExtrasFragment(); }

    @Override
    public String m() { return "Extras"; }
}
