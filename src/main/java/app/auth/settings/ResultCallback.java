package app.auth.settings;

/** Receives a pair of values (a result for a subject). */
public interface ResultCallback<A, B> {
    void onResult(A a, B b);
}
