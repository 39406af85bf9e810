package album;

import ad.p_2;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import app.coroutines.c0_2;

import pc.m_2;

import uc.i_2;

/**
 * Runs the image callback for one tap, holding the tapped view and the model that bound it.
 */
@uc.e_2(c = "cn.jalvatra.android.features.detail.album.UserAlbumImageEpoxyModel$bind$$inlined$OnClick$default$1$1", f = "UserAlbumImageEpoxyModel.kt", l = {}, m = "invokeSuspend")
public final class UserAlbumImageClickCoroutine extends i_2 implements p_2 {
    public final View view;
    public final UserAlbumImageModel model;

    public UserAlbumImageClickCoroutine(View view, sc.d_2 continuation, UserAlbumImageModel userAlbumImageModel) {
        super(2, continuation);
        this.view = view;
        this.model = userAlbumImageModel;
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        UserAlbumImageClickCoroutine userAlbumImageClickCoroutine = (UserAlbumImageClickCoroutine) (Object) g((c0_2) obj, (sc.d_2) obj2);
        m_2 unit = m_2.a;
        return userAlbumImageClickCoroutine.n(unit);
    }

    @Override
    public final sc.d_2<m_2> g(Object obj, sc.d_2<?> continuation) {
        // Each start gets a new instance tied to the given continuation, with the same view and
        // model carried over.
        return (sc.d_2<m_2>) (sc.d_2) new UserAlbumImageClickCoroutine(this.view, continuation, this.model);
    }

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        MaterialCardView view = (MaterialCardView) this.view;
        // The field is read here rather than at bind time, so the callback set when the tap is
        // handled is the one called.
        ad.a_2<m_2> function0 = this.model.onImageClick;
        if (function0 != null) {
            function0.C();
        }
        return m_2.a;
    }
}
