// Stand-in for androidx.databinding:databinding-runtime (not on Maven Central), written from the
// project's callers: ObservableInt(value), get(), set(value), addOnPropertyChangedCallback.
package androidx.databinding;

public class ObservableInt extends BaseObservable {

    private int value;

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    /** Stores the value and notifies callbacks if it changed. */
    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
