// Stand-in for androidx.databinding:databinding-runtime (not on Maven Central), written from the
// project's callers: ObservableField(value), ObservableField(), get(), set(value).
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {

    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /** Stores the value and notifies callbacks if it differs from the current one. */
    public void set(T value) {
        if (value == this.value || (value != null && value.equals(this.value))) {
            return;
        }
        this.value = value;
        notifyChange();
    }
}
