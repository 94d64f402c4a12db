/*
 * Glide decoder for GIFs that arrive as an InputStream. handles declines when animation is
 * disabled and otherwise accepts only streams whose header the parsers report as GIF. decode reads
 * the whole stream into memory and passes the bytes, wrapped in a ByteBuffer, to the supplied
 * ByteBuffer GIF decoder.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder,
                            ArrayPool arrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
        // Declines when DISABLE_ANIMATION is set. Otherwise it accepts only streams whose header
        // the parsers report as GIF.
        return !options.get(GifOptions.DISABLE_ANIMATION)
                && ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource<GifDrawable> decode(InputStream source, int width, int height,
                    Options options)
            throws IOException {
        byte[] data = null;
        // 16 KB starting buffer and chunk size; the buffer grows as needed. A 100 KB stream takes
        // 7 reads (6 full, 1 partial), plus a final read that returns -1.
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
        if (data == null) {
            return null;
        } else {
            // ByteBuffer.wrap shares the array without copying it.
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            return gifDecoder.decode(byteBuffer, width, height, options);
        }
    }
}
