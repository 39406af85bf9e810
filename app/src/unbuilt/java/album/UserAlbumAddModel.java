package album;

import android.view.View;

import bd.k_2;

import com.airbnb.epoxy.v_2;
import com.google.android.material.card.MaterialCardView;

import gd.h_2;

import list.BindingHolder;

import pc.m_2;

/**
 * Binds the add card, whose only behaviour is forwarding taps to onAddClick.
 */
public abstract class UserAlbumAddModel extends v_2<UserAlbumAddHolder> {
    /**
     * When this is null, taps do nothing.
     */
    public ad.a_2<m_2> onAddClick;

    @Override
    public final void e(final UserAlbumAddHolder userAlbumAddHolder) {
        k_2.f(userAlbumAddHolder, "holder");
        h_2<Object> kProperty = UserAlbumAddHolder.viewProperties[0];
        BindingHolder.ViewBindingProperty viewBindingProperty = userAlbumAddHolder.addBtn;
        final MaterialCardView view = (MaterialCardView) viewBindingProperty.getValue(userAlbumAddHolder, kProperty);
        // The listener is attached only when the card view is present.
        if (view != null) {
            // The card stays unclickable for a short time so a double tap fires only once
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(final View view2) {
                    final View view3 = view;
                    view3.setClickable(false);
                    // The tap is handled by UserAlbumAddClickCoroutine, which reads onAddClick
                    // when it runs.
                    bb.a_2.j(qb.c_2.b(), null, new UserAlbumAddClickCoroutine(view, null, UserAlbumAddModel.this), 3);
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
        return 2131558620;
    }
}
