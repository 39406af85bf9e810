/*
 * Shows a two-column grid of coin offers and four pay buttons; a tap publishes the selected offer
 * with the payment info of that button's channel. initCoinGrid installs coinAdapter over the item
 * list, and getSelectedSpec later reads the selected flags from that list, so a tap yields a
 * result only after the grid exists and an item is selected. Each listener disables its button,
 * launches a coroutine on a fresh MainScope that looks up the channel and calls publishResult, and
 * re-enables the button 500 ms later. The four listeners differ only in which PaymentChannelsKt
 * lookup they use.
 */
package app.charge;

import app.payment.PaymentChannelsKt;

import kotlin.jvm.functions.Function2;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pay.coins.CoinsCommodity;
import app.pay.coins.CoinsModal;

import com.blankj.utilcode.util.SizeUtils;

import cn.jalvatra.android.config.CoinSpec;
import cn.jalvatra.android.config.PaymentInfo;
import cn.jalvatra.android.pay.ChargeCoinsResult;

import com.google.android.material.button.MaterialButton;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;

import app.list.GridSpacingItemDecoration;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;

/**
 * Fills in CoinsModal's overridable hooks for layout, coin grid, selected spec and pay buttons;
 * all four pay paths end in the inherited publishResult.
 */
public final class DiamondChargeModal extends CoinsModal {
    /**
     * Set only by initCoinGrid and only for a non-empty item list; while it is null
     * getSelectedSpec returns null, so any pay tap finishes without publishing.
     */
    public DiamondsAdapter coinAdapter;
    public final int layoutId = 2131558880;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void initCoinGrid() {
        // An empty list leaves the grid without adapter, decoration or layout manager, and
        // coinAdapter keeps whatever value it already had.
        List<CoinsCommodity> items = CoinsModal.buildCoinItems();
        if (!items.isEmpty()) {
            // getSelectedSpec reads the selection back from this adapter's items list, so the
            // selected flags on these items are the only record of the chosen offer.
            DiamondsAdapter diamondsAdapter = new DiamondsAdapter(items);
            this.coinAdapter = diamondsAdapter;
            RecyclerView recyclerView = (RecyclerView) findView(this, 2131362196);
            recyclerView.setAdapter(this.coinAdapter);
            // The 8 dp gap is converted to pixels for the current display; the 2 passed here
            // matches the column count of the GridLayoutManager set below.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(8), 2, false));
            recyclerView.getContext();
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
    }

    /**
     * Returns the spec of the first item, in list order, whose selected flag is true. Example:
     * with items [A off, B on, C on] the loop stops at B and returns B's spec; with none selected,
     * or before initCoinGrid has set an adapter, it returns null.
     */
    @Override
    public CoinSpec getSelectedSpec() {
        DiamondsAdapter adapter = this.coinAdapter;
        if (adapter == null) {
            return null;
        }
        Object obj;
        Iterator<CoinsCommodity> iterator = adapter.items.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            Object element = iterator.next();
            if (((CoinsCommodity) element).selected) {
                obj = element;
                break;
            }
        }
        // A selected item whose spec is null also yields null, which the pay coroutines treat the
        // same as no selection.
        CoinsCommodity commodity = (CoinsCommodity) obj;
        if (commodity != null) {
            return commodity.spec;
        }
        return null;
    }

    /**
     * Lets updatePaymentButtons adjust all four buttons before any listener is attached, then
     * wires each button to the listener for its channel. Each button is looked up again for its
     * listener, and a null lookup leaves that button without one.
     */
    @Override
    public void initPayButtons() {
        MaterialButton button1 = (MaterialButton) findView(this, 2131363535);
        MaterialButton button2 = (MaterialButton) findView(this, 2131363533);
        MaterialButton button3 = (MaterialButton) findView(this, 2131361946);
        MaterialButton button4 = (MaterialButton) findView(this, 2131361947);
        PaymentChannelsKt.updatePaymentButtons(button1, button2, button3, button4);
        MaterialButton view = (MaterialButton) findView(this, 2131363535);
        if (view != null) {
            // The same button is passed as both the view whose clickability is toggled and the
            // target handed to the coroutine.
            view.setOnClickListener(new PayClickListener(view, view, this));
        }
        MaterialButton view2 = (MaterialButton) findView(this, 2131363533);
        if (view2 != null) {
            view2.setOnClickListener(new PaySecondClickListener(view2, view2, this));
        }
        MaterialButton view3 = (MaterialButton) findView(this, 2131361946);
        if (view3 != null) {
            view3.setOnClickListener(new PayThirdClickListener(view3, view3, this));
        }
        MaterialButton view4 = (MaterialButton) findView(this, 2131361947);
        if (view4 != null) {
            view4.setOnClickListener(new PayFourthClickListener(view4, view4, this));
        }
    }

    /**
     * Pay handler for the first button, charging with the channel from findWxPay. Taps are
     * throttled only through clickability: the button is re-enabled 500 ms after each tap whether
     * or not the coroutine has finished.
     */
    public static final class PayClickListener implements View.OnClickListener {
        public final DiamondChargeModal modal;
        public final View target;
        public final View view;

        @Override // android.view.View.OnClickListener
        public void onClick(View view2) {
            // Disabled before launching so taps during the 500 ms window are not delivered as
            // clicks.
            this.view.setClickable(false);
            // Each tap starts its own MainScope; with the default start mode the body is
            // dispatched to the main thread and runs after onClick returns, so the selection is
            // read at that moment, not at tap time.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PayChargeContinuation(this.target, null, this.modal));
            // re-enable the button shortly after to block double clicks
            this.view.postDelayed(new EnableClickRunnable(this.view), 500);
        }

        /**
         * Argument order is view, target, modal; initPayButtons passes the same button for both
         * view parameters.
         */
        public PayClickListener(MaterialButton view, MaterialButton target, DiamondChargeModal modal) {
            this.view = view;
            this.target = target;
            this.modal = modal;
        }

        /**
         * Coroutine body for the first button. With no selected spec it returns without
         * publishing; if findWxPay yields null it throws IllegalStateException, which is not
         * caught here and goes to the scope's uncaught-exception handling.
         */
        @DebugMetadata(c = "cn.jalvatra.android.theme.payment.DiamondChargeModal$initPayButton$$inlined$OnClick$default$1$1", f = "DiamondChargeModal.kt", l = {}, m = "invokeSuspend")
        public static final class PayChargeContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public final DiamondChargeModal modal;
            public final View view;

            // completion is null when launched from onClick; the 2 given to the superclass is the
            // arity of this two-argument suspend function.
            public PayChargeContinuation(View view, Continuation completion, DiamondChargeModal modal) {
                super(2, completion);
                this.view = view;
                this.modal = modal;
            }

            // Returns a new instance bound to the given continuation, so each launch runs its own
            // copy.
            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new PayChargeContinuation(this.view, continuation, this.modal);
            }

            // Creates a bound copy and runs its body at once with Unit as the starting result.
            @Override
            public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                return ((PayChargeContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            // Contains no suspension points, so the whole body runs in a single step and finishes
            // with Unit.
            @Override
            public final Object invokeSuspend(Object $result) {
                // Rethrows if the coroutine was resumed with a failure instead of a value.
                ResultKt.throwOnFailure($result);
                DiamondChargeModal chargeModal = this.modal;
                CoinSpec spec = chargeModal.getSelectedSpec();
                if (spec != null) {
                    PaymentInfo info = PaymentChannelsKt.findWxPay();
                    if (info == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    // Pairs the chosen offer with the channel's payment info and passes it to
                    // CoinsModal's publishResult.
                    chargeModal.publishResult(new ChargeCoinsResult(spec, info));
                }
                return Unit.INSTANCE;
            }
        }

        /**
         * Posted on the button's queue with a 500 ms delay to make it clickable again, independent
         * of how the charge went.
         */
        public static final class EnableClickRunnable implements Runnable {

            public final View view;

            @Override // java.lang.Runnable
            public void run() {
                this.view.setClickable(true);
            }

            public EnableClickRunnable(View view) {
                this.view = view;
            }
        }
    }

    /**
     * Pay handler for the second button; same flow as PayClickListener, but its coroutine uses
     * findWxPayH5.
     */
    public static final class PaySecondClickListener implements View.OnClickListener {
        public final DiamondChargeModal modal;
        public final View target;
        public final View view;

        @Override // android.view.View.OnClickListener
        public void onClick(View view2) {
            this.view.setClickable(false);
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaySecondChargeContinuation(this.target, null, this.modal));
            this.view.postDelayed(new EnableSecondClickRunnable(this.view), 500);
        }

        public PaySecondClickListener(MaterialButton view, MaterialButton target, DiamondChargeModal modal) {
            this.view = view;
            this.target = target;
            this.modal = modal;
        }

        /**
         * Same as PayChargeContinuation except the channel comes from findWxPayH5; a null result
         * throws IllegalStateException.
         */
        @DebugMetadata(c = "cn.jalvatra.android.theme.payment.DiamondChargeModal$initPayButton$$inlined$OnClick$default$2$1", f = "DiamondChargeModal.kt", l = {}, m = "invokeSuspend")
        public static final class PaySecondChargeContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public final DiamondChargeModal modal;
            public final View view;

            public PaySecondChargeContinuation(View view, Continuation completion, DiamondChargeModal modal) {
                super(2, completion);
                this.view = view;
                this.modal = modal;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new PaySecondChargeContinuation(this.view, continuation, this.modal);
            }

            @Override
            public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                return ((PaySecondChargeContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                ResultKt.throwOnFailure($result);
                DiamondChargeModal chargeModal = this.modal;
                CoinSpec spec = chargeModal.getSelectedSpec();
                if (spec != null) {
                    PaymentInfo info = PaymentChannelsKt.findWxPayH5();
                    if (info == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    chargeModal.publishResult(new ChargeCoinsResult(spec, info));
                }
                return Unit.INSTANCE;
            }
        }

        /**
         * Restores clickability of the second button 500 ms after each tap.
         */
        public static final class EnableSecondClickRunnable implements Runnable {

            public final View view;

            @Override // java.lang.Runnable
            public void run() {
                this.view.setClickable(true);
            }

            public EnableSecondClickRunnable(View view) {
                this.view = view;
            }
        }
    }

    /**
     * Pay handler for the third button; same flow, with the channel from findAlipayH5.
     */
    public static final class PayThirdClickListener implements View.OnClickListener {
        public final DiamondChargeModal modal;
        public final View target;
        public final View view;

        @Override // android.view.View.OnClickListener
        public void onClick(View view2) {
            this.view.setClickable(false);
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PayThirdChargeContinuation(this.target, null, this.modal));
            this.view.postDelayed(new EnableThirdClickRunnable(this.view), 500);
        }

        public PayThirdClickListener(MaterialButton view, MaterialButton target, DiamondChargeModal modal) {
            this.view = view;
            this.target = target;
            this.modal = modal;
        }

        /**
         * Publishes the selected spec with findAlipayH5's payment info, or throws
         * IllegalStateException when that lookup returns null.
         */
        @DebugMetadata(c = "cn.jalvatra.android.theme.payment.DiamondChargeModal$initPayButton$$inlined$OnClick$default$3$1", f = "DiamondChargeModal.kt", l = {}, m = "invokeSuspend")
        public static final class PayThirdChargeContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public final DiamondChargeModal modal;
            public final View view;

            public PayThirdChargeContinuation(View view, Continuation completion, DiamondChargeModal modal) {
                super(2, completion);
                this.view = view;
                this.modal = modal;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new PayThirdChargeContinuation(this.view, continuation, this.modal);
            }

            @Override
            public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                return ((PayThirdChargeContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                ResultKt.throwOnFailure($result);
                DiamondChargeModal chargeModal = this.modal;
                CoinSpec spec = chargeModal.getSelectedSpec();
                if (spec != null) {
                    PaymentInfo info = PaymentChannelsKt.findAlipayH5();
                    if (info == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    chargeModal.publishResult(new ChargeCoinsResult(spec, info));
                }
                return Unit.INSTANCE;
            }
        }

        /**
         * Restores clickability of the third button after the 500 ms delay.
         */
        public static final class EnableThirdClickRunnable implements Runnable {

            public final View view;

            @Override // java.lang.Runnable
            public void run() {
                this.view.setClickable(true);
            }

            public EnableThirdClickRunnable(View view) {
                this.view = view;
            }
        }
    }

    /**
     * Pay handler for the fourth button; same flow, with the channel from findAlipay.
     */
    public static final class PayFourthClickListener implements View.OnClickListener {
        public final DiamondChargeModal modal;
        public final View target;
        public final View view;

        @Override // android.view.View.OnClickListener
        public void onClick(View view2) {
            this.view.setClickable(false);
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PayFourthChargeContinuation(this.target, null, this.modal));
            this.view.postDelayed(new EnableFourthClickRunnable(this.view), 500);
        }

        public PayFourthClickListener(MaterialButton view, MaterialButton target, DiamondChargeModal modal) {
            this.view = view;
            this.target = target;
            this.modal = modal;
        }

        /**
         * Publishes the selected spec with findAlipay's payment info; nothing happens without a
         * selection, and a null lookup throws IllegalStateException.
         */
        @DebugMetadata(c = "cn.jalvatra.android.theme.payment.DiamondChargeModal$initPayButton$$inlined$OnClick$default$4$1", f = "DiamondChargeModal.kt", l = {}, m = "invokeSuspend")
        public static final class PayFourthChargeContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public final DiamondChargeModal modal;
            public final View view;

            public PayFourthChargeContinuation(View view, Continuation completion, DiamondChargeModal modal) {
                super(2, completion);
                this.view = view;
                this.modal = modal;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new PayFourthChargeContinuation(this.view, continuation, this.modal);
            }

            @Override
            public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                return ((PayFourthChargeContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                ResultKt.throwOnFailure($result);
                DiamondChargeModal chargeModal = this.modal;
                CoinSpec spec = chargeModal.getSelectedSpec();
                if (spec != null) {
                    PaymentInfo info = PaymentChannelsKt.findAlipay();
                    if (info == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    chargeModal.publishResult(new ChargeCoinsResult(spec, info));
                }
                return Unit.INSTANCE;
            }
        }

        /**
         * Restores clickability of the fourth button after the 500 ms delay.
         */
        public static final class EnableFourthClickRunnable implements Runnable {

            public final View view;

            @Override // java.lang.Runnable
            public void run() {
                this.view.setClickable(true);
            }

            public EnableFourthClickRunnable(View view) {
                this.view = view;
            }
        }
    }
}
