/*
 * Epoxy model for one album image card. bind loads imageUrl into the image view with Glide and
 * sets the card border from selected. It then installs a click listener that disables the card,
 * launches UserAlbumImageClickCoroutine on a main-thread scope to call onImageClick, and
 * re-enables the card 500 ms later.
 */
package album;

import cn.jalvatra.android.R;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

import list.BindingHolder;

import kotlin.reflect.KProperty;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.SizeUtils;
import androidx.core.content.ContextCompat;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class UserAlbumImageModel extends EpoxyModelWithHolder<UserAlbumImageHolder> {
    /**
     * True draws a 1 dp stroke in the themed colour. False sets the stroke width to 0, so a
     * recycled card never keeps an old border.
     */
    public boolean selected;
    public Function0<Unit> onImageClick;
    /**
     * Non-null by default, and the setter in UserAlbumImageModel_ rejects null.
     */
    public String imageUrl = "";

    @Override
    public final void bind(final UserAlbumImageHolder userAlbumImageHolder) {
        Intrinsics.checkNotNullParameter(userAlbumImageHolder, "holder");
        KProperty<Object>[] viewProperties = UserAlbumImageHolder.viewProperties;
        KProperty<Object> imageProperty = viewProperties[1];
        // Glide.with on the image view ties the request to that view's host. centerCrop fills the
        // view and crops the overflow. into replaces any earlier load still running on the
        // recycled view.
        BindingHolder.ViewBindingProperty imageView = userAlbumImageHolder.imageView;
        ((RequestBuilder) Glide.with((ImageView) imageView.getValue(userAlbumImageHolder, imageProperty)).load(this.imageUrl).centerCrop()).into((ImageView) imageView.getValue(userAlbumImageHolder, viewProperties[1]));
        KProperty<Object> rootProperty = viewProperties[0];
        BindingHolder.ViewBindingProperty rootViewBinding = userAlbumImageHolder.rootView;
        MaterialCardView rootView = (MaterialCardView) rootViewBinding.getValue(userAlbumImageHolder, rootProperty);
        if (this.selected) {
            // dp2px converts 1 dp to pixels for this screen, for example 3 px at density 3.0.
            rootView.setStrokeWidth(SizeUtils.dp2px(1));
            Context context = rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "this.context");
            // The stroke colour comes from a theme attribute, either as a colour resource or as a raw value
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.attr_user_album_image_model, value, true);
            int resourceId = value.resourceId;
            int color;
            // resourceId is 0 when the theme supplied a literal colour, so data is used directly.
            // A positive id is read through ContextCompat.getColor for this context.
            if (resourceId > 0) {
                color = ContextCompat.getColor(context, resourceId);
            } else {
                color = value.data;
            }
            rootView.setStrokeColor(color);
        } else {
            rootView.setStrokeWidth(0);
        }
        final MaterialCardView view = (MaterialCardView) rootViewBinding.getValue(userAlbumImageHolder, viewProperties[0]);
        if (view != null) {
            // The card stays unclickable for a short time so a double tap fires only once
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(final View view2) {
                    final View view3 = view;
                    view3.setClickable(false);
                    // The coroutine reads onImageClick only when it is dispatched on the main
                    // thread, after this handler returns. It therefore calls whatever callback the
                    // model holds at that moment.
                    BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserAlbumImageClickCoroutine(view, null, UserAlbumImageModel.this));
                    view3.postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            view3.setClickable(true);
                        }
                    }, 500L);
                }
            });
        }
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558621;
    }
}
