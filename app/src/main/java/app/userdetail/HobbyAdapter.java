/*
 * RecyclerView adapter for hobby rows. Each row shows the hobby icon, a FlowLayout of tag chips
 * and an arrow that can be hidden. A click is sent to onHobbyClick through DebouncedClickListener.
 * Rows are built from the public hobbies list, which starts empty.
 */
package app.userdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvatra.android.api.profile.Hobby;

import com.nex3z.flowlayout.FlowLayout;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import androidx.core.view.ViewGroupKt;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import kotlin.sequences.SequencesKt;

public class HobbyAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount reads this list directly, so after it is replaced the adapter must be notified
     * before rows change.
     */
    public List<Hobby> hobbies;
    public final boolean showArrow;
    /**
     * Read at bind time, so rows bound before it was set get no click listener until they are
     * bound again.
     */
    public Function1<? super Hobby, Unit> onHobbyClick;

    public HobbyAdapter(boolean showArrow) {
        this.showArrow = showArrow;
        this.hobbies = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.hobbies.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131558660, parent, false);
        return new HobbyViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HobbyViewHolder viewHolder = (HobbyViewHolder) holder;
        Hobby hobby = this.hobbies.get(position);
        Function1<? super Hobby, Unit> onClick = this.onHobbyClick;
        if (onClick != null) {
            View container = viewHolder.hobbyContainer;
            if (container != null) {
                // The same container both receives and is debounced for the click, and the hobby
                // bound to this position is captured for the callback.
                container.setOnClickListener(new DebouncedClickListener(container, container, onClick, hobby));
            }
        }

        // 0 is VISIBLE and 8 is GONE, applied the same way to every row.
        int visibility = this.showArrow ? 0 : 8;
        viewHolder.rightArrow.setVisibility(visibility);
        ImageView icon = viewHolder.icon;
        BaseRequestOptions request = Glide.with(icon).load(hobby.getIcon());
        ((RequestBuilder) request.centerInside()).into(icon);
        List tags = hobby.getTags();
        if (tags == null || tags.isEmpty()) {
            // With null or empty tags, one fixed placeholder tag is shown so the row is never
            // bare.
            tags = CollectionsKt.listOf("\u65e0");
        }

        FlowLayout flow = viewHolder.flowLayout;
        // Holders are reused, so the old tags must be removed first; otherwise tags from earlier
        // rows would pile up.
        if (!SequencesKt.toList(ViewGroupKt.getChildren(flow)).isEmpty()) {
            flow.removeAllViews();
        }

        Iterator iterator = tags.iterator();
        while (iterator.hasNext()) {
            String tag = (String) iterator.next();
            View child = this.createTagView(flow, tag);
            flow.addView(child);
        }
    }

    /**
     * Inflates one tag chip without attaching it to flow, so the caller adds it. Subclasses may
     * override this to change the chip.
     */
    public View createTagView(FlowLayout flow, String hobbyStr) {
        View child = LayoutInflater.from(flow.getContext()).inflate(2131558716, flow, false);
        ((TextView) child.findViewById(2131363304)).setText(hobbyStr);
        return child;
    }
}
