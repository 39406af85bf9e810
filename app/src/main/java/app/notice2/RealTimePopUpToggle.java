/*
 * Reacts to a login-state Boolean from the activity. It replaces RealTimePopUpController's popup
 * gate with a PopupConditionCheck for that state, subscribes or unsubscribes the activity's event
 * dispatcher on ChatRepo's new-message stream, then launches SessionResetAction on the main
 * thread.
 */
package app.notice2;

import cn.jalvatra.android.MainActivity;
import cn.jalvatra.android.features.alert.helper.RealTimePopUpController;

import app.chat2.ChatRepo;

import scope.task.CoroutineScopes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RealTimePopUpToggle extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MainActivity activity;

    public RealTimePopUpToggle(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        // A null argument throws on unboxing, before any state changes.
        boolean booleanValue = bool.booleanValue();
        RealTimePopUpController realTimePopUpController = RealTimePopUpController.instance;
        MainActivity mainActivity = this.activity;
        PopupConditionCheck popupConditionCheck = new PopupConditionCheck(mainActivity, booleanValue);
        realTimePopUpController.getClass();
        RealTimePopUpController.canShowPopUps = popupConditionCheck;
        if (booleanValue) {
            ChatRepo.INSTANCE.getClass();
            // observeForever is not tied to a lifecycle, so delivery stops only through the
            // matching removeObserver on logout.
            ChatRepo.newMessageLiveData.observeForever(mainActivity.getEventDispatcher());
        } else {
            ChatRepo.INSTANCE.getClass();
            ChatRepo.newMessageLiveData.removeObserver(mainActivity.getEventDispatcher());
        }
        CoroutineScopes.LaunchKt.launchOnMain(mainActivity, new SessionResetAction(mainActivity, booleanValue));
        return Unit.INSTANCE;
    }
}
