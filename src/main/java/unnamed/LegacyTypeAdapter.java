package unnamed;

import com.bumptech.glide.module.GlideModule;

/**
 * Declares no members of its own and only combines xu and tu.
 */
@Deprecated
public interface LegacyTypeAdapter extends GlideModule {}
