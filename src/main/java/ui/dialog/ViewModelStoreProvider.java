/*
 * Lazily returns the ViewModelStore of whatever owner the wrapped provider gives back.
 * AppUpdateDialog passes it to createViewModelLazy, so its DownloadViewModel is kept in the dialog
 * fragment's own store.
 */
package ui.dialog;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public ViewModelStoreProvider(FragmentOwnerProvider fragmentOwnerProvider) {
        super(0);
        this.provider = fragmentOwnerProvider;
    }

    @Override
    public final Object invoke() {
        // The provider's result is cast to ViewModelStoreOwner, so a provider that returns
        // anything else fails with ClassCastException when the view model is first resolved.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
