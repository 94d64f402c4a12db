/*
 * Glide decoder that turns a ParcelFileDescriptor into a Bitmap by passing it straight to the
 * supplied Downsampler. Glide calls handles first, and decode runs only if it returned true.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class FileDescriptorVideoDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    public final Downsampler downsampler;

    public FileDescriptorVideoDecoder(Downsampler downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public boolean handles(ParcelFileDescriptor source, Options options) throws IOException {
        // Applies when ParcelFileDescriptorRewinder is supported; the source and options are not
        // consulted.
        return ParcelFileDescriptorRewinder.isSupported();
    }

    @Override
    public Resource<Bitmap> decode(ParcelFileDescriptor resource, int width, int height,
                        Options options) throws IOException {
        // Width and height are the requested target size and are forwarded unchanged; scaling and
        // the Bitmap resource both come from the downsampler.
        return downsampler.decode(resource, width, height, options);
    }
}
