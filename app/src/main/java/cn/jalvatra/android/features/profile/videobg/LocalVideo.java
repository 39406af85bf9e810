/*
 * Holds one local video's metadata as an immutable Parcelable value: id, file path, display name,
 * resolution text, byte size, duration in milliseconds (as durationText treats it), date, width
 * and height. Three values are derived from these fields on first access and then cached: a size
 * string in megabytes, an mm:ss duration string and a content URI built from the id. Equality,
 * hashing, toString and the parcel format cover the nine constructor fields only, not the lazy
 * values.
 */
package cn.jalvatra.android.features.profile.videobg;

import kotlin.jvm.functions.Function0;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 本地视频信息
 */
public final class LocalVideo implements Parcelable {

    /**
     * Rebuilds instances from parcels written by writeToParcel.
     */
    public static final Parcelable.Creator<LocalVideo> CREATOR = new LocalVideoCreator();

    public final long date;
    public final String displayName;
    public final long duration;
    public final long height;
    public final long id;
    public final String path;
    public final long size;
    public final long width;
    public final String resolution;
    /**
     * Divides the byte count by 1024 twice and prints it with two decimals plus M. For example,
     * 5,242,880 bytes gives 5.00M and 1,572,864 bytes gives 1.50M.
     */
    public final Lazy sizeText = LazyKt.lazy(new Function0<String>() {

        @Override
        public final String invoke() {
            StringBuilder sb = new StringBuilder();
            Object[] args = {Double.valueOf(LocalVideo.this.size / 1024.0d / 1024)};
            String format = String.format("%.2f", Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            sb.append(format);
            sb.append("M");
            return sb.toString();
        }
    });
    public final Lazy durationText = LazyKt.lazy(new Function0<String>() {

        @Override
        public final String invoke() {
            String minutesText;
            String secondsText;
            long durationMs = LocalVideo.this.duration;
            // Any duration under one second, including zero or a negative value, shows as 00:01
            // rather than 00:00.
            if (durationMs <= 999) {
                return "00:01";
            }
            // Example: 125,000 ms is 125 s, which is 2 minutes and 5 seconds, shown as 02:05.
            // Minutes are not folded into hours, so 6,000,000 ms (100 minutes) shows as 100:00.
            long totalSeconds = durationMs / 1000;
            long secondsPerMinute = 60;
            long minutes = totalSeconds / secondsPerMinute;
            if (minutes < 10) {
                minutesText = "0" + minutes;
            } else {
                minutesText = String.valueOf(minutes);
            }
            long seconds = totalSeconds % secondsPerMinute;
            if (seconds < 10) {
                secondsText = "0" + seconds;
            } else {
                secondsText = String.valueOf(seconds);
            }
            return minutesText + ':' + secondsText;
        }
    });
    public final Lazy contentUri = LazyKt.lazy(new Function0<Uri>() {

        @Override
        public final Uri invoke() {
            // The id is appended as the last path segment of the external video collection URI,
            // which gives a per-item content URI.
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            long videoId = LocalVideo.this.id;
            Uri.Builder builder = uri.buildUpon();
            builder.appendPath(String.valueOf(videoId));
            return builder.build();
        }
    });

    /**
     * path, display and resolution must be non-null, or the checks below throw. This also holds
     * for strings read back from a parcel.
     */
    public LocalVideo(long id, String path, String display, String resolution, long size, long duration, long date, long width, long height) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(display, "display");
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        this.id = id;
        this.path = path;
        this.displayName = display;
        this.resolution = resolution;
        this.size = size;
        this.duration = duration;
        this.date = date;
        this.width = width;
        this.height = height;
    }

    public final Uri getUri() {
        return (Uri) this.contentUri.getValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalVideo)) {
            return false;
        }
        LocalVideo localVideo = (LocalVideo) obj;
        // Compares all nine stored fields. The lazy holders are left out because they are derived
        // from these.
        if (this.id != localVideo.id || !Intrinsics.areEqual(this.path, localVideo.path) || !Intrinsics.areEqual(this.displayName, localVideo.displayName) || !Intrinsics.areEqual(this.resolution, localVideo.resolution) || this.size != localVideo.size || this.duration != localVideo.duration || this.date != localVideo.date || this.width != localVideo.width || this.height != localVideo.height) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A 31-multiplier fold over the same nine fields used by equals, in the same order, so
        // equal objects hash equally.
        return (((((((((((((((Long.hashCode(this.id) * 31) + this.path.hashCode()) * 31) + this.displayName.hashCode()) * 31) + this.resolution.hashCode()) * 31) + Long.hashCode(this.size)) * 31) + Long.hashCode(this.duration)) * 31) + Long.hashCode(this.date)) * 31) + Long.hashCode(this.width)) * 31) + Long.hashCode(this.height);
    }

    public String toString() {
        return "LocalVideo(id=" + this.id + ", path=" + this.path + ", display=" + this.displayName + ", resolution=" + this.resolution + ", size=" + this.size + ", duration=" + this.duration + ", date=" + this.date + ", width=" + this.width + ", height=" + this.height + ')';
    }

    public int describeContents() {
        return 0;
    }

    /**
     * LocalVideoCreator reads these values back in exactly this order. Adding or reordering a
     * field requires the same change in createFromParcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        parcel.writeString(this.path);
        parcel.writeString(this.displayName);
        parcel.writeString(this.resolution);
        parcel.writeLong(this.size);
        parcel.writeLong(this.duration);
        parcel.writeLong(this.date);
        parcel.writeLong(this.width);
        parcel.writeLong(this.height);
    }

    public static final class LocalVideoCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right. The reads therefore follow the write order
            // and line up with the constructor's parameter order.
            return new LocalVideo(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong());
        }

        @Override
        public final Object[] newArray(int size) {
            return new LocalVideo[size];
        }
    }
}
