// Stand-in for the Calldorado SDK core's debug tab cache (host program, not rebuilt).
package app.callinfo;

import com.calldorado.ui.debug_dialog_items.debug_fragments.DebugFragmentBase;

import java.util.ArrayList;

public class FragmentList extends ArrayList<DebugFragmentBase> {
    public boolean hasFragment(int position) { return position >= 0 && position < size() && get(position) != null; }
}
