package app.party;

import android.graphics.BitmapFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pb.chat.ChatCT_Image;
import kotlin.Unit;
import pub.fury.scaffold.upload.UploadResp;

/**
 * Fills in an image chat payload for an uploaded picture: the object key of the upload and the
 * picture's width and height, read from the local file.
 */
public final class ImageContentInit extends Lambda implements Function1 {
   public final String $filePath;
   public final UploadResp $upload;

   public ImageContentInit(String filePath, UploadResp upload) {
      super(1);
      this.$filePath = filePath;
      this.$upload = upload;
   }

   @Override
   public final Object invoke(Object o) {
      ChatCT_Image.Builder builder = (ChatCT_Image.Builder)o;
      Intrinsics.checkNotNullParameter(builder, "$this$image");
      // Only the bounds are decoded; a missing or unreadable file gives a size of -1 x -1.
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(this.$filePath, options);
      // The object key comes from the upload response, which must be non-null.
      builder.setObjectKey(this.$upload.getObjectKey());
      builder.setWidth((long) options.outWidth);
      builder.setHeight((long) options.outHeight);
      return Unit.INSTANCE;
   }
}
