/*
 * Callback that takes a relationship status string and posts a copy of the page's current user
 * info carrying that status to the userInfo LiveData. Null or empty input is ignored.
 */
package app.profile.ui;

import cn.jalvatra.android.api.user.UserInfoRich;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RelationshipStatusInputHandler extends Lambda implements Function1 {
    public final ProfileEditPage page;

    public RelationshipStatusInputHandler(ProfileEditPage instance) {
        super(1);
        this.page = instance;
    }

    @Override
    public final Object invoke(Object obj) {
        String status = (String) obj;
        // Both null and "" return without touching the LiveData, so an empty pick keeps the stored
        // status.
        if (!(status == null || status.length() == 0)) {
            ProfileEditPage thisPage = page;
            ProfileEditViewModel viewModel = thisPage.getEditViewModel();
            // This check throws only on null, which the test above has already excluded.
            Intrinsics.checkNotNullParameter(status, "relationshipStatus");

            // Copies the current info, replacing only the relationship status
            MutableLiveData<UserInfoRich> liveData = viewModel.userInfo;
            UserInfoRich current = liveData.getValue();
            // Without existing info there is nothing to copy, so the status is dropped.
            if (current != null) {
                // setValue must run on the main thread and notifies observers at once.
                liveData.setValue(UserInfoRich.copy$default(current, null, null, 0, false, null, null, null, null, null, status, null, null, -16777217));
            }
        }
        return Unit.INSTANCE;
    }
}
