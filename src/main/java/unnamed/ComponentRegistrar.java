package unnamed;

import com.bumptech.glide.GlideBuilder;

import android.content.Context;

/**
 * Implementations add their components using the given context and GlideBuilder.
 */
@Deprecated
public interface ComponentRegistrar {
    void registerComponents(Context context, GlideBuilder config);
}
