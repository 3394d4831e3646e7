package ui.dialog;

import android.view.View;

import androidx.activity.n_2;

import app.viewmodel2.DownloadApkCoroutine;
import app.viewmodel2.UpdateViewModel;

import balance.BalanceAdapter;

import binding.LayoutBinding;

import com.galmedex.gamebox.bean.ServiceItemBean;
import com.galmedex.gamebox.bean.UserBalanceBean;

import java.io.File;

import layout.DialogAppUpdateBinding;

import runtime.NullChecks;

import service.ServiceAdapter;

import util.ToastUtil;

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
        switch (action) {
            case 0:
                AppUpdateDialog updateDialog = (AppUpdateDialog) target;
                File file = (File) data;
                NullChecks.checkParameter(updateDialog, "this$0");
                NullChecks.checkParameter(file, "$file");
                LayoutBinding binding = updateDialog.binding;
                NullChecks.checkNotNull(binding);
                ((DialogAppUpdateBinding) binding).noUpdateGroup.setVisibility(8);
                LayoutBinding binding2 = updateDialog.binding;
                NullChecks.checkNotNull(binding2);
                ((DialogAppUpdateBinding) binding2).updateGroup.setVisibility(0);
                UpdateViewModel updateViewModel = (UpdateViewModel) updateDialog.viewModel.getValue();
                updateViewModel.getClass();
                String downloadUrl = updateDialog.downloadUrl;
                NullChecks.checkParameter(downloadUrl, "downloadUrl");
                n_2.w(ToastUtil.viewModelScope(updateViewModel), null, new DownloadApkCoroutine(downloadUrl, file, updateViewModel, null), 3);
                break;
            case 1:
                BalanceAdapter balanceAdapter = (BalanceAdapter) target;
                UserBalanceBean userBalanceBean = (UserBalanceBean) data;
                NullChecks.checkParameter(balanceAdapter, "this$0");
                NullChecks.checkParameter(userBalanceBean, "$data");
                balanceAdapter.onItemClick.invoke(userBalanceBean);
                break;
            default:
                ServiceAdapter serviceAdapter = (ServiceAdapter) target;
                ServiceItemBean serviceItemBean = (ServiceItemBean) data;
                NullChecks.checkParameter(serviceAdapter, "this$0");
                NullChecks.checkParameter(serviceItemBean, "$data");
                serviceAdapter.onItemClick.invoke(serviceItemBean.getValue());
                break;
        }
    }
}
