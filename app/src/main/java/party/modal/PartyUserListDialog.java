/*
 * A full-height dialog that hosts a PartyMemberListFragment for the party id in its arguments and
 * publishes the UserInfo of whichever member is tapped. onViewCreated wires the toolbar, reuses or
 * creates the list fragment under the tag "userList", installs an item-click handler and commits
 * synchronously. A tap flows through ItemClickHandler to CoroutineScopes.runOnUi, which receives a
 * UserSelectAction that calls publishResult with the chosen user.
 */
package party.modal;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import scope.task.CoroutineScopes;
import app.login.LoginManager;
import app.party2.PartyMemberListFragment;
import app.ui.base.BaseRouterDialog;
import app.userdetail.MultiActionClickListener;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import kotlin.Lazy;
import kotlin.LazyKt;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.jvm.internal.Lambda;
import com.google.android.material.appbar.MaterialToolbar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.SizeUtils;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PartyUserListDialog extends BaseRouterDialog implements ViewLookup {

    public static final int NO_FLAG;

    public final int layoutRes = 2131558490;

    public final int styleRes = 2131951650;

    /**
     * Returned by getWindowMode. layoutRes and styleRes likewise back getLayoutResId and
     * getThemeResId.
     */
    public final int windowMode = 1;

    /**
     * Read once on first use. The value is boxed, so callers unwrap it through Number.
     */
    public final Lazy partyIdLazy = LazyKt.lazy(new PartyIdLoader());
    public final ViewCache viewHelper = new ViewCache();

    // Reads the party id passed in the dialog arguments.
    private final class PartyIdLoader extends Lambda implements Function0 {
        PartyIdLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Bundle.getLong returns 0 when "partyId" is absent, so a missing argument becomes
            // party 0 rather than an error.
            return PartyUserListDialog.this.requireArguments().getLong("partyId");
        }
    }

    /**
     * dp2px(0) gives zero padding on every side of the decor view, and a height of -1 is
     * MATCH_PARENT, so the window fills the screen vertically.
     */
    @Override
    public final void applyStatusBarColor(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        super.applyStatusBarColor(window);
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        int padding = SizeUtils.dp2px(0);
        decorView.setPadding(padding, padding, padding, padding);
        window.getAttributes().height = -1;
        window.setBackgroundDrawableResource(2131231148);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MaterialToolbar materialToolbar = (MaterialToolbar) this.findView(this, 2131363356);
        materialToolbar.setNavigationOnClickListener(new MultiActionClickListener(19, this));
        FragmentManager fragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "onViewCreated$lambda$2");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Looking up by tag lets a fragment that the child manager restored after recreation be
        // reused, instead of adding a second copy.
        Fragment fragment = fragmentManager.findFragmentByTag("userList");
        PartyMemberListFragment memberListFragment = fragment instanceof PartyMemberListFragment ? ((PartyMemberListFragment) fragment) : null;
        if(memberListFragment == null) {
            // Sets the list's "sex" argument to the opposite of the logged-in gender: 1 maps to 2,
            // and any other value maps to 1.
            int flag = LoginManager.getGender() == 1 ? 2 : 1;
            long partyId = ((Number) partyIdLazy.getValue()).longValue();

            memberListFragment = new PartyMemberListFragment();
            // A new fragment normally has no arguments, so a fresh Bundle is used. An existing
            // Bundle would be extended instead.
            Bundle bundle = memberListFragment.getArguments();
            if(bundle == null) {
                bundle = new Bundle();
            }
            bundle.putLong("partyId", partyId);
            bundle.putInt("sex", flag);
            bundle.putBoolean("showActions", false);
            memberListFragment.setArguments(bundle);
        }
        // The fragment is added only once and shown only if hidden, so a restored fragment is
        // neither duplicated nor re-added.
        if(!memberListFragment.isAdded()) {
            transaction.add(com.mobile.auth.R.id.container, memberListFragment, "userList");
        }
        if(!memberListFragment.isVisible()) {
            transaction.show(memberListFragment);
        }
        // Bridges the list's item taps to this dialog: the tapped UserInfo is wrapped in a
        // UserSelectAction and handed to runOnUi.
        final class ItemClickHandler extends Lambda implements Function1 {
            ItemClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                UserInfo info = (UserInfo) obj;
                Intrinsics.checkNotNullParameter(info, "$this$OnItemClick");
                PartyUserListDialog dialog = PartyUserListDialog.this;
                CoroutineScopes.runOnUi(dialog, new UserSelectAction(dialog, info));
                return Unit.INSTANCE;
            }
        }
        // Assigned on every call, including for a reused fragment, so the handler always refers to
        // the current dialog.
        memberListFragment.onItemClick = new ItemClickHandler();
        // commitAllowingStateLoss does not throw if state was already saved.
        // executePendingTransactions then applies the add and show before this method returns.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    // Only the toolbar is looked up in this dialog.
    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this.viewHelper.findView(owner, 2131363356);
    }

    static {
        NO_FLAG = 0;
    }

    @Override
    public int getWindowMode() {
        return windowMode;
    }

    @Override
    public int getThemeResId() {
        return styleRes;
    }

    @Override
    public int getLayoutResId() {
        return layoutRes;
    }
}
