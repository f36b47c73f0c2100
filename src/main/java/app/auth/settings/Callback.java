package app.auth.settings;

/** Receives one value (a status or a result). */
public interface Callback<T> {
    void accept(T value);
}
