/*
 * Modal dialog that shows an alert built from a CommonAlertInfo argument: an optional image, an
 * HTML description and one bottom button, inside one of two content layouts chosen by the
 * image_overlay argument. onViewCreated inflates that content into the container, then wires the
 * close icon to publish null and the bottom button to publish true. Both go through a listener and
 * coroutine pair in this package. Argument values are read lazily on first use and then cached.
 */
package app.alert;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.BaseRouterDialog;

import cn.jalvatra.android.R;
import cn.jalvatra.android.features.alert.CommonAlertInfo;

import com.bumptech.glide.Glide;

import kotlin.Lazy;

import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.LazyKt;

public final class CommonAlertDialog extends BaseRouterDialog implements ViewLookup {

    public final int themeResId = R.style.AppModalTheme;
    public final int layoutResId = R.layout.alert_common_modal;

    @Override
    public int getThemeResId() {
        return themeResId;
    }

    @Override
    public int getLayoutResId() {
        return layoutResId;
    }

    /**
     * requireArguments throws IllegalStateException when the dialog has no arguments bundle. A
     * bundle without "alertInfo" yields null, and onViewCreated then skips all content setup.
     */
    public final Lazy alertInfo = LazyKt.lazy(() -> {
        return requireArguments().getParcelable("alertInfo");
    });

    public final Lazy imageOverlay = LazyKt.lazy(() -> {
        // A missing key defaults to false, which selects the plain content layout.
        return requireArguments().getBoolean("image_overlay", false);
    });

    public final ViewCache viewCache = new ViewCache();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int layoutId = (boolean) imageOverlay.getValue() ? R.layout.alert_common_image_overlay_content : R.layout.alert_common_content;
        // the layout inflater is cached and created on first use
        LayoutInflater inflater = getLayoutInflater();
        if (inflater == null) {
            inflater = onGetLayoutInflater(null);
        }
        // Because a non-null root is passed, inflate attaches the content inside the container
        // view.
        inflater.inflate(layoutId, (FrameLayout) findView(this, R.id.container));
        ImageView closeIconView = (ImageView) view.findViewById(R.id.close_icon);
        if (closeIconView != null) closeIconView.setOnClickListener(new ImageClickListener(closeIconView, closeIconView, this));
        ImageView bodyImageView = (ImageView) view.findViewById(R.id.body_img);
        Button bottomBtn = (Button) view.findViewById(R.id.bottom_btn);
        TextView bodyDescTextView = (TextView) view.findViewById(R.id.desc_text);
        // The image source is chosen in order: a non-empty URL wins, then a positive resource id,
        // and otherwise the image is hidden. For example, imageUrl "" with imageResId 7 shows
        // resource 7.
        String imageUrl = alertInfo.getValue() != null ? ((CommonAlertInfo) alertInfo.getValue()).imageUrl : null;
        int imageResId = alertInfo.getValue() != null ? ((CommonAlertInfo) alertInfo.getValue()).imageResId : 0;
        CommonAlertInfo alertInfo = (CommonAlertInfo) this.alertInfo.getValue();
        if (alertInfo != null) {
            if (!(imageUrl == null || imageUrl.length() == 0)) {
                bodyImageView.setVisibility(View.VISIBLE);
                Glide.with(this).load(alertInfo.imageUrl).into(bodyImageView);
            } else if (imageResId > 0) {
                bodyImageView.setVisibility(View.VISIBLE);
                bodyImageView.setImageResource(imageResId);
            } else {
                bodyImageView.setVisibility(View.GONE);
            }
            // Html.fromHtml turns the description markup into styled text.
            bodyDescTextView.setText(Html.fromHtml(alertInfo.descTextHtml));
            bottomBtn.setText(alertInfo.bottomBtnText);
            bottomBtn.setOnClickListener(new ButtonClickListener(bottomBtn, bottomBtn, this));
        }
    }

    @Override
    public <T extends View> T findView(ViewLookup owner, int vId) {
        return viewCache.findView(owner, R.id.container);
    }

    public static final int NONE = 0;

}
