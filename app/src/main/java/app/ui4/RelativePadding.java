/*
 * Immutable value holding four padding sides, with equals, hashCode and toString based on those
 * values; PaddingInsetsListener hands it to insets blocks as the view's original padding.
 */
package app.ui4;

import app.account.HashUtils;


public final class RelativePadding {
  public final int bottom;
  public final int end;
  public final int start;
  public final int top;

  /**
   * Order is start, top, end, bottom; start and end are the layout-direction-relative sides that
   * applyPaddingListener reads.
   */
  public RelativePadding(int start, int top, int end, int bottom) {
    this.start = start;
    this.top = top;
    this.end = end;
    this.bottom = bottom;
  }

  @Override
  public final int hashCode() {
    // All four sides feed the hash, so equal paddings always hash alike, in line with equals.
    return Integer.hashCode(this.bottom) + HashUtils.hashCombine(this.end, HashUtils.hashCombine(this.top, Integer.hashCode(this.start) * 31, 31), 31);
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("RelativePadding(start=");
    builder.append(this.start);
    builder.append(", top=");
    builder.append(this.top);
    builder.append(", end=");
    builder.append(this.end);
    builder.append(", bottom=");
    return builder.append(this.bottom).append(')').toString();
  }

  @Override
  public final boolean equals(Object obj) {
    // The same instance is equal at once; otherwise all four sides must match.
    if (this != obj) {
      if (!(obj instanceof RelativePadding)) {
        return false;
      }
      RelativePadding relativePadding = (RelativePadding) obj;
      if (this.start != relativePadding.start) {
        return false;
      }
      if (this.top != relativePadding.top) {
        return false;
      }
      if (this.end != relativePadding.end) {
        return false;
      }
      if (this.bottom != relativePadding.bottom) {
        return false;
      }
    }
    return true;
  }
}
