/*
 * Callback that takes a URL string and, when it is non-empty, launches UpdateSloganJob through
 * CoroutineScopes.LaunchKt.launch with the page as scope. It hands the job the page, the URL and
 * the stored container.
 */
package app.profile.ui;

import android.widget.LinearLayout;

import scope.task.CoroutineScopes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AvatarUploadHandler extends Lambda implements Function1 {
    public final ProfileEditPage page;
    public final LinearLayout hobbiesContainer;

    public AvatarUploadHandler(ProfileEditPage instance, LinearLayout container) {
        super(1);
        this.page = instance;
        this.hobbiesContainer = container;
    }

    @Override
    public final Object invoke(Object obj) {
        String url = (String) obj;
        // A null or empty URL launches nothing.
        if (!(url == null || url.length() == 0)) {
            ProfileEditPage thisPage = page;
            LinearLayout container = hobbiesContainer;
            // A new job object is built for each call, created with a null continuation, so each
            // URL gets its own run.
            CoroutineScopes.LaunchKt.launch(thisPage, 0L, new UpdateSloganJob(thisPage, url, container, null), 7);
        }
        return Unit.INSTANCE;
    }
}
