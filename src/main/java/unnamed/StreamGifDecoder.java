package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class StreamGifDecoder implements vn<InputStream, nt> {
    public final List<ImageHeaderParser> parsers;
    public final vn<ByteBuffer, nt> gifDecoder;
    public final up arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, vn<ByteBuffer, nt> gifDecoder,
                            up arrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean a(InputStream source, tn options) throws IOException {
        // Declines whenever the tt.b option is set. Otherwise it accepts only streams whose header
        // the parsers report as GIF.
        return !options.c(tt.b)
                && qe.k(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public np<nt> b(InputStream source, int width, int height,
                    tn options)
            throws IOException {
        byte[] data = null;
        // The whole stream is read into memory in 16 KiB chunks, then handed to the ByteBuffer
        // decoder as one array.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16 * 1024);
        try {
            byte[] temp = new byte[16 * 1024];
            int read;
            while ((read = source.read(temp)) != -1) {
                buffer.write(temp, 0, read);
            }
            buffer.flush();

            data = buffer.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
        }
        // A read error is logged and leaves data null, so the method returns null instead of
        // throwing.
        if (data == null) {
            return null;
        } else {
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            return gifDecoder.b(byteBuffer, width, height, options);
        }
    }
}
