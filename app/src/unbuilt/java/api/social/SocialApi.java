package api.social;

import http.ApiCall;

import kotlin.jvm.internal.Intrinsics;

import app.annotation.ApiParam;
import app.annotation.FormBody;
import app.annotation.PostPath;

import app.api.Api;

import cn.jalvatra.android.api.sns.ChatInfoResp;
import cn.jalvatra.android.api.user.UserInfoPageResp;

import pub.fury.network.http.Resp;

/**
 * Each method posts to its PostPath. The fields are named by the ApiParam values, so changing a
 * value string changes the request, while renaming a Java parameter does not.
 */
public interface SocialApi {
    /**
     * Callers use this shared client instead of building the service themselves.
     */
    SocialApiClient Companion = SocialApiClient.INSTANCE;

    @FormBody
    @PostPath(value="sns/like")
    ApiCall<Resp<Object>> likeUser(@ApiParam(value="sid")  final String sid, 
                                   @ApiParam(value="user_ids")  final String userIds);

    @FormBody
    @PostPath(value="sns/unlike")
    ApiCall<Resp<Object>> unlikeUser(@ApiParam(value="sid")  final String sid, 
                                     @ApiParam(value="user_id")  final long userId);

    @FormBody
    @PostPath(value="sns/like_me_list")
    ApiCall<Resp<UserInfoPageResp>> listLikeMe(@ApiParam(value="sid")  final String sid, 
                                               @ApiParam(value="page")  final int page);

    @FormBody
    @PostPath(value="sns/friend_list")
    ApiCall<Resp<UserInfoPageResp>> listFriends(@ApiParam(value="sid")  final String sid, 
                                                @ApiParam(value="page")  final int page);

    @FormBody
    @PostPath(value="sns/like_list")
    ApiCall<Resp<UserInfoPageResp>> listLiked(@ApiParam(value="sid")  final String sid, 
                                              @ApiParam(value="page")  final int page);

    @FormBody
    @PostPath(value="sns/start_chat")
    ApiCall<Resp<ChatInfoResp>> startChat(@ApiParam(value="sid")  final String sid, 
                                          @ApiParam(value="user_id")  final long userId);

    /**
     * Forwards every call to the service from Api.createService, after null-checking the string
     * arguments.
     */
    final class SocialApiClient implements SocialApi
    {
        public static final SocialApiClient INSTANCE = new SocialApiClient();

        public final SocialApi api;
        
        public SocialApiClient() {
            // Dereferencing Api.INSTANCE makes a null instance fail here, before createService
            // runs.
            Api.INSTANCE.getClass();
            this.api = (SocialApi) Api.createService(SocialApi.class);
        }
        
        @FormBody
        @PostPath(value = "sns/like")
        @Override
        public final ApiCall<Resp<Object>> likeUser(@ApiParam(value = "sid") final String sid, @ApiParam(value = "user_ids") final String userIds) {
            // A null sid or userIds throws before any request is built.
            Intrinsics.checkNotNullParameter(sid, "sid");
            Intrinsics.checkNotNullParameter(userIds, "userIds");
            return this.api.likeUser(sid, userIds);
        }
        
        @FormBody
        @PostPath(value = "sns/unlike")
        @Override
        public final ApiCall<Resp<Object>> unlikeUser(@ApiParam(value = "sid") final String sid, @ApiParam(value = "user_id") final long userId) {
            // Only sid needs a check, because userId is a primitive and cannot be null.
            Intrinsics.checkNotNullParameter(sid, "sid");
            return this.api.unlikeUser(sid, userId);
        }
        
        @FormBody
        @PostPath(value = "sns/like_me_list")
        @Override
        public final ApiCall<Resp<UserInfoPageResp>> listLikeMe(@ApiParam(value = "sid") final String sid, @ApiParam(value = "page") final int page) {
            Intrinsics.checkNotNullParameter(sid, "sid");
            return this.api.listLikeMe(sid, page);
        }
        
        @FormBody
        @PostPath(value = "sns/friend_list")
        @Override
        public final ApiCall<Resp<UserInfoPageResp>> listFriends(@ApiParam(value = "sid") final String sid, @ApiParam(value = "page") final int page) {
            Intrinsics.checkNotNullParameter(sid, "sid");
            return this.api.listFriends(sid, page);
        }
        
        @FormBody
        @PostPath(value = "sns/like_list")
        @Override
        public final ApiCall<Resp<UserInfoPageResp>> listLiked(@ApiParam(value = "sid") final String sid, @ApiParam(value = "page") final int page) {
            Intrinsics.checkNotNullParameter(sid, "sid");
            return this.api.listLiked(sid, page);
        }
        
        @FormBody
        @PostPath(value = "sns/start_chat")
        @Override
        public final ApiCall<Resp<ChatInfoResp>> startChat(@ApiParam(value = "sid") final String sid, @ApiParam(value = "user_id") final long userId) {
            Intrinsics.checkNotNullParameter(sid, "sid");
            return this.api.startChat(sid, userId);
        }
    }
}
