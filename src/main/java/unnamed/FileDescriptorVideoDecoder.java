package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class FileDescriptorVideoDecoder implements vn<ParcelFileDescriptor, Bitmap> {
    public final ls downsampler;

    public FileDescriptorVideoDecoder(ls downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public boolean a(ParcelFileDescriptor source, tn options) throws IOException {
        // Whether this decoder applies depends only on ko.c(). The source and the options are not
        // consulted.
        return ko.c();
    }

    @Override
    public np<Bitmap> b(ParcelFileDescriptor resource, int width, int height,
                        tn options) throws IOException {
        ls downsampler = this.downsampler;
        return downsampler.a(new rs.b(resource, downsampler.d, downsampler.c), width, height, options,
                ls.k);
    }
}
