package launcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.launcher.TabViewModel;
import app.ui.base.BaseRouterFragment;
import cn.jalvatra.android.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The tab frame of route "homeA": hosts its tabs (home / feeds / chats / mine, see RouteRegistry)
 * in the home container and shows the tab last selected in TabViewModel, else "home".
 */
public final class MainTabFragment extends BaseRouterFragment {

    /** The delegated properties of this class (the tab view model). */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(MainTabFragment.class, "tabViewModel",
                    "getTabViewModel()Lapp/launcher/TabViewModel;", 0))
    };

    private final Lazy<TabViewModel> tabViewModel = LazyKt.lazy(
            () -> new ViewModelProvider(requireActivity()).get(TabViewModel.class));

    public final TabViewModel getTabViewModel() {
        return tabViewModel.getValue();
    }

    @Override
    public int getLayoutResId() {
        return R.id.homeContainer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A route such as "/homeA@mine" has already put its tab in place.
        if (subRouter.getCurrent() == null) {
            String tab = getTabViewModel().getSelectedTab().getValue();
            subRouter.navigate(tab != null ? tab : "home");
        }
    }
}
