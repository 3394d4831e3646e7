package ui.dialog;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Producer;

import runtime.BaseLambda;
import runtime.NullChecks;

public final class ViewModelStoreProvider extends BaseLambda implements Producer {
    public final Producer provider;

    public ViewModelStoreProvider(FragmentOwnerProvider fragmentOwnerProvider) {
        super(0);
        this.provider = fragmentOwnerProvider;
    }

    @Override
    public final Object produce() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.provider.produce()).getViewModelStore();
        NullChecks.checkExpression(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
