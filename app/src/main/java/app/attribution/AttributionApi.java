/*
 * Retrofit interface for two form-encoded POST attribution endpoints. Each call puts its last
 * argument into the {path} URL segment and sends the rest as form fields, and returns an
 * unexecuted Call.
 */
package app.attribution;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import cn.jalvatra.android.attribution.AttributionTokenResp;

import kotlin.Unit;

import pub.fury.network.http.Resp;

public interface AttributionApi {

    @FormUrlEncoded
    @POST("{path}/attribution/upload")
    Call<Resp<Unit>> uploadAttribution(
            @Field("sid") String param1, @Field("device_id") String param2,
            @Field("oaid") String param3, @Path("path") String param4);

    /**
     * Unlike the upload call, this one reads its response body as AttributionTokenResp.
     */
    @FormUrlEncoded
    @POST("{path}/attribution/huawei")
    Call<Resp<AttributionTokenResp>> reportHuaweiAttribution(
            @Field("sid") String param1, @Field("device_id") String param2,
            @Field("track_id") String param3, @Field("enter_ag_time") String param4,
            @Field("install_time") String param5, @Path("path") String param6);

}
