package app.chat.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The user card's tip-label tap (UserCardItem.onTipClick), run with no argument.
 */
public interface ClickTarget extends Function0<Unit> {
}
