/*
 * Tracks how far an AppBarLayout is collapsed for one of two fragments, chosen by kind: 0 means
 * the fragment is a UsersPage, and any other value means a ProfileFragment. In both branches, an
 * offset of 0 maps to state 1, an offset whose magnitude reaches the total scroll range maps to 2,
 * and anything else maps to 3. The state is stored in a field of the fragment and written only
 * when it changes. For ProfileFragment, a state change also hides or shows the toolbar, and every
 * callback sets the toolbar's alpha to the collapsed fraction.
 */
package app.users;

import android.view.View;

import app.login2.ProfileFragment;
import app.ui.base.BaseWindowFragment;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Picks the branch and the cast of fragment; a kind that does not match the fragment's class
     * throws ClassCastException on the first offset change.
     */
    public final int kind;
    public final BaseWindowFragment fragment;

    public AppBarOffsetListener(BaseWindowFragment baseWindowFragment, int kind) {
        this.kind = kind;
        this.fragment = baseWindowFragment;
    }

    // States: 1 = fully expanded, 2 = fully collapsed, 3 = in between
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // AppBarLayout reports 0 when fully expanded and increasingly negative offsets as it
        // collapses, hence the Math.abs comparisons below.
        int kind = this.kind;
        BaseWindowFragment baseWindowFragment = this.fragment;
        switch (kind) {
            case 0: {
                UsersPage usersPage = (UsersPage) baseWindowFragment;
                Intrinsics.checkNotNullParameter(usersPage, "this$0");
                if (i == 0) {
                    if (usersPage.previousToolbarState != 1) {
                        usersPage.previousToolbarState = 1;
                    }
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (usersPage.previousToolbarState != 2) {
                        usersPage.previousToolbarState = 2;
                    }
                } else if (usersPage.previousToolbarState != 3) {
                    usersPage.previousToolbarState = 3;
                }
                return;
            }
            default: {
                // Reached for every kind other than 0.
                final ProfileFragment profileFragment = (ProfileFragment) baseWindowFragment;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                if (i == 0) {
                    if (profileFragment.selectedTab != 1) {
                        profileFragment.selectedTab = 1;
                        // The toolbar is hidden (GONE) only on entering state 1, so repeated
                        // callbacks at the same offset leave visibility alone.
                        View toolbar = (MaterialToolbar) profileFragment.findView(profileFragment, 2131363357);
                        if (toolbar != null) {
                            toolbar.setVisibility(8);
                        }
                    }
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (profileFragment.selectedTab != 2) {
                        profileFragment.selectedTab = 2;
                        View toolbar = (MaterialToolbar) profileFragment.findView(profileFragment, 2131363357);
                        if (toolbar != null) {
                            // 0 is VISIBLE; both state 2 and state 3 show the toolbar.
                            toolbar.setVisibility(0);
                        }
                    }
                } else if (profileFragment.selectedTab != 3) {
                    profileFragment.selectedTab = 3;
                    View toolbar = (MaterialToolbar) profileFragment.findView(profileFragment, 2131363357);
                    if (toolbar != null) {
                        toolbar.setVisibility(0);
                    }
                }
                // Toolbar alpha follows the collapse fraction, capped at 1
                float abs = ((float) Math.abs(i)) / ((float) appBarLayout.getTotalScrollRange());
                float magnitude = Math.abs(abs);
                boolean clamp = false;
                // Fractions at or above 1 are pinned to 1; offset -150 of a 300 range gives alpha
                // 0.5, and -300 gives 1.
                if (1.0f <= magnitude) {
                    clamp = true;
                }
                if (clamp) {
                    abs = 1.0f;
                } else {
                    abs = Math.abs(abs);
                }
                // Looked up again and null-checked, so a missing toolbar skips the alpha update
                // without failing.
                MaterialToolbar materialToolbar = (MaterialToolbar) profileFragment.findView(profileFragment, 2131363357);
                if (materialToolbar != null) {
                    materialToolbar.setAlpha(abs);
                    return;
                }
                return;
            }
        }
    }
}
