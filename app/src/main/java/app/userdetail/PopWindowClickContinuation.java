/*
 * Saved state for the suspending onPopWindowClick on the user page. It stores the resume result
 * and a label for the suspension point, then calls onPopWindowClick again with itself, so that
 * function continues from where it suspended.
 */
package app.userdetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.features.detail.UserPage", f = "UserPage.kt", l = {405, 425, 430}, m = "onPopWindowClick")
public final class PopWindowClickContinuation extends ContinuationImpl {
    // Holds the value or failure that the awaited call resumed with, for onPopWindowClick to read
    // on re-entry.
    public Object result;
    public int label;
    public UserDetailFragment userPageRef;
    public final UserDetailFragment userPage;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the continuation as resumed before re-entering the suspend function.
        label |= Integer.MIN_VALUE;
        return UserDetailFragment.onPopWindowClick(userPage, 0, this);
    }

    public PopWindowClickContinuation(UserDetailFragment userPage, Continuation<? super PopWindowClickContinuation> continuation) {
        super((Continuation) continuation);
        this.userPage = userPage;
    }
}
