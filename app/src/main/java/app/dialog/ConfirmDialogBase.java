/*
 * Base for a router-hosted confirmation dialog whose title, text, buttons and result values all
 * come from string-keyed fragment arguments, each read once through a lazy field. onViewCreated
 * chooses between a single confirm button and a positive/negative pair, fills in texts, and either
 * shows plain text or inflates a custom layout into a container. onResume applies the cancelable
 * flag and wires the close button. Each button's listener publishes its matching result through
 * the dialog. The nested Factory declares the "confirm" route with these argument keys and types,
 * and pushes the dialog with those arguments, optionally awaiting its result.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashMap;
import java.util.Map;

import app.navigation.ModalRoute;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.route.InstallApkPermissionHandler;
import app.ui.base.BaseRouterDialog;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import cn.jalvatra.android.R;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import location.AppUtilsKt;
import kotlin.Lazy;
import kotlin.LazyKt;

public class ConfirmDialogBase extends BaseRouterDialog implements ViewLookup {

	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
		new Factory();
	}

	/**
	 * Subclasses may return a layout id here; a non-null value replaces the content_view_id
	 * argument in onViewCreated.
	 */
	public Integer getContentViewIdOverride() {
		return null;
	}

	/**
	 * Receives the custom content view after it is inflated into the container; does nothing in
	 * this base class.
	 */
	public void setCustomContent(Context context, View content) {
	}

	@Override
	public final int getLayoutResId() {
		return 2131558470;
	}

	@Override
	public final int getThemeResId() {
		return themeResId;
	}

	public final int themeResId = 2131951650;

	/**
	 * Each lazy reads its argument on first access and then caches it, so arguments must be set
	 * before the view is built. With no arguments, texts and results are null, ids 0 and flags
	 * false.
	 */
	public final Lazy<String> title = LazyKt.lazy(() -> getArguments() != null ? getArguments().getString("title") : null);
	public final Lazy<String> content = LazyKt.lazy(() -> getArguments() != null ? getArguments().getString("content") : null);
	/**
	 * getInt yields 0 for a missing key, which onViewCreated treats as no custom content.
	 */
	public final Lazy<Integer> contentViewId = LazyKt.lazy(() -> getArguments() != null ? getArguments().getInt("content_view_id") : 0);
	public final Lazy<Boolean> contentGravity = LazyKt.lazy(() -> getArguments() != null && getArguments().getBoolean("content_gravity"));
	public final Lazy<Boolean> cancelable = LazyKt.lazy(() -> getArguments() != null && getArguments().getBoolean("cancelable"));
	/**
	 * Results are untyped; a null result means that button role is not configured.
	 */
	public final Lazy<Object> confirmResult = LazyKt.lazy(() -> getArguments() != null ? getArguments().get("confirm_result") : null);
	public final Lazy<Object> cancelResult = LazyKt.lazy(() -> getArguments() != null ? getArguments().get("cancel_result") : null);
	public final Lazy<Object> positiveResult = LazyKt.lazy(() -> getArguments() != null ? getArguments().get("positive_result") : null);
	public final Lazy<Object> negativeResult = LazyKt.lazy(() -> getArguments() != null ? getArguments().get("negative_result") : null);
	public final Lazy<String> positiveButtonText = LazyKt.lazy(() -> getArguments() != null ? getArguments().getString("positive_button_text") : null);
	public final Lazy<String> negativeButtonText = LazyKt.lazy(() -> getArguments() != null ? getArguments().getString("negative_button_text") : null);
	public final Lazy<String> confirmButtonText = LazyKt.lazy(() -> getArguments() != null ? getArguments().getString("confirm_button_text") : null);

	/**
	 * All findView lookups below go through this cache.
	 */
	public final ViewCache viewFinder = new ViewCache();

	@Override
	public final void clearHistory() {
		// A non-cancelable dialog ignores requests to clear history.
		if (cancelable.getValue()) {
			super.clearHistory();
		}
	}

	@Override
	public final Object getResultPayload() {
		// The cancel result doubles as the payload, so it may be null if no cancel_result was
		// given.
		return cancelResult.getValue();
	}

	@Override
	public final void onResume() {
		super.onResume();
		Dialog dialog = this.getDialog();
		if (dialog != null) {
			// Outside touches never dismiss, even for a cancelable dialog; only setCancelable
			// below governs cancelling.
			dialog.setCanceledOnTouchOutside(false);
		}
		setCancelable(cancelable.getValue());
		// The close button is shown and wired only when cancelable, and it publishes the cancel
		// result.
		if (cancelable.getValue()) {
			Button close = findView(this, R.id.close);
			close.setVisibility(View.VISIBLE);
			Button closeButton = findView(this, R.id.close);
			if (closeButton != null) {
				// The same button serves as both the clicked view and the coroutine target; the
				// cast requires this dialog to be a ConfirmDialog.
				closeButton.setOnClickListener(new CancelClickListener(closeButton, closeButton, (ConfirmDialog) this));
			}
		} else {
			Button close = findView(this, R.id.close);
			close.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// A confirm_result selects single-button mode: the confirm button is shown and the
		// two-button layout hidden.
		if (confirmResult.getValue() != null) {
			Button confirm = findView(this, R.id.confirm);
			confirm.setVisibility(View.VISIBLE);
			LinearLayout buttonLayout = findView(this, R.id.buttonLayout);
			buttonLayout.setVisibility(View.GONE);
			String s = this.confirmButtonText.getValue();
			// Custom text is applied only when non-blank; otherwise the button keeps its layout
			// text.
			if (!(s == null || s.length() == 0) && !(s == null || kotlin.text.StringsKt.isBlank(s))) {
				Button confirmTextButton = findView(this, R.id.confirm);
				confirmTextButton.setText(this.confirmButtonText.getValue());
			}
			Button confirmButton = findView(this, R.id.confirm);
			if (confirmButton != null) {
				confirmButton.setOnClickListener(new ConfirmClickListener(confirmButton, confirmButton, (ConfirmDialog) this));
			}
		}

		// Runs after the confirm block, so pair mode wins. For example, with confirm_result and
		// positive_result both set, the confirm button ends up GONE and the two-button layout
		// visible.
		if (!(negativeResult.getValue() == null && positiveResult.getValue() == null)) {
			Button confirm = findView(this, R.id.confirm);
			confirm.setVisibility(View.GONE);
			LinearLayout buttonLayout = findView(this, R.id.buttonLayout);
			buttonLayout.setVisibility(View.VISIBLE);
			String s = this.positiveButtonText.getValue();
			if (!(s == null || s.length() == 0) && !(s == null || kotlin.text.StringsKt.isBlank(s))) {
				MaterialButton positiveTextButton = findView(this, R.id.positive);
				positiveTextButton.setText(this.positiveButtonText.getValue());
			}
			String string = this.negativeButtonText.getValue();
			if (!(string == null || string.length() == 0) && !(string == null || kotlin.text.StringsKt.isBlank(string))) {
				MaterialButton negativeTextButton = findView(this, R.id.negative);
				negativeTextButton.setText(this.negativeButtonText.getValue());
			}
			MaterialButton negative = findView(this, R.id.negative);
			if (negative != null) {
				negative.setOnClickListener(new NegativeClickListener(negative, negative, (ConfirmDialog) this));
			}
			MaterialButton positive = findView(this, R.id.positive);
			if (positive != null) {
				positive.setOnClickListener(new PositiveClickListener(positive, positive, (ConfirmDialog) this));
			}
		}

		Context context = view.getContext();

		// A null or empty title leaves the layout's title text unchanged.
		if (!(title.getValue() == null || title.getValue().length() <= 0)) {
			TextView title = findView(this, R.id.title);
			title.setText(this.title.getValue());
		}

		if (!(content.getValue() == null || content.getValue().length() <= 0)) {
			TextView text = findView(this, R.id.contentText);
			text.setText(this.content.getValue());
		}
		// content_gravity true centres the plain text; it has no effect on custom content.
		if (contentGravity.getValue()) {
			TextView content = findView(this, R.id.contentText);
			content.setGravity(Gravity.CENTER);
		}

		Integer override = getContentViewIdOverride();
		// For example, an override of R.layout-style id 5 ignores the argument; a null override
		// falls back to content_view_id, default 0.
		int viewId = override != null ? override : contentViewId.getValue();

		// A positive id hides the plain text and inflates that layout with the container as
		// parent, then hands it to setCustomContent; otherwise the container is hidden and the
		// text shown.
		if (viewId > 0) {
			FrameLayout container = findView(this, R.id.contentContainer);
			container.setVisibility(View.VISIBLE);
			TextView text = findView(this, R.id.contentText);
			text.setVisibility(View.GONE);
			LayoutInflater inflater = LayoutInflater.from(context);
			setCustomContent(context, AppUtilsKt.inflateAttached(viewId, inflater, findView(this, R.id.contentContainer)));
		} else {
			FrameLayout container = findView(this, R.id.contentContainer);
			container.setVisibility(View.GONE);
			TextView text = findView(this, R.id.contentText);
			text.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final <T extends View> T findView(ViewLookup owner, int id) {
		return viewFinder.findView(owner, id);
	}

	public static final class Factory {

		/**
		 * Declares each argument key with its expected type, in insertion order, and registers
		 * ConfirmDialog under the route name "confirm".
		 */
		public static Pair<String, ModalRoute<?>> route() {
			Map<String, Class<?>> map = new LinkedHashMap<>();
			map.put("title", String.class);
			map.put("content", String.class);
			map.put("content_view_id", Integer.class);
			map.put("content_gravity", Boolean.class);
			map.put("cancelable", Boolean.class);
			map.put("confirm_result", Object.class);
			map.put("cancel_result", Object.class);
			map.put("positive_result", Object.class);
			map.put("negative_result", Object.class);
			map.put("positive_button_text", String.class);
			map.put("negative_button_text", String.class);
			map.put("confirm_button_text", String.class);
			kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConfirmDialog.class);
			ModalRoute<?> route = new ModalRoute(ConfirmDialog.class, true, false, null, false, map);
			return new Pair<>("confirm", route);
		}

		/**
		 * Each set bit in flags replaces a parameter with its default: bit 1 title, 2 content, 8
		 * gravity, 32–256 results, 512–2048 button texts, 4096 router, 8192 callback. cancelable
		 * comes only from bit 16. For example, flags 4112 (16 + 4096) makes the dialog cancelable
		 * and uses the ModalRouter instance, keeping the other values as passed.
		 */
		public static void show(String title, String content, boolean contentGravity, Boolean confirmResult, Boolean cancelResult, Boolean positiveResult, Boolean negativeResult, String positiveButtonText, String negativeButtonText, String confirmButtonText, NavigationHost router, InstallApkPermissionHandler callback, int flags) {
			if ((flags & 1) != 0) {
				title = null;
			}

			if ((flags & 2) != 0) {
				content = null;
			}

			if ((flags & 8) != 0) {
				contentGravity = false;
			}

			boolean cancelable = (flags & 16) != 0;

			if ((flags & 32) != 0) {
				confirmResult = null;
			}

			if ((flags & 64) != 0) {
				cancelResult = null;
			}

			if ((flags & 128) != 0) {
				positiveResult = null;
			}

			if ((flags & 256) != 0) {
				negativeResult = null;
			}

			if ((flags & 512) != 0) {
				positiveButtonText = null;
			}

			if ((flags & 1024) != 0) {
				negativeButtonText = null;
			}

			if ((flags & 2048) != 0) {
				confirmButtonText = null;
			}

			if ((flags & 4096) != 0) {
				router = ModalRouter.getInstance();
			}

			if ((flags & 8192) != 0) {
				callback = null;
			}

			// Only non-null values are stored, so absent keys read back as null through the
			// lazies. content_view_id is always 0, so this path never shows custom content.
			Map args = new LinkedHashMap();
			if (title != null) {
				args.put("title", title);
			}

			if (content != null) {
				args.put("content", content);
			}

			args.put("content_gravity", contentGravity);
			args.put("content_view_id", 0);
			args.put("cancelable", cancelable);
			if (confirmResult != null) {
				args.put("confirm_result", confirmResult);
			}

			if (cancelResult != null) {
				args.put("cancel_result", cancelResult);
			}

			if (positiveResult != null) {
				args.put("positive_result", positiveResult);
			}

			if (negativeResult != null) {
				args.put("negative_result", negativeResult);
			}

			if (positiveButtonText != null) {
				args.put("positive_button_text", positiveButtonText);
			}

			if (negativeButtonText != null) {
				args.put("negative_button_text", negativeButtonText);
			}

			if (confirmButtonText != null) {
				args.put("confirm_button_text", confirmButtonText);
			}

			NavigationHost.RequestClientCompanion.push(router, "confirm", args, callback, 12);
		}

		/**
		 * Uses the same bit scheme as show, plus bit 4, which resets contentViewId to 0. Bit 16
		 * forces cancelable true; a clear bit keeps the passed value. It returns whatever
		 * pushAndAwait returns for the given continuation.
		 */
		public static Object showAndAwait(String title, String content, int contentViewId, boolean contentGravity, boolean cancelable, Boolean confirmResult, Boolean cancelResult, Boolean positiveResult, Boolean negativeResult, String positiveButtonText, String negativeButtonText, String confirmButtonText, NavigationHost router, Continuation completion, int flags) {
			if ((flags & 1) != 0) {
				title = null;
			}

			if ((flags & 2) != 0) {
				content = null;
			}

			if ((flags & 4) != 0) {
				contentViewId = 0;
			}

			if ((flags & 8) != 0) {
				contentGravity = false;
			}

			if ((flags & 16) != 0) {
				cancelable = true;
			}

			if ((flags & 32) != 0) {
				confirmResult = null;
			}

			if ((flags & 64) != 0) {
				cancelResult = null;
			}

			if ((flags & 128) != 0) {
				positiveResult = null;
			}

			if ((flags & 256) != 0) {
				negativeResult = null;
			}

			if ((flags & 512) != 0) {
				positiveButtonText = null;
			}

			if ((flags & 1024) != 0) {
				negativeButtonText = null;
			}

			if ((flags & 2048) != 0) {
				confirmButtonText = null;
			}

			if ((flags & 4096) != 0) {
				router = ModalRouter.getInstance();
			}

			return NavigationHost.RequestClientCompanion.pushAndAwait(router, "confirm", new PushDialogParams(title, content, contentGravity, contentViewId, cancelable, confirmResult, cancelResult, positiveResult, negativeResult, positiveButtonText, negativeButtonText, confirmButtonText), completion, 6);
		}
	}
}
