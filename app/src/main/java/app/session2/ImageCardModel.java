/*
 * Gives image chat messages a card look. loadImage sets the corners of the holder's
 * MaterialCardView to 4 dp. It then has Glide load the model's imageUrl into the holder's message
 * ImageView, center-cropped and rounded to the same 4 dp, with a placeholder drawable shown while
 * loading. The generic unbind sends image holders to a holder-typed overload that subclasses can
 * override, and passes any other holder to the superclass.
 */
package app.session2;

import android.widget.ImageView;

import app.chat.items.ImageMessageModel;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.blankj.utilcode.util.SizeUtils;

public abstract class ImageCardModel extends ImageMessageModel {

    @Override
    public final void loadImage(ImageMessageModel imageMessageModel, ImageMessageModel.ImageMessageHolder imageMessageHolder) {
        Intrinsics.checkNotNullParameter(imageMessageModel, "<this>");
        Intrinsics.checkNotNullParameter(imageMessageHolder, "holder");
        KProperty[] propertyRefArr = ImageMessageModel.ImageMessageHolder.$$delegatedProperties;
        // The card is read through the holder's first delegated property. withCornerSize returns a
        // new shape model, so the rounded copy has to be set back onto the card.
        ShapeAppearanceModel shapeModel = ((MaterialCardView) imageMessageHolder.container.getValue(imageMessageHolder, propertyRefArr[0])).getShapeAppearanceModel();
        Intrinsics.checkNotNullExpressionValue(shapeModel, "holder.card.shapeAppearanceModel");
        ShapeAppearanceModel roundedShape = shapeModel.withCornerSize(SizeUtils.dp2px(4));
        ((MaterialCardView) imageMessageHolder.container.getValue(imageMessageHolder, propertyRefArr[0])).setShapeAppearanceModel(roundedShape);
        ImageView imageView = imageMessageHolder.message;
        // The message view is a late-initialized property, so an unset view raises an
        // uninitialized-property error instead of Glide receiving null.
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        ((RequestBuilder) ((RequestBuilder) Glide.with(imageView).load(imageMessageModel.imageUrl).placeholder(2131231538))
                .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(4)))).into(imageView);

    }

    /**
     * Epoxy unbinds through the item holder type; an image holder goes to the holder-typed unbind
     * below, which subclasses override to release their views.
     */
    @Override
    public void unbind(app.chat.items.TTItemAvatarUI holder) {
        // Dispatch is by runtime type, so a holder-typed override in a subclass such as
        // SessionImageModel is reached from Epoxy's generic call.
        if (holder instanceof ImageMessageModel.ImageMessageHolder) {
            unbind((ImageMessageModel.ImageMessageHolder) holder);
        } else {
            super.unbind(holder);
        }
    }

    /** Unbinds an image message holder (the item holder's own release). */
    public void unbind(ImageMessageModel.ImageMessageHolder holder) {
        super.unbind(holder);
    }
}
