// Stand-in for a tab of the Calldorado SDK core's debug dialog (host program, not rebuilt).
package com.calldorado.ui.debug_dialog_items.debug_fragments;

public class ConfigFragment extends DebugFragmentBase {
    public static ConfigFragment u() { return new ConfigFragment(); }

    @Override
    public String m() { return "Config"; }
}
