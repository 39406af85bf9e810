/*
 * Caches the four views of one experience-method row, so onBindViewHolder does not search the
 * layout again. Each lookup is null-checked and cast in the constructor, so a row layout missing
 * any of them fails when the holder is created.
 */
package app.level;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.mobile.auth.R;

public final class MethodViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final Button button;

    public MethodViewHolder(View view) {
        super(view);
        // The icon and title ids come from the imported R class; subtitle and button use numeric
        // ids, named in their check messages.
        View iconView = view.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "itemView.findViewById(R.id.icon)");
        icon = (ImageView) iconView;
        View titleView = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.title)");
        title = (TextView) titleView;
        View subtitleView = view.findViewById(2131363249);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "itemView.findViewById(R.id.subtitle)");
        subtitle = (TextView) subtitleView;
        View buttonView = view.findViewById(2131362098);
        Intrinsics.checkNotNullExpressionValue(buttonView, "itemView.findViewById(R.id.button)");
        button = (Button) buttonView;
    }
}
