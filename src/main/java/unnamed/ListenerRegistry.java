package unnamed;

/**
 * Creates subscriptions from a builder and adds them to or removes them from the registry.
 */
public interface ListenerRegistry {
    Subscription createCallback(Subscription.Builder builder);

    void register(Subscription subscription);

    void unregister(Subscription subscription);
}
