/*
 * Shows a dialog that cannot be dismissed and offers two actions, each started from a click
 * listener as a coroutine on a new MainScope. The show-time action stores the current time under
 * "teenager_mode_show_time" in LoginStore and closes the dialog through ModalRouter. The
 * password-set action first puts a pop-up item at the head of RealTimePopUpController's pending
 * queue and asks it to dispatch, but only while the controller is enabled, and then closes the
 * dialog. Views are looked up through a ViewCache delegate, and the theme and layout ids reach
 * BaseRouterDialog through the two getters.
 */
package app.teenager;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import kotlin.coroutines.EmptyCoroutineContext;
import alert.popups.PopUpItem;
import app.navigation.ModalRouter;
import app.route.LoginStore;
import app.ui.base.BaseRouterDialog;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlinx.coroutines.BuildersKt;
import cn.jalvatra.android.R;
import cn.jalvatra.android.features.alert.helper.RealTimePopUpController;
import com.google.android.material.button.MaterialButton;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Vector;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

public final class TeenagerInterceptDialog extends BaseRouterDialog implements ViewLookup {
    /**
     * Resource ids that getThemeResId and getLayoutResId return to the base dialog.
     */
    public final int themeResId = 2131951650;
    public final int layoutResId = 2131558506;
    /**
     * Every findView call in this class is forwarded to this delegate.
     */
    public final ViewCache delegate = new ViewCache();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cancellation is locked only when a dialog object exists. Turning off both cancel and
        // touch-outside stops back presses and outside taps from closing it, so the user has to
        // choose one of the two actions.
        final Dialog dialog=this.getDialog();
        if (dialog!=null){
            this.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        // Null when the layout has no view with this id, and then no listener is attached.
        final MaterialButton showTimeText = findView(this,R.id.show_time_text);
        if (showTimeText!=null){
            showTimeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button is made unclickable before the launch and clickable again 500 ms
                    // later. Quick repeat taps inside that window therefore do not start a second
                    // coroutine that would close the dialog again.
                    showTimeText.setClickable(false);
                    // Launched with DEFAULT start. The completion passed here is null because
                    // launch supplies its own through create.
                    BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowTimeCoroutine(showTimeText,null,TeenagerInterceptDialog.this));
                    showTimeText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showTimeText.setClickable(true);
                        }
                    },500);
                }
            });
        }
        // Same guard-and-launch pattern as above, here for the password-set action.
        final TextView pwdSetText = findView(this,R.id.pwd_set_text);
        if (pwdSetText!=null){
            pwdSetText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same 500 ms tap guard as the show-time button.
                    pwdSetText.setClickable(false);
                    BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PwdSetCoroutine(pwdSetText,null,TeenagerInterceptDialog.this));
                    pwdSetText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pwdSetText.setClickable(true);
                        }
                    },500);
                }
            });
        }
    }

    /**
     * Satisfies ViewLookup by forwarding to the delegate. T is inferred at the call site, so
     * assigning the result to the wrong view type fails with a ClassCastException there.
     */
    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int id) {
        return this.delegate.findView(viewLookup,id);
    }

    /**
     * Body of the show-time click. It keeps the clicked view and the owning dialog so that create
     * can build a fresh copy for each launch.
     */
    @DebugMetadata(c = "cn.jalvatra.android.features.child.TeenagerInterceptModal$onViewCreated$$inlined$OnClick$default$1$1", f = "TeenagerInterceptModal.kt", l = {}, m = "invokeSuspend")
    public static final class ShowTimeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View view;
        public final TeenagerInterceptDialog dialog;

        public ShowTimeCoroutine(View view, Continuation completion, TeenagerInterceptDialog dialog){
            super(2, completion);
            this.view=view;
            this.dialog=dialog;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine is resumed with a failure. Otherwise the body runs to the
            // end in one step and never suspends.
            ResultKt.throwOnFailure(result);
            MaterialButton button=(MaterialButton)view;
            long currentTimeMillis=System.currentTimeMillis();
            // Saved as epoch milliseconds before the dialog is closed.
            LoginStore.getLoginStore().putLong("teenager_mode_show_time",currentTimeMillis);
            ModalRouter.getInstance().close(dialog,null);
            return Unit.INSTANCE;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // launch calls create with its own completion. The result is a new instance bound to
            // the same view and dialog, so each launch has its own state.
            ShowTimeCoroutine coroutine=new ShowTimeCoroutine(view,completion,dialog);
            return (Continuation<Unit>) (Continuation) coroutine;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            // Direct call path: builds a new instance and runs its body at once, with Unit as the
            // resume value.
            return ((ShowTimeCoroutine) (Object) create(p1,(Continuation)p2))
                    .invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Body of the password-set click. It has the same view and dialog state as the show-time
     * coroutine.
     */
    @DebugMetadata(c = "cn.jalvatra.android.features.child.TeenagerInterceptModal$onViewCreated$$inlined$OnClick$default$2$1", f = "TeenagerInterceptModal.kt", l = {}, m = "invokeSuspend")
    public static final class PwdSetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View view;
        public final TeenagerInterceptDialog dialog;

        public PwdSetCoroutine(View view, Continuation completion, TeenagerInterceptDialog dialog){
            super(2, completion);
            this.view=view;
            this.dialog=dialog;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) (new PwdSetCoroutine(this.view, completion, dialog));
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            TextView pwdSetText = (TextView) view;
            PopUpItem item=new PopUpItem(
                    "teenager_pwd_set_dialog",
                    "teenager_pwd_set_dialog",
                    "teenagerPwdSetDialog",
                    null,null
            );
            // When the controller is disabled nothing is queued, and the dialog just closes.
            if (RealTimePopUpController.isEnabled) {
                // Move the item to the front of the pending queue, dropping an older entry with the same key
                Vector<PopUpItem> queue = RealTimePopUpController.pendingPopUps;
                Enumeration<PopUpItem> enumeration = queue.elements();
                PopUpItem existing;
                // Walks the Vector until an element with the same id turns up; if elements run
                // out, existing is left null. A NoSuchElementException, which can happen when the
                // Vector shrinks during the walk, is treated as a null element, and the loop then
                // checks hasMoreElements again.
                do {
                    if (!enumeration.hasMoreElements()) {
                        existing = null;
                        break;
                    }
                    try {
                        existing = enumeration.nextElement();
                    } catch (NoSuchElementException e) {
                        if (com.google.gson.internal.g_2.b) {
                            Log.d("POPUP", "next element is null");
                        }
                        existing = null;
                    }
                } while (!Objects.equals(existing != null ? existing.id : null, item.id));
                // removeElement drops only the first equal element. A failure here is swallowed,
                // so the new item is still inserted.
                if (existing != null) {
                    try {
                        queue.removeElement(existing);
                    } catch (Exception e) {
                        if (com.google.gson.internal.g_2.b) {
                            Log.d("POPUP", "removeElement catch e -> " + e);
                        }
                    }
                }
                // Index 0 puts the item ahead of everything else pending, e.g. [A, old P, B]
                // becomes [new P, A, B] before dispatch runs.
                queue.add(0, item);
                RealTimePopUpController.dispatchPopUps();
            }
            // The dialog is closed whether or not the pop-up was queued.
            ModalRouter.getInstance().close(dialog,null);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((PwdSetCoroutine) (Object) create(p1,(Continuation)p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final int getThemeResId() {
        return themeResId;
    }

    @Override
    public final int getLayoutResId() {
        return layoutResId;
    }
}
