/*
 * Binds a user card from the model's fields each time bind runs. The card has an info row with an
 * optional age tag, a row of up to five image thumbnails, a row of up to three colored tags, and a
 * circular avatar. The holder exposes its four views through delegated properties, and the order
 * of its KProperty array (info, images, tags, avatar) gives the index bind passes to getValue.
 * Rows are cleared before refilling because a recycled holder still carries the previous item's
 * child views.
 */
package app.session2;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.chat.items.TtuiBaseModel;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import kotlin.LazyKt;
import app.list.EpoxyViewHolder;
import app.permission.AppUiUtils;
import kotlin.random.Random;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import cn.jalvatra.android.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;
import com.blankj.utilcode.util.SizeUtils;
import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class UserCardModelBase extends TtuiBaseModel<UserCardModelBase.UserCardHolder> {

    /**
     * Image URLs for the thumbnail row; null is treated as an empty list.
     */
    public List<String> imageUrls;
    public boolean male;
    public String avatarUrl;
    /**
     * Tag texts; null or empty hides the tag row.
     */
    public List<String> tags;

    static {
        LazyKt.lazy(PrimaryColorProvider.INSTANCE);
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558998;
    }

    @Override
    public final void bind(UserCardHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The info row is shown and cleared on every bind, so a recycled holder never keeps the
        // previous user's age tag.
        FlowLayout flowLayout = (FlowLayout) holder.infoFlow.getValue(holder, UserCardHolder.delegatedProperties[0]);
        ((FlowLayout) holder.infoFlow.getValue(holder, UserCardHolder.delegatedProperties[0])).setVisibility(View.VISIBLE);
        flowLayout.removeAllViews();
        // Only an age above 0 adds a tag; an age of 0 leaves the visible info row empty.
        if (this.age > 0) {
            String str = this.age + "\u5c81";
            Context context = flowLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // A new lazy is made on each bind, and the provider runs only if the male branch reads
            // it.
            Lazy<Integer> lazy2 = LazyKt.lazy(SecondaryColorProvider.INSTANCE);

            int color;
            if (this.male) {
                color = lazy2.getValue().intValue();
            } else {
                // Falls back to the theme's primary color.
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
                // colorPrimary may resolve to a color resource or to a direct value. A positive
                // resourceId is looked up through ContextCompat; otherwise the resolved data is
                // itself the color int.
                int resourceId = value.resourceId;
                if (resourceId > 0) {
                    color = ContextCompat.getColor(context, resourceId);
                } else {
                    color = value.data;
                }
            }
            flowLayout.addView(AppUiUtils.createTagView(str, flowLayout, Integer.valueOf(color), Integer.valueOf(2131231087)));
        }
        FlowLayout flowLayout2 = (FlowLayout) holder.imgFlow.getValue(holder, UserCardHolder.delegatedProperties[1]);
        List list = this.imageUrls;
        // A null list is treated as empty, so the image row is hidden rather than failing.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }

        // While the row is hidden its old thumbnails stay; they are cleared only on a bind that
        // has images.
        if (list.isEmpty()) {
            ((FlowLayout) holder.imgFlow.getValue(holder, UserCardHolder.delegatedProperties[1])).setVisibility(View.GONE);
        } else {
            ((FlowLayout) holder.imgFlow.getValue(holder, UserCardHolder.delegatedProperties[1])).setVisibility(View.VISIBLE);
            flowLayout2.removeAllViews();
            // At most five images are shown; for example, eight URLs give five thumbnails, each a
            // 60 dp square rounded by 8 dp.
            List<String> firstImages = CollectionsKt.take(list, 5);
            for (String str2 : firstImages) {
                ImageView imageView = new ImageView(flowLayout2.getContext());
                ((RequestBuilder) Glide.with(flowLayout2.getContext()).load(str2).transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8)))).into(imageView);
                flowLayout2.addView(imageView, new ViewGroup.LayoutParams(SizeUtils.dp2px(60), SizeUtils.dp2px(60)));
            }
        }
        FlowLayout flowLayout3 = (FlowLayout) holder.tagFlow.getValue(holder, UserCardHolder.delegatedProperties[2]);
        Collection<String> collection = this.tags;
        // A null or empty tag list hides the row; as with images, old tag views are removed only
        // when there are tags to show.
        if (collection == null || collection.isEmpty()) {
            ((FlowLayout) holder.tagFlow.getValue(holder, UserCardHolder.delegatedProperties[2])).setVisibility(View.GONE);
        } else {
            ((FlowLayout) holder.tagFlow.getValue(holder, UserCardHolder.delegatedProperties[2])).setVisibility(View.VISIBLE);
            flowLayout3.removeAllViews();
            // Colors are drawn from a copy, so the shared palette is left intact.
            List<Integer> arrayList = new ArrayList((Collection) AppUiUtils.colorPalette.getValue());
            // Each tag takes a distinct random color from the palette.
            for (String str3 : CollectionsKt.take(collection, 3)) {
                Random.Default random = Random.Default;
                Intrinsics.checkNotNullParameter(random, "random");
                // Each tag removes its color from the copy, so a palette with fewer entries than
                // the tags shown runs out: with two colors, the third tag throws
                // NoSuchElementException.
                if (arrayList.isEmpty()) {
                    throw new NoSuchElementException("Collection is empty.");
                }
                Integer num = arrayList.get(random.nextInt(arrayList.size()));
                // remove(Object) on the Integer removes the first equal entry, not the entry at
                // that index.
                arrayList.remove(num);
                flowLayout3.addView(AppUiUtils.createTagView(str3, flowLayout3, num, null));
            }
        }
        ((RequestBuilder) Glide.with((ImageView) holder.avatar.getValue(holder, UserCardHolder.delegatedProperties[3])).load(this.avatarUrl).circleCrop()).into((ImageView) holder.avatar.getValue(holder, UserCardHolder.delegatedProperties[3]));

    }


    /**
     * Holder whose four views are reached through ViewBindingProperty delegates created from the
     * layout ids in the constructor.
     */
    public static final class UserCardHolder extends EpoxyViewHolder {

        public final ViewBindingProperty infoFlow;
        public final ViewBindingProperty imgFlow;
        public final ViewBindingProperty tagFlow;
        public final ViewBindingProperty avatar;

        static {
            // Entry order must match the indices bind uses: 0 info, 1 images, 2 tags, 3 avatar.
            KProperty[] propertyRefArr = new KProperty[4];

            PropertyReference1Impl infoFlowRef = new PropertyReference1Impl(UserCardHolder.class, "infoFlow", "getInfoFlow()Lcom/nex3z/flowlayout/FlowLayout;", 0);
            propertyRefArr[0] = infoFlowRef;
            propertyRefArr[1] = new PropertyReference1Impl(UserCardHolder.class, "imgFlow", "getImgFlow()Lcom/nex3z/flowlayout/FlowLayout;", 0);

            propertyRefArr[2] = new PropertyReference1Impl(UserCardHolder.class, "tagFlow", "getTagFlow()Lcom/nex3z/flowlayout/FlowLayout;", 0);

            propertyRefArr[3] = new PropertyReference1Impl(UserCardHolder.class, "avatar", "getAvatar()Landroid/widget/ImageView;", 0);

            delegatedProperties = propertyRefArr;


        }

        public static final KProperty<Object>[] delegatedProperties;

        public UserCardHolder() {
            infoFlow = EpoxyViewHolder.viewById(R.id.user_info_flow);
            imgFlow = EpoxyViewHolder.viewById(R.id.user_image_flow);
            tagFlow = EpoxyViewHolder.viewById(R.id.user_tag_flow);
            avatar = EpoxyViewHolder.viewById(R.id.user_avatar);
        }

    }
}
