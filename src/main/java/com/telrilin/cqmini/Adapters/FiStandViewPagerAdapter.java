/*
 * Keeps two parallel lists, pages and titles, filled in tab order by addFragment; a position
 * indexes both, so each title stays with its page.
 */
package com.telrilin.cqmini.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of a game's setup screen: one page per added fragment, titled as added. The tab
 * fragments load their data in setUserVisibleHint, so the adapter keeps the behaviour that calls it.
 */
public class FiStandViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FiStandViewPagerAdapter(FragmentManager manager) {
        // With this behaviour FragmentPagerAdapter calls setUserVisibleHint as pages change,
        // instead of limiting off-screen pages' lifecycle.
        super(manager, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    /**
     * Add every page before the adapter is attached; pages added later are seen only after
     * notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
