/*
 * Pages a fixed array of fragments in a ViewPager and names each page's tab from a parallel array
 * of titles. Activities call setUp from onCreate. It sets the content view, titles the screen,
 * attaches the adapter and links the TabLayout to the pager.
 */
package so.ateya.ahmed.feqh_muasar.adapters;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import so.ateya.ahmed.feqh_muasar.R;

/**
 * Pages of fragments under named tabs, for the favourites, notes and search screens.
 */
public class Tabs_Adapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;
    private final String[] titles;

    private Tabs_Adapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        // Only the page on screen reaches the resumed state; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    /** Lays out activity_tabs in the activity, with one tab for each fragment. */
    public static void setUp(AppCompatActivity activity, String title, Fragment[] fragments, String[] titles) {
        activity.setContentView(R.layout.activity_tabs);
        activity.setTitle(title);
        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setAdapter(new Tabs_Adapter(activity.getSupportFragmentManager(), fragments, titles));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The tabs are built from getCount and getPageTitle, one tab per fragment.
        tabs.setupWithViewPager(pager);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the instance held in the array; the pager asks for it only when the fragment
        // manager holds none for that position.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
