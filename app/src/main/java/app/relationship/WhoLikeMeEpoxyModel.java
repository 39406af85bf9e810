/*
 * Epoxy model that fills one FriendItemHolder row. bind loads avatarUrl into the avatar through
 * Glide, sets the sex icon and badge background, toggles the two buttons and the distance, age and
 * height texts, and attaches three click listeners. Each listener disables its view and launches a
 * coroutine. The coroutine reads the matching Function0 field on this model and invokes it if it
 * is set, and the view is re-enabled 500 ms later. The coroutines read the fields when they run,
 * not when bind runs, so the callbacks and the showDimImage value in effect are whatever the model
 * holds at that moment.
 */
package app.relationship;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.internal.Intrinsics;
import imagetransform.CornerRadiusTransform;
import imagetransform.ImageTransformation;
import kotlinx.coroutines.CoroutineScope;
import imagefilter.RoundedCornersTransform;
import kotlin.Unit;
import utils.CoroutineUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.SizeUtils;

public abstract class WhoLikeMeEpoxyModel extends EpoxyModelWithHolder<FriendItemHolder> {

    /**
     * Passed straight to Glide's load; it defaults to an empty string rather than null.
     */
    public String avatarUrl = "";
    public final String nickname = "";
    /**
     * Selects the avatar transform chain in bind and also which root callback a row click runs:
     * dimRootClickAction when true, rootClickAction otherwise.
     */
    public boolean showDimImage;
    public boolean sexIsMan;
    /**
     * Zero hides the age text with GONE; any other value, including a negative one, is shown as
     * its decimal string.
     */
    public int age;
    /**
     * An empty value hides the height text with GONE.
     */
    public String heightStr = "";
    /**
     * An empty value makes the distance text INVISIBLE, so it keeps its space, unlike age and
     * height.
     */
    public String distanceStr = "";
    /**
     * Callbacks may stay null; each click coroutine checks for null before invoking.
     */
    public Function0<Unit> sayHiClickAction;
    /**
     * Starts visible, while chatBtnVisible starts false, so a default model shows only the say-hi
     * button.
     */
    public boolean sayHiBtnVisible = true;
    public Function0<Unit> rootClickAction;
    public Function0<Unit> dimRootClickAction;
    public boolean chatBtnVisible;
    public Function0<Unit> chatClickAction;

    @Override
    public final int getDefaultLayout() {
        // Layout resource id that Epoxy inflates for this row.
        return 2131558631;
    }

    /**
     * In bind, clickView and dataView are the same say-hi button. clickView is the one disabled
     * and re-enabled, and dataView is only carried into the coroutine.
     */
    private final class SayHiClickListener implements View.OnClickListener {
        final ImageView clickView;
        final ImageView dataView;
        private final WhoLikeMeEpoxyModel model;

        public SayHiClickListener(ImageView imageView, ImageView imageView2, WhoLikeMeEpoxyModel whoLikeMeEpoxyModel) {
            clickView = imageView;
            dataView = imageView2;
            model = whoLikeMeEpoxyModel;
        }

        @Override
        public final void onClick(View view) {
            // Disabling first means touches that arrive before the re-enable runnable fires do not
            // click again, so a burst of taps within 500 ms runs the callback once.
            clickView.setClickable(false);
            // A new scope is requested from CoroutineUtils for every click, and the coroutine
            // starts with CoroutineStart.DEFAULT.
            BuildersKt.launch(CoroutineUtils.createScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SayHiClickAction(dataView, null, model));
            // The re-enable is posted after 500 ms whether or not the launched callback has
            // finished or thrown, since the post does not wait on the coroutine.
            clickView.postDelayed(new SayHiClickReenableRunnable(clickView), 500);
        }

        /**
         * Suspend lambda with no suspension points: invokeSuspend runs straight through and
         * returns Unit.
         */
        private final class SayHiClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            final ImageView view;
            private final WhoLikeMeEpoxyModel model;

            SayHiClickAction(ImageView imageView, Continuation continuation, WhoLikeMeEpoxyModel whoLikeMeEpoxyModel) {
                super(2, continuation);
                view = imageView;
                model = whoLikeMeEpoxyModel;
            }

            @Override
            public final Continuation create(Object obj, Continuation continuation) {
                // Builds a fresh instance bound to the given continuation; the scope argument is
                // ignored.
                return new SayHiClickAction(view, continuation, model);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineUtils.throwOnFailure(obj);
                Function0<Unit> sayHiAction = model.sayHiClickAction;
                if (sayHiAction != null) {
                    sayHiAction.invoke();
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                // Follows the suspend-lambda contract: create a new instance, then run it with
                // Unit as the resume value.
                return ((SayHiClickAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        /**
         * Posted by onClick to undo its setClickable(false).
         */
        private final class SayHiClickReenableRunnable implements Runnable {
            final View view;

            public SayHiClickReenableRunnable(View view) {
                this.view = view;
            }

            @Override
            public final void run() {
                view.setClickable(true);
            }
        }
    }

    /**
     * Same 500 ms debounce as the say-hi listener, applied to the whole row view.
     */
    private final class RootClickListener implements View.OnClickListener {
        final View clickView;
        final View dataView;
        private final WhoLikeMeEpoxyModel model;

        public RootClickListener(View view, View view2, WhoLikeMeEpoxyModel whoLikeMeEpoxyModel) {
            clickView = view;
            dataView = view2;
            model = whoLikeMeEpoxyModel;
        }

        @Override
        public final void onClick(View view) {
            clickView.setClickable(false);
            BuildersKt.launch(CoroutineUtils.createScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RootClickAction(dataView, null, model));
            clickView.postDelayed(new RootClickReenableRunnable(clickView), 500);
        }

        private final class RootClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            final View view;
            private final WhoLikeMeEpoxyModel model;

            RootClickAction(View view, Continuation continuation, WhoLikeMeEpoxyModel whoLikeMeEpoxyModel) {
                super(2, continuation);
                this.view = view;
                model = whoLikeMeEpoxyModel;
            }

            @Override
            public final Continuation create(Object obj, Continuation continuation) {
                return new RootClickAction(view, continuation, model);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineUtils.throwOnFailure(obj);
                // The choice depends on showDimImage at the moment the coroutine runs. If the
                // chosen callback is null nothing happens, even when the other one is set.
                if (model.showDimImage) {
                    Function0<Unit> dimAction = model.dimRootClickAction;
                    if (dimAction != null) {
                        dimAction.invoke();
                    }
                } else {
                    Function0<Unit> rootAction = model.rootClickAction;
                    if (rootAction != null) {
                        rootAction.invoke();
                    }
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((RootClickAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        private final class RootClickReenableRunnable implements Runnable {
            final View view;

            public RootClickReenableRunnable(View view) {
                this.view = view;
            }

            @Override
            public final void run() {
                view.setClickable(true);
            }
        }
    }

    /**
     * Mirrors SayHiClickListener for chatBtn and invokes chatClickAction.
     */
    private final class ChatClickListener implements View.OnClickListener {
        final ImageView clickView;
        final ImageView dataView;
        private final WhoLikeMeEpoxyModel model;

        public ChatClickListener(ImageView imageView, ImageView imageView2, WhoLikeMeEpoxyModel whoLikeMeEpoxyModel) {
            clickView = imageView;
            dataView = imageView2;
            model = whoLikeMeEpoxyModel;
        }

        @Override
        public final void onClick(View view) {
            clickView.setClickable(false);
            BuildersKt.launch(CoroutineUtils.createScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatClickAction(dataView, null, model));
            clickView.postDelayed(new ChatClickReenableRunnable(clickView), 500);
        }

        private final class ChatClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            final ImageView view;
            private final WhoLikeMeEpoxyModel model;

            ChatClickAction(ImageView imageView, Continuation continuation, WhoLikeMeEpoxyModel whoLikeMeEpoxyModel) {
                super(2, continuation);
                view = imageView;
                model = whoLikeMeEpoxyModel;
            }

            @Override
            public final Continuation create(Object obj, Continuation continuation) {
                return new ChatClickAction(view, continuation, model);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineUtils.throwOnFailure(obj);
                Function0<Unit> chatAction = model.chatClickAction;
                if (chatAction != null) {
                    chatAction.invoke();
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((ChatClickAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        private final class ChatClickReenableRunnable implements Runnable {
            final View view;

            public ChatClickReenableRunnable(View view) {
                this.view = view;
            }

            @Override
            public final void run() {
                view.setClickable(true);
            }
        }
    }

    @Override
    public final void bind(FriendItemHolder friendItemHolder) {
        ImageView imageView;
        if (showDimImage) {
            imageView = friendItemHolder.avatarImageView;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
                throw null;
            }
            // The dim branch puts RoundedCornersTransform(10, 10) ahead of the two transforms the
            // normal branch uses, and Glide applies transform arguments in order. dp2px(8) gives
            // 24 px on a density-3 screen.
            RequestBuilder<Drawable> load = Glide.with(imageView).load(avatarUrl)
                    .transform(new RoundedCornersTransform(10, 10), new ImageTransformation(), new CornerRadiusTransform(SizeUtils.dp2px(8)));
            // The holder field is read again for into and yields the same view checked above.
            imageView = friendItemHolder.avatarImageView;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
                throw null;
            }
            load.into(imageView);
        } else {
            imageView = friendItemHolder.avatarImageView;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
                throw null;
            }
            Glide.with(imageView).load(avatarUrl)
                    .transform(new ImageTransformation(), new CornerRadiusTransform(SizeUtils.dp2px(8)))
                    .into(imageView);
        }
        imageView = friendItemHolder.sexImageView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sexImageView");
            throw null;
        }
        // Sex icon and badge background depend on sexIsMan
        imageView.setImageResource(sexIsMan ? 2131231432 : 2131231617);
        View view = friendItemHolder.ageAndSexContainer;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ageAndSexContainer");
            throw null;
        }
        view.setBackgroundResource(sexIsMan ? 2131231164 : 2131231165);
        imageView = friendItemHolder.sayHiBtn;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sayHiBtn");
            throw null;
        }
        // 8 is View.GONE and 0 is View.VISIBLE.
        imageView.setVisibility(!sayHiBtnVisible ? 8 : 0);
        // A new listener replaces any listener from an earlier bind, so a recycled view always
        // calls back into the model bound last.
        imageView.setOnClickListener(new SayHiClickListener(imageView, imageView, this));
        imageView = friendItemHolder.chatBtn;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatBtn");
            throw null;
        }
        imageView.setVisibility(!chatBtnVisible ? 8 : 0);
        imageView.setOnClickListener(new ChatClickListener(imageView, imageView, this));
        view = friendItemHolder.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        // The row view serves as both the click view and the data view.
        view.setOnClickListener(new RootClickListener(view, view, this));
        TextView textView = friendItemHolder.distanceTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("distanceTextView");
            throw null;
        }
        // 4 is View.INVISIBLE, so an empty distance still reserves its width in the row.
        textView.setVisibility(!(distanceStr.length() == 0) ? 0 : 4);
        textView.setText(distanceStr);
        TextView textView2 = friendItemHolder.ageTextView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ageTextView");
            throw null;
        }
        // An age of 0 hides the view, but its text is still set to "0".
        textView2.setVisibility(!(age == 0) ? 0 : 8);
        textView2.setText(String.valueOf(age));
        TextView textView3 = friendItemHolder.heightTextView;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("heightTextView");
            throw null;
        }
        textView3.setText(heightStr);
        // The text is set before visibility; an empty heightStr leaves the view GONE.
        textView3.setVisibility(!(heightStr.length() > 0) ? 8 : 0);
    }
}
