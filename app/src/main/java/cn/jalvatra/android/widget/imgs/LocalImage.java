/*
 * Immutable, parcelable metadata for one image, with id, path, name, byte size, date, width and
 * height. equals compares all seven fields, and hashCode mixes the same fields, so equal images
 * hash alike. writeToParcel and CREATOR's createFromParcel must keep one field order for a round
 * trip to restore each value. A lazily built MediaStore content URI is derived from the id.
 */
package cn.jalvatra.android.widget.imgs;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import kotlin.jvm.functions.Function0;

import af.LongHash;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

import app.raltetor.StringHash;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class LocalImage implements Parcelable {
  public static final Creator<LocalImage> CREATOR = new CreatorImpl();
  public final long id;
  public final String path;
  public final String name;
  public final long size;
  public final long date;
  public final long width;
  public final long height;

  /**
   * Strings are compared null-safely through Intrinsics.areEqual, and the rest by value.
   */
  @Override
  public final boolean equals(Object o) {
    if(this == o) return true;
    if (!(o instanceof LocalImage)) return false;

    LocalImage local = (LocalImage)o;
    if(id != local.id) return false;
    if(!Intrinsics.areEqual(path, local.path)) return false;
    if(!Intrinsics.areEqual(name, local.name)) return false;
    if(size != local.size) return false;
    if(date != local.date) return false;
    if(width != local.width) return false;
    return height == local.height;


  }
  @Override
  public final String toString() {
    return "LocalImage(id="+id+", path="+path+", name="+name+", size="+size+", date="+date+", width="+width+", height="+height+')';
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * The write order here (id, path, name, size, date, width, height) must match the read order in
   * createFromParcel.
   */
  @Override
  public final void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeLong(id);
    out.writeString(path);
    out.writeString(name);
    out.writeLong(size);
    out.writeLong(date);
    out.writeLong(width);
    out.writeLong(height);

  }
  /**
   * Fields are folded in the same order they are compared in equals, with multiplier 31, and
   * height is added last.
   */
  @Override
  public final int hashCode() {
    int result = Long.hashCode(id);
    result = StringHash.combine(path, result * 31, 31);
    result = StringHash.combine(name, result, 31);
    result = LongHash.combine(size, result, 31);
    result = LongHash.combine(date, result, 31);
    result = LongHash.combine(width, result, 31);
    result = Long.hashCode(height) + result;
    return result;
  }
  public LocalImage(long id, String path, String name, long size, long date, long width, long height) {

    super();
    this.id = id;
    this.path = path;
    this.name = name;
    this.size = size;
    this.date = date;
    this.width = width;
    this.height = height;

    // Size in megabytes, e.g. "1.25M".
    final class SizeTextSupplier extends Lambda implements Function0 {

      public SizeTextSupplier() {
        super(0);
      }

      @Override
      public final String invoke() {
        // Bytes are divided twice by 1024. For example, 1310720 bytes gives 1.25, formatted to two
        // decimals with the default locale, so the separator may not be a dot.
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(size / 1024.0D / 1024.0D)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format.concat("M");
      }
    }

    Function0 supplier = new SizeTextSupplier();
    LazyKt.lazy(supplier);

    final class ContentUriSupplier extends Lambda implements Function0 {
      public ContentUriSupplier() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(id)).build();
      }
    }
    supplier = new ContentUriSupplier();
    contentUri = LazyKt.lazy(supplier);
  }

  public static final class CreatorImpl implements Parcelable.Creator {

    @Override
    public final LocalImage createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // The readLong and readString calls consume values in writeToParcel's order, so the argument
      // order must stay matched to it.
      return new LocalImage(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong());
    }

    @Override
    public final Object[] newArray(int size) {
      return new LocalImage[size];
    }
  }

  /**
   * Built on first access and reused afterwards.
   */
  public final Lazy<Uri> contentUri;
}
