/*
 * Holds one page of users, made up of the page number, the page size limit and the user list, with
 * Gson reading the JSON keys page, limit and user_list. The object can be sent through a Parcel,
 * and writeToParcel and ParcelCreator must use the same order: a list marker and items first, then
 * page, then limit. isLastPage treats a page as the last one unless it holds exactly limit users.
 * equals, hashCode and toString cover all three fields.
 */
package cn.jalvatra.android.features.kingkong.videos;

import android.os.Parcel;
import android.os.Parcelable;

import app.account.HashUtils;
import app.account.ParcelListWriter;
import app.solver.UrlSchemes;

import cn.jalvatra.android.api.user.UserInfo;

import com.google.gson.annotations.SerializedName;

import font.compat.StringBuilderAppender;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideosListResp implements Parcelable {

    @SerializedName("page")
    private final int page;

    @SerializedName("limit")
    private final int limit;

    @SerializedName("user_list")
    private final List<UserInfo> userList;

    public static final Parcelable.Creator<VideosListResp> CREATOR = new ParcelCreator();

    /**
     * The list is stored as given and may be null.
     */
    public VideosListResp(ArrayList userList, int page, int limit) {
        this.userList = userList;
        this.page = page;
        this.limit = limit;
    }

    public final int hashCode() {
        List<UserInfo> list = this.userList;
        // A null list adds 0 to the hash, so two responses with null lists and the same page and
        // limit hash alike, which matches equals.
        return Integer.hashCode(this.limit) + HashUtils.hashCombine(this.page, (list == null ? 0 : list.hashCode()) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("VideosListResp(userList=");
        sb.append(this.userList);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", limit=");
        return StringBuilderAppender.append(sb, this.limit, ')');
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel out, int flags) {

        List<UserInfo> list = this.userList;
        
        // A 0 marks a null list; a non-null list goes through the header helper, whose output
        // createFromParcel reads back as a nonzero marker followed by the item count.
        if (list == null) {
            out.writeInt(0);
        } else {
            Iterator it = ParcelListWriter.writeListHeader(out, 1, list);
            while (it.hasNext()) {
                ((UserInfo) it.next()).writeToParcel(out, flags);
            }
        }
        // Page and limit come after the list because createFromParcel reads them in that order
        // once the list is done.
        out.writeInt(this.page);
        out.writeInt(this.limit);
    }

    public final int getPage() {
        return this.page;
    }

    public final List<UserInfo> getUserList() {
        return this.userList;
    }

    public final boolean equals(Object other) {
        
        if (this == other) {
            return true;
        }
        
        if (!(other instanceof VideosListResp)) {
            return false;
        }
        
        VideosListResp videosListResp = (VideosListResp) other;
        // areEqual handles null on either side, so two null lists count as equal.
        if (!Intrinsics.areEqual(this.userList, videosListResp.userList)) {
            return false;
        }
        
        if(this.page != videosListResp.page){
            return false;
        }

        if(this.limit != videosListResp.limit){
            return false;
        }

        return true;
    }

    /** The users of this page (user_list). */
    public final List<UserInfo> getUsers() {
        return getUserList();
    }

    /** Whether this is the last page (isLastPage). */
    public final boolean isEnd() {
        return isLastPage();
    }

    public final boolean isLastPage() {
        List<UserInfo> list = this.userList;
        // The page is the last one when the list is null or its size differs from limit; with
        // limit 20, a page of 20 users is not the last, but a page of 13 is.
        return !(list != null && list.size() == this.limit);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            ArrayList userList;

            // A 0 marker gives a null list, which mirrors the null branch of writeToParcel.
            if (parcel.readInt() == 0) {
                userList = null;
            } else {
                // The item count sizes the list up front, and the loop runs until the helper's
                // returned index reaches that count.
                int readInt = parcel.readInt();
                ArrayList items = new ArrayList(readInt);
                // the helper reads one item into the list and returns the next index
                for (int i = 0; i != readInt; i = UrlSchemes.addParcelItem(UserInfo.CREATOR, parcel, items, i, 1)) {
                }
                userList = items;
            }

            // Java evaluates arguments from left to right, so the first int read is page and the
            // second is limit, matching the order in which they were written.
            return new VideosListResp(userList, parcel.readInt(), parcel.readInt());
        }

        /**
         * Returns a typed array of the requested size with every slot null.
         */
        public final Object[] newArray(int i) {
            return new VideosListResp[i];
        }
    }

}
