/*
 * Serves MediaStore image Uris to Glide as InputStreams of their system thumbnails. The factory
 * builds a new loader from its Context on each build call. The handles method turns away Uris that
 * are not from MediaStore and those with a video segment, and buildLoadData produces a fetcher
 * only for sizes that count as thumbnail size.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class ContentThumbnailLoader implements ModelLoader {
    public final Context appContext;

    public static class ContentThumbnailLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public ContentThumbnailLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new ContentThumbnailLoader(this.context);
        }

        @Override
        public void teardown() {
        }
    }

    public ContentThumbnailLoader(Context context) {
        // Keeps the application context instead of the one it is given, so the loader does not
        // hold on to an Activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri) model;
        // The Uri is rejected only when one of its path segments equals video exactly. A segment
        // named videos would still match.
        return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // For sizes that MediaStoreUtil does not count as thumbnail size, no LoadData is returned,
        // and this loader provides nothing for the request.
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            Context context = this.appContext;
            // The key is the Uri alone, so the same Uri at two thumbnail sizes shares one key.
            return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri));
        }
        return null;
    }
}
