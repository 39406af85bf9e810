package app.profile.ui;

import android.view.View;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;

@uc.e_2(c = "cn.jalvatra.android.features.profile.ProfileEditPage$initBasicInfoClick$$inlined$OnClick$default$5$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
public final class OccupationPickerTask extends uc.i_2 implements ad.p_2 {
    public final View layoutView;
    public final ProfileEditPage page;

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        // This flag is set as soon as the picker opens, whatever is picked later.
        this.page.hasUnsavedChanges = true;
        // Unlike the single pickers, no list, current value or default index is passed here.
        // OccupationUpdater receives the result.
        NavigationHost.RequestClientCompanion.openPickerRoute(ModalRouter.getInstance(), "occupationTwinListSelect", null, new OccupationUpdater(this.page), 14);
        return pc.m_2.a;
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((OccupationPickerTask) g((kd.c0_2) obj, (sc.d_2) obj2)).n(pc.m_2.a);
    }

    public OccupationPickerTask(View view, sc.d_2 continuation, ProfileEditPage profileEditPage) {
        super(2, continuation);
        this.layoutView = view;
        this.page = profileEditPage;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new OccupationPickerTask(this.layoutView, continuation, this.page);
    }
}
