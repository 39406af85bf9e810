/*
 * Shows one level badge: an icon and label taken from the level type, and a card whose background
 * slides from the type's start color toward its end color as the level rises. Levels of zero or
 * below get a gray-tinted icon and a gray card instead. updateLevel can be called again on the
 * same view, so every call resets both the icon tint and the card color.
 */
package cn.jalvatra.android.features.detail.level;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import app.permission.AppUiUtils;

import cn.jalvatra.android.R;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

import level.LevelType;

import location.AppUtilsKt;

import kotlin.Lazy;

public final class LevelView extends FrameLayout {

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        AppUtilsKt.inflateAttached(R.layout.level_view, LayoutInflater.from(context), this);

    }

    public final void updateLevel(int level, LevelType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        ImageView icon = (ImageView) this.findViewById(R.id.icon);
        if (icon != null) {
            icon.setImageResource(type.iconRes);
        }
        TextView text = (TextView) this.findViewById(R.id.level_text);
        if (text != null) {
            text.setText(type.name + level);
        }
        // A positive level clears any gray tint that an earlier call with level zero or below left
        // on the icon.
        if (level > 0) {
            ImageView iconView = (ImageView) this.findViewById(R.id.icon);
            if (iconView != null) {
                iconView.setImageTintList(null);
            }
        } else {
            ImageView iconView = (ImageView) this.findViewById(R.id.icon);
            if (iconView != null) {
                iconView.setImageTintList(ColorStateList.valueOf(Color.GRAY));
            }
            ImageView iconView2 = (ImageView) this.findViewById(R.id.icon);
            if (iconView2 != null) {
                iconView2.setImageTintMode(PorterDuff.Mode.MULTIPLY);
            }
        }
        int color = Color.GRAY;
        if (level > 0) {
            Lazy palette = AppUiUtils.colorPalette;
            // Each channel moves by (end − start) / 50 × level, truncated: with start 0x102030,
            // end 0x40A0F0 and level 25 the channels become 16+24, 32+64 and 48+96, giving
            // 0x286090, and level 50 lands on the end color.
            int[] start = {(type.startColor >> 16) & 0xFF, (type.startColor >> 8) & 0xFF, type.startColor & 0xFF};
            int[] end = {(type.endColor >> 16) & 0xFF, (type.endColor >> 8) & 0xFF, type.endColor & 0xFF};
            int diffR = (int) ((end[0] - start[0]) / 50f * level);
            int diffG = (int) ((end[1] - start[1]) / 50f * level);
            int diffB = (int) ((end[2] - start[2]) / 50f * level);
            color = ((start[0] + diffR) << 16) + ((start[1] + diffG) << 8) + (start[2] + diffB);
        }

        MaterialCardView card = (MaterialCardView) this.findViewById(R.id.card);
        if (card != null) {
            // The gray default keeps its alpha byte and formats to eight hex digits, which
            // parseColor reads as ARGB; a blended value is padded to six digits, which parseColor
            // makes opaque.
            card.setCardBackgroundColor(Color.parseColor(String.format("#%06x", color)));
        }

    }
}
