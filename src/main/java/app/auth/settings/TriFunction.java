package app.auth.settings;

/** Makes a result from three values. */
public interface TriFunction<A, B, C, R> {
    R invoke(A a, B b, C c);
}
