/*
 * Floating call indicator made of an inflated card, status text and icon. Call state arrives
 * through onState or bindState, and both hand it to render. render switches on the ordinal of the
 * call mode. Ordinal 0 shows the status, and if the peer user started the call it also turns the
 * card green and shakes it. Ordinal 2 swaps the colors, shows the elapsed time and starts a timer
 * job. Ordinals 3 and 4 hide the view. setup must supply the activity and service must be
 * assigned, or the delayed steps and the ordinal-0 branch do nothing.
 */
package cn.jalvatra.android.features.session.call;

import kotlin.jvm.functions.Function0;

import call.CallState;
import media.VideoContainer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.internal.g_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.ui.base.BaseRouterActivity;
import app.ui.base.ThemeResolver;

import app.message.ChatMessageUtilsKt;

import app.call.ui2.CallHelper;
import app.call.ui2.CallTimerTick;

import pb.chat.ChatCallStatus;
import pb.chat.ChatMessage;

import kotlin.Lazy;
import kotlin.Unit;

import pub.fury.im.call.service.RtcFGService;

import call.CallStatus;

import scope.task.QueryJob;
import scope.task.LaunchKt;

import pelvoza.PelvoZa;

import location.AppUtilsKt;

import app.call.CallService;
import app.call.CallUtils;

import app.ui4.ViewAnimationsKt;
import kotlin.LazyKt;

// Floating indicator that shows the state of an ongoing call.
public final class CallFab extends FrameLayout implements VideoContainer {
    public final CardView card;
    /**
     * Boxed color int from GreenColorSupplier, parsed on the first getGreenColor call and reused
     * after that.
     */
    public final Lazy greenColor;
    public final ImageView icon;
    /**
     * Handle for the shake animation started on call init. It is stopped when the call connects
     * and when the view is detached.
     */
    public YoYo.YoYoString animator;
    /**
     * Stays null until setup is called. While it is null, posted callbacks and the timer job are
     * skipped.
     */
    public BaseRouterActivity activity;
    /**
     * Set from outside this class. While it is null, the ordinal-0 branch of render returns early.
     */
    public RtcFGService service;
    public final TextView statusText;
    /**
     * Elapsed-time job. It is cancelled before a new one starts and when the call ends.
     */
    public QueryJob job;

    public CallFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflateAttached = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflateAttached, "from(context)");
        // The layout must be inflated into this view before the lookups below. Otherwise they
        // return null and the non-null checks throw.
        AppUtilsKt.inflateAttached(2131558745, inflateAttached, this);
        View findViewById = findViewById(2131363235);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.status)");
        this.statusText = (TextView) findViewById;
        View findViewById2 = findViewById(com.mobile.auth.R.id.icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.icon)");
        this.icon = (ImageView) findViewById2;
        View findViewById3 = findViewById(2131362121);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.card)");
        this.card = (CardView) findViewById3;
        this.greenColor = LazyKt.lazy(GreenColorSupplier.INSTANCE);
    }

    private final int getGreenColor() {
        return ((Number) this.greenColor.getValue()).intValue();
    }

    // Updates the indicator for the given call state.
    public final void render(CallState state) {
        // Branches on enum position, so reordering the mode enum changes which branch runs.
        // Ordinal 1 and any value above 4 do nothing.
        int fromState = state.getCallStatus().getMode().ordinal();
        if (fromState == 0) {
            if (g_2.a) {
                Log.v("CALL/FAB", "on call init".toString());
            }
            RtcFGService rtcFGService = this.service;
            if (rtcFGService == null) {
                return;
            }
            ChatMessage chatMessage = rtcFGService.getMessage();
            // A missing message throws instead of returning.
            if (chatMessage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("message");
                throw null;
            }
            showStatusThenEnable();
            // The card turns green and shakes only when the peer user is the call initiator.
            // Otherwise the status shows with the default colors.
            if (Intrinsics.areEqual(ChatMessageUtilsKt.getPeerUser(chatMessage), ChatMessageUtilsKt.getCallInitiator(chatMessage))) {
                if (g_2.a) {
                    Log.v("CALL/FAB", "start fab anim".toString());
                }
                this.card.setCardBackgroundColor(getGreenColor());
                TextView textView = this.statusText;
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                textView.setTextColor(ThemeResolver.resolveThemeColor(context, ThemeResolver.resolveThemeAttribute(context, 2130968897)));
                ImageView imageView = this.icon;
                Context context2 = getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                imageView.setImageTintList(ColorStateList.valueOf(ThemeResolver.resolveThemeColor(context2, ThemeResolver.resolveThemeAttribute(context2, 2130968897))));
                // Each shake cycle lasts 1000 ms and repeats 60 times. The handle is kept so it
                // can be stopped later.
                this.animator = YoYo.with(Techniques.Shake).duration(1000L).repeat(60).repeatMode(-1).playOn(this.card);
                return;
            }
            return;
        }
        if (fromState != 2) {
            if (fromState == 3) {
                onCallDisconnected();
                CallHelper.endCallTimer();
                return;
            } else if (fromState != 4) {
                return;
            } else {
                onCallDisconnected();
                return;
            }
        }
        // mark is treated as a start time in epoch milliseconds. If it lies 65,000 ms before now,
        // the label starts with CallUtils.formatDuration of 65,000 ms.
        final long j = state.getCallStatus().getMark();
        if (g_2.a) {
            Log.v("CALL/FAB", "on call connected".toString());
        }
        if (g_2.a) {
            Log.v("CALL/FAB", "stop fab anim".toString());
        }
        YoYo.YoYoString yoYoString = this.animator;
        if (yoYoString != null) {
            yoYoString.stop();
        }
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        // Resolves the same theme attribute that the init branch uses for text. A resource
        // reference is loaded as a color; otherwise the attribute's inline data is the color. This
        // swaps the card and text colors compared with the init state.
        TypedValue typedValue = new TypedValue();
        context3.getTheme().resolveAttribute(2130968897, typedValue, true);
        int resourceId = typedValue.resourceId;
        int cardColor;
        if (resourceId > 0) {
            cardColor = ContextCompat.getColor(context3, resourceId);
        } else {
            cardColor = typedValue.data;
        }
        this.card.setCardBackgroundColor(cardColor);
        this.statusText.setTextColor(getGreenColor());
        this.icon.setImageTintList(ColorStateList.valueOf(getGreenColor()));
        showStatusThenEnable();
        TextView textView2 = this.statusText;
        List<Integer> list = CallUtils.callTypeLabelIds;
        textView2.setText(CallUtils.formatDuration(Long.valueOf(System.currentTimeMillis() - j)));
        // The previous job is cancelled first, so repeated connected states never leave two timer
        // jobs running.
        QueryJob queryJob = this.job;
        if (queryJob != null) {
            queryJob.cancel();
        }
        BaseRouterActivity routerActivity = this.activity;
        // With no activity, no timer starts and job becomes null.
        this.job = routerActivity != null ? new CallTimerTick(routerActivity, this, j).start() : null;
        AtomicLong atomicLong = CallHelper.callCounter;
        // Stores the pending message and the current time as the call start in CallHelper's shared
        // fields.
        CallHelper.currentMessage = CallService.pendingMessage;
        CallHelper.startTimeMillis = System.currentTimeMillis();
    }

    /**
     * Posts the work through the activity with zero delay instead of running it inline; with no
     * activity, nothing changes. The posted block sets the ended label, hides the view with GONE
     * and cancels the timer job.
     */
    public final void onCallDisconnected() {
        if (g_2.a) {
            Log.v("CALL/FAB", "on call disconnect".toString());
        }
        PelvoZa pelvoZa = this.activity;
        if (pelvoZa != null) {
            final class DisconnectedCallback extends Lambda implements Function0 {
                final CallFab fab;

                DisconnectedCallback(CallFab callFab) {
                    super(0);
                    this.fab = callFab;
                }

                @Override
                public final Object invoke() {
                    CallFab callFab = this.fab;
                    callFab.statusText.setText("已结束");
                    if (callFab.getVisibility() != 8) {
                        callFab.setVisibility(8);
                    }
                    QueryJob queryJob = callFab.job;
                    if (queryJob != null) {
                        queryJob.cancel();
                    }
                    return Unit.INSTANCE;
                }
            }
            pelvoZa.runDelayed(0L, new DisconnectedCallback(this));
        }
    }

    /**
     * Chooses the status label from the pending message: no message or a Normal call status gives
     * one label, and any other status gives the other. The card fades in over 100 ms. Clicks are
     * blocked for 1000 ms; with no activity the view stays unclickable.
     */
    public final void showStatusThenEnable() {
        AtomicBoolean atomicBoolean = CallService.active;
        ChatMessage chatMessage = CallService.pendingMessage;
        this.statusText.setText(((chatMessage != null ? ChatMessageUtilsKt.getCallStatus(chatMessage) : ChatCallStatus.CallStatus_Normal) == ChatCallStatus.CallStatus_Normal) ? "待接听" : "已接听");
        ViewAnimationsKt.fadeInView(100L, this.card);
        this.setClickable(false);
        PelvoZa pelvoZa = this.activity;
        if (pelvoZa != null) {
            final class EnableClickCallback extends Lambda implements Function0 {
                final CallFab fab;

                EnableClickCallback(CallFab callFab) {
                    super(0);
                    this.fab = callFab;
                }

                @Override
                public final Object invoke() {
                    this.fab.setClickable(true);
                    return Unit.INSTANCE;
                }
            }
            pelvoZa.runDelayed(1000L, new EnableClickCallback(this));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Stops the shake and clears its handle before the view detaches.
        YoYo.YoYoString yoYoString = this.animator;
        if (yoYoString != null) {
            yoYoString.stop();
        }
        this.animator = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onState(CallState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        render(state);
    }

    public final void setup(BaseRouterActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final void bindState(CallState state) {
        render(state);
    }

    @Override
    public final ViewGroup getContainer() {
        // This view hosts no video, so both container getters return null and detach does nothing.
        return null;
    }

    @Override
    public final void detach() {
    }

    @Override
    public final ViewGroup getPreviewContainer() {
        return null;
    }
}
