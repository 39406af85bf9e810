package app.pay.vip;

import app.route.LoginStore;
import scope.task.CoroutineScopes;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Starts the one-hour countdown, measured from the stored first visit to the VIP page.
 */
public final class FirstVisitTask extends Lambda implements Function0 {

    public final VipModal this$0;

    public FirstVisitTask(VipModal vipModal) {
        super(0);
        this.this$0 = vipModal;
    }

    @Override
    public final Object invoke() {
        long firstVisit = LoginStore.getLoginStore().getLong("first_in_vip_page", -1L);
        VipModal vipModal = this.this$0;
        // Store a new first-visit time when none is saved or the saved one has expired
        if (firstVisit == -1L || System.currentTimeMillis() - firstVisit >= vipModal.ONE_DAY_MS) {
            long now = System.currentTimeMillis();
            LoginStore.getLoginStore().putLong("first_in_vip_page", now);
            firstVisit = System.currentTimeMillis();
        }
        // Count down what is left of the hour after the first visit
        long remaining = firstVisit + 3600000 - System.currentTimeMillis();
        // With under one second left, or the hour already over, no countdown is started.
        if (remaining >= 1000L) {
            int noIndex = VipModal.NO_INDEX;
            vipModal.getClass();
            CoroutineScopes.LaunchKt.launch(vipModal, 0L, new CountDownJob(remaining, vipModal, null), 7);
        }
        return Unit.INSTANCE;
    }
}
