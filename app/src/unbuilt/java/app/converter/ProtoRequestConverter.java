/*
 * Turns a protobuf message into a request body from its serialized bytes, tagged with the media
 * type that ProtoConverterFactory shares. The FileCache methods do nothing here: put ignores its
 * input and get always returns null. The card helpers keep a rounded card drawable's elevation and
 * padding flags in step with its CardView. updateShadow stores changed values, recomputes bounds
 * and redraws, then always calls applyPadding. applyPadding sets zero padding when compat padding
 * is off. Otherwise it derives horizontal and vertical padding from elevation and corner radius.
 */
package app.converter;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$a;

import app.concurrent.ArrayBounds;

import cache.FileCache;

import cachekey.CacheKey;

import cachewriter.CacheWriter;

import cardshadow.CardHost;
import cardshadow.RoundedCardDrawable;
import cardshadow.ShadowGeometry;

import com.google.protobuf.s0_2;

import http.MediaType;
import http.WhoLikeMeListPage;

import java.io.File;

import rest.Converter;

import runtime.Intrinsics;

public final class ProtoRequestConverter implements Converter, FileCache {
    @Override
    public Object convert(Object value) {
        // A value that is not this message type throws ClassCastException, and null fails the
        // check that follows.
        s0_2 message = (s0_2) value;
        Intrinsics.checkNotNull(message);
        byte[] bytes = message.toByteArray();
        Intrinsics.checkNotNullExpressionValue(bytes, "bytes");
        MediaType mediaType = ProtoConverterFactory.MEDIA_TYPE;
        int byteCount = bytes.length;
        // Offset 0 with the array's own length is always in range, so this check passes for any
        // array.
        ArrayBounds.checkOffsetAndCount(bytes.length, 0, byteCount);
        // Body is built from the whole serialized array and its byte count.
        return new WhoLikeMeListPage(mediaType, bytes, byteCount, 0);
    }

    @Override
    public void put(CacheKey key, CacheWriter writer) {

    }

    @Override
    public File get(CacheKey key) {
        return null;
    }

    public void updateShadow(CardHost holder, float elevation) {
        CardView$a cvDelegate = (CardView$a) holder;
        RoundedCardDrawable content = (RoundedCardDrawable) cvDelegate.a;
        boolean useCompatPadding = cvDelegate.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = cvDelegate.this$0.getPreventCornerOverlap();
        // Bounds recompute and redraw happen only when elevation or either flag differs from what
        // the drawable already holds.
        if (elevation != content.padding || content.useCompatPadding != useCompatPadding || content.preventCornerOverlap != preventCornerOverlap) {
            content.padding = elevation;
            content.useCompatPadding = useCompatPadding;
            content.preventCornerOverlap = preventCornerOverlap;
            content.updateBounds(null);
            content.invalidateSelf();
        }
        // Padding is reapplied even when nothing changed above.
        applyPadding(cvDelegate);
    }

    public void applyPadding(CardHost holder) {
        CardView$a cvDelegate = (CardView$a) holder;
        if (!cvDelegate.this$0.getUseCompatPadding()) {
            // Without compat padding, the card adds no padding for the shadow.
            cvDelegate.a(0, 0, 0, 0);
            return;
        }

        RoundedCardDrawable content = (RoundedCardDrawable) cvDelegate.a;
        float elevation = content.padding;
        float cornerRadius = content.radius;
        CardView view = cvDelegate.this$0;
        float horizontal;
        if (view.getPreventCornerOverlap()) {
            // extra room so the content does not overlap the rounded corners
            horizontal = (float) ((1.0 - ShadowGeometry.CORNER_FACTOR) * cornerRadius + elevation);
        } else {
            horizontal = elevation;
        }
        // Values round up to whole pixels, so an elevation of 4.2 without corner-overlap
        // prevention gives 5 on the left and right.
        int hPadding = (int) Math.ceil(horizontal);
        int vPadding = (int) Math.ceil(ShadowGeometry.verticalPadding(elevation, cornerRadius, view.getPreventCornerOverlap()));
        cvDelegate.a(hPadding, vPadding, hPadding, vPadding);
    }
}
