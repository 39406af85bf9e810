package album;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import bd.k_2;

import com.airbnb.epoxy.v_2;
import com.bumptech.glide.n_2;
import com.google.android.material.card.MaterialCardView;

import gd.h_2;

import list.BindingHolder;

import pc.m_2;

/**
 * Binds one album image card: it loads imageUrl, draws a stroke when selected and forwards taps to
 * onImageClick when that is set.
 */
public abstract class UserAlbumImageModel extends v_2<UserAlbumImageHolder> {
    public boolean selected;
    public ad.a_2<m_2> onImageClick;
    public String imageUrl = "";

    @Override
    public final void e(final UserAlbumImageHolder userAlbumImageHolder) {
        k_2.f(userAlbumImageHolder, "holder");
        h_2<Object>[] viewProperties = UserAlbumImageHolder.viewProperties;
        // Index 1 is imageView and index 0 is rootView, matching the holder's array order.
        h_2<Object> imageProperty = viewProperties[1];
        BindingHolder.ViewBindingProperty imageView = userAlbumImageHolder.imageView;
        ((n_2) com.bumptech.glide.b_2.f((ImageView) imageView.getValue(userAlbumImageHolder, imageProperty)).l(this.imageUrl).b()).G((ImageView) imageView.getValue(userAlbumImageHolder, viewProperties[1]));
        h_2<Object> rootProperty = viewProperties[0];
        BindingHolder.ViewBindingProperty rootViewBinding = userAlbumImageHolder.rootView;
        MaterialCardView rootView = (MaterialCardView) rootViewBinding.getValue(userAlbumImageHolder, rootProperty);
        // Both branches set the width, so a card earlier bound as selected loses its stroke.
        if (this.selected) {
            rootView.setStrokeWidth(com.blankj.utilcode.util.m_2.a(1));
            Context context = rootView.getContext();
            k_2.e(context, "this.context");
            // The stroke colour comes from a theme attribute, either as a colour resource or as a raw value
            TypedValue value = new TypedValue();
            // Passing true follows references, so resourceId names the final resource.
            context.getTheme().resolveAttribute(2130968865, value, true);
            int resourceId = value.resourceId;
            int color;
            // A resource id of 0 means no resource, so the raw data is taken as the colour.
            if (resourceId > 0) {
                Object ignored = b0.a_2.a;
                color = b0.a_2.d_2.a(context, resourceId);
            } else {
                color = value.data;
            }
            rootView.setStrokeColor(color);
        } else {
            rootView.setStrokeWidth(0);
        }
        final MaterialCardView view = (MaterialCardView) rootViewBinding.getValue(userAlbumImageHolder, viewProperties[0]);
        // The listener is attached only when the card view is present.
        if (view != null) {
            // The card stays unclickable for a short time so a double tap fires only once
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(final View view2) {
                    final View view3 = view;
                    view3.setClickable(false);
                    // The tap is handled by UserAlbumImageClickCoroutine, which reads onImageClick
                    // when it runs.
                    bb.a_2.j(qb.c_2.b(), null, new UserAlbumImageClickCoroutine(view, null, UserAlbumImageModel.this), 3);
                    // Clickability returns 500 ms after the tap, whatever the callback does.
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
    public final int h() {
        return 2131558621;
    }
}
