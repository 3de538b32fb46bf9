package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;

public class UriInputStreamLoader implements ModelLoader<Uri, InputStream> {

    public final Context appContext;

    public UriInputStreamLoader(Context appContext) {
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    @Nullable
    public ModelLoader.LoadData<InputStream> buildLoadData(
            @NonNull Uri uri, int width, int height, @NonNull Options options) {
        if (UriUtils.isThumbnailSize(width, height) && isVideoUnknownDuration(options)) {
            return new ModelLoader.LoadData<>(new UriDataFetcher(uri), DataFetcherUtils.buildVideoFetcher(appContext, uri));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return UriUtils.isVideoUri(uri);
    }

    public final boolean isVideoUnknownDuration(Options options) {
        @Nullable
        Long duration = options.get(VideoDecoder.TARGET_FRAME);
        return duration != null && duration == -1L;
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriInputStreamLoader(context);
        }
    }
}
