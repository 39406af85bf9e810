/*
 * Declares Retrofit form-encoded POST calls for social actions: liking and unliking users, paging
 * through three user lists, and starting a chat. Each call sends a session id in the field "sid"
 * plus its own fields, and each reply is wrapped in Resp. The nested SocialApiClient singleton,
 * reached through Companion, builds a Retrofit implementation of this same interface through
 * Api.INSTANCE.createService. It forwards every method to that implementation after Kotlin null
 * checks on the string parameters. Callers get back an unexecuted Call and decide whether to
 * execute it or enqueue it.
 */
package api.social;

import retrofit2.Call;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import app.api.Api;

import cn.jalvatra.android.api.sns.ChatInfoResp;
import cn.jalvatra.android.api.user.UserInfoPageResp;

import pub.fury.network.http.Resp;

public interface SocialApi {
    /**
     * Reading Companion initializes SocialApiClient, and the constructor of its INSTANCE creates
     * the Retrofit service once for all later calls.
     */
    SocialApiClient Companion = SocialApiClient.INSTANCE;

    @FormUrlEncoded
    @POST(value="sns/like")
    Call<Resp<Object>> likeUser(@Field(value="sid")  final String sid, 
                                   @Field(value="user_ids")  final String userIds);

    @FormUrlEncoded
    @POST(value="sns/unlike")
    Call<Resp<Object>> unlikeUser(@Field(value="sid")  final String sid, 
                                     @Field(value="user_id")  final long userId);

    @FormUrlEncoded
    @POST(value="sns/like_me_list")
    Call<Resp<UserInfoPageResp>> listLikeMe(@Field(value="sid")  final String sid, 
                                               @Field(value="page")  final int page);

    @FormUrlEncoded
    @POST(value="sns/friend_list")
    Call<Resp<UserInfoPageResp>> listFriends(@Field(value="sid")  final String sid, 
                                                @Field(value="page")  final int page);

    @FormUrlEncoded
    @POST(value="sns/like_list")
    Call<Resp<UserInfoPageResp>> listLiked(@Field(value="sid")  final String sid, 
                                              @Field(value="page")  final int page);

    @FormUrlEncoded
    @POST(value="sns/start_chat")
    Call<Resp<ChatInfoResp>> startChat(@Field(value="sid")  final String sid, 
                                          @Field(value="user_id")  final long userId);

    /**
     * Implements the interface by delegation, so callers can use Companion directly wherever a
     * SocialApi is needed.
     */
    final class SocialApiClient implements SocialApi
    {
        public static final SocialApiClient INSTANCE = new SocialApiClient();

        /**
         * The Retrofit proxy that performs the HTTP work; every method of this class delegates to
         * it unchanged.
         */
        public final SocialApi api;
        
        public SocialApiClient() {
            // getClass throws NullPointerException here if Api.INSTANCE is null, before
            // createService is reached.
            Api.INSTANCE.getClass();
            this.api = (SocialApi) Api.INSTANCE.createService(SocialApi.class);
        }
        
        @FormUrlEncoded
        @POST(value = "sns/like")
        @Override
        public final Call<Resp<Object>> likeUser(@Field(value = "sid") final String sid, @Field(value = "user_ids") final String userIds) {
            // A null sid or userIds throws before any request is built. The long and int
            // parameters of the other methods need no such check.
            Intrinsics.checkNotNullParameter(sid, "sid");
            Intrinsics.checkNotNullParameter(userIds, "userIds");
            return this.api.likeUser(sid, userIds);
        }
        
        @FormUrlEncoded
        @POST(value = "sns/unlike")
        @Override
        public final Call<Resp<Object>> unlikeUser(@Field(value = "sid") final String sid, @Field(value = "user_id") final long userId) {
            Intrinsics.checkNotNullParameter(sid, "sid");
            return this.api.unlikeUser(sid, userId);
        }
        
        @FormUrlEncoded
        @POST(value = "sns/like_me_list")
        @Override
        public final Call<Resp<UserInfoPageResp>> listLikeMe(@Field(value = "sid") final String sid, @Field(value = "page") final int page) {
            Intrinsics.checkNotNullParameter(sid, "sid");
            return this.api.listLikeMe(sid, page);
        }
        
        @FormUrlEncoded
        @POST(value = "sns/friend_list")
        @Override
        public final Call<Resp<UserInfoPageResp>> listFriends(@Field(value = "sid") final String sid, @Field(value = "page") final int page) {
            Intrinsics.checkNotNullParameter(sid, "sid");
            return this.api.listFriends(sid, page);
        }
        
        @FormUrlEncoded
        @POST(value = "sns/like_list")
        @Override
        public final Call<Resp<UserInfoPageResp>> listLiked(@Field(value = "sid") final String sid, @Field(value = "page") final int page) {
            Intrinsics.checkNotNullParameter(sid, "sid");
            return this.api.listLiked(sid, page);
        }
        
        @FormUrlEncoded
        @POST(value = "sns/start_chat")
        @Override
        public final Call<Resp<ChatInfoResp>> startChat(@Field(value = "sid") final String sid, @Field(value = "user_id") final long userId) {
            Intrinsics.checkNotNullParameter(sid, "sid");
            return this.api.startChat(sid, userId);
        }
    }
}
