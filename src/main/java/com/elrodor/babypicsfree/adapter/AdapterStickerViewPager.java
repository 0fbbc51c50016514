/*
 * Builds a tabbed pager of sixteen sticker categories. The constructor resolves each tab title
 * from string resources, getCount returns the number of titles, and getItem creates the fragment
 * for a position. Title index and switch case share one order, so position 11 is titled _cartoons
 * and shows CartoonFragment. As a FragmentPagerAdapter it calls getItem only when no fragment
 * exists yet for a position, keeping created fragments in the FragmentManager.
 */
package com.elrodor.babypicsfree.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.fragments.CartoonFragment;
import com.elrodor.babypicsfree.fragments.FragmentBaby;
import com.elrodor.babypicsfree.fragments.FragmentBirthDay;
import com.elrodor.babypicsfree.fragments.FragmentDate;
import com.elrodor.babypicsfree.fragments.FragmentDays;
import com.elrodor.babypicsfree.fragments.FragmentDueWeek;
import com.elrodor.babypicsfree.fragments.FragmentEveryDay;
import com.elrodor.babypicsfree.fragments.FragmentMheart;
import com.elrodor.babypicsfree.fragments.FragmentMomDad;
import com.elrodor.babypicsfree.fragments.FragmentMonth;
import com.elrodor.babypicsfree.fragments.FragmentMtext;
import com.elrodor.babypicsfree.fragments.FragmentNumbers;
import com.elrodor.babypicsfree.fragments.FragmentShape;
import com.elrodor.babypicsfree.fragments.FragmentStars;
import com.elrodor.babypicsfree.fragments.FragmentStatus;
import com.elrodor.babypicsfree.fragments.FragmentWow;

import androidx.legacy.app.FragmentPagerAdapter;

public class AdapterStickerViewPager extends FragmentPagerAdapter {

    private Context context;
    private String[] titles;

    public AdapterStickerViewPager(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        // Resolved once here, so titles stay in the locale that was active at construction. The
        // array's order and length define the tabs, and reordering or adding a title needs the
        // same change in getItem's switch.
        titles = new String[]{
                context.getResources().getString(R.string._toys),
                context.getResources().getString(R.string._evday),
                context.getResources().getString(R.string._weeks),
                context.getResources().getString(R.string._dates),
                context.getResources().getString(R.string._status),
                context.getResources().getString(R.string._birth),
                context.getResources().getString(R.string._days),
                context.getResources().getString(R.string._wow),
                context.getResources().getString(R.string._month),
                context.getResources().getString(R.string._shape),
                context.getResources().getString(R.string._stars),
                context.getResources().getString(R.string._cartoons),
                context.getResources().getString(R.string._dad),
                context.getResources().getString(R.string._numbers),
                context.getResources().getString(R.string._mtext),
                context.getResources().getString(R.string._mheart)
        };

    }

    @Override
    public Fragment getItem(int position) {
        // Cases 0 to 15 cover every position below getCount, which is 16; any other value returns
        // null.
        switch (position) {
            case 0:
                return new FragmentBaby();
            case 1:
                return new FragmentEveryDay();
            case 2:
                return new FragmentDueWeek();
            case 3:
                return new FragmentDate();
            case 4:
                return new FragmentStatus();
            case 5:
                return new FragmentBirthDay();
            case 6:
                return new FragmentDays();
            case 7:
                return new FragmentWow();
            case 8:
                return new FragmentMonth();
            case 9:
                return new FragmentShape();
            case 10:
                return new FragmentStars();

            case 11:
                return new CartoonFragment();
            case 12:
                return new FragmentMomDad();

            case 13:
                return new FragmentNumbers();
            case 14:
                return new FragmentMtext();
            case 15:
                return new FragmentMheart();

            default:
                return null;
        }
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the array directly, so a position outside 0 to 15 throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public int getCount() {
        // Tab count follows the titles array, not the switch in getItem.
        return titles.length;
    }
}
