package app.match2;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.shape.CornerSizeUnaryOperator;
import androidx.viewpager.widget.ViewPager;

import androidx.lifecycle.Observer;

import com.google.android.material.carousel.MaskableFrameLayout;

import audio.Recorder;

import im.client.ClientSocketApi;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.AdjustedCornerSize;
import kotlin.jvm.internal.Intrinsics;

/**
 * One object serves several listener roles; mode only changes the animator callback.
 */
public final class CompositeListener implements ViewPager.j_2, CornerSizeUnaryOperator, p9.i_2.a_2, Observer, Recorder.Listener {
    public final int mode;

    @Override
    public final void a(ValueAnimator valueAnimator, View view) {
        // Mode 2 applies the animated Float as horizontal translation, and every other mode
        // applies it as alpha.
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
    public final CornerSize b(CornerSize value) {
        int classInit = MaskableFrameLayout.f;
        // Values of the a_2 kind are replaced by a c_2 built from their a field; all other values
        // pass through unchanged.
        if (value instanceof AbsoluteCornerSize) {
            AbsoluteCornerSize source = (AbsoluteCornerSize) value;
            value = new AdjustedCornerSize(source.a);
        }
        return value;
    }

    public CompositeListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        ClientSocketApi api = ClientSocketApi.Holder.instance;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("managerEx");
            throw null;
        }
        // Sends "CALL_FREE" for true and "CALL_BUSY" for false or null; if the socket API is
        // unset, k_2.m throws first.
        StringBuilder status = new StringBuilder("CALL");
        status.append(Intrinsics.areEqual(bool, Boolean.TRUE) ? "_FREE" : "_BUSY");
        api.notifyStatus(status.toString(), true);
    }
}
