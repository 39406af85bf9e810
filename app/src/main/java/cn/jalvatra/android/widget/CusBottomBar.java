/*
 * Renders a bottom navigation bar of up to five tabs inside a container inflated from a layout,
 * and keeps each tab's selected look in step with a chosen menu item. setMenus checks the list,
 * stores it and builds one child view per item, either loading an SVGA animation through the
 * shared parser or showing a static icon. The list and the container's children share positions,
 * so index i in cmenus is child i, and every lookup here finds an item's index by id and then
 * reads that child. Assigning a selection through setSelectItem updates titles and icons, may
 * replay an animation once, then notifies onItemClick.
 */
package cn.jalvatra.android.widget;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.buffer.CryptoConstants;
import app.media.SvgaLoadListener;
import app.media.SvgaPlaybackListener;
import app.userdetail.DispatchClickListener;
import androidx.core.content.res.ResourcesCompat;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import viewgroup.ViewGroupChildren;

import com.google.gson.internal.g_2;
import com.mobile.auth.R;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import svga.MobileLoginPage;

public final class CusBottomBar extends FrameLayout {
    public static final int defaultIndex = 0;
    public final String tag = "CUSB";
    /**
     * Created once in the constructor and passed to MobileLoginPage.decode for every item that has
     * an SVGA source.
     */
    public MobileLoginPage parse;
    /**
     * Color resource id from the second styled attribute; 0 means none was given, and titles keep
     * their layout color.
     */
    public int itemTextColorRes;
    /**
     * Drawable resource id from the first styled attribute; 0 means none was given, and items keep
     * their layout background.
     */
    public int itemBackgroundRes;
    /**
     * Starts as an empty list, so title, icon and selection lookups made before setMenus find no
     * index.
     */
    public List<CustomMenuItem> cmenus = EmptyList.INSTANCE;
    public LinearLayout itemContainer;
    public Function2<? super CustomMenuItem, ? super View, Unit> onItemClick;
    /**
     * Last item passed to updateSelectItem; setSelectItem compares against it to decide whether a
     * tap moves between tabs.
     */
    public CustomMenuItem selectItem;

    public CusBottomBar(Context context) {
        this(context, null);
    }

    public CusBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);

        // Attaching to this view as root is what lets the findViewById below see itemContainer.
        LayoutInflater.from(context).inflate(R.layout.cus_bottombar_l, this);

        itemContainer = (LinearLayout) findViewById(R.id.itemContainer);

        // Only the first two indices of TAB_ATTRS are read, and the array is recycled straight
        // after.
        TypedArray styleArrays = context.obtainStyledAttributes(attrs, CryptoConstants.TAB_ATTRS);
        itemBackgroundRes = styleArrays.getResourceId(0, 0);
        itemTextColorRes = styleArrays.getResourceId(1, 0);
        styleArrays.recycle();
        parse = new MobileLoginPage(getContext());
    }

    /**
     * Finds the item's position by id with a linear scan (ids [home, me] and id me give 1) and
     * passes that child's title view to block. An unknown id leaves the index at -1, for which
     * getChildAt returns null, so the call does nothing.
     */
    public final void applyToItemTitle(String id, Function1<? super TextView, Unit> block) {
        Iterator<CustomMenuItem> menuIterator = cmenus.iterator();
        int itemIndex = 0;
        while (true) {
            if (!menuIterator.hasNext()) {
                itemIndex = -1;
                break;
            }
            if (Intrinsics.areEqual(menuIterator.next().id, id)) {
                break;
            }
            itemIndex++;
        }
        View itemView = itemContainer.getChildAt(itemIndex);
        if (itemView == null) {
            return;
        }
        block.invoke((TextView) itemView.findViewById(R.id.title));
    }

    /**
     * Uses the same id-to-position scan as applyToItemTitle and hands the child's icon view to
     * block; an unknown id is likewise a no-op.
     */
    public final void applyToItemIcon(String id, Function1<? super ImageView, Unit> block) {
        Iterator<CustomMenuItem> menuIterator = cmenus.iterator();
        int itemIndex = 0;
        while (true) {
            if (!menuIterator.hasNext()) {
                itemIndex = -1;
                break;
            }
            if (Intrinsics.areEqual(menuIterator.next().id, id)) {
                break;
            }
            itemIndex++;
        }
        View itemView = itemContainer.getChildAt(itemIndex);
        if (itemView == null) {
            return;
        }
        block.invoke((ImageView) itemView.findViewById(R.id.iconImage));
    }

    /**
     * Marks the child whose item has this id as selected and every other child as unselected. A
     * null item returns right after logging, and an id not in cmenus throws. The field is set
     * before the scan, and this method neither notifies onItemClick nor plays any animation.
     */
    public final void updateSelectItem(CustomMenuItem item) {
        if (g_2.b) {
            Log.d(tag, "updateSelectItem -> " + item + " setupSvgToEnd -> " + true);
        }
        if (item == null) {
            return;
        }
        this.selectItem = item;
        String webDustStyle = item.id;
        Iterator<CustomMenuItem> menuIterator = cmenus.iterator();
        int itemIndex = 0;
        while (true) {
            if (!menuIterator.hasNext()) {
                itemIndex = -1;
                break;
            }
            if (Intrinsics.areEqual(menuIterator.next().id, webDustStyle)) {
                break;
            }
            itemIndex++;
        }
        if (itemIndex == -1) {
            throw new IllegalArgumentException("can not find this item id -> " + webDustStyle);
        }

        // Walks every child of the container, not every menu entry, and matches them to items by
        // position.
        Iterator iterator = ViewGroupChildren.children(itemContainer).iterator();
        for (int index = 0; iterator.hasNext(); index++) {
            View view1 = (View) iterator.next();
            // Only reachable if the int counter wraps past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TextView title = (TextView) view1.findViewById(R.id.title);
            title.setSelected(index == itemIndex);
            // getOrNull returns null when there are more children than menu entries, which sends
            // that child down the non-SVGA branch.
            CustomMenuItem otherItem = (CustomMenuItem) CollectionsKt.getOrNull(cmenus, index);
            SVGAImageView iconSvgaCover = (SVGAImageView) view1.findViewById(R.id.iconSvgaCover);
            boolean usedSvg = otherItem != null && otherItem.svga.length() > 0;
            // Items with an SVGA source are driven through the animation view; the rest only
            // toggle that view's selected state.
            if (usedSvg) {
                if (index != itemIndex) {
                    // no select
                    iconSvgaCover.f(0.0);
                }
                if (index == itemIndex) {
                    // select item: to svga end
                    iconSvgaCover.f(1.0);
                }
            } else {
                // 非svg更新状态
                iconSvgaCover.setSelected(index == itemIndex);
            }
        }
    }

    /**
     * Replaces the whole menu. More than five items or a repeated id throws before anything
     * changes; otherwise every child view is discarded and rebuilt in list order. The previous
     * selectItem is left as it is.
     */
    public final void setMenus(List<CustomMenuItem> menus) {
        if (menus.size() > 5) {
            throw new IllegalArgumentException("menu item size is too large!");
        }
        List<String> items = new ArrayList(CollectionsKt.collectionSizeOrDefault(menus, 10));
        Iterator<CustomMenuItem> success = menus.iterator();
        while (success.hasNext()) {
            items.add(success.next().id);
        }
        // Ids are collected and deduplicated through a set. For ids [a, b, a] the set has 2
        // entries against 3 items, so this throws.
        if (CollectionsKt.toSet(items).size() < menus.size()) {
            throw new IllegalArgumentException("menu item id is repetitive！");
        }
        // Stored before the views are rebuilt, and the new children are added in the same order,
        // so positions keep matching.
        this.cmenus = menus;
        itemContainer.removeAllViews();
        for (CustomMenuItem item : menus) {
            int layoutId = R.layout.bottombar_item_lyt;
            ViewGroup root = null;
            // Inflated without a parent, so the layout's own root params are dropped in favour of
            // the ones set below.
            View itemV = LayoutInflater.from(getContext()).inflate(layoutId, root);
            TextView title = (TextView) itemV.findViewById(R.id.title);
            SVGAImageView iconSvgaCover = (SVGAImageView) itemV.findViewById(R.id.iconSvgaCover);
            title.setText(item.title);
            itemV.setClickable(true);
            if (this.itemTextColorRes != 0) {
                title.setTextColor(ResourcesCompat.getColor(getContext().getResources(), this.itemTextColorRes, getContext().getTheme()));
            }
            if (this.itemBackgroundRes != 0) {
                itemV.setBackgroundResource(this.itemBackgroundRes);
            }
            // MATCH_PARENT in both directions with weight 1, so the items share the container's
            // length equally along its orientation.
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1, 1.0F);
            itemContainer.addView(itemV, (ViewGroup.LayoutParams) layoutParams);
            // A non-empty svga string is decoded through parse with a listener that receives this
            // item's animation view; an empty one falls back to the static iconId drawable.
            if (item.svga.length() > 0) {
                if (g_2.b) {
                    Log.d(tag, "load svga in view " + iconSvgaCover);
                }
                MobileLoginPage.decode(this.parse, item.svga, new SvgaLoadListener(iconSvgaCover, this, item));
                iconSvgaCover.setClearsAfterStop(false);
                // 没有返回到初始状态，用于在播放结束停留在最后一针
                iconSvgaCover.setCallback(new SvgaPlaybackListener(this));
            } else {
                iconSvgaCover.setImageResource(item.iconId);
            }

            itemV.setOnClickListener(new DispatchClickListener(this, 3, item));
        }
    }

    public final CustomMenuItem getSelectItem() {
        return this.selectItem;
    }

    /**
     * Selects value and notifies onItemClick; null is ignored. Selecting the same id again still
     * re-runs updateSelectItem and fires the callback, but never replays the animation.
     */
    public final void setSelectItem(CustomMenuItem value) {
        if (value == null) {
            return;
        }

        String selectedId = selectItem == null ? null : selectItem.id;
        String webDustStyle = value.id;
        // True only when an earlier selection with a non-null id exists and its id differs, so the
        // very first selection is never treated as a switch. Read before updateSelectItem
        // overwrites selectItem.
        boolean switchItem = !Intrinsics.areEqual(webDustStyle, selectedId) && selectItem != null && selectItem.id != null;
        updateSelectItem(value);
        Iterator<CustomMenuItem> menuIterator = cmenus.iterator();
        int itemIndex = 0;
        while (true) {
            if (!menuIterator.hasNext()) {
                itemIndex = -1;
                break;
            }
            if (Intrinsics.areEqual(menuIterator.next().id, webDustStyle)) {
                break;
            }
            itemIndex++;
        }
        if (itemIndex == -1) {
            throw new IllegalArgumentException("can not find this item id -> " + webDustStyle);
        }

        View needSelectItemView = itemContainer.getChildAt(itemIndex);
        boolean usedSvg = value.svga.length() > 0;
        if (switchItem && usedSvg) {
            if (g_2.b) {
                Log.d(tag, "item play svga once");
            }
            // indexOf compares with equals over all four fields, unlike the id scan above. An item
            // with the same id but a different title, icon or svga gives -1, a null child and no
            // replay.
            View selectItemView = itemContainer.getChildAt(cmenus.indexOf(value));
            if (selectItemView != null) {
                SVGAImageView svga = (SVGAImageView) selectItemView.findViewById(R.id.iconSvgaCover);
                svga.setLoops(1);
                svga.e();
            }
        }
        // The callback gets the child found by id; if the container has fewer children than that
        // index, the null check throws.
        Function2<? super CustomMenuItem, ? super View, Unit> click = this.onItemClick;
        if (click != null) {
            Intrinsics.checkNotNullExpressionValue(needSelectItemView, "needSelectItemView");
            click.invoke(value, needSelectItemView);
        }
    }

    public final Function2<CustomMenuItem, View, Unit> getOnItemClick() {
        return (Function2<CustomMenuItem, View, Unit>) this.onItemClick;
    }

    public final void setOnItemClick(Function2<? super CustomMenuItem, ? super View, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public final List<CustomMenuItem> getCmenus() {
        return this.cmenus;
    }
}
