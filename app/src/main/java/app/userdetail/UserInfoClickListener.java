/*
 * Click handler on a user detail header that plays a remote audio file for a user through
 * VoicePlayer. On click it disables the clicked view, launches ClickTask in a new MainScope, and
 * posts RestoreClickable to re-enable the view 500 ms later. ClickTask starts playback only when
 * the file key is not null. It passes the user id as text and a FeedItemViewModel bound to the
 * target layout and the fragment.
 */
package app.userdetail;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import kotlinx.coroutines.CoroutineScope;
import app.voice.VoicePlayer;
import cn.jalvatra.android.api.user.UserInfoRich;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class UserInfoClickListener
implements View.OnClickListener {
    /**
     * Key handed to the player; when it is null, a click only runs the disable and re-enable
     * cycle.
     */
    public final String targetName;
    public final UserInfoRich user;
    public final UserDetailFragment owner;
    /**
     * View disabled for the debounce window after each click.
     */
    public final View clickedView;
    /**
     * Layout that the player's FeedItemViewModel is bound to; ClickTask casts it to LinearLayout.
     */
    public final View targetView;

    public UserInfoClickListener(LinearLayout linearLayout, LinearLayout linearLayout2, String string2, UserInfoRich userInfoRich, UserDetailFragment userDetailFragment) {
        this.clickedView = linearLayout;
        this.targetView = linearLayout2;
        this.targetName = string2;
        this.user = userInfoRich;
        this.owner = userDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        View clicked = this.clickedView;
        clicked.setClickable(false);
        // MainScope creates a separate scope for each click, and the task runs under the main
        // dispatcher with the default start mode.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickTask(this.targetView, null, this.targetName, this.user, this.owner));
        // the view becomes clickable again after a short delay to ignore double taps
        clicked.postDelayed(new RestoreClickable(clicked), 500L);
    }

    /**
     * Two-argument suspend lambda that receives a scope and a continuation; launch starts it
     * through create, which copies its captured values.
     */
    @DebugMetadata(c = "cn.jalvatra.android.features.detail.UserPage$initHeaderInfo$$inlined$OnClick$default$1$1", f = "UserPage.kt", l = {}, m = "invokeSuspend")
    public static final class ClickTask
    extends SuspendLambda
    implements Function2<Object, Object, Object> {
        public final String $fileKey;
        public final UserInfoRich $userInfo;
        public final View $afterClickable;
        public final UserDetailFragment $panel;

        @Override
        public final Object invokeSuspend(Object object) {
            ResultKt.throwOnFailure(object);
            // The cast holds because the outer constructor accepts only LinearLayout for this
            // view.
            LinearLayout layout = (LinearLayout)this.$afterClickable;
            String fileKey = this.$fileKey;
            if (fileKey != null) {
                Context context = layout.getContext();
                // The user id is converted with String.valueOf before it reaches the player.
                VoicePlayer.playRemoteUrl(context, String.valueOf(this.$userInfo.getId()), fileKey, new FeedItemViewModel(layout, this.$panel), 16);
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object object, Object object2) {
            // invoke builds a fresh copy through create and runs it with Unit, so the captured
            // values are copied into each run.
            return ((ClickTask)(Object)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
        }

        public ClickTask(View view, Continuation continuation, String string2, UserInfoRich userInfoRich, UserDetailFragment userDetailFragment) {
            super(2, continuation);
            this.$afterClickable = view;
            this.$fileKey = string2;
            this.$userInfo = userInfoRich;
            this.$panel = userDetailFragment;
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>)(Continuation)new ClickTask(this.$afterClickable, continuation, this.$fileKey, this.$userInfo, this.$panel);
        }
    }

    /**
     * Runnable posted to the clicked view that makes it clickable again; it holds only that view.
     */
    public static final class RestoreClickable
    implements Runnable {
        public final View $this_this$1;

        public RestoreClickable(View view) {
            this.$this_this$1 = view;
        }

        @Override
        public final void run() {
            this.$this_this$1.setClickable(true);
        }
    }
}
