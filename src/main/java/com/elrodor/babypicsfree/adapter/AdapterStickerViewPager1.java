/*
 * Pages six more sticker categories, reading tab titles from string resources in the constructor
 * and creating one fragment per position in the same order. As a FragmentStatePagerAdapter it
 * destroys pages that leave range and saves their state. getItem can therefore run again for a
 * position, and it returns a new fragment each time.
 */
package com.elrodor.babypicsfree.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.fragments.AlphabetFragment;
import com.elrodor.babypicsfree.fragments.DaysFragment;
import com.elrodor.babypicsfree.fragments.MonthFragment;
import com.elrodor.babypicsfree.fragments.NeonFragment;
import com.elrodor.babypicsfree.fragments.NumberFragment;
import com.elrodor.babypicsfree.fragments.ShapesFragment;

import androidx.legacy.app.FragmentStatePagerAdapter;

public class AdapterStickerViewPager1 extends FragmentStatePagerAdapter {

    private Context context;
    private String[] titles;

    public AdapterStickerViewPager1(Context context, FragmentManager fm) {
        super(fm);

        this.context = context;
        // Index i titles the fragment in case i of getItem: index 2, _alphabet, pairs with
        // AlphabetFragment. getCount returns this length, 6.
        titles = new String[]{
                context.getResources().getString(R.string._stickers),
                context.getResources().getString(R.string._shapes),
                context.getResources().getString(R.string._alphabet),
                context.getResources().getString(R.string._number),
                context.getResources().getString(R.string._months),
                context.getResources().getString(R.string._day)
        };
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new NeonFragment();
            case 1:
                return new ShapesFragment();
            case 2:
                return new AlphabetFragment();
            case 3:
                return new NumberFragment();
            case 4:
                return new MonthFragment();
            case 5:
                return new DaysFragment();

            default:
                return null;
        }
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the array directly, so positions outside 0 to 5 throw.
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
