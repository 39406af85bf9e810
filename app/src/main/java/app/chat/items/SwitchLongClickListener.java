/*
 * Lets one listener class serve several row types by storing a kind and an untyped self, which
 * each case casts when the press happens. Kinds 0 and 1 report the press as consumed even when no
 * callback is set; any other kind returns whatever self yields.
 */
package app.chat.items;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * 按 kind 分派的长按监听器：0 为头像模型，1 为红包消息，其余直接调用传入的回调
 */
public final class SwitchLongClickListener implements View.OnLongClickListener {

    public final int kind;
    /**
     * Must match kind: a BaseAvatarModel for 0, a TTUIRedPacketBase for 1, otherwise a Function1
     * returning Boolean. A mismatch throws ClassCastException when the press happens.
     */
    public final Object self;

    public SwitchLongClickListener(int kind, Object self) {
        super();
        this.kind = kind;
        this.self = self;
    }

    @Override
    public final boolean onLongClick(View it) {
        switch (kind) {
            case 0: {
                BaseAvatarModel avatarModel = (BaseAvatarModel) self;
                Function1 onItemClick = avatarModel.onItemClick;
                if (onItemClick == null && self instanceof BaseItemModel) {
                    // MessageController2 writes the avatar long press of text, image and answer rows
                    // as onNicknameClick, the name its setters give onItemClick on the other rows.
                    onItemClick = ((BaseItemModel) self).onNicknameClick;
                }
                if (onItemClick != null) {
                    onItemClick.invoke(it);
                }
                return true;
            }
            case 1: {
                TTUIRedPacketBase redPacket = (TTUIRedPacketBase) self;
                Function1 onLongClick = redPacket.onLongClick;
                if (onLongClick != null) {
                    // The handler's Boolean is not used; this case returns true regardless.
                    Boolean handled = (Boolean) onLongClick.invoke(it);
                }

                return true;
            }
            default:
                // The function must return a non-null Boolean, which becomes the consumed flag.
                return (Boolean) ((Function1) self).invoke(it);
        }

    }
}
