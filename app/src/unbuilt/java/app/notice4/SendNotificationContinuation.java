/*
 * Saved state for a suspending notification send. The fields keep the message, application,
 * builders and pending intent across suspension, and state records the step reached. invokeSuspend
 * stores the resumed value in result, marks the frame as resumed, and re-enters
 * NoticeHelper.showNotification with this object.
 */
package app.notice4;

import a0.j0_2;

import android.app.Application;
import android.app.PendingIntent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import pb.chat.ChatMessage;

@DebugMetadata(c = "cn.jalvatra.android.notify.NoticeHelper", f = "NoticeHelper.kt", l = {152}, m = "sendNotification")
public final class SendNotificationContinuation extends ContinuationImpl {


    public ChatMessage message;
    public Application application;
    public j0_2 compatBuilder;
    public j0_2 builder;
    public PendingIntent pendingIntent;
    public j0_2 extraBuilder;
    // Holds the step index, with the sign bit set on resume by invokeSuspend.
    public int state;
    public final NoticeHelper helper;

    public SendNotificationContinuation(NoticeHelper helper, Continuation<? super SendNotificationContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = helper;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks that the state machine is being resumed
        state |= Integer.MIN_VALUE;
        // helper is the receiver and the message argument is null; the data needed to continue
        // comes from this object's fields.
        return NoticeHelper.showNotification(helper, null, this);
    }
}
