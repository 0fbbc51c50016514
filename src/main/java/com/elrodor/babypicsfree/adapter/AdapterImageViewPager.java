/*
 * Pages a single fragment and passes font-name selections to a listener kept in a static field.
 * Because the field is static, notifySelection can reach the current listener without a reference
 * to the adapter.
 */
package com.elrodor.babypicsfree.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;

import com.elrodor.babypicsfree.fragments.FragmentImageOne;
import com.elrodor.babypicsfree.utils.SelectionOnFont;

import androidx.legacy.app.FragmentPagerAdapter;

public class AdapterImageViewPager extends FragmentPagerAdapter {

    /**
     * Static, so calling setSelectionListener on any instance replaces the listener for every
     * instance.
     */
    static SelectionOnFont selectionListener;
    public static int pageCount = 1;
    private Context context;

    public AdapterImageViewPager(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;

    }

    public void setSelectionListener(SelectionOnFont listener) {
        selectionListener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FragmentImageOne();
            default:
                return null;
        }
    }

    public static void notifySelection(String fontName) {
        // Does nothing until a listener has been set.
        if (selectionListener != null)
            selectionListener.onFontSelected(fontName);
    }


    @Override
    public int getCount() {
        // pageCount is public and static, so changing it changes the count for every instance;
        // only position 0 yields a fragment.
        return pageCount;
    }
}
