/*
 * Lists occupation choices in a RecyclerView and marks the selected ones. setOccupations installs
 * a new list with every selection cleared and redraws all rows, onCreateViewHolder inflates each
 * row, and onBindViewHolder sets each row's title, check icon, colour and click listener from the
 * item at that position.
 */
package app.profile.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.R;
import cn.jalvatra.android.api.profile.OccupationSubModel;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class OccupationAdapter extends RecyclerView.Adapter<OccupationViewHolder2> {
    /**
     * Starts empty, so the list shows no rows until setOccupations is called.
     */
    public List<OccupationSubModel> occupations;

    public OccupationAdapter() {
        this.occupations = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return this.occupations.size();
    }

    @Override
    public void onBindViewHolder(OccupationViewHolder2 occupationViewHolder, int i) {
        OccupationViewHolder2 holder = occupationViewHolder;
        OccupationSubModel occupationSubModel = this.occupations.get(i);
        holder.titleView.setText(occupationSubModel.getName());
        // Visibility 0 is VISIBLE and 4 is INVISIBLE, which hides the check icon but keeps its
        // space.
        if (occupations.get(i).selected) {
            holder.checkedIcon.setVisibility(0);
            // Selected rows get the pink title colour and the others dark grey; both branches set
            // both properties because a recycled holder keeps the previous row's state.
            holder.titleView.setTextColor(Color.parseColor("#FF3479"));
        } else {
            holder.checkedIcon.setVisibility(4);
            holder.titleView.setTextColor(Color.parseColor("#333333"));
        }
        View view = holder.itemContainer;
        if (view != null) {
            // The listener receives the adapter and the position as bound; it is replaced on every
            // bind, so a recycled row does not keep an old position.
            view.setOnClickListener(new OccupationClickListener3(view, view, this, i));
        }
    }

    @Override
    public OccupationViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_property, parent, false);
        return new OccupationViewHolder2(v);
    }

    public final void setOccupations(final List<OccupationSubModel> list) {
        Intrinsics.checkNotNullParameter(list, "sub");
        // Work on a copy of the given list and clear any previous selection.
        List<OccupationSubModel> copy = CollectionsKt.toList(list);
        // The copy holds the same item objects, so clearing selected also changes the items in the
        // caller's list.
        for (OccupationSubModel occupationSubModel : copy) {
            if (occupationSubModel.selected) {
                occupationSubModel.selected = false;
            }
        }
        this.occupations = copy;
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    /** Shows [list] (see setOccupations). */
    public final void setItems(List<OccupationSubModel> list) {
        setOccupations(list);
    }
}
