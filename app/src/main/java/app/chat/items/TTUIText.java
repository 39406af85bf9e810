/*
 * Chat list model for a plain text message row. bindHolder builds a regex from the configured link
 * domains, finds matching URLs in textMessage and wraps each in a clickable span whose action
 * sends the URL through TextLinkClickAction to onUrlClick. Text with no configured domains,
 * without "http" or with no matches is shown as a plain SpannableString. It then shows or hides
 * the title block of nickname, sex and age tag and auth icon according to showUserTitle.
 */
package app.chat.items;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalvatra.android.config.ParamConf;
import cn.jalvatra.android.widget.SexAndAgeTagView;
import cn.jalvatra.android.widget.span.LinkedSpannableTextView;

import com.mobile.auth.R;

import java.util.ArrayList;
import java.util.List;

import app.chat4.UrlOpenAction;
import app.config.ConfigManager;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import linkspan.LinkTouchMovement;
import linkspan.StyledLinkSpan;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

public abstract class TTUIText extends BaseItemModel {
    public String textMessage = "";

    @Override
    public final void bindHolder(TTItemAvatarUI uiItem) {
        TTUITextHolder holder = (TTUITextHolder) uiItem;
        TextView messageView = holder.messageView;
        TextLinkClickAction block = new TextLinkClickAction(this);
        // Read before setText, then used for the link spans and reapplied afterwards, so links
        // keep the message's text color.
        int currentTextColor = messageView.getCurrentTextColor();
        LinkedSpannableTextView textView = holder.messageView;
        textView.setLinksClickable(true);
        // One LinkTouchMovement instance serves as both the link touch handler and the movement
        // method, so taps reach the spans.
        LinkTouchMovement movementMethod = new LinkTouchMovement();
        textView.setLinkTouchMovementMethod(movementMethod);
        textView.setMovementMethod(movementMethod);
        String message = textMessage;
        ParamConf paramConf = ConfigManager.INSTANCE.getParamConf();
        List emptyList = EmptyList.INSTANCE;
        List domains;
        // A missing config or a null domain list counts as no domains, which turns link detection
        // off.
        if (paramConf == null || (domains = paramConf.getLinkDomains()) == null) {
            domains = emptyList;
        }
        CharSequence text;
        if (domains.isEmpty()) {
            text = SpannableString.valueOf(message);
        } else if (!StringsKt.contains(message, "http", false)) {
            text = SpannableString.valueOf(message);
        } else {
            // Config is read a second time, and the pattern is built from this second list.
            ParamConf paramConf2 = ConfigManager.INSTANCE.getParamConf();
            List domains2;
            if (paramConf2 == null || (domains2 = paramConf2.getLinkDomains()) == null) {
                domains2 = emptyList;
            }
            // Only URLs whose host ends with one of the configured domains become links
            String simpleUrlPattern = "https?://([-a-zA-Z0-9@:%._+~=]{0,255}[.@])?(" + CollectionsKt.joinToString(domains2, "|", "", "", -1, "...", d -> Regex.Companion.escape(String.valueOf(d)))
                    + ")(?::[0-9]{1,5})?(?![-a-zA-Z0-9()!@:%_+~&=]|\\.[-a-zA-Z0-9()!@:%_+.~&=])([-a-zA-Z0-9()!@:%_+.~#?&/=]*)";
            Regex regex = new Regex(simpleUrlPattern);
            ArrayList<String> urlList;
            try {
                // findAll scans left to right without overlap; any exception leaves urlList null,
                // which falls back to plain text.
                Iterable matches = SequencesKt.toList(regex.findAll(message, 0));
                urlList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matches, 10));
                for (MatchResult matchResult : (Iterable<MatchResult>) matches) {
                    urlList.add(matchResult.getValue());
                }
            } catch (Exception e) {
                urlList = null;
            }
            if (urlList == null || urlList.isEmpty()) {
                text = SpannableString.valueOf(message);
            } else {
                SpannableStringBuilder sb = new SpannableStringBuilder(message);
                int from = 0;
                for (String url : urlList) {
                    int iP = message.indexOf(url, from);
                    int i2 = iP + url.length();
                    // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
                    // join the link.
                    sb.setSpan(new StyledLinkSpan(currentTextColor, true, true, new UrlOpenAction(url, block)), iP, i2, 33);
                    from = i2;
                }
                text = sb;
            }
        }
        textView.setText(text);
        messageView.setTextColor(currentTextColor);
        // 0 and 8 are View.VISIBLE and View.GONE.
        holder.userTitleView.setVisibility(showUserTitle ? 0 : 8);
        if (showUserTitle) {
            holder.nicknameView.setText(nickname);
            bindNicknameClick(holder.nicknameView);
            holder.sexAndAgeView.setSexAndAge(age, sex);
            holder.authIconView.setVisibility(showAuthIcon ? 0 : 8);
        }
    }

    @Override
    public final int getMeLayout() {
        return 2131559023;
    }

    @Override
    public final int getOtherLayout() {
        return 2131559024;
    }

    /**
     * Receives the URL of a tapped link through TextLinkClickAction; when null, link taps do
     * nothing.
     */
    public Function1<? super String, Unit> onUrlClick;
    /**
     * A tap on the message content itself; the generated model keeps it and compares it when
     * diffing.
     */
    public Function1<? super View, Unit> onContentClick;
    /**
     * When true the title block is shown and filled; when false it is hidden and its views keep
     * their earlier contents.
     */
    public boolean showUserTitle;

    public static final class TTUITextHolder extends TTItemAvatarUI {
        public LinkedSpannableTextView messageView;
        public TextView nicknameView;
        public View userTitleView;
        public SexAndAgeTagView sexAndAgeView;
        public ImageView authIconView;

        /**
         * Finds each view once when the item view is ready; a view of the wrong type makes the
         * cast throw here rather than at bind time.
         */
        @Override
        public final void onItemViewReady(View view) {
            itemView = view.findViewById(2131362595);
            final LinkedSpannableTextView findViewById = view.findViewById(R.id.message);
            messageView = findViewById;
            View view2 = view.findViewById(2131362812);
            nicknameView = (TextView) view2;
            View view3 = view.findViewById(2131363422);
            userTitleView = view3;
            View view4 = view.findViewById(2131363163);
            sexAndAgeView = (SexAndAgeTagView) view4;
            View view5 = view.findViewById(2131362523);
            authIconView = (ImageView) view5;
        }
    }
}
