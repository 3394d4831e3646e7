package app.servicelist;

import android.view.View;

import com.galmedex.gamebox.bean.ErrorObj;
import com.galmedex.gamebox.bean.ServiceBean;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.servcie.ServiceActivity;

import databinding.ServiceBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import util.ToastUtil;

/**
 * Shows the service contacts: every result replaces the whole list (refresh and load-more both
 * fetch all of it), the empty view stands in for an empty list, and the refresh or load-more in
 * progress is finished. An error shows the server's message and keeps the list shown.
 */
public final class ServiceListHandler extends Lambda implements Function1 {
    public final ServiceActivity activity;

    public ServiceListHandler(ServiceActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        UiResult<List<ServiceBean>> result = (UiResult<List<ServiceBean>>) o;
        ServiceBinding binding = (ServiceBinding) activity.getBinding();
        List<ServiceBean> list = result.getSuccess();
        if (list != null) {
            ServiceListAdapter adapter = (ServiceListAdapter) activity.adapter.getValue();
            adapter.items.clear();
            adapter.items.addAll(list);
            adapter.notifyDataSetChanged();
            binding.empty.getRoot().setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        ErrorObj errorObj = result.getErrorObj();
        if (errorObj != null) {
            ToastUtil.show(activity, errorObj.getMsg());
        }
        activity.smartLayout.finishRefresh(errorObj == null);
        activity.smartLayout.finishLoadMore(errorObj == null);
        return Unit.INSTANCE;
    }
}
