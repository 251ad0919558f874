// Stand-in for the Calldorado SDK core's debug dialog tab (host program, not rebuilt): a fragment
// with a title.
package com.calldorado.ui.debug_dialog_items.debug_fragments;

import androidx.fragment.app.Fragment;

public abstract class DebugFragmentBase extends Fragment {
    public abstract String m();
}
