/*
 * Handles each avatar upload result. On success it loads the returned full URL into the avatar
 * image through Coil and stores it on the activity. On error it shows the returned message as a
 * toast.
 */
package app.userinfo;

import com.google.android.material.imageview.ShapeableImageView;
import com.galmedex.gamebox.bean.AvatarBean;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.userinfo.UserInfoActivity;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import databinding.UserInfoBinding;

import util.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AvatarUploadCallback extends Lambda implements Function1 {
    public final UserInfoActivity activity;
    public AvatarUploadCallback(UserInfoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        UiResult<AvatarBean> uiResult = (UiResult<AvatarBean>) result;
        // Success and error are checked separately, so a result carrying both does both.
        if (uiResult.getSuccess() != null) {
            ShapeableImageView avatarView = ((UserInfoBinding) activity.getBinding()).avatar;
            Intrinsics.checkNotNullExpressionValue(avatarView, "binding.avatar");
            String url = uiResult.getSuccess().getFullurl();
            ImageLoader imageLoader = Coil.imageLoader(avatarView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(avatarView.getContext());
            builder.data(url);
            builder.target(avatarView);
            // enqueue loads in the background; the image appears once Coil finishes, while the URL
            // is stored right away.
            imageLoader.enqueue(builder.build());
            // ProfileSaveCallback copies avatarUrl into the session user after a successful save.
            activity.avatarUrl = uiResult.getSuccess().getFullurl();
        }
        if (uiResult.getErrorObj() != null) {
            ToastUtil.show(activity, uiResult.getErrorObj().getMsg());
        }
        return Unit.INSTANCE;
    }
}
