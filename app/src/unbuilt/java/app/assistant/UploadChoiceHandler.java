/*
 * Handles the choice made on the say-hi edit page for slot $sn. Choice 1 opens the text upload
 * route, 3 opens the voice upload route, and 2 opens the image source picker; null or any other
 * value does nothing.
 */
package app.assistant;

import app.navigation.ModalRouter;
import app.route.RouteNavigator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UploadChoiceHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final SayHiMessageEditPage this$0;
    public final int $sn;

    public UploadChoiceHandler(SayHiMessageEditPage sayHiMessageEditPage, int i) {
        super(1);
        this.this$0 = sayHiMessageEditPage;
        this.$sn = i;
    }

    @Override 
    public Unit invoke(Integer num) {
        Integer num2 = num;
        if (num2 != null && num2.intValue() == 1) {
            RouteNavigator navigator = ModalRouter.getInstance();
            // The text and voice routes both get sn and fromSayHi set to true, the same keys
            // UploadVoicePage reads from its arguments. Each route also gets its own result
            // callback bound to the page.
            RouteNavigator.DefaultImpls.push(navigator, "uploadText", MapsKt.mapOf(new Pair<>("sn", Integer.valueOf(this.$sn)), new Pair<>("fromSayHi", Boolean.TRUE)), new RelationshipViewModel(this.this$0), 12);
        } else if (num2 != null && num2.intValue() == 3) {
            RouteNavigator navigator = ModalRouter.getInstance();
            RouteNavigator.DefaultImpls.push(navigator, "uploadVoice", MapsKt.mapOf(new Pair<>("sn", Integer.valueOf(this.$sn)), new Pair<>("fromSayHi", Boolean.TRUE)), new UploadVoiceCallback(this.this$0), 12);
        } else if (num2 != null && num2.intValue() == 2) {
            SayHiMessageEditPage page = this.this$0;
            // The image picker route carries no sn, so the slot is stored on the page in pendingSn
            // before that route is pushed.
            page.pendingSn = this.$sn;
            RouteNavigator navigator = ModalRouter.getInstance();
            RouteNavigator.DefaultImpls.push(navigator, "selectImageFrom", MapsKt.mapOf(new Pair<>("canSelectPhoto", Boolean.TRUE)), new AppPrefs(page), 12);
        }
        return Unit.INSTANCE;
    }
}
