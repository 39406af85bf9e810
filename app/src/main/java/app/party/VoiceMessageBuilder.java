/*
 * Fills a ChatCT_Voice builder for an uploaded voice clip with the captured duration, the local
 * file's size and the upload's object key.
 */
package app.party;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pb.chat.ChatCT_Voice;
import kotlin.Unit;
import pub.fury.scaffold.upload.UploadResp;

public final class VoiceMessageBuilder extends Lambda implements Function1 {
   public final long $duration;
   public final String $filePath;
   public final UploadResp $upload;

   public VoiceMessageBuilder(long duration, String filePath, UploadResp upload) {
      super(1);
      this.$duration = duration;
      this.$filePath = filePath;
      this.$upload = upload;
   }

   @Override
   public final Object invoke(Object o) {
      ChatCT_Voice.Builder builder = (ChatCT_Voice.Builder)o;
      Intrinsics.checkNotNullParameter(builder, "$this$voice");
      builder.setDuration(this.$duration);
      // The size is read from disk when invoke runs, not at construction; File.length returns 0
      // for a missing file, so a deleted clip gives size 0.
      builder.setSize((new File(this.$filePath)).length());
      builder.setObjectKey(this.$upload.getObjectKey());
      return Unit.INSTANCE;
   }
}
