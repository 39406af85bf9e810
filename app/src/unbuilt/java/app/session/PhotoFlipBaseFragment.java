/*
 * A CallScreen subclass that shows an anonymous avatar background and a flip view of gifts.
 * setupGiftList builds the gift adapter, gives it a FinishAction and hands it to the flip view.
 * FinishAction clears the flip view's started flag and then hides the flip view.
 */
package app.session;

import android.widget.ImageView;

import app.call.ui2.CallScreen;
import app.flip.GiftAdapter;
import cn.jalvatra.android.widget.flip.FlipView;

public final class PhotoFlipBaseFragment extends CallScreen {
    public static final int DEFAULT_INDEX3 = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_audio_call_jp;
    }

    /**
     * The URL argument is ignored: the avatar background is always the anonymous drawable,
     * center-cropped.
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
        giftAdapter = adapter;
        // getFlipView is called and null-checked twice, so a missing flip view skips both the
        // scroll-height step and the adapter step.
        FlipView flipView = getFlipView();
        if (flipView != null) {
            flipView.setScrollHeight(com.blankj.utilcode.util.m_2.a(72));
        }
        FlipView flipView2 = getFlipView();
        if (flipView2 != null) {
            flipView2.setAdapter(getGiftAdapter());
        }
    }

    private final class FinishAction extends bd.l_2 implements ad.a_2 {
        @Override
        public final Object C() {
            int i = DEFAULT_INDEX3;
            FlipView flipView = PhotoFlipBaseFragment.this.getFlipView();
            if (flipView != null) {
                flipView.started = false;
            }
            PhotoFlipBaseFragment.this.hideFlipView();
            return pc.m_2.a;
        }

        public FinishAction() {
            super(0);
        }
    }

}
