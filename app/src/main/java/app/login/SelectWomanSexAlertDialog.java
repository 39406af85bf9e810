/*
 * Dialog with confirm, cancel and close controls that end it with TRUE, FALSE or null. For each
 * control, onViewCreated sets a listener that disables the control for 500 ms and launches a
 * coroutine, which calls dismissWithResult. It also restyles the title so the first match of
 * R.string.woman is drawn with HighlightSpan. View lookups go through a ViewCache, and the theme
 * and layout come from the two getters.
 */
package app.login;

import cn.jalvatra.android.R;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.ui.base.BaseRouterDialog;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: SelectWomanSexAlertDialog.kt */
public final class SelectWomanSexAlertDialog extends BaseRouterDialog implements ViewLookup {
    public static final int defaultFlag = 0;
    /**
     * The theme returned by getThemeResId.
     */
    public final int themeResId = R.style.MyRounded2Dialog;
    public final int layoutResId = R.layout.dialog_select_woman_sex_alert;
    /**
     * Backs findView, so all lookups in onViewCreated go through this cache.
     */
    public final ViewCache presenterHelper = new ViewCache();

    /* compiled from: SelectWomanSexAlertDialog.kt */
    public final class HighlightSpan extends ClickableSpan {
        /**
         * Styling is fixed for every instance: this color, fake bold on, underline off. The
         * constructor argument does not change it.
         */
        public final int color = Color.parseColor("#FFFD326E");
        public final boolean bold = true;
        public final boolean underline = false;

        public HighlightSpan(int i) {
        }

        @Override // android.text.style.ClickableSpan
        public final void onClick(View view) {
            // Tapping the span does nothing beyond this null check.
            Intrinsics.checkNotNullParameter(view, "widget");
        }

        @Override // android.text.style.CharacterStyle
        public final void updateDrawState(TextPaint textPaint) {
            // Called when the spanned text is drawn. Setting all three paint fields here replaces
            // the link color and underline that ClickableSpan would apply by default.
            Intrinsics.checkNotNullParameter(textPaint, "ds");
            textPaint.setColor(this.color);
            textPaint.setFakeBoldText(this.bold);
            textPaint.setUnderlineText(this.underline);
        }
    }

    @Override
    public final int getThemeResId() {
        return this.themeResId;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getDialog can return null, so outside-touch cancelling is set only when a dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // Each lookup is null-checked, so an id missing from the layout just leaves that control
        // without a listener.
        MaterialButton confirmButton = (MaterialButton) findView(this, R.id.confirmButton);
        if (confirmButton != null) {
            // The same button is passed as both the view to toggle and the coroutine target.
            confirmButton.setOnClickListener(new ConfirmClickListener(confirmButton, confirmButton, this));
        }
        MaterialButton cancelButton = (MaterialButton) findView(this, R.id.cancelButton);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new CancelClickListener(cancelButton, cancelButton, this));
        }
        ImageView imageView = (ImageView) findView(this, R.id.close);
        if (imageView != null) {
            imageView.setOnClickListener(new CloseClickListener(imageView, imageView, this));
        }
        TextView titleTV = (TextView) findView(this, R.id.titleTV);
        // The builder copies the current title, so spans are added without changing the TextView
        // until setText.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(titleTV.getText());
        String string = titleTV.getContext().getString(R.string.woman);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.woman)");
        CharSequence text = titleTV.getText();
        Intrinsics.checkNotNullExpressionValue(text, "text");
        // Finds the first match, case-sensitive, searching from index 0.
        int indexOf = kotlin.text.StringsKt.indexOf(text, string, 0, false);
        // The span covers exactly the match: if the matched string has length 3 and starts at
        // index 5, it spans 5 to 8. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted
        // at either edge stays unstyled.
        spannableStringBuilder.setSpan(new HighlightSpan(0), indexOf, string.length() + indexOf, 33);
        // Only this call shows the styled copy; the builder alone does not change the view.
        titleTV.setText(spannableStringBuilder);
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // The owner is null-checked, then the lookup is delegated to the ViewCache.
        return this.presenterHelper.findView(owner, id);
    }

    @Override
    public final int getLayoutResId() {
        // The layout used for the dialog content.
        return this.layoutResId;
    }
}
