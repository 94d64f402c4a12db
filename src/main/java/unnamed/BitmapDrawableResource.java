/*
 * Adapts a Glide Resource<Bitmap> so it is handed out as a BitmapDrawable, and forwards size,
 * recycling and initialization to the wrapped bitmap resource.
 */
package unnamed;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableResource implements Resource, Initializable {
    public final Resources resources;
    public final Resource<Bitmap> delegate;

    public static Resource<BitmapDrawable> wrap(Resources resources, Resource<Bitmap> resource) {
        // A null bitmap resource gives null instead of a wrapper, so a missing bitmap stays
        // missing.
        return resource == null ? null : new BitmapDrawableResource(resources, resource);
    }

    public BitmapDrawableResource(Resources resources, Resource<Bitmap> resource) {
        if (resources == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.resources = resources;
        this.delegate = resource;
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public Object get() {
        // Each call builds a new BitmapDrawable around whatever bitmap the delegate returns.
        return new BitmapDrawable(this.resources, this.delegate.get());
    }

    @Override
    public int getSize() {
        // Size and recycling both go to the delegate, because the wrapper adds nothing of its own
        // to count or release.
        return this.delegate.getSize();
    }

    @Override
    public void recycle() {
        this.delegate.recycle();
    }

    @Override
    public void initialize() {
        Resource<Bitmap> resource = this.delegate;
        // Initialization is passed on only when the delegate supports it. Otherwise this does
        // nothing.
        if (resource instanceof Initializable) {
            ((Initializable) resource).initialize();
        }
    }
}
