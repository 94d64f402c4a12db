package unnamed;

import androidx.appcompat.view.ActionMode;

/**
 * Creates subscriptions from a builder and adds them to or removes them from the registry.
 */
public interface ListenerRegistry {
    ActionMode createCallback(ActionMode.Callback builder);

    void register(ActionMode subscription);

    void unregister(ActionMode subscription);
}
