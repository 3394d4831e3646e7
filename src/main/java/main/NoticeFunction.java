package main;

import com.galmedex.gamebox.MainActivity;
import com.galmedex.gamebox.bean.NoticeBean;
import com.galmedex.gamebox.bean.OtherNotice;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.bean.Uplist;

import databinding.ActivityMainBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.dialog.UpdateNoticeDialog;

/**
 * Handles the notices of the main screen: the contents of the notice list run together on
 * tv_notice, and the first update notice, if any, opens in the notice dialog.
 */
public final class NoticeFunction extends Lambda implements Function1 {
    public final MainActivity activity;

    public NoticeFunction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        UiResult<NoticeBean> result = (UiResult<NoticeBean>) o;
        NoticeBean notice = result.getSuccess();
        if (notice != null) {
            // Gson leaves a missing list null although the bean declares it non-null.
            List<OtherNotice> list = notice.getList();
            if (list != null) {
                StringBuilder text = new StringBuilder();
                for (OtherNotice item : list) {
                    if (text.length() > 0) {
                        text.append("    ");
                    }
                    text.append(item.getContent());
                }
                ((ActivityMainBinding) activity.getBinding()).tvNotice.setText(text);
            }
            List<Uplist> uplist = notice.getUplist();
            if (uplist != null && !uplist.isEmpty()) {
                new UpdateNoticeDialog(uplist.get(0)).show(activity.getSupportFragmentManager(), "UpdateNoticeDialog");
            }
        }
        return Unit.INSTANCE;
    }
}
