/*
 * Reacts to a profile save result. Success shows a toast and copies the activity's avatar URL and
 * nickname into the session user; an error shows the returned message.
 */
package app.userinfo;

import com.galmedex.gamebox.R;
import com.galmedex.gamebox.bean.UiResult;
import com.galmedex.gamebox.bean.Userinfo;
import com.galmedex.gamebox.userinfo.UserInfoActivity;

import util.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import session.UserSession;

public final class ProfileSaveCallback extends Lambda implements Function1 {
    public final UserInfoActivity activity;
    public ProfileSaveCallback(UserInfoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        UiResult<String> uiResult = (UiResult<String>) result;
        // Only a successful save clears the pending-change flag; after a failed one, leaving
        // still asks first.
        if (uiResult.getSuccess() != null) {
            activity.hasUnsavedChanges = false;
            String message = activity.getString(R.string.success);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.success)");
            ToastUtil.show(activity, message);
            // When UserSession.userInfo is null, only the flag and toast change. Otherwise it gets
            // avatarUrl, set by AvatarUploadCallback, and the nickname.
            Userinfo currentUser = UserSession.userInfo;
            if (currentUser != null) {
                currentUser.setAvatar(activity.avatarUrl);
                currentUser.setNickname(activity.nickname);
            }
        }
        // Checked separately from success, so a result carrying both also shows the error.
        if (uiResult.getErrorObj() != null) {
            ToastUtil.show(activity, uiResult.getErrorObj().getMsg());
        }
        return Unit.INSTANCE;
    }
}
