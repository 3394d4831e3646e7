package livedata;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Hands each LiveData value to fn. The int of either constructor is not used. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ObserverWrapper implements Observer<Object> {
    private final Function1 fn;

    public ObserverWrapper(Function1 fn, int id) {
        this.fn = fn;
    }

    public ObserverWrapper(int id, Function1 fn) {
        this.fn = fn;
    }

    @Override
    public void onChanged(Object value) {
        fn.invoke(value);
    }
}
