/* Stand-in for the state-keeping fragment pager base of an outside library whose package is hidden ("unnamed"). */
package unnamed;

import android.app.FragmentManager;

import androidx.legacy.app.FragmentStatePagerAdapter;

public abstract class SecondaryFragmentPageAdapter extends FragmentStatePagerAdapter {

    public SecondaryFragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }
}
