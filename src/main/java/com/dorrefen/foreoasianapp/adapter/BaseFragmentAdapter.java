/*
 * Serves a fixed list of fragments to a ViewPager by position, with optional tab titles taken from
 * a parallel list.
 */
package com.dorrefen.foreoasianapp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorrefen.foreoasianapp.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Indexed like fragments; when it is null or empty, every title is an empty string, otherwise
     * it needs an entry for each page position.
     */
    private List<String> titles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Replaces the default empty list with the caller's list, held by reference.
        this.fragments = fragments;
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return CollectionUtils.isNullOrEmpty(titles) ? "" : titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
