/*
 * Handles clicks for several screens with one listener class. The constructor stores an owner, an
 * integer selector and a payload, and onClick casts the owner and payload to the types that the
 * selector implies. Selector 0 starts the APK download for the update dialog. Selector 1 passes a
 * balance entry to the balance adapter's item callback. Any other value passes a service item's
 * value to the service list adapter. If the selector does not match the real owner or payload
 * types, the click fails with ClassCastException.
 */
package ui.dialog;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.ViewModelKt;

import app.servicelist.ServiceListAdapter;
import app.viewmodel2.DownloadApkCoroutine;
import app.viewmodel2.DownloadViewModel;

import played.BalanceAdapter;

import com.galmedex.gamebox.bean.ServiceItemBean;
import com.galmedex.gamebox.bean.UserBalanceBean;

import java.io.File;

import layout.DialogAppUpdateBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object payload;

    public ActionClickListener(Object owner, int type, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int action = this.type;
        Object data = this.payload;
        Object target = this.owner;
        // Nothing is checked in the constructor; each branch casts only when a click arrives, so a
        // wrong pairing shows up only then.
        switch (action) {
            case 0:
                AppUpdateDialog updateDialog = (AppUpdateDialog) target;
                File file = (File) data;
                Intrinsics.checkNotNullParameter(updateDialog, "this$0");
                Intrinsics.checkNotNullParameter(file, "$file");
                ViewBinding binding = updateDialog.binding;
                Intrinsics.checkNotNull(binding);
                ((DialogAppUpdateBinding) binding).noUpdateGroup.setVisibility(View.GONE);
                ViewBinding binding2 = updateDialog.binding;
                Intrinsics.checkNotNull(binding2);
                ((DialogAppUpdateBinding) binding2).updateGroup.setVisibility(View.VISIBLE);
                DownloadViewModel updateViewModel = (DownloadViewModel) updateDialog.viewModel.getValue();
                String downloadUrl = updateDialog.downloadUrl;
                Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
                // Runs the download in the view model's scope, so it is tied to the view model's
                // lifetime and not to this view. Progress and the final result come back through
                // the LiveData observed in AppUpdateDialog.initView.
                BuildersKt.launch(ViewModelKt.getViewModelScope(updateViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DownloadApkCoroutine(downloadUrl, file, updateViewModel).invoke(continuation));
                break;
            case 1:
                BalanceAdapter balanceAdapter = (BalanceAdapter) target;
                UserBalanceBean userBalanceBean = (UserBalanceBean) data;
                Intrinsics.checkNotNullParameter(balanceAdapter, "this$0");
                Intrinsics.checkNotNullParameter(userBalanceBean, "$data");
                balanceAdapter.onItemClick.invoke(userBalanceBean);
                break;
            default:
                ServiceListAdapter serviceAdapter = (ServiceListAdapter) target;
                ServiceItemBean serviceItemBean = (ServiceItemBean) data;
                Intrinsics.checkNotNullParameter(serviceAdapter, "this$0");
                Intrinsics.checkNotNullParameter(serviceItemBean, "$data");
                // Only the item's value goes to the callback, whereas the balance branch passes
                // the whole bean.
                serviceAdapter.onItemClick.invoke(serviceItemBean.getValue());
                break;
        }
    }
}
