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

    public final Downsampler videoDecoder;

    public HuaweiVideoBitmapDecoder(Downsampler videoDecoder) {
        this.videoDecoder = videoDecoder;
    }

    // On Huawei and Honor devices, descriptors larger than 512 MiB are rejected.
    public final boolean isHuaweiLargeFile(@NonNull ParcelFileDescriptor resourcePath) {

        if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER)) {

            if (resourcePath.getStatSize() > 512 * 1024 * 1024) {

                return false;
            }
        }

        return true;
    }

    @Override
    public boolean handles(
            @NonNull ParcelFileDescriptor aFileDescriptor, @NonNull Options options) {

        return isHuaweiLargeFile(aFileDescriptor) && videoDecoder.handles(aFileDescriptor);

    }

    @Override
    @Nullable
    public Resource<Bitmap> decode(
            @NonNull ParcelFileDescriptor resource, int width, int height, @NonNull Options options)
            throws IOException {
        return videoDecoder.decode(resource, width, height, options);
    }
}
