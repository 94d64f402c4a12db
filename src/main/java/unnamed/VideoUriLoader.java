/*
 * Glide model loader that gives an InputStream of a media store video thumbnail for a Uri. handles
 * accepts the Uri, and buildLoadData then decides per request whether a ThumbFetcher serves it;
 * otherwise it returns null. Factory builds one loader from its stored context.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/**
 * Supplies an InputStream for Uris that MediaStoreUtil.isMediaStoreUri accepts and whose path
 * segments include "video".
 */
public class VideoUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context appContext;

    public VideoUriLoader(Context context) {
        // Keeps only the application context, so the loader never holds the passed activity or
        // other short-lived context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        // Requests outside thumbnail size fall through to the final null, so this loader does not
        // serve them.
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            Long duration = options.get(VideoDecoder.TARGET_FRAME);

            // The null check comes first because comparing the Long to -1 unboxes it; an unset
            // option or any other frame value yields null.
            if (duration != null && duration == -1) {

                return new ModelLoader.LoadData<InputStream>(
                        new ObjectKey(uri),
                        ThumbFetcher.buildVideoFetcher(appContext, uri));
            }
        }

        return null;
    }

    @Override
    public boolean handles(Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Each build returns a new loader; teardown has nothing to release.
            return new VideoUriLoader(context);
        }

        @Override
        public void teardown() {
        }
    }
}
