/*
 * Feeds a ViewPager from a caller-supplied fragment list: page count is the list size and each
 * position returns the fragment at that index.
 */
package app.backup.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class BackupPagerAdapter extends FragmentStatePagerAdapter {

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
