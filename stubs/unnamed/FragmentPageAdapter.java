/* Stand-in for the fragment pager base of an outside library whose package is hidden ("unnamed"). */
package unnamed;

import android.app.FragmentManager;

import androidx.legacy.app.FragmentPagerAdapter;

public abstract class FragmentPageAdapter extends FragmentPagerAdapter {

    public FragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }
}
