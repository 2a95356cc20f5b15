/*
 * Keeps fragments and titles in two parallel lists that addItem grows together, so one position
 * indexes the same page in both. The fragment list is the same object given to
 * CommonPagerAdapter's constructor. addItem appends to it and then calls notifyDataSetChanged.
 */
package com.netease.nim.yunduo.ui.home.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galsalor.lib_common.adapter.CommonPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages of fragments, each with its title, in the order they are added. */
public class ViewPagerAdapter extends CommonPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        // The empty list is created here and passed to the private constructor, so this class
        // keeps the list it gave the superclass and can append to it.
        this(fm, new ArrayList<>());
    }

    private ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
        this.fragments = fragments;
    }

    public void addItem(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position no addItem call has filled throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
