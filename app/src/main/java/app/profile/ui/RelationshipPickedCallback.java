package app.profile.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * What the relationship picker of ProfileEditPage hands its choice to: the picked emotional state
 * goes into the edited user info (see RelationshipStatusInputHandler).
 */
public final class RelationshipPickedCallback extends Lambda implements Function1 {
    public final RelationshipStatusInputHandler handler;

    public RelationshipPickedCallback(ProfileEditPage page) {
        super(1);
        this.handler = new RelationshipStatusInputHandler(page);
    }

    @Override
    public final Object invoke(Object picked) {
        this.handler.invoke(picked);
        return Unit.INSTANCE;
    }
}
