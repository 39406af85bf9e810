package pager;

import android.content.Context;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.BackStackRecord;
import androidx.lifecycle.Lifecycle;

public abstract class ResourceTabPagerAdapter extends FragmentStatePagerAdapter {
    
    public Fragment currentFragment;
    public final Context context;
    
    public abstract Integer[] getTitleResIds();
    
    @Override
    public final int mFragmentManager() {
        return getTitleResIds().length;
    }
    
    @Override
    public final CharSequence getPageTitle(int param1) {
        // Throws for a position outside getTitleResIds().
        return context.getString(getTitleResIds()[param1]);
    }
    
    @Override
    public final void setPrimaryItem(ViewGroup paramViewGroup, Object paramObject) {
        // currentFragment follows every call, while h changes only when a different object becomes
        // primary.
        if (currentFragment != paramObject) {
            currentFragment = (Fragment)paramObject;
        }
        
        // Runs only when the primary page changes. The outgoing fragment h gets C cleared and the
        // incoming one gets C set. In mode 1 both go through transaction e, created on first use:
        // STARTED for the outgoing fragment, RESUMED for the incoming one. In other modes I0 is
        // called with false and then true instead.
        if (paramObject != h) {
            FragmentManager fragmentManager = c;
            int i = d;
            
            Fragment fragment = h;
            if (fragment != null) {
                if (fragment.C) fragment.C = false;
                if (i == 1) {
                    if (e == null) {
                        e = new BackStackRecord(fragmentManager);
                    }
                    e.g(h, Lifecycle.State.STARTED);
                } else {
                    fragment.setUserVisibleHint(false);
                }
            }
            
            Fragment fragment2 = (Fragment)paramObject;
            if (!fragment2.C) fragment2.C = true;
            
            if (i == 1) {
                if (e == null) {
                    e = new BackStackRecord(fragmentManager);
                }
                e.g(fragment2, Lifecycle.State.RESUMED);
            } else {
                fragment2.setUserVisibleHint(true);
            }
            h = fragment2;
        }
    }
    
    public ResourceTabPagerAdapter(Context paramContext, FragmentManager paramFragmentManager) {
        // Passes 1 to the superclass.
        super(paramFragmentManager, 1);
        context = paramContext;
    }
}
