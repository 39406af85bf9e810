/*
 * Applies a login-state change on the main thread. Logging in only installs HomeNavigator as
 * CallActiveFlag.callback. Logging out clears that callback and resets the session's shared state
 * in PlaygroundUtils, MainActivity's view models, the match timer, the pending queues and
 * RealTimePopUpController.
 */
package app.notice2;

import kotlinx.coroutines.Job;
import app.launcher.CountdownViewModel;
import app.launcher.PendingQueue;
import app.launcher.PlaygroundUtils;
import app.match.BgMatchHolder;
import app.match.MatchCallTimer;
import app.me.UserViewModel;
import app.route.CallActiveFlag;

import cn.jalvatra.android.MainActivity;
import cn.jalvatra.android.features.alert.helper.RealTimePopUpController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionResetAction extends Lambda<Unit> implements Function0<Unit> {
    public final boolean loggedIn;
    public final MainActivity activity;

    public SessionResetAction(MainActivity mainActivity, boolean z) {
        super(0);
        this.loggedIn = z;
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke() {
        boolean z = this.loggedIn;
        MainActivity mainActivity = this.activity;
        if (z) {
            CallActiveFlag.callback = new HomeNavigator(mainActivity);
        } else {
            CallActiveFlag.callback = null;
            PlaygroundUtils.INSTANCE.getClass();
            // Any running job is cancelled, with no cause, before the reference is dropped.
            Job coroutineJob = PlaygroundUtils.activityJob;
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            PlaygroundUtils.activityJob = null;
            PlaygroundUtils.longitude = "";
            PlaygroundUtils.latitude = "";
            PlaygroundUtils.sayHiEnabled = false;
            PlaygroundUtils.dashboard = null;
            // postValue hands these updates to the main thread asynchronously, so observers see
            // the cleared values after this call returns, not during it.
            mainActivity.getCountdownViewModel().countdown.postValue(0L);
            MatchCallTimer.stopTimer();
            UserViewModel sessionViewModel = mainActivity.getSessionViewModel();
            sessionViewModel.userInfo.postValue(null);
            sessionViewModel.photos.postValue(null);
            // Counts are reset to 0 and object-valued fields to null.
            sessionViewModel.likeCount.postValue(0);
            sessionViewModel.viewCount.postValue(0);
            sessionViewModel.userProps.postValue(null);
            sessionViewModel.userSetting.postValue(null);
            sessionViewModel.tags.postValue(null);
            sessionViewModel.hobbies.postValue(null);
            sessionViewModel.emotionalQAs.postValue(null);
            sessionViewModel.authStatus.postValue(null);
            PendingQueue.queue.clear();
            BgMatchHolder bgMatchHolder = BgMatchHolder.INSTANCE;
            BgMatchHolder.stopMatch();
            RealTimePopUpController.instance.getClass();
            // Queued popups are discarded and the controller's isEnabled flag is turned off.
            RealTimePopUpController.pendingPopUps.clear();
            RealTimePopUpController.isEnabled = false;
        }
        return Unit.INSTANCE;
    }
}
