/*
 * Holds one parsed page-layout response: the index section, the "my" section, the chat box and an
 * optional list of ads, each bound to a JSON key by Gson annotations. The ad getters split the
 * single ads list by each item's type string, so callers ask for banner or float ads and never
 * filter it themselves. The four parts also travel between components through Parcel.
 * writeToParcel and LayoutCreator must keep one field order: index, me, box, then ads. equals,
 * hashCode and toString cover all four fields.
 */
package cn.jalvatra.android.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.account.ParcelListWriter;
import app.solver.UrlSchemes;
import app.raltetor.ViewModelFactoryKt;

public final class Layout implements Parcelable {
    @SerializedName("index")
    private final IndexResp index;

    @SerializedName("my")
    private final Me me;

    @SerializedName("box")
    private final ChatTopItemsResp box;

    /**
     * May be null, unlike the other three fields; the ad filters, hashCode and writeToParcel each
     * check for that case.
     */
    @SerializedName("ads")
    private final List<AdsItem> ads;

    /** The ads shown inside lists (feed, me): the banner ads. */
    public final List<AdsItem> getListAds() {
        return getBannerAds();
    }

    /** The ads shown once on a page (home, discover, chat): the floating ads. */
    public final List<AdsItem> getPageAds() {
        return getFloatAds();
    }

    /** The menu categories of the "my" page (the layout's my section). */
    public final List<MenusItem> getCategories() {
        // Returns null when the section carries no menus; me itself is never null because the
        // constructor checks it.
        return this.me.getMenus();
    }

    /** The chat list's box of top items. */
    public final ChatTopItemsResp getChat() {
        return this.box;
    }

    /**
     * Returns null when ads is null, otherwise a new list holding only items whose type equals
     * "banner". The comparison is null-safe, so an item with no type is skipped. For ads typed
     * [banner, float, banner] the result holds the first and third items, in order.
     */
    public final ArrayList getBannerAds() {
        ArrayList result = null;
        if (this.ads != null) {
            result = new ArrayList();
            for (Object element : this.ads) {
                AdsItem it = (AdsItem) element;
                if (Intrinsics.areEqual(it.getType(), "banner")) {
                    result.add(element);
                }
            }
        }
        return result;
    }

    /**
     * Same filter as getBannerAds with "float" as the type; for [banner, float, banner] it returns
     * just the middle item.
     */
    public final ArrayList getFloatAds() {
        ArrayList result = null;
        if (this.ads != null) {
            result = new ArrayList();
            for (Object element : this.ads) {
                AdsItem it = (AdsItem) element;
                if (Intrinsics.areEqual(it.getType(), "float")) {
                    result.add(element);
                }
            }
        }
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Layout(index=");
        sb.append(this.index);
        sb.append(", me=");
        sb.append(this.me);
        sb.append(", box=");
        sb.append(this.box);
        sb.append(", ads=");
        return ViewModelFactoryKt.join(sb, this.ads, ')');
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.index.writeToParcel(out, flags);
        this.me.writeToParcel(out, flags);
        this.box.writeToParcel(out, flags);
        // A null list is written as a lone 0, which the creator reads back as null; otherwise
        // writeListStart begins the list, and the iterator it returns supplies the AdsItem values
        // written below.
        List<AdsItem> list = this.ads;
        if (list == null) {
            out.writeInt(0);
            return;
        }
        Iterator it = ParcelListWriter.writeListStart(out, 1, list);
        while (it.hasNext()) {
            AdsItem next = (AdsItem) it.next();
            next.writeToParcel(out, flags);
        }
    }

    public final ChatTopItemsResp getBox() {
        return this.box;
    }

    public int describeContents() {
        return 0;
    }

    public final IndexResp getIndex() {
        return this.index;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Layout)) {
            return false;
        }
        Layout layout = (Layout) other;
        if (!Intrinsics.areEqual(this.index, layout.index)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.me, layout.me)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.box, layout.box)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ads, layout.ads)) {
            return false;
        }
        return true;
    }

    public final Me getMe() {
        return this.me;
    }

    public int hashCode() {
        // Combines the fields with the usual 31 multiplier in field order; only ads can be null,
        // and then it adds 0.
        int result = ((((this.index.hashCode() * 31) + this.me.hashCode()) * 31) + this.box.hashCode()) * 31;
        List<AdsItem> list = this.ads;
        return result + (list == null ? 0 : list.hashCode());
    }

    /**
     * index, me and box are checked for null here; ads2 is stored as given and may be null.
     */
    public Layout(IndexResp index, Me me, ChatTopItemsResp box, ArrayList ads2) {
        Intrinsics.checkNotNullParameter(index, "index");
        Intrinsics.checkNotNullParameter(me, "me");
        Intrinsics.checkNotNullParameter(box, "box");
        this.index = index;
        this.me = me;
        this.box = box;
        this.ads = ads2;
    }

    public static final class LayoutCreator implements Creator {
        public LayoutCreator() {
        }

        public final Layout createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the parts in exactly the order writeToParcel wrote them; changing one side
            // without the other misreads every later field.
            IndexResp indexResp = IndexResp.CREATOR.createFromParcel(parcel);
            Me me = Me.CREATOR.createFromParcel(parcel);
            ChatTopItemsResp chatTopItemsResp = ChatTopItemsResp.CREATOR.createFromParcel(parcel);
            ArrayList arrayList = null;
            // A 0 marks a null ads list; otherwise the next int is the item count. The loop body
            // is empty because the update step does the work: addParcelItem gets the AdsItem
            // creator, the parcel and the target list, and its return value becomes i, so the loop
            // ends once that equals size.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                arrayList = new ArrayList(size);
                for (int i = 0; i != size; i = UrlSchemes.addParcelItem(AdsItem.CREATOR, parcel, arrayList, i, 1)) {
                }
            }
            return new Layout(indexResp, me, chatTopItemsResp, arrayList);
        }

        public final Layout[] newArray(int it) {
            return new Layout[it];
        }
    }

    public static final Creator<Layout> CREATOR = new LayoutCreator();
}
