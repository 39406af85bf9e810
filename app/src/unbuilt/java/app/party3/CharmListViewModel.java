package app.party3;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.s0_2;

import cn.jalvatra.android.features.party.TopUserInfo;

import java.util.List;

import pub.fury.meta.Failure;

/**
 * Holds the ranked users the fragment observes, plus a separate failure holder.
 */
public final class CharmListViewModel extends s0_2 {

    public final a0_2<List<TopUserInfo>> topUsers = new a0_2();
    public final a0_2<Failure> failure = new a0_2();

    public CharmListViewModel() {
    }
}
