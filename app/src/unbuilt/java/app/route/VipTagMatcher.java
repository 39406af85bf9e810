/*
 * Predicate over a string whose answer is id.m_2.H applied to the string and "vip". A null string
 * throws before that call is made.
 */
package app.route;

import ad.Function1;
import bd.Intrinsics;
import bd.Lambda;

public final class VipTagMatcher extends Lambda implements Function1<String, Boolean> {
    public static final VipTagMatcher INSTANCE = new VipTagMatcher();

    public VipTagMatcher() {
        super(1);
    }

    @Override
    public final Boolean invoke(String $this$SnTypeChecker) {
        Intrinsics.checkNotNullParameter($this$SnTypeChecker, "$this$SnTypeChecker");
        return Boolean.valueOf(id.m_2.H($this$SnTypeChecker, "vip"));
    }
}
