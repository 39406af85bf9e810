/*
 * Continuation object used by the suspending ProfileEditViewModel.loadHobbies. When resumed, it
 * stores the result and calls loadHobbies again with itself.
 */
package app.profile.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshHobbiesContinuation extends ContinuationImpl {
    public final ProfileEditViewModel owner;
    public Object result;
    public int label;
    public ProfileEditViewModel viewModel;

    public RefreshHobbiesContinuation(ProfileEditViewModel viewModel, Continuation<? super RefreshHobbiesContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is kept so that loadHobbies can read it after re-entry.
        this.result = result;
        // Sets the sign bit of label before re-entering, which loadHobbies can check to tell a
        // resume from a first call.
        this.label |= Integer.MIN_VALUE;
        return ProfileEditViewModel.loadHobbies(owner, this);
    }
}
