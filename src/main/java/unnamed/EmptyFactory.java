package unnamed;

public class EmptyFactory<R> implements vv<R> {
    /**
     * Neither class adds members, so one shared instance of each serves every type argument.
     */
    public static final EmptyFactory<?> EMPTY_FACTORY = new EmptyFactory<Object>();

    public static final wv<?> EMPTY_SINK = new EmptySink<Object>();

    public static class EmptySink<R> implements wv<R> {}
}
