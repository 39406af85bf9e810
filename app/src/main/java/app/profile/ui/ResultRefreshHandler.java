/*
 * Result callback that tells the page's user profile view model to refresh when the result is
 * Boolean TRUE. A false or null result does nothing, and an argument that is not a Boolean fails
 * the cast.
 */
package app.profile.ui;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ResultRefreshHandler extends Lambda implements Function1 {
    public final ProfileEditPage page;

    @Override
    public final Object invoke(Object obj) {
        if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
            this.page.getUserProfileViewModel().refresh();
        }
        return Unit.INSTANCE;
    }

    public ResultRefreshHandler(ProfileEditPage profileEditPage) {
        super(1);
        this.page = profileEditPage;
    }
}
