/*
 * Glide model loader that serves MediaStore video URIs as input streams from the thumbnail
 * fetcher. It does so only for thumbnail-sized requests that ask for the default frame; otherwise
 * it returns null so Glide can try other loaders. The nested factory builds a fresh loader on each
 * build call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class UriInputStreamLoader implements ModelLoader<Uri, InputStream> {

    public final Context appContext;

    public UriInputStreamLoader(Context appContext) {
        // Keeping the application context avoids holding a shorter-lived context such as an
        // activity.
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    @Nullable
    public ModelLoader.LoadData<InputStream> buildLoadData(
            @NonNull Uri uri, int width, int height, @NonNull Options options) {
        if (MediaStoreUtil.isThumbnailSize(width, height) && isRequestingDefaultFrame(options)) {
            // The cache key is the URI alone; size and options are not part of it.
            return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(appContext, uri));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return MediaStoreUtil.isMediaStoreVideoUri(uri);
    }

    public final boolean isRequestingDefaultFrame(Options options) {
        @Nullable
        Long targetFrame = options.get(VideoDecoder.TARGET_FRAME);
        // A missing TARGET_FRAME counts as not the default; otherwise the boxed Long is unboxed
        // and compared with DEFAULT_FRAME by value.
        return targetFrame != null && targetFrame == VideoDecoder.DEFAULT_FRAME;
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

        @Override
        public void teardown() {
            // Nothing is held.
        }
    }
}
