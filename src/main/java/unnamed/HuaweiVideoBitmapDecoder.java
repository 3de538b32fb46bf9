/*
 * Glide decoder from file descriptors to bitmaps that hands all decoding to a Downsampler. Through
 * handles, it refuses oversized descriptors on Huawei and Honor builds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;

@RequiresApi(21)
public final class HuaweiVideoBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {

    public final Downsampler downsampler;

    public HuaweiVideoBitmapDecoder(Downsampler downsampler) {
        this.downsampler = downsampler;
    }

    // On Huawei and Honor devices, descriptors larger than 512 MiB are rejected.
    public final boolean isSafeToTryDecoding(@NonNull ParcelFileDescriptor fileDescriptor) {

        // The manufacturer is matched case-insensitively, and other devices skip the size check
        // entirely.
        if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER)) {

            // 512 * 1024 * 1024 is 536,870,912, which still fits in an int; getStatSize returns a
            // long, so the comparison widens without overflow.
            if (fileDescriptor.getStatSize() > 512 * 1024 * 1024) {

                return false;
            }
        }

        return true;
    }

    @Override
    public boolean handles(
            @NonNull ParcelFileDescriptor fileDescriptor, @NonNull Options options) {

        // Short-circuit: the downsampler is asked only when the size check passes.
        return isSafeToTryDecoding(fileDescriptor) && downsampler.handles(fileDescriptor);

    }

    @Override
    @Nullable
    public Resource<Bitmap> decode(
            @NonNull ParcelFileDescriptor resource, int width, int height, @NonNull Options options)
            throws IOException {
        // There is no size check here, so the guard depends on handles being consulted first.
        return downsampler.decode(resource, width, height, options);
    }
}
