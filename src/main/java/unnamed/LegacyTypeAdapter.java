package unnamed;

import com.bumptech.glide.module.GlideModule;

/**
 * Declares no members of its own and only combines RegistersComponents and AppliesOptions.
 */
@Deprecated
public interface LegacyTypeAdapter extends GlideModule {}
