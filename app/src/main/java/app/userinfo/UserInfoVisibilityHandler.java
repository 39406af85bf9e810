/*
 * Forwards each Boolean it receives to UserProfileFragment.setFollowText for its page; a null
 * value throws when it is unboxed.
 */
package app.userinfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserInfoVisibilityHandler extends Lambda implements Function1 {
    public final UserProfileFragment page;

    @Override
    public final Object invoke(final Object obj) {
        Unit instance = Unit.INSTANCE;
        final Boolean visible = (Boolean) obj;
        UserProfileFragment.setFollowText(page, visible.booleanValue());
        return instance;
    }

    public UserInfoVisibilityHandler(UserProfileFragment userProfileFragment) {
        // Arity 1: the only argument is the Boolean.
        super(1);
        page = userProfileFragment;
    }
}
