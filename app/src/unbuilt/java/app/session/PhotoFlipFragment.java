/*
 * A TTCallUI subclass with an anonymous avatar background and a flip view of gifts; it also
 * overrides refreshCallState and showFreeCallPopup with empty bodies. setupGiftList builds the
 * gift adapter with a FinishAction and attaches it to the flip view. FinishAction clears the flip
 * view's started flag and hides it.
 */
package app.session;

import android.view.View;
import android.widget.ImageView;

import app.call.ui2.TTCallUI;
import app.flip.GiftAdapter;
import cn.jalvatra.android.widget.flip.FlipView;

public final class PhotoFlipFragment extends TTCallUI {
    public static final int ZERO_INDEX = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_audio_call_jp;
    }

    /**
     * The URL is ignored; the background always shows the anonymous drawable, center-cropped.
     */
    @Override
    public final void loadAvatar(String str) {
        ((ImageView) findView(this, R.id.iv_male_avatar_bg)).setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((ImageView) findView(this, R.id.iv_male_avatar_bg)).setImageResource(R.drawable.bg_avatar_of_anonymous);
    }

    @Override
    public final void setupGiftList() {
        GiftAdapter adapter = new GiftAdapter(R.layout.item_gift_in_voice_call);
        adapter.finishAction = new FinishAction();
        // The new adapter is stored in giftAdapter before the flip view is given getGiftAdapter().
        giftAdapter = adapter;
        FlipView flipView = getFlipView();
        if (flipView != null) {
            flipView.setScrollHeight(com.blankj.utilcode.util.m_2.a(72));
        }
        FlipView flipView1 = getFlipView();
        if (flipView1 != null) {
            flipView1.setAdapter(getGiftAdapter());
        }
    }

    /**
     * Both overrides are empty, so requests to refresh the call state or show the free-call popup
     * do nothing on this screen.
     */
    @Override
    public final void refreshCallState() {
    }

    @Override
    public final void showFreeCallPopup(View view) {
    }

    private final class FinishAction extends bd.l_2 implements ad.a_2 {
        @Override
        public final Object C() {
            int i = ZERO_INDEX;
            FlipView flipView = PhotoFlipFragment.this.getFlipView();
            if (flipView != null) {
                flipView.started = false;
            }
            PhotoFlipFragment.this.hideFlipView();
            return pc.m_2.a;
        }

        public FinishAction() {
            super(0);
        }
    }

}
