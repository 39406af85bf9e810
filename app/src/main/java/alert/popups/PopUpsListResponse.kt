package alert.popups

import cn.jalvatra.android.features.alert.helper.PopUpsRespModal
import com.google.gson.annotations.SerializedName

/** Body of hello/inbox/fetch: the pop-ups waiting for the user. */
data class PopUpsListResponse(
    @SerializedName("list") val popUps: List<PopUpsRespModal>? = null
)
