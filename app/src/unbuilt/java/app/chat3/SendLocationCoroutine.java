package app.chat3;

import android.content.Context;
import android.util.Log;

import app.chat.sender.SendLocationMessageJob;
import app.coroutines.f1_2;
import pb.chat.Chat;

/**
 * Coroutine that sends the given coordinates as a location message in the view model's current
 * chat. onDone is wrapped in a callback for the send job.
 */
@uc.e_2(c = "pub.fury.im.scaffold.chat.ChatSessionVM$sendLocation$1", f = "ChatSessionVM.kt", l = {}, m = "invokeSuspend")
public final class SendLocationCoroutine extends uc.i_2 implements ad.p_2 {
    public final Context $context;
    public final double $latitude;
    public final double $longitude;
    public final ad.a_2<pc.m_2> $onDone;
    public final ChatSessionViewModel viewModel;

    public SendLocationCoroutine(ChatSessionViewModel chatSessionViewModel, Context context, double latitude, double longitude, ad.a_2<pc.m_2> onDone, sc.d_2<? super SendLocationCoroutine> continuation) {
        super(2, (sc.d_2) continuation);
        this.viewModel = chatSessionViewModel;
        this.$context = context;
        this.$latitude = latitude;
        this.$longitude = longitude;
        this.$onDone = onDone;
    }

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        Chat chat = this.viewModel.chat.d();
        // With no current chat it returns without sending, and onDone is never called.
        if (chat == null) {
            return pc.m_2.a;
        }
        double latitude = this.$latitude;
        double longitude = this.$longitude;
        SendLocationCallback sendLocationCallback = new SendLocationCallback(this.$onDone);
        Context context = this.$context;
        try {
            kotlinx.coroutines.scheduling.c_2 dispatcher = kd.l0_2.a;
            f1_2 job = d.a_2.h();
            // The send runs in its own scope, built from the dispatcher and a new job, so this
            // coroutine returns without waiting for delivery.
            bb.a_2.j(qb.c_2.a(sc.f_2.a_2.a(dispatcher, job)), null, new SendLocationMessageJob(latitude, longitude, context, chat, sendLocationCallback, null), 3);
        } catch (Exception e) {
            Log.e("MessageSender/C", "sendLocationMessage error: " + e.getLocalizedMessage(), e);
        }
        return pc.m_2.a;
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((SendLocationCoroutine) g((kd.c0_2) obj, (sc.d_2) obj2)).n(pc.m_2.a);
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new SendLocationCoroutine(this.viewModel, this.$context, this.$latitude, this.$longitude, this.$onDone, (sc.d_2) continuation);
    }

    // Adapts the optional onDone to a no-argument callback. A null onDone is allowed and is simply
    // skipped.
    public static final class SendLocationCallback extends bd.l_2 implements ad.a_2 {
        public final ad.a_2<pc.m_2> $onDone;

        public SendLocationCallback(ad.a_2<pc.m_2> onDone) {
            super(0);
            this.$onDone = onDone;
        }

        @Override
        public final Object C() {
            ad.a_2<pc.m_2> onDone = this.$onDone;
            if (onDone != null) {
                onDone.C();
            }
            return pc.m_2.a;
        }
    }
}
