/*
 * No-argument action bound to one reply slot: it opens the uploadReplySelection page with
 * show_image_selection set to true and sends the chosen option to a ReplyUploadCallback that
 * carries the slot number.
 */
package app.assistant;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;

public final class ShowReplySelectionAction extends Lambda implements Function0 {
    public final SayHiReplyEditPage fragment;

    public final int serialNumber;

    public ShowReplySelectionAction(SayHiReplyEditPage fragment, int i) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
        this.serialNumber = i;
    }

    @Override
    public final Object invoke() {
        SayHiReplyEditPage localFragment = fragment;
        NavigationHost instance = ModalRouter.getInstance();
        // The slot number travels only in the callback; the request map carries just the flag.
        NavigationHost.RequestClientCompanion.request(instance, "uploadReplySelection", MapsKt.mapOf(new Pair<>("show_image_selection", Boolean.TRUE)), new ReplyUploadCallback(localFragment, serialNumber), 12);
        return Unit.INSTANCE;
    }
}
