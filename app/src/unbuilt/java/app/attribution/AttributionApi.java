package app.attribution;

import retrofit2.Call;

import app.annotation.c_2;
import app.annotation.e_2;
import app.annotation.o_2;
import app.annotation.s_2;

import cn.jalvatra.android.attribution.AttributionTokenResp;

import kotlin.Unit;

import pub.fury.network.http.Resp;

/**
 * Every endpoint begins with a {path} segment, so each call takes a path argument besides its form
 * fields.
 */
public interface AttributionApi {

    @e_2
    @o_2("{path}/attribution/upload")
    Call<Resp<Unit>> uploadAttribution(
            @c_2("sid") String param1, @c_2("device_id") String param2,
            @c_2("oaid") String param3, @s_2("path") String param4);

    /**
     * Unlike the upload call, this one answers with a token body; both times are sent as strings.
     */
    @e_2
    @o_2("{path}/attribution/huawei")
    Call<Resp<AttributionTokenResp>> reportHuaweiAttribution(
            @c_2("sid") String param1, @c_2("device_id") String param2,
            @c_2("track_id") String param3, @c_2("enter_ag_time") String param4,
            @c_2("install_time") String param5, @s_2("path") String param6);

}
