package base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Base of the view models; loading is true while a request runs. */
public class BaseViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
}
