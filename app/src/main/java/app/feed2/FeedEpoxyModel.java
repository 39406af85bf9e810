/*
 * Binds one feed post to its row views. bind pulls each view from FeedItemHolder, fills it from
 * the model's fields and attaches listeners that keep a reference to this model. Taps on the
 * avatar, the like area and the photo grid, and long presses on the first holder view, reach the
 * model's four callback fields through ContentClickListener, LikeClickListener, PhotoGridAdapter
 * and LongClickListener. Each of these reads its callback when it fires. FeedEpoxyModel_ sets the
 * fields, and bind reads them once per bind, so a change shows only after Epoxy binds the row
 * again.
 */
package app.feed2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import cn.jalvatra.android.api.user.PhotoInfo;
import cn.jalvatra.android.widget.grid.ImageGrid;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import imagegrid.GridImageItem;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import list.BaseEpoxyHolder;
import app.permission.DateUtils;
import kotlin.collections.CollectionsKt;
import solver.StringBuilders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public abstract class FeedEpoxyModel extends EpoxyModelWithHolder<FeedItemHolder> {
    public int age;
    public boolean auditing;
    /**
     * Text fields start as empty strings. bind calls distanceLabel.length() directly, so
     * distanceLabel must not be null when bind runs.
     */
    public String content = "";
    public String distanceLabel = "";
    /**
     * bind hands distance to DateUtils.formatMillisRelative for the time text, and releaseTime to
     * DateUtils.formatCompactCount for the like counter.
     */
    public long distance;
    public boolean liked;
    public boolean man = true;
    public String nickname = "";
    /**
     * The coroutines and PhotoGridAdapter that call these callbacks check for null first, so an
     * unset callback makes that gesture do nothing.
     */
    public Function0<Unit> onContentClick;
    public Function1<? super Boolean, Unit> onLikeClick;
    public Function1<? super View, Unit> onLongClick;
    public Function1<? super Integer, Unit> onPhotoClick;
    /**
     * Starts as an empty list, so bind's isEmpty checks work before any photos are set.
     */
    public List<PhotoInfo> photoList = CollectionsKt.emptyList();
    public long releaseTime;
    public boolean showStatus;
    public boolean vip;
    public String avatarUrl = "";

    /**
     * Sets views in a fixed order. The audit label at the end is visible only when auditing and
     * showStatus are both true; if either is false it is hidden. Its text is set on every bind.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public final void bind(final FeedItemHolder feedItemHolder) {
        // Each getValue call pairs a holder property with its own index in
        // FeedItemHolder.viewProperties.
        View darkPlayerController = (View) feedItemHolder.darkPlayerController.getValue(feedItemHolder, FeedItemHolder.viewProperties[0]);
        // The long-press listener keeps this view and later hands it to onLongClick, so the
        // callback gets the view the press started on.
        darkPlayerController.setOnLongClickListener(new LongClickListener(darkPlayerController, this));
        BaseEpoxyHolder.ViewBindingProperty viewBindingPropertyAvatarImageView = feedItemHolder.avatarImageView;
        // Glide center-crops the avatar and then circle-crops it, in that order, so the circle is
        // cut from an image that already fills a square.
        Glide.with((ImageView) viewBindingPropertyAvatarImageView.getValue(feedItemHolder, FeedItemHolder.viewProperties[1])).load(this.avatarUrl).transform(new CenterCrop(), new CircleCrop()).into((ImageView) viewBindingPropertyAvatarImageView.getValue(feedItemHolder, FeedItemHolder.viewProperties[1]));
        ImageView imageView = (ImageView) viewBindingPropertyAvatarImageView.getValue(feedItemHolder, FeedItemHolder.viewProperties[1]);
        if (imageView != null) {
            // The same view is both the one disabled during the half-second block and the one
            // passed to the coroutine.
            imageView.setOnClickListener(new ContentClickListener(imageView, imageView, this));
        }
        ((TextView) feedItemHolder.nicknameTextView.getValue(feedItemHolder, FeedItemHolder.viewProperties[2])).setText(this.nickname);
        ((LinearLayout) feedItemHolder.sexAndAgeView.getValue(feedItemHolder, FeedItemHolder.viewProperties[3])).setBackgroundResource(this.man ? 2131231183 : 2131231180);
        ((ImageView) feedItemHolder.sexIcon.getValue(feedItemHolder, FeedItemHolder.viewProperties[4])).setImageResource(this.man ? 2131231433 : 2131231618);
        TextView textView = (TextView) feedItemHolder.ageTextView.getValue(feedItemHolder, FeedItemHolder.viewProperties[5]);
        int color;
        // Men get a fixed blue age colour. Otherwise the theme's colorPrimary is used.
        if (this.man) {
            color = Color.parseColor("#59BBFF");
        } else {
            // Otherwise use the theme's primary color
            Context context = textView.getContext();
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
            int resourceId = typedValue.resourceId;
            // A colour that is a resource reference is resolved through ContextCompat. A colour
            // written inline in the theme has resourceId 0, so it is read from data instead.
            color = resourceId > 0 ? ContextCompat.getColor(context, resourceId) : typedValue.data;
        }
        textView.setTextColor(color);
        int i = this.age;
        // Ages of 0 or below show "~" instead of a number: age 0 gives "~", age 25 gives "25".
        textView.setText(i > 0 ? String.valueOf(i) : "~");
        ((ImageView) feedItemHolder.vipCrownIcon.getValue(feedItemHolder, FeedItemHolder.viewProperties[6])).setVisibility(this.vip ? 0 : 8);
        ((TextView) feedItemHolder.feedContentTextView.getValue(feedItemHolder, FeedItemHolder.viewProperties[7])).setText(this.content);
        ImageView imageView2 = (ImageView) feedItemHolder.heartLikeImageView.getValue(feedItemHolder, FeedItemHolder.viewProperties[11]);
        // The heart follows liked. The like tap never writes this field, so the icon changes only
        // when a model with a new liked value is bound.
        imageView2.setImageResource(this.liked ? 2131231362 : 2131231364);
        TextView textView2 = (TextView) feedItemHolder.feedLikeCount.getValue(feedItemHolder, FeedItemHolder.viewProperties[12]);
        SimpleDateFormat fullDateFormat = DateUtils.fullDateFormat;
        textView2.setText(DateUtils.formatCompactCount(this.releaseTime));
        // The counter is shown only for a positive releaseTime; 0 hides it (8 is View.GONE).
        textView2.setVisibility(this.releaseTime > 0 ? 0 : 8);
        LinearLayout linearLayout = (LinearLayout) feedItemHolder.feedLikeContainer.getValue(feedItemHolder, FeedItemHolder.viewProperties[10]);
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new LikeClickListener(linearLayout, linearLayout, this));
        }
        String strFormatMillisRelative = DateUtils.formatMillisRelative(this.distance);
        // With a non-empty label, the text is the relative time, a middle dot, then the label:
        // relative time R and label "1.2km" give "R·1.2km". An empty label leaves just the
        // relative time.
        String strA = this.distanceLabel.length() > 0 ? StringBuilders.of(strFormatMillisRelative + "·").append(this.distanceLabel).toString() : strFormatMillisRelative;
        TextView textView3 = (TextView) feedItemHolder.timeAndLocationTextView.getValue(feedItemHolder, FeedItemHolder.viewProperties[9]);
        textView3.setText(strA);
        ImageGrid imageGrid = (ImageGrid) feedItemHolder.photoGrid.getValue(feedItemHolder, FeedItemHolder.viewProperties[8]);
        List<PhotoInfo> list = this.photoList;
        // The grid is hidden (GONE) when the photo list is empty.
        imageGrid.setVisibility(!list.isEmpty() ? 0 : 8);
        // A new adapter is set only for a non-empty list. With no photos, the grid keeps whatever
        // adapter it had, but it stays hidden.
        if (!this.photoList.isEmpty()) {
            Iterable<PhotoInfo> iterable = (Iterable) this.photoList;
            // The capacity is the list's size, or 10 when the iterable is not a Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (PhotoInfo photoInfo : iterable) {
                // Each photo becomes one grid item built from its full URL and its thumbnail URL,
                // in photoList order.
                arrayList.add(new GridImageItem(photoInfo.getUrl(), photoInfo.getThumbnailUrl(), 124));
            }
            imageGrid.setAdapter(new PhotoGridAdapter(arrayList, this));
        }
        ((TextView) feedItemHolder.auditStatusTextView.getValue(feedItemHolder, FeedItemHolder.viewProperties[13])).setVisibility((this.auditing && this.showStatus) ? 0 : 8);
        ((TextView) feedItemHolder.auditStatusTextView.getValue(feedItemHolder, FeedItemHolder.viewProperties[13])).setText("审核中");
    }

    @Override
    public final int getDefaultLayout() {
        // The layout Epoxy inflates for this row by default.
        return 2131558653;
    }
}
