/*
 * Glide transition that never animates: transition always returns false, and EmptySink hands out
 * the one shared EMPTY_FACTORY for every data source.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class EmptyFactory<R> implements Transition<R> {
    public static final EmptyFactory<?> EMPTY_FACTORY = new EmptyFactory<Object>();

    public static final TransitionFactory<?> EMPTY_SINK = new EmptySink<Object>();

    public static class EmptySink<R> implements TransitionFactory<R> {
        @Override
        @SuppressWarnings("unchecked")
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            // The unchecked cast works for any R because transition ignores both of its arguments.
            return (Transition<R>) EMPTY_FACTORY;
        }
    }

    @Override
    public boolean transition(R current, ViewAdapter adapter) {
        return false;
    }
}
