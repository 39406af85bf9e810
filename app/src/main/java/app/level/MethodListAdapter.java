/*
 * Binds ExperienceGetMethod entries to rows with a Glide-loaded icon, a title, a subtitle and an
 * action button. The fragment swaps methods and calls notifyDataSetChanged. Each bind attaches a
 * debounced ExperienceClickListener that forwards the row's method to onMethodClick.
 */
package app.level;

import android.view.ViewGroup;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import cn.jalvatra.android.features.kingkong.me.level.ExperienceGetMethod;

import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MethodListAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount is 0 until the fragment supplies data.
     */
    public List<ExperienceGetMethod> methods;
    /**
     * Null until the fragment sets it; ExperienceClickAction skips the call while it is null.
     */
    public Function1<? super ExperienceGetMethod, Unit> onMethodClick;

    public MethodListAdapter() {
        this.methods = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.methods.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        final MethodViewHolder methodViewHolder = (MethodViewHolder) viewHolder;
        // Indexes the current list directly, so the list must not change without a matching notify
        // call.
        final ExperienceGetMethod experienceGetMethod = this.methods.get(i);
        Glide.with(methodViewHolder.icon).load(experienceGetMethod.getIconUrl()).into(methodViewHolder.icon);
        final String title = experienceGetMethod.getTitle();
        methodViewHolder.title.setText((CharSequence)title);
        final String subTitle = experienceGetMethod.getSubTitle();
        methodViewHolder.subtitle.setText((CharSequence)subTitle);
        final String btnText = experienceGetMethod.getBtnText();
        final Button button = methodViewHolder.button;
        button.setText((CharSequence)btnText);
        final String btnText2 = experienceGetMethod.getBtnText();
        // The button is only shown when it has a label
        button.setVisibility((btnText2 != null && btnText2.length() != 0) ? View.VISIBLE : View.GONE);
        // A new listener per bind replaces the previous one, so a recycled row reports the method
        // it now shows.
        button.setOnClickListener((View.OnClickListener)new ExperienceClickListener(button, button, this, experienceGetMethod));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int n) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558664, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "v");
        return new MethodViewHolder(inflate);
    }
}
