/*
 * Implements several callback interfaces in one class, with mode choosing the animation behaviour.
 * The animation callback writes the animator's current value to the view's X translation when mode
 * is 2 and to its alpha otherwise. Method b turns a y9.a_2 into a y9.c_2 built from its a field
 * and passes other values through unchanged. Method c sends a status that starts with CALL to the
 * socket API, suffixed _FREE or _BUSY depending on k_2.a applied to the Boolean and TRUE.
 */
package app.match2;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.lifecycle.b0_2;
import androidx.viewpager.widget.ViewPager;

import bd.k_2;

import com.google.android.material.carousel.MaskableFrameLayout;

import audio.Recorder;

import im.client.ClientSocketApi;

import y9.m_2;

public final class CompositeListener implements ViewPager.j_2, m_2.b_2, p9.i_2.a_2, b0_2, Recorder.Listener {
    public final int mode;

    @Override
    public final void a(ValueAnimator valueAnimator, View view) {
        switch (this.mode) {
            case 2:
                view.setTranslationX((Float) valueAnimator.getAnimatedValue());
                return;
            default:
                view.setAlpha((Float) valueAnimator.getAnimatedValue());
                return;
        }
    }

    @Override
    public final y9.d_2 b(y9.d_2 value) {
        int classInit = MaskableFrameLayout.f;
        if (value instanceof y9.a_2) {
            y9.a_2 source = (y9.a_2) value;
            value = new y9.c_2(source.a);
        }
        return value;
    }

    public CompositeListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void c(Object obj) {
        Boolean bool = (Boolean) obj;
        ClientSocketApi api = ClientSocketApi.Holder.instance;
        // When no API instance is set, k_2.m is called and the method then ends by throwing, so no
        // status is sent.
        if (api == null) {
            k_2.m("managerEx");
            throw null;
        }
        StringBuilder status = new StringBuilder("CALL");
        status.append(k_2.a(bool, Boolean.TRUE) ? "_FREE" : "_BUSY");
        api.notifyStatus(status.toString(), true);
    }
}
