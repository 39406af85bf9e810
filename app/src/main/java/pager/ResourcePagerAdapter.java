/*
 * Pager adapter that takes its tab titles from the string resource ids given to the constructor
 * and builds each page by passing its position to LevelFactory.INSTANCE. getItem delegates to l,
 * so both end in that factory call.
 */
package pager;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import level.LevelFactory;

public final class ResourcePagerAdapter extends ResourceTabPagerAdapter {
    
    public final Integer[] titleResIds;
    public final Function1<Integer, Fragment> fragmentFactory;
    
    @Override
    public final Fragment l(int param1) {
        return fragmentFactory.invoke(param1);
    }
    
    @Override
    public final Fragment getItem(int position) {
        return l(position);
    }

    @Override
    public final Integer[] getTitleResIds() {
        return titleResIds;
    }
    
    public ResourcePagerAdapter(Context paramContext, Integer[] paramVarArgs, FragmentManager paramFragmentManager) {
        super(paramContext, paramFragmentManager);
        // The array is stored as given, not copied; its length is the page count the base class
        // reports.
        titleResIds = paramVarArgs;
        fragmentFactory = LevelFactory.INSTANCE;
    }
}
