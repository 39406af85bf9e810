/*
 * Acts on the option picked in the reply upload menu for one reply slot of a SayHiReplyEditPage.
 * Value 1 opens the uploadText page and 3 opens uploadVoice, each with the slot number as sn and
 * fromSayHi false. Value 2 stores the slot in replyIndex and then asks where the image should come
 * from. Each request sends its result to a callback bound to the same page.
 */
package app.assistant;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;

public final class ReplyUploadCallback extends Lambda implements Function1 {
    public final SayHiReplyEditPage fragment;

    public final int serialNumber;

    public ReplyUploadCallback(SayHiReplyEditPage fragment, int i) {
        super(1);
        this.fragment = fragment;
        this.serialNumber = i;
    }

    @Override
    public final Object invoke(Object o) {
        Integer selection = (Integer) o;
        int serialNumber1 = serialNumber;
        SayHiReplyEditPage localFragment = fragment;
        // A null value, or any value other than 1, 2 and 3, does nothing.
        if (selection == null || selection != 1) {
            if (selection == null || selection != 3) {
                if (selection != null && selection == 2) {
                    // The slot is stored before the chooser opens because the image callbacks
                    // receive only the page, not the slot number.
                    localFragment.replyIndex = serialNumber1;
                    final NavigationHost instance = ModalRouter.getInstance();
                    NavigationHost.RequestClientCompanion.request(instance, "selectImageFrom", MapsKt.mapOf(new Pair<>("canSelectPhoto", Boolean.TRUE)), new ImageSourceCallback(localFragment), 12);
                }
            } else {
                NavigationHost instance = ModalRouter.getInstance();
                Integer sn = serialNumber1;
                Boolean isSayHi = Boolean.FALSE;
                Pair[] mapsPair = {new Pair<>("sn", sn), new Pair<>("fromSayHi", isSayHi)};
                // The voice page's Boolean result goes to UploadVoiceCallback, which refreshes the
                // page's view model only on true.
                NavigationHost.RequestClientCompanion.request(instance, "uploadVoice", MapsKt.mapOf(mapsPair), new UploadVoiceCallback(localFragment), 12);
            }
        } else {
            NavigationHost instance = ModalRouter.getInstance();
            Integer sn = serialNumber1;
            Boolean isSayHi = Boolean.FALSE;
            Pair[] mapsPair = {new Pair<>("sn", sn), new Pair<>("fromSayHi", isSayHi)};
            NavigationHost.RequestClientCompanion.request(instance, "uploadText", MapsKt.mapOf(mapsPair), new UploadTextCallback(localFragment), 12);
        }
        return Unit.INSTANCE;
    }
}
