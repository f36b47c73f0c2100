// Stand-in for androidx.databinding:databinding-runtime (not on Maven Central), written from the
// project's callers: ObservableBoolean(value), get(), set(value).
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {

    private boolean value;

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    /** Stores the value and notifies callbacks if it changed. */
    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
