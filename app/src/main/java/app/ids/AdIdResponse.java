/*
 * Immutable pair of an advertising id and a do-not-track flag. Equality and hashing use both
 * fields, and toString gives text such as AdIdResp(adId=x, doNotTrack=true).
 */
package app.ids;


import kotlin.jvm.internal.Intrinsics;

public final class AdIdResponse {
  public final String adId;
  public final boolean doNotTrack;

  public AdIdResponse(String adId, boolean doNotTrack) {
    Intrinsics.checkNotNullParameter(adId, "adId");
    this.adId = adId;
    this.doNotTrack = doNotTrack;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("AdIdResp(adId=");
    builder.append(this.adId);
    builder.append(", doNotTrack=");
    return builder.append(this.doNotTrack).append(')').toString();
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof AdIdResponse)) return false;
    AdIdResponse other = (AdIdResponse) obj;
    // The id is compared by value, so two responses with equal strings and the same flag are
    // equal.
    if (!Intrinsics.areEqual(this.adId, other.adId)) return false;
    if (this.doNotTrack != other.doNotTrack) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.adId.hashCode() * 31;
    int i = 1;
    boolean flag = this.doNotTrack;
    // True adds 1 and false adds 0. For example, adId "a" (hash 97) with true gives 97*31+1 =
    // 3008, and with false gives 3007.
    if (!flag) i = flag ? 1 : 0;

    return result + i;
  }
}
