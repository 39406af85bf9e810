/*
 * Drives the register route on a Robolectric RouterHost and checks the online-people text, then
 * what RegisterPage hands to the phone login page. Each test builds its own host, pushes
 * "register" and waits for RegisterPage and its view before reading any widget. The first test
 * parses the count, picks woman through SelectSexTest.pickWoman, ticks the agreement and taps the
 * other-method button, then reads MobileLoginPage's arguments. The second applies the span on the
 * count's first digit to a paint to check the drawn colour's alpha.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * B1: the register landing page shows an online-people count (2000-3000 at first) and hands the chosen sex and
 * the agreement box to the phone login page it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterLandingTest {

    @Test
    public void theLandingShowsTheOnlineCountAndPassesSexAndAgreementToPhoneLogin() throws Exception {
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("register", null, null, null);
        // Both conditions are needed: requireView throws while the fragment exists but its view
        // isn't made yet.
        assertTrue(FormServer.await(() -> host.find(RegisterPage.class) != null
                && host.find(RegisterPage.class).getView() != null));
        View page = host.find(RegisterPage.class).requireView();

        TextView online = page.findViewById(R.id.tvAgreement);
        // The count can appear after the view does, so the test waits for a digit before parsing.
        assertTrue(FormServer.await(() -> online.getText().toString().matches(".*\\d+.*")));
        // The first run of digits is taken as the count; "2473 online" gives 2473, which passes,
        // while 3000 fails because the upper bound is exclusive.
        Matcher count = Pattern.compile("(\\d+)").matcher(online.getText());
        assertTrue(count.find());
        int people = Integer.parseInt(count.group(1));
        assertTrue(String.valueOf(people), people >= 2000 && people < 3000);

        SelectSexTest.pickWoman(host);
        CheckBox agreement = page.findViewById(R.id.protocol);
        // The box starts unticked, so the true read later comes only from this tick.
        assertTrue(!agreement.isChecked());
        agreement.setChecked(true);
        page.findViewById(R.id.otherMethodBtn).performClick();

        assertTrue(FormServer.await(() -> host.find(MobileLoginPage.class) != null));
        android.os.Bundle args = host.find(MobileLoginPage.class).requireArguments();
        // 2 is woman, the value pickWoman waits for; the page starts at 1.
        assertEquals(2, args.getInt("sex"));
        assertTrue(args.getBoolean("checked_privacy"));
    }

    @Test
    public void theOnlineCountIsDrawnInAVisibleColour() throws Exception {
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("register", null, null, null);
        assertTrue(FormServer.await(() -> host.find(RegisterPage.class) != null
                && host.find(RegisterPage.class).getView() != null));
        TextView online = host.find(RegisterPage.class).requireView().findViewById(R.id.tvAgreement);
        assertTrue(FormServer.await(() -> online.getText().toString().matches(".*\\d+.*")));

        Spanned text = (Spanned) online.getText();
        Matcher digit = Pattern.compile("\\d").matcher(text);
        assertTrue(digit.find());
        // Exactly one CharacterStyle must cover the digit, so styles[0] is the one that colours
        // it.
        CharacterStyle[] styles = text.getSpans(digit.start(), digit.end(), CharacterStyle.class);
        assertEquals(1, styles.length);
        // The paint starts with the view's own colour, so a span that sets no colour still leaves
        // a non-zero alpha.
        TextPaint paint = new TextPaint();
        paint.setColor(online.getCurrentTextColor());
        styles[0].updateDrawState(paint);
        assertNotEquals(0, Color.alpha(paint.getColor()));
    }
}
