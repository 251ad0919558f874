package app.callinfo;

import androidx.fragment.app.FragmentManager;

import com.calldorado.ui.debug_dialog_items.debug_fragments.AdFragment;
import com.calldorado.ui.debug_dialog_items.debug_fragments.ConfigFragment;
import com.calldorado.ui.debug_dialog_items.debug_fragments.DebugFragmentBase;
import com.calldorado.ui.debug_dialog_items.debug_fragments.ExtrasFragment;
import com.calldorado.ui.debug_dialog_items.debug_fragments.LogsFragment;
import com.calldorado.ui.debug_dialog_items.debug_fragments.OverviewCalldoradoFragment;
import com.calldorado.ui.debug_dialog_items.debug_fragments.ServerFragment;
import com.calldorado.ui.debug_dialog_items.debug_fragments.StatsFragment;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager for the seven debug tabs. Fragments are created lazily and cached in the order they are
 * created.
 */
public class DebugPagerAdapter extends FragmentPagerAdapter {


    private final static String TAG = "xde";
    private FragmentList fragments = new FragmentList();

    public DebugPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public DebugFragmentBase getItem(int position) {
        DebugFragmentBase fragment = null;
        // The cache is checked by position, but new fragments are appended to the end. The
        // positions only line up if pages are first requested in order, 0 then 1 and so on.
        if (fragments.hasFragment(position)) {
            Logger.log(TAG, "Fragment exists, returning it");
            fragment = fragments.get(position);
        } else {
            Logger.log(TAG, "Fragment does not exists, making new");

            // The cases cover positions 0 to 6, which matches getCount. Any other position leaves
            // the fragment null, and that null is still added to the cache.
            switch (position) {
                case 0:
                    fragment = OverviewCalldoradoFragment.O();
                    break;
                case 1:
                    fragment = AdFragment.L0();
                    break;
                case 2:
                    fragment = ServerFragment.H();
                    break;
                case 3:
                    fragment = StatsFragment.M();
                    break;
                case 4:
                    fragment = ConfigFragment.u();
                    break;
                case 5:
                    fragment = LogsFragment.L();
                    break;
                case 6:
                    fragment = ExtrasFragment.y();
                    break;
            }
            fragments.add(fragment);

        }
        return fragment;


    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Calling getItem here creates and caches the fragment as a side effect of asking for its
        // title. An uncovered position ends in a NullPointerException.
        return getItem(position).m();
    }

    public DebugFragmentBase getFragment(int fragmentNumber) {
        return getItem(fragmentNumber);
    }

    @Override
    public int getCount() {
        // This must match the number of switch cases in getItem.
        return 7;
    }
}
