/*
 * Feeds a fixed list of prebuilt fragments to a ViewPager2. Position i returns the i-th fragment,
 * and the count is the list size. The list is held as given.
 */
package com.pi.pilot.go.ui.control2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class PagesAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public PagesAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
