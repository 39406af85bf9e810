package location;

public final class ForwardingAction extends bd.l_2 implements ad.a_2 {
    public final ad.a_2<pc.m_2> action;

    public ForwardingAction(CheckPermissionsAction checkPermissionsAction) {
        super(0);
        this.action = checkPermissionsAction;
    }

    @Override
    public final Object C() {
        action.C();
        return pc.m_2.a;
    }
}
