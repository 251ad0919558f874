package app.backup.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import e.p.d.r_2;

import java.util.List;

/**
 * Serves a fixed list of fragments in the given order; the page count is the list size.
 */
public class BackupPagerAdapter extends r_2 {

    public List<Fragment> fragments;

    public BackupPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    public int getCount() {
        return fragments.size();
    }

    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
