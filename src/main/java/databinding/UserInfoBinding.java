/*
 * Typed holder for the views of activity_user_info: a ShapeableImageView avatar, the included
 * title bar, a nickname input, a FrameLayout, and several text views. There is no factory method.
 * The constructor receives views already found and stores each one as it is, so every field keeps
 * whatever the caller passed, null included.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of layout activity_user_info.
 */
public final class UserInfoBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    /**
     * ShapeableImageView is Material's image view that can clip its picture to a shape. Any shape
     * comes from the layout or the calling code, not from this class.
     */
    public final ShapeableImageView avatar;
    public final TitleBarBinding bar;
    public final TextView btnConfirm;
    public final FrameLayout btnSelectAvatar;
    public final AppCompatEditText inputNickname;
    public final TextView tvPhone;
    public final TextView tvUserId;
    public final TextView tvVersion;

    public UserInfoBinding(LinearLayoutCompat rootView,
                           ShapeableImageView avatar,
                           TitleBarBinding bar,
                           TextView btnConfirm,
                           FrameLayout btnSelectAvatar,
                           AppCompatEditText inputNickname,
                           TextView tvPhone,
                           TextView tvUserId,
                           TextView tvVersion) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.bar = bar;
        this.btnConfirm = btnConfirm;
        this.btnSelectAvatar = btnSelectAvatar;
        this.inputNickname = inputNickname;
        this.tvPhone = tvPhone;
        this.tvUserId = tvUserId;
        this.tvVersion = tvVersion;
    }

    /**
     * Returns the root typed as LinearLayoutCompat, the same object the constructor received.
     */
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
