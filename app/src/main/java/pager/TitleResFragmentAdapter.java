package pager;

import androidx.fragment.app.FragmentManager;
import kotlin.collections.ArraysKt;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Lifecycle;

public abstract class TitleResFragmentAdapter extends FragmentStateAdapter {
    
    public abstract Integer[] getTitleResIds();
    
    /**
     * Titles must be positive resource ids. A null from f_2.v is treated as 0, so both a null and
     * 0 throw, as does any negative value.
     */
    public final int getTitleResId(int param1) {
        Integer n = (Integer)ArraysKt.getOrNull(getTitleResIds(), param1);
        param1 = 0;
        if (n != null) {
            param1 = n.intValue();
        }
        if (param1 > 0) {
            return param1;
        }
        throw new IllegalArgumentException("title res id can not less then 0");
    }

    /** getTitleResId under the name the tab titlers call it by. */
    public final int getTitleRes(int position) {
        return getTitleResId(position);
    }

    public final int c() {
        return getTitleResIds().length;
    }

    /** One page per title (c()). */
    @Override
    public int getItemCount() {
        return c();
    }
    
    public TitleResFragmentAdapter(FragmentManager fragmentManager, LifecycleRegistry lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /** The same adapter for a fragment's or activity's lifecycle, as Kotlin pages pass it. */
    public TitleResFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
