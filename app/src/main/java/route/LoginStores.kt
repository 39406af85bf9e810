package route

import app.route.LoginStore
import com.tencent.mmkv.MMKV

/** The login info store ("ml_login_info"), as Kotlin callers read it: LoginStore's lazy store. */
val loginStore: MMKV
    get() = LoginStore.getLoginStore()
