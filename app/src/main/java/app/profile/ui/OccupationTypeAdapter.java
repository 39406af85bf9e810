/*
 * RecyclerView adapter for occupation types. Each row shows the type's name, gets a grey
 * background when selected and white otherwise, and on tap launches OccupationClickListener for
 * that row's model and position. OccupationPage assigns items and onItemSelected. The list starts
 * as Kotlin's empty list, so the item count is 0 until data arrives.
 */
package app.profile.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvatra.android.api.profile.OccupationTypeModel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OccupationTypeAdapter extends RecyclerView.Adapter<OccupationViewHolder> {
    /**
     * Set by the owning page, and read by OccupationClickAction after a tap.
     */
    public Function1<? super OccupationTypeModel, Unit> onItemSelected;

    /**
     * Replaced wholesale by the page rather than edited in place, and followed by
     * notifyDataSetChanged.
     */
    public List<OccupationTypeModel> items = EmptyList.INSTANCE;

    public OccupationTypeAdapter() {
    }

    @Override
    public final void onBindViewHolder(OccupationViewHolder holder, int position) {
        OccupationViewHolder vh = holder;
        // position must be below items.size(), which getItemCount guarantees.
        OccupationTypeModel item = items.get(position);

        String name = item.getName();
        TextView textView = vh.label;
        textView.setText(name);

        // The flag comes from the model itself, which OccupationClickAction and the page's
        // observer update.
        if (item.selected) {
            textView.setBackgroundColor(Color.parseColor("#F3F3F3"));
        } else {
            textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // A new listener is set on every bind, so it always carries the current item and position.
        // The same TextView serves as both the clickable view and the label.
        textView.setOnClickListener(new OccupationClickListener(textView, textView, this, item, position));
    }

    @Override
    public final OccupationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(2131558662, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new OccupationViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
