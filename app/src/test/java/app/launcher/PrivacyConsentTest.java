/*
 * Shows a real PrivacyDialog, taps its disagree button and then its agree button, and checks each
 * answer both through showAgreementDialog and in LoginStore's privacy_show flag. A dynamic proxy
 * implementing NavigationHost records each answer the dialog passes through setProperty tagged
 * with PrivacyDialog.class. It answers awaitRoute with the newest answer, so each askConsent sees
 * the latest tap. Disagree comes first, so privacy_show can be shown to stay false before agree
 * sets it.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.navigation.FragmentUtils;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** (App: the agreement links need its channel info.) First run: the splash awaits "privacyConfirm"; tapping 同意 answers TRUE and privacy_show is stored. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    /** App's start may install its API validator (result == 1) in ApiHelper's statics: other tests expect the default. */
    @org.junit.After
    public void restoreTheDefaultValidator() {
        // Runs after the test whether it passes or fails.
        app.api.ApiHelper.validator = app.api.ApiValidator.DEFAULT;
    }

    @Test
    public void agreeingStoresTheConsentAndDecliningDoesNot() throws Exception {
        // Answers from the dialog in tap order; awaitRoute returns the last one.
        List<Object> results = new ArrayList<>();
        NavigationHost router = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    // Identity comparison on args[1] keeps only answers tagged for PrivacyDialog.
                    if (method.getName().equals("setProperty") && args[1] == PrivacyDialog.class) {
                        results.add(args[0]);
                    }
                    // awaitRoute("privacyConfirm"): the dialog's last answer.
                    return method.getName().equals("awaitRoute") ? results.get(results.size() - 1) : null;
                });
        // Set before the dialog exists, so the router is in place for whatever the dialog does
        // once shown.
        ModalRouter.instance = router;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrivacyDialog dialog = new PrivacyDialog();
        // The dialog is tagged with the same "privacyConfirm" name the splash awaits.
        FragmentUtils.showModal(activity.getSupportFragmentManager().beginTransaction(), dialog, "privacyConfirm", null);
        // Idling lets the transaction commit so requireView finds the inflated layout.
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.requireView();
        // The text assertions below show that button1 is the disagree button and button2 the agree
        // button.
        TextView disagree = root.findViewById(R.id.button1);
        TextView agree = root.findViewById(R.id.button2);

        // Disagree goes first, while privacy_show is still unset.
        disagree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.privacy_disagree), disagree.getText().toString());
        // The proxy now returns FALSE, the only recorded answer, and nothing is stored.
        assertFalse(askConsent(router));
        assertFalse(LoginStore.getLoginStore().getBoolean("privacy_show", false));

        // After this tap results ends with TRUE, so askConsent returns TRUE and privacy_show is
        // now stored.
        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.privacy_agree), agree.getText().toString());
        assertTrue(askConsent(router));
        assertTrue(LoginStore.getLoginStore().getBoolean("privacy_show", false));
    }

    /**
     * Blocks on the suspend showAgreementDialog with the proxy router and unboxes its Boolean
     * result.
     */
    private static boolean askConsent(NavigationHost router) throws InterruptedException {
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> UtilsKtKt.showAgreementDialog(router, continuation));
    }
}
