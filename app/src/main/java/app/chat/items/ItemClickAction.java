package app.chat.items;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a call row itself, with the tapped view (BaseAvatarItemModel.onItemClick).
 */
public interface ItemClickAction extends Function1<View, Unit> {
}
