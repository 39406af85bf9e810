/*
 * Value pair of level type and total handed to the level list controller; two instances are equal
 * when both fields match.
 */
package level;

import kotlin.jvm.internal.Intrinsics;

import font.compat.StringBuilderAppender;

public final class LevelInfo {
   public final LevelType type;
   public final int total;

   @Override
   public String toString() {
      return StringBuilderAppender.append(new StringBuilder("LevelInfo(type=").append(this.type).append(", total="), this.total, ')');
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LevelInfo)) {
         return false;
      } else {
         LevelInfo otherInfo = (LevelInfo)other;
         // Types are compared by reference, which works because enum constants are single
         // instances.
         if (this.type != otherInfo.type) {
            return false;
         } else {
            return this.total == otherInfo.total;
         }
      }
   }

   @Override
   public int hashCode() {
      // Type hash times 31 plus the total, so with total 50 the result is type hash * 31 + 50.
      return this.type.hashCode() * 31 + Integer.hashCode(this.total);
   }

   public LevelInfo(int total, LevelType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.type = type;
      this.total = total;
   }
}
