// Stand-in for the old data binding runtime (android.databinding): ObservableField, a value that notifies its
// observers (bindings among them) when set to a different value.
package android.databinding;

public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
