/*
 * Process-wide queue that shows real-time pop-ups one at a time through the host activity's
 * router. New pop-ups arrive through enqueuePopUps or mergeLevelUpPopUps, which rebuild
 * pendingPopUps and call dispatchPopUps. That method posts ShowNextPopUpTask on the host, and the
 * task starts showNextPopUp at level 0 unless isDispatching is set. showNextPopUp pushes the head
 * item's route with a callback that calls it again at level + 1, so the queue drains as a chain.
 * All state is static, and as a lifecycle observer the controller tracks resume and pause and
 * dispatches on resume.
 */
package cn.jalvatra.android.features.alert.helper;

import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import app.login.LoginManager;

import kotlinx.coroutines.Job;

import app.navigation.NavigationHost;


import app.ui.base.BaseRouterActivity;

import alert.popups.PopUpItem;

import alert.popups.PopUpShowAction;

import kotlin.ranges.IntRange;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Iterator;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import location.AppUtilsKt;

public final class RealTimePopUpController implements DefaultLifecycleObserver {
    /**
     * Gate checked before each show. A null value blocks showing just as a false result does.
     */
    public static Function0<Boolean> canShowPopUps;
    /**
     * True while a chain is running, and ShowNextPopUpTask does not start a new chain while it is
     * set. showNextPopUp clears it on its early exits.
     */
    public static boolean isDispatching;
    /**
     * Must be true for any pop-up to show, and nothing in this class sets it.
     */
    public static boolean isEnabled;
    public static boolean isResumed;

    public static final RealTimePopUpController instance = new RealTimePopUpController();
    /**
     * Pending pop-ups in show order. The head is shown next and is removed only once every check
     * in showNextPopUp has passed.
     */
    public static final Vector<PopUpItem> pendingPopUps = new Vector<>();
    /**
     * Activity used to post dispatch tasks and to supply the router. While it is null,
     * dispatchPopUps does nothing.
     */
    public static BaseRouterActivity host;
    public static Job dialogHost;

    private RealTimePopUpController() {
    }

    public static void mergeLevelUpPopUps(List list) {
        // Only logged-in users get pop-ups. Otherwise the incoming list is dropped rather than
        // queued.
        if (!LoginManager.INSTANCE.getLoggedIn()) {
            return;
        }
        Vector<PopUpItem> vector = pendingPopUps;
        List list2 = CollectionsKt.toMutableList(vector);
        // The copy of the pending queue is the base list, and the incoming items are merged into
        // it with the id as key.
        AppUtilsKt.mergeByKey((ArrayList) list2, list, PopUpIdGetter.INSTANCE);
        boolean hasLeveUpPopUp = false;
        if (!list2.isEmpty()) {
            Iterator it = list2.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (Intrinsics.areEqual(((PopUpItem) it.next()).path, "levelUp")) {
                        hasLeveUpPopUp = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Example: [A, L1, B, L2], where L1 and L2 have path levelUp. The backward scan picks L2,
        // and the compaction writes A, B and L2 to slots 0 to 2, leaving [A, B, L2, L2]. The
        // trailing loop then removes from the last index down to writeIndex 3, giving [A, B, L2].
        // Items equal to the kept one also survive.
        if (hasLeveUpPopUp) {
            // Only the last levelUp pop-up is kept
            ListIterator listIterator = list2.listIterator(list2.size());
            Object obj;
            while (true) {
                if (listIterator.hasPrevious()) {
                    obj = listIterator.previous();
                    PopUpItem levelUpPopUp = (PopUpItem) obj;
                    if (Intrinsics.areEqual(levelUpPopUp.path, "levelUp")) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            PopUpItem levelUpPopUp2 = (PopUpItem) obj;
            IntIterator indexIterator = new IntRange(0, CollectionsKt.getLastIndex(list2)).iterator();
            int writeIndex = 0;
            while (indexIterator.hasNext()) {
                int readIndex = indexIterator.nextInt();
                Object item = list2.get(readIndex);
                PopUpItem popUp = (PopUpItem) item;
                if (Intrinsics.areEqual(popUp.path, "levelUp") && !Intrinsics.areEqual(popUp, levelUpPopUp2)) {
                    continue;
                }
                if (writeIndex != readIndex) {
                    list2.set(writeIndex, item);
                }
                writeIndex++;
            }
            if (writeIndex < list2.size()) {
                int lastIndex = CollectionsKt.getLastIndex(list2);
                if (writeIndex <= lastIndex) {
                    while (true) {
                        list2.remove(lastIndex);
                        if (lastIndex == writeIndex) {
                            break;
                        }
                        lastIndex--;
                    }
                }
            }
        }
        // The vector is cleared and refilled from the merged copy, and then a dispatch is posted.
        vector.removeAllElements();
        vector.addAll(list2);
        dispatchPopUps();
    }

    public static void enqueuePopUps(List list) {
        Intrinsics.checkNotNullParameter(list, "popUp");
        if (!LoginManager.INSTANCE.getLoggedIn()) {
            return;
        }
        Vector<PopUpItem> vector = pendingPopUps;
        List list2 = CollectionsKt.toMutableList(vector);
        List mutableList = CollectionsKt.toMutableList(list);
        // Here the roles are the other way round from mergeLevelUpPopUps: the incoming list is the
        // base, and the pending queue is merged into it by id.
        AppUtilsKt.mergeByKey((ArrayList) mutableList, list2, PopUpIdDedupKey.INSTANCE);
        vector.removeAllElements();
        vector.addAll(mutableList);
        dispatchPopUps();
    }

    public static void showNextPopUp(final int level) {
        Vector<PopUpItem> vector = pendingPopUps;
        // Stop a chain of pop-ups after 50 in a row
        if (level > 50) {
            isDispatching = false;
            return;
        }
        NavigationHost navigationKernel = null;
        PopUpItem firstEle;
        try {
            firstEle = vector.firstElement();
        } catch (Exception e) {
            isDispatching = false;
            if (com.google.gson.internal.g_2.b) {
                Log.d("POPUP", "get first element is null");
            }
            firstEle = null;
        }
        if (firstEle == null) {
            return;
        }
        // These checks leave the head in the queue, so a blocked pop-up is tried again on a later
        // dispatch, such as the one from onResume.
        if (!isResumed) {
            isDispatching = false;
            return;
        }
        if (!isEnabled) {
            isDispatching = false;
            return;
        }
        Function0<Boolean> function0 = canShowPopUps;
        boolean blocked = function0 != null ? !function0.invoke().booleanValue() : true;
        if (blocked) {
            isDispatching = false;
            return;
        }
        // From here the head leaves the queue even if the routing step below does not push it.
        isDispatching = true;
        try {
            vector.removeElementAt(0);
        } catch (Exception e1) {
            if (com.google.gson.internal.g_2.b) {
                Log.d("POPUP", "removeFirstPopUps error -> " + e1 + " ");
            }
        }
        // Shows the following pop-up once the current one is done
        final class ShowNextRetryCallback extends Lambda implements Function1 {
            public ShowNextRetryCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                String val = (String) obj;
                RealTimePopUpController.showNextPopUp(level + 1);
                return Unit.INSTANCE;
            }
        }
        Function1 retry = new ShowNextRetryCallback();
        BaseRouterActivity baseRouterActivity = host;
        if (baseRouterActivity != null) {
            navigationKernel = baseRouterActivity.getRouter();
        }
        String path = firstEle.path;
        // The route is pushed only when the host has a router whose test accepts this path.
        // Otherwise the chain stops and isDispatching is cleared.
        if (navigationKernel == null || !((app.navigation.RoutePredicate) navigationKernel).test(path)) {
            isDispatching = false;
        } else {
            PopUpShowAction action = new PopUpShowAction(firstEle, baseRouterActivity, retry, navigationKernel);
            // The item's params and an action holding the retry callback travel with the route.
            // When retry runs, it shows the new head at level + 1.
            NavigationHost.NavigationHostDefaults.pushRouteWithCallback(navigationKernel, path, firstEle.params, action, 12);
        }
    }

    public static void dispatchPopUps() {
        BaseRouterActivity activity = host;
        if (activity != null) {
            // Posted with a 0 ms delay instead of run inline, so each chain starts from a task on
            // the host.
            activity.runDelayed(0L, ShowNextPopUpTask.INSTANCE);
        }
    }

    @Override
    public final void onResume(LifecycleOwner source) {
        // The flag is set before dispatching, so pop-ups held back while paused are shown on
        // resume.
        isResumed = true;
        dispatchPopUps();
    }

    @Override
    public final void onPause(LifecycleOwner source) {
        isResumed = false;
    }

    @Override
    public final void onDestroy(LifecycleOwner source) {
        // Unregisters this observer from the host activity's lifecycle when the observed owner is
        // destroyed.
        ComponentActivity componentActivity = host;
        if (componentActivity != null) {
            LifecycleRegistry lifecycle = (LifecycleRegistry) componentActivity.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
    }
}
