package unnamed;

/**
 * Declares no members of its own and only combines xu and tu.
 */
@Deprecated
public interface LegacyTypeAdapter extends xu, tu {}
