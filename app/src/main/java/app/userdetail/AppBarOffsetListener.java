/*
 * Reacts to an AppBarLayout's vertical offset for one of four fragments, chosen by kind: 0 drives
 * UserDetailFragment, 1 LocalFragment, 2 UserPageFragment, and any other value
 * UserProfileFragment. The owner must be of the type that kind selects, or the cast in its branch
 * throws. On each offset callback, the branch first moves the fragment's three-state field, and it
 * changes toolbar visibility only when that state actually changes. Every branch except
 * LocalFragment's then recomputes the toolbar alpha from how far the bar has scrolled, and some
 * branches also cross-fade a second header view.
 */
package app.userdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.local.LocalFragment;
import app.profile.ui.UserPageFragment;
import app.ui.base.BaseWindowFragment;
import app.userinfo.UserProfileFragment;

public final class AppBarOffsetListener
implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Selects the branch and the cast that onOffsetChanged uses; it is fixed for the life of the
     * listener.
     */
    public final int kind;
    /**
     * Fragment whose state field and views are updated; its runtime class must match the branch
     * chosen by kind.
     */
    public final BaseWindowFragment owner;

    public AppBarOffsetListener(BaseWindowFragment baseWindowFragment, int n) {
        this.kind = n;
        this.owner = baseWindowFragment;
    }

    /*
     * State values: 1 = fully expanded, 2 = fully collapsed, 3 = in between.
     * The toolbar fades in as the app bar collapses.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int n) {
        int n5 = this.kind;
        // Starts at fully opaque, so a scroll ratio above 1 leaves the toolbar at alpha 1.0.
        float f = 1.0f;
        BaseWindowFragment baseWindowFragment = this.owner;
        switch (n5) {
            case 2: {
                UserPageFragment userPageFragment = (UserPageFragment)baseWindowFragment;
                // n is the app bar offset: 0 at rest and negative while collapsing. Comparing its
                // magnitude with the total scroll range detects the fully collapsed position.
                if (n == 0) {
                    // Checking the current state first means the visibility change runs once per
                    // transition, not on every scroll frame.
                    if (userPageFragment.pageState != 1) {
                        userPageFragment.pageState = 1;
                        View toolbar = (MaterialToolbar)userPageFragment.findView(userPageFragment, 2131363357);
                        if (toolbar != null) {
                            // Setting GONE hides the toolbar while the header is fully expanded.
                            toolbar.setVisibility(8);
                        }
                    }
                } else if (Math.abs(n) >= appBarLayout.getTotalScrollRange()) {
                    if (userPageFragment.pageState != 2) {
                        userPageFragment.pageState = 2;
                        View toolbar = (MaterialToolbar)userPageFragment.findView(userPageFragment, 2131363357);
                        if (toolbar != null) {
                            toolbar.setVisibility(0);
                        }
                    }
                } else if (userPageFragment.pageState != 3) {
                    userPageFragment.pageState = 3;
                    View toolbar = (MaterialToolbar)userPageFragment.findView(userPageFragment, 2131363357);
                    if (toolbar != null) {
                        toolbar.setVisibility(0);
                    }
                }
                // For example, an offset of -150 with a scroll range of 300 gives 0.5, so the
                // toolbar and the title both get alpha 0.5. An offset of -300 gives 1.0, which
                // makes the toolbar opaque and the title invisible.
                float ratio = (float)Math.abs(n) / appBarLayout.getTotalScrollRange();
                // A ratio above 1 keeps f at 1.0, so alpha never leaves the 0 to 1 range.
                if (!(Math.abs(ratio) > 1.0f)) {
                    f = Math.abs(ratio);
                }
                // Alpha is applied on every callback, even without a state change, so the fade
                // follows the scroll continuously.
                View toolbar = (MaterialToolbar)userPageFragment.findView(userPageFragment, 2131363357);
                if (toolbar != null) {
                    toolbar.setAlpha(f);
                }
                View title = (TextView)userPageFragment.findView(userPageFragment, 2131362457);
                if (title != null) {
                    // The title fades out as the toolbar fades in, and their alphas always sum to
                    // 1.
                    title.setAlpha(1.0f - f);
                }
                return;
            }
            case 1: {
                // This branch only records mode and touches no views.
                LocalFragment localFragment = (LocalFragment)baseWindowFragment;
                if (n == 0) {
                    if (localFragment.mode != 1) {
                        localFragment.mode = 1;
                    }
                } else if (Math.abs(n) >= appBarLayout.getTotalScrollRange()) {
                    if (localFragment.mode != 2) {
                        localFragment.mode = 2;
                    }
                } else if (localFragment.mode != 3) {
                    localFragment.mode = 3;
                }
                return;
            }
            case 0: {
                UserDetailFragment userDetailFragment = (UserDetailFragment)baseWindowFragment;
                if (n == 0) {
                    if (userDetailFragment.tabState != 1) {
                        userDetailFragment.tabState = 1;
                        View toolbar = (MaterialToolbar)userDetailFragment.findView(userDetailFragment, 2131363357);
                        if (toolbar != null) {
                            // INVISIBLE keeps the toolbar's layout space when expanded, whereas
                            // kind 2 and the default branch use GONE.
                            toolbar.setVisibility(4);
                        }
                    }
                } else if (Math.abs(n) >= appBarLayout.getTotalScrollRange()) {
                    if (userDetailFragment.tabState != 2) {
                        userDetailFragment.tabState = 2;
                        View toolbar = (MaterialToolbar)userDetailFragment.findView(userDetailFragment, 2131363357);
                        if (toolbar != null) {
                            toolbar.setVisibility(0);
                        }
                    }
                } else if (userDetailFragment.tabState != 3) {
                    userDetailFragment.tabState = 3;
                    View toolbar = (MaterialToolbar)userDetailFragment.findView(userDetailFragment, 2131363357);
                    if (toolbar != null) {
                        toolbar.setVisibility(0);
                    }
                }
                float ratio = (float)Math.abs(n) / appBarLayout.getTotalScrollRange();
                if (!(Math.abs(ratio) > 1.0f)) {
                    f = Math.abs(ratio);
                }
                // This branch fades only the toolbar; no second view is cross-faded.
                View toolbar = (MaterialToolbar)userDetailFragment.findView(userDetailFragment, 2131363357);
                if (toolbar != null) {
                    toolbar.setAlpha(f);
                }
                return;
            }
            default: {
                // Every kind other than 0, 1 and 2 lands here.
                UserProfileFragment userProfileFragment = (UserProfileFragment)baseWindowFragment;
                if (n == 0) {
                    if (userProfileFragment.pageState != 1) {
                        userProfileFragment.pageState = 1;
                        View toolbar = (MaterialToolbar)userProfileFragment.findView(userProfileFragment, 2131363357);
                        if (toolbar != null) {
                            toolbar.setVisibility(8);
                        }
                    }
                } else if (Math.abs(n) >= appBarLayout.getTotalScrollRange()) {
                    if (userProfileFragment.pageState != 2) {
                        userProfileFragment.pageState = 2;
                        View toolbar = (MaterialToolbar)userProfileFragment.findView(userProfileFragment, 2131363357);
                        if (toolbar != null) {
                            toolbar.setVisibility(0);
                        }
                    }
                } else if (userProfileFragment.pageState != 3) {
                    userProfileFragment.pageState = 3;
                    View toolbar = (MaterialToolbar)userProfileFragment.findView(userProfileFragment, 2131363357);
                    if (toolbar != null) {
                        toolbar.setVisibility(0);
                    }
                }
                float ratio = (float)Math.abs(n) / appBarLayout.getTotalScrollRange();
                if (!(Math.abs(ratio) > 1.0f)) {
                    f = Math.abs(ratio);
                }
                View toolbar = (MaterialToolbar)userProfileFragment.findView(userProfileFragment, 2131363357);
                if (toolbar != null) {
                    toolbar.setAlpha(f);
                }
                // The cover image follows the same 1 - f rule as kind 2's title, so it disappears
                // as the bar fully collapses.
                View cover = (ImageView)userProfileFragment.findView(userProfileFragment, 2131363141);
                if (cover != null) {
                    cover.setAlpha(1.0f - f);
                }
                return;
            }
        }
    }
}
