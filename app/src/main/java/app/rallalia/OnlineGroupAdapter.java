/*
 * RecyclerView adapter that shows one row per OnlineGroupInfo in the list it is given; it keeps
 * that list itself, not a copy. Binding loads a circular avatar, builds a one-line age-and-region
 * summary, toggles the VIP and coin icons, and loads the say-hi SVGA asset, whose result
 * SvgaVideoItemCallback handles. Row taps and say-hi taps go through listeners that report the
 * bound position to onItemClick and onSayHiClick. The owner sets both callbacks before the adapter
 * is installed.
 */
package app.rallalia;

import kotlin.text.StringsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.opensource.svgaplayer.SVGAImageView;

import app.permission.SvgaHelper;

import cn.jalvatra.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class OnlineGroupAdapter extends RecyclerView.Adapter {
    public final List<OnlineGroupInfo> items;

    /**
     * Receives the position of a tapped row; while it is null, row taps do nothing.
     */
    public Function1<? super Integer, Unit> onItemClick;

    /**
     * Receives the position of a tapped say-hi animation; SayHiClickCoroutine calls it before
     * deciding whether to play the animation.
     */
    public Function1<? super Integer, Unit> onSayHiClick;

    public OnlineGroupAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OnlineGroupViewHolder viewHolder = (OnlineGroupViewHolder) holder;
        OnlineGroupInfo info = this.items.get(position);
        ImageView avatarImage = viewHolder.avatarImage;
        // The transforms run in array order: center-crop first fills the square, then circle-crop
        // cuts it to a circle.
        RequestBuilder requestBuilder = Glide.with(avatarImage).load(info.avatarUrl);
        Transformation[] transformations = new Transformation[2];
        CenterCrop imageTransformation = new CenterCrop();
        // 0 and 8 below are View.VISIBLE and View.GONE.
        int visibleValue = 0;
        transformations[0] = imageTransformation;
        transformations[1] = new CircleCrop();
        ((RequestBuilder) requestBuilder.transform(transformations)).into(avatarImage);
        viewHolder.nicknameText.setText(info.nickname);
        int age = info.age;
        // Example: age 25 with region "X" gives "25岁 | X". Age 0 with region "X" gives " | X". A
        // non-positive age with a blank region gives an empty string, and the line is hidden.
        String ageText = "";
        if (age > 0) {
            ageText = age + "岁";
        }
        String region = info.region;
        if (!StringsKt.isBlank(region)) {
            ageText = ageText + " | " + region;
        }
        TextView simpleInfoText = viewHolder.simpleInfoText;
        simpleInfoText.setText(ageText);
        // GONE rather than INVISIBLE, so an empty summary takes no space in the row.
        simpleInfoText.setVisibility(!StringsKt.isBlank(ageText) ? 0 : 8);
        int vipVisibility = info.isVip ? 0 : 8;
        viewHolder.vipIcon.setVisibility(vipVisibility);
        // showCoins comes from the user's show_coin_icon extra; when it is false the icon is GONE.
        int coinsVisibility = !info.showCoins ? 8 : visibleValue;
        viewHolder.diamondIcon.setVisibility(coinsVisibility);
        Function0<Unit> initCallback = SvgaHelper.initCallback;
        // The holder is passed twice: one copy receives the loaded video, and the other supplies
        // the SVGA view whose tag and frame are set.
        SvgaVideoItemCallback callback = new SvgaVideoItemCallback(this, viewHolder, info, viewHolder);
        SVGAImageView effectView = viewHolder.sayHiEffect;
        // The asset is loaded again on every bind, and the callback applies the per-user frame
        // choice.
        SvgaHelper.loadAsset(effectView, "sayhi_effect.svga", callback, true, 4);
        if (effectView != null) {
            // A new listener is set on every bind so that it captures this row's current position
            // and info; the same view is both the debounced view and the animated view.
            effectView.setOnClickListener(new SayHiClickListener(effectView, effectView, this, position, info));
        }
        View itemView = viewHolder.itemView;
        if (itemView != null) {
            // Row taps report only the position, and the owner maps it back to its own data.
            itemView.setOnClickListener(new ItemClickListener(itemView, itemView, this, position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_user, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new OnlineGroupViewHolder(view);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((OnlineGroupViewHolder) holder).sayHiEffect.d();
    }

    @Override
    public final int getItemCount() {
        // The count follows the shared list directly, so that list must not change without
        // notifying the adapter.
        return this.items.size();
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Nothing happens on attach; the cast only requires the holder to be an
        // OnlineGroupViewHolder.
        OnlineGroupViewHolder viewHolder = (OnlineGroupViewHolder) holder;
    }
}
