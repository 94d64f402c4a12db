package unnamed;

import android.content.Context;

/**
 * Implementations add their components using the given context and qm.
 */
@Deprecated
public interface ComponentRegistrar {
    void registerComponents(Context context, qm config);
}
