package pager;

import android.content.Context;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

public abstract class ResourceTabPagerAdapter extends FragmentStatePagerAdapter {
    
    public Fragment currentFragment;
    public final Context context;

    /** The fragment manager the pages live in (FragmentStatePagerAdapter keeps its own copy private). */
    private final FragmentManager c;
    /** The behaviour passed to the superclass; 1 = only the primary page is RESUMED. */
    private final int d;
    /** Transaction for the lifecycle caps set by setPrimaryItem; committed in finishUpdate. */
    private FragmentTransaction e;
    /** The page that is primary now. */
    private Fragment h;

    /** The page fragment at a position (getItem under its short name; subclasses override either). */
    public Fragment l(int position) {
        return getItem(position);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // The superclass commits the adds/removes first, so the caps below meet added fragments.
        super.finishUpdate(container);
        if (e != null) {
            e.commitNowAllowingStateLoss();
            e = null;
        }
    }
    
    public abstract Integer[] getTitleResIds();
    
    @Override
    public int getCount() {
        return getTitleResIds().length;
    }
    
    @Override
    public final CharSequence getPageTitle(int param1) {
        // Throws for a position outside getTitleResIds().
        return context.getString(getTitleResIds()[param1]);
    }
    
    @Override
    public final void setPrimaryItem(ViewGroup paramViewGroup, int position, Object paramObject) {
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
                fragment.setMenuVisibility(false);
                if (i == 1) {
                    if (e == null) {
                        e = fragmentManager.beginTransaction();
                    }
                    e.setMaxLifecycle(h, Lifecycle.State.STARTED);
                } else {
                    fragment.setUserVisibleHint(false);
                }
            }
            
            Fragment fragment2 = (Fragment)paramObject;
            fragment2.setMenuVisibility(true);
            
            if (i == 1) {
                if (e == null) {
                    e = fragmentManager.beginTransaction();
                }
                e.setMaxLifecycle(fragment2, Lifecycle.State.RESUMED);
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
        c = paramFragmentManager;
        d = 1;
    }
}
