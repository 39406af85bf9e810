/*
 * Holds the suspended state of UserProfileFragment.checkAndRefresh for one page. When resumed, it
 * stores the incoming result, sets the high flag bit and calls checkAndRefresh again with itself,
 * so that the call can carry on from this saved state.
 */
package app.userinfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.theme.detail.UserInfoPage", f = "UserInfoPage.kt", l = {167}, m = "onMoreClick")
public final class OnMoreClickContinuation extends ContinuationImpl {
    public UserProfileFragment cachedPage;
    // Value delivered on resumption; it stays on this object, which is handed back to
    // checkAndRefresh.
    public Object result;
    public int continuationFlags;
    public final UserProfileFragment page;

    public OnMoreClickContinuation(UserProfileFragment userProfileFragment, Continuation continuation) {
        super(continuation);
        page = userProfileFragment;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspend function
        continuationFlags |= 0x80000000;
        return UserProfileFragment.checkAndRefresh(page, this);
    }
}
