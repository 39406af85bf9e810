package app.notice3;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.s0_2;

import cn.jalvatra.android.features.session.notice.NoticeModel;

import java.util.List;

import pub.fury.meta.Failure;

public final class NoticeViewModel extends s0_2 {
    public final a0_2<List<NoticeModel>> notices = new a0_2<>();
    public final a0_2<Failure> failure = new a0_2<>();
    /**
     * The fragment sets page to 0 before every full reload. The list and failures are observed
     * separately.
     */
    public int page;
}
