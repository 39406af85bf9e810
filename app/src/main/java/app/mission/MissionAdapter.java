/*
 * Shows a list of MissionInfo entries, one inflated row per entry. Each bind sets the reward text,
 * the title and an icon chosen by completion through MissionViewHolder. The list starts empty and
 * is replaced by assigning the public missions field; the adapter sends no change notification
 * itself.
 */
package app.mission;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.features.launcher.mission.MissionInfo;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MissionAdapter extends RecyclerView.Adapter<MissionViewHolder> {

    public List<MissionInfo> missions;

    public MissionAdapter() {
        super();
        missions = CollectionsKt.emptyList();
    }

    @Override
    public final MissionViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root's layout params apply.
        final View view = LayoutInflater.from(parent.getContext()).inflate(2131558691, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new MissionViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return missions.size();
    }

    @Override
    public final void onBindViewHolder(
            MissionViewHolder viewHolder, int position
    ) {
        final MissionViewHolder missionViewHolder = viewHolder;
        // RecyclerView passes a position in 0..getItemCount()−1 for the current list.
        MissionInfo mission = missions.get(position);
        missionViewHolder.rewardsTextView.setText(mission.getRewardText());
        // 设置背景
        missionViewHolder.rewardsTextView.setBackgroundResource(2131231691);
        // 设置其他内容
        missionViewHolder.titleTextView.setText(mission.getTitle());
        // The icon is chosen again on each bind, so a recycled row never keeps the previous
        // mission's completion state.
        missionViewHolder.checkIcon.setImageResource(mission.isComplete() ? 2131231453 : 2131231455);
    }
}
