/*
 * Epoxy model that renders a group of online users as a nested vertical list. On every bind it
 * maps userInfos to OnlineGroupInfo rows, builds a new OnlineGroupAdapter, connects that adapter's
 * position callbacks to the UserInfo callbacks, and installs a layout manager and the adapter on
 * the holder's RecyclerView. The mapping is one to one and keeps order, so a position reported by
 * the adapter indexes the same user in userInfos, as long as userInfos is not replaced between
 * bind and a tap.
 */
package app.rallalia;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.collections.CollectionsKt;

public abstract class OnlineGroupEpoxyModel extends EpoxyModelWithHolder<GroupRecyclerHolder> {
    /**
     * Replaced on every bind; the previous adapter is dropped.
     */
    public OnlineGroupAdapter userAdapter;

    /**
     * Starts empty, so binding before userInfos is set shows an empty inner list.
     */
    public List<UserInfo> userInfos = EmptyList.INSTANCE;

    public Function1<? super UserInfo, Unit> onUserClick;

    /**
     * Used for a say-hi tap on a user whose UserInfo says a chat cannot start.
     */
    public Function1<? super UserInfo, Unit> onNotStartableClick;

    /**
     * Used for a say-hi tap on a user whose UserInfo says a chat can start.
     */
    public Function1<? super UserInfo, Unit> onStartChatClick;

    @Override
    public final void bind(GroupRecyclerHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Iterable infos = this.userInfos;
        // Capacity hint: the real size for a Collection, otherwise 10.
        int size = CollectionsKt.collectionSizeOrDefault(infos, 10);
        ArrayList list = new ArrayList<>(size);
        Iterator iterator = infos.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Reset on every pass, so a user without extras gets null, which never equals "true".
            String showCoinIcon = null;
            if (!hasNext) {
                break;
            }
            UserInfo info = (UserInfo) iterator.next();
            Intrinsics.checkNotNullParameter(info, "userInfo");
            long userId = info.getUserId();
            String avatarUrl = info.getAvatarUrl();
            // Null strings become empty strings because the OnlineGroupInfo constructor rejects
            // nulls.
            String avatarUrlOrEmpty = avatarUrl == null ? "" : avatarUrl;
            String nickname = info.getNickname();
            String nicknameOrEmpty = nickname == null ? "" : nickname;
            boolean isVip = info.isVip();
            Map<String, String> extras = info.getExtras();
            if (extras != null) {
                showCoinIcon = extras.get("show_coin_icon");
            }
            // Only the exact string "true" shows the coin icon; "True", "1" or a missing key leave
            // it hidden.
            boolean showCoins = Intrinsics.areEqual(showCoinIcon, "true");
            int age = info.getAge();
            String region = info.getRegion();
            String regionOrEmpty = region == null ? "" : region;
            boolean canStartChat = info.canStartChat();
            list.add(new OnlineGroupInfo(userId, avatarUrlOrEmpty, nicknameOrEmpty, isVip, showCoins, age, regionOrEmpty, canStartChat));
        }
        OnlineGroupAdapter adapter = new OnlineGroupAdapter(list);
        // Maps a row position back to the UserInfo at the same index and forwards it to
        // onUserClick, if set; both the field and the list are read at tap time.
        final class UserClickHandler extends kotlin.jvm.internal.Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                int intValue = ((Number) o).intValue();
                OnlineGroupEpoxyModel model = OnlineGroupEpoxyModel.this;
                Function1 click = model.onUserClick;
                if (click != null) {
                    click.invoke(model.userInfos.get(intValue));
                }
                return Unit.INSTANCE;
            }

            public UserClickHandler() {
                super(1);
            }
        }
        adapter.onItemClick = new UserClickHandler();
        // Picks the say-hi callback by asking the live UserInfo at tap time; this can differ from
        // the canStartChat copied into the row at bind time, which decides the animation.
        final class UserActionHandler extends kotlin.jvm.internal.Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                int intValue = ((Number) o).intValue();
                OnlineGroupEpoxyModel model = OnlineGroupEpoxyModel.this;
                UserInfo info = model.userInfos.get(intValue);
                if (info.canStartChat()) {
                    Function1 startChat = model.onStartChatClick;
                    if (startChat != null) {
                        startChat.invoke(info);
                    }
                } else {
                    Function1 notStartable = model.onNotStartableClick;
                    if (notStartable != null) {
                        notStartable.invoke(info);
                    }
                }
                return Unit.INSTANCE;
            }

            public UserActionHandler() {
                super(1);
            }
        }
        adapter.onSayHiClick = new UserActionHandler();
        // Stored first and then read back through the field; if the field were null here, the
        // check below would throw an uninitialized-property exception.
        this.userAdapter = adapter;
        KProperty<Object> property = GroupRecyclerHolder.delegatedProperties[0];
        RecyclerView view = (RecyclerView) holder.groupRecycler.getValue(holder, property);
        Context context = view.getContext();
        // Orientation 1 is vertical, and the layout is not reversed.
        view.setLayoutManager(new LinearLayoutManager(context, 1, false));
        OnlineGroupAdapter userAdapter = this.userAdapter;
        if (userAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userAdapter");
            throw null;
        }
        view.setAdapter(userAdapter);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_user_grouped_online;
    }
}
