package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/**
 * Supplies an InputStream for Uris that qe.q accepts and whose path segments include "video".
 */
public class VideoUriLoader implements gr<Uri, InputStream> {
    public final Context appContext;

    public VideoUriLoader(Context context) {
        // The application context is stored instead of the one passed in, so the loader holds no
        // reference to an Activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public gr.a<InputStream> b(Uri uri, int width, int height, tn options) {
        if (qe.s(width, height)) {
            Long duration = options.c(at.d);

            // Only a duration of exactly -1 produces a load. A null or any other value falls
            // through to null. The null check must come first, because unboxing a null Long
            // throws.
            if (duration != null && duration == -1) {

                return new gr.a<InputStream>(
                        new yv(uri),
                        oo.c(appContext, uri, new oo.b(appContext.getContentResolver())));
            }
        }

        return null;
    }

    @Override
    public boolean a(Uri uri) {
        return qe.q(uri) && uri.getPathSegments().contains("video");
    }

    public static class Factory implements hr<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public gr<Uri, InputStream> b(kr multiFactory) {
            return new VideoUriLoader(context);
        }
    }
}
