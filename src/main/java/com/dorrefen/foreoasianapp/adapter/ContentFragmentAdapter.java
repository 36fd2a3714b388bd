/*
 * Serves fragments to a ViewPager by position. The fragments come either from a list or from
 * Builder, which adds them one at a time, and every page title is empty.
 */
package com.dorrefen.foreoasianapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContentFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public ContentFragmentAdapter(FragmentManager fm,List<Fragment> fragmentList) {
        super(fm);
        this.fragments = fragmentList;
    }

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
        return "";
    }


    /**
     * build hands the adapter the builder's own list rather than a copy, so fragments added after
     * build also show up in that adapter.
     */
    public static class Builder {
        private final List<Fragment> fragments = new ArrayList<>();
        private FragmentManager fragmentManager;

        public Builder(FragmentManager fm) {
            this.fragmentManager = fm;
        }


        public Builder addFragment(Fragment fragment) {
            fragments.add(fragment);
            return this;
        }

        public ContentFragmentAdapter build() {
            return new ContentFragmentAdapter(fragmentManager,fragments);
        }

    }
}
