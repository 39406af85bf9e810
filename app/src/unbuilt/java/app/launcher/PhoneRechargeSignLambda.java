package app.launcher;

import app.playground.api.PlaygroundApi;

@uc.e_2(c = "cn.jalvatra.android.features.launcher.PlaygroundUtils$phoneRechargeSign$2", f = "PlaygroundUtils.kt", l = {}, m = "invokeSuspend")
public final class PhoneRechargeSignLambda extends uc.i_2 implements ad.p_2 {
    // This is set only by g from its first argument. n casts it to String, so any other type
    // throws a ClassCastException.
    public Object phone;

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        return PlaygroundApi.instance.signPhoneRecharge((String) this.phone);
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        // z casts its first argument to String before g stores it.
        return ((PhoneRechargeSignLambda) (Object) g((String) obj, (sc.d_2) obj2)).n(pc.m_2.a);
    }

    public PhoneRechargeSignLambda(sc.d_2<? super PhoneRechargeSignLambda> continuation) {
        super(2, (sc.d_2) continuation);
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        // A new instance is built per call, so two calls never share a phone value.
        PhoneRechargeSignLambda phoneRechargeSignLambda = new PhoneRechargeSignLambda((sc.d_2) continuation);
        phoneRechargeSignLambda.phone = obj;
        return (sc.d_2<pc.m_2>) (sc.d_2) phoneRechargeSignLambda;
    }
}
