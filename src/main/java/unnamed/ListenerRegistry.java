package unnamed;

import androidx.appcompat.view.ActionMode;

/**
 * Starts action modes from a callback and is told when an action mode starts or finishes.
 */
public interface ListenerRegistry {
    ActionMode createCallback(ActionMode.Callback callback);

    void register(ActionMode mode);

    void unregister(ActionMode mode);
}
