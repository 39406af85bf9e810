package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import app.login.LoginManager;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import cn.jalvatra.android.R;
import data.DispatcherProvider;

@uc.e_2(c = "cn.jalvatra.android.features.profile.ProfileEditPage$initBasicInfoClick$$inlined$OnClick$default$2$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
public final class AgePickerTask extends uc.i_2 implements ad.p_2 {
    public final View layoutView;
    public final ProfileEditPage page;

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        ProfileEditPage profileEditPage = this.page;
        // This flag is set as soon as the picker opens, not when a value is chosen.
        profileEditPage.hasUnsavedChanges = true;
        String[] ageList = DispatcherProvider.getAgeList();
        View fview = profileEditPage.findView(profileEditPage, R.id.ageText);
        TextView textView = (TextView) fview;
        // A missing view or null text becomes "", so the lookup below always gets a value.
        CharSequence text = textView != null ? textView.getText() : null;
        if (text == null) {
            text = "";
        }
        int indexOf = qc.f_2.w(ageList, text);
        if (indexOf == -1) {
            LoginManager.INSTANCE.getClass();
            indexOf = LoginManager.getGender() == 1 ? qc.f_2.w(DispatcherProvider.getAgeList(), "22\u5c81") : qc.f_2.w(DispatcherProvider.getAgeList(), "25\u5c81");
        }
        // default_index points into the "list" value, so both must come from the same getAgeList()
        // ordering.
        NavigationHost.RequestClientCompanion.openPickerRoute(ModalRouter.getInstance(), "singlePicker", qc.v_2.y(
                new pc.f_2<>("list", DispatcherProvider.getAgeList()),
                new pc.f_2<>("default_index", new Integer(indexOf)),
                new pc.f_2<>("title", "\u5e74\u9f84")
        ), new AgeInputHandler(profileEditPage), 12);
        return pc.m_2.a;
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((AgePickerTask) g((kd.c0_2) obj, (sc.d_2) obj2)).n(pc.m_2.a);
    }

    public AgePickerTask(View view, sc.d_2 continuation, ProfileEditPage profileEditPage) {
        super(2, continuation);
        this.layoutView = view;
        this.page = profileEditPage;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new AgePickerTask(this.layoutView, continuation, this.page);
    }
}
