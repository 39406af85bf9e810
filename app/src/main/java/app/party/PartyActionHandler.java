/*
 * Carries out a profile action picked for a chat member, named by a string key. A mention records
 * the user and appends to the page's input field. A gift request navigates to the "partyGift"
 * route with the user and the party id. The profile, report and greeting keys each launch a
 * coroutine action on the page. A null or unknown key does nothing.
 */
package app.party;

import android.content.Context;
import android.widget.EditText;

import cn.jalvatra.android.api.user.UserInfo;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.Unit;

public final class PartyActionHandler extends Lambda implements Function1 {

    public final PartySessionPage page;
    /**
     * Two user types are held: userInfo feeds the gift, profile, report and greeting actions,
     * while chatUser is used only for the mention.
     */
    public final UserInfo userInfo;
    public final pb.user.UserInfo chatUser;
    public final Context context;

    public PartyActionHandler(PartySessionPage p, UserInfo userInfo, pb.user.UserInfo info, Context ctx) {
        super(1);
        this.page = p;
        this.userInfo = userInfo;
        this.chatUser = info;
        this.context = ctx;
    }

    @Override
    public final Object invoke(Object o) {
        String key = (String) o;
        if (key != null) {
            PartySessionPage p = this.page;
            UserInfo userInfo = this.userInfo;
            // Each case matches on the key's hash and then confirms with equals, so a different
            // string sharing a hash still falls through to break.
            switch (key.hashCode()) {
                case 3123:
                    if (key.equals("at")) {
                        // @ mention - insert mention text
                        p.mentionedUsers.add(this.chatUser);
                        // If the input field is absent, the user is still added to mentionedUsers
                        // but no text changes.
                        EditText et = (EditText) p.findView(p, 2131362338);
                        if (et != null) {
                            String name = app.permission.AppUiUtils.getDisplayName(this.chatUser);
                            String currentText = et.getText().toString();
                            // With text "hi" and name "abc", the field becomes "hi@abc " and the
                            // cursor goes to 7, the end.
                            String newText = currentText + "@" + name + " ";
                            et.setText(newText);
                            et.setSelection(newText.length());
                        }
                    }
                    break;

                case 26331015:
                    if (key.equals("send_gift")) {
                        // 送礼物 - open gift page for sending gift to user
                        app.navigation.NavigationHost navHost = app.navigation.ModalRouter.getInstance();
                        Pair[] args = new Pair[]{
                            new Pair<>("userInfo", userInfo),
                            new Pair<>("partyId", p.getPartyId())
                        };
                        app.navigation.NavigationHost.RequestClientCompanion.navigate(navHost, "partyGift", MapsKt.mapOf(args), null, 12);
                    }
                    break;

                case 103845234:
                    if (key.equals("check_profile")) {
                        // 查看资料
                        scope.task.CoroutineHost.Defaults.launch(p, 0L, new CheckProfileAction(p, userInfo, null), 7);
                    }
                    break;

                case -934521548:
                    if (key.equals("report")) {
                        // 举报
                        scope.task.CoroutineHost.Defaults.launch(p, 0L, new ReportAction(p, userInfo, null), 7);
                    }
                    break;

                case -909334059:
                    if (key.equals("say_hi")) {
                        // 打招呼
                        scope.task.CoroutineHost.Defaults.launch(p, 0L, new SayHiAction(p, userInfo, this.context, null), 7);
                    }
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
