/*
 * Binds a list of AppBean rows to item_app views for a RecyclerView. onCreateViewHolder inflates a
 * row and checks each child view it needs. onBindViewHolder fills the name, icon, tags and a
 * status line from items at the given position. Each row's copy button reports that row's id and
 * package name through onCopyClick. The adapter never changes items itself, so whoever fills the
 * list must call the matching notify method afterwards.
 */
package app.applist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BaseViewHolder;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.material.imageview.ShapeableImageView;
import com.galmedex.gamebox.R;
import com.galmedex.gamebox.bean.AppBean;
import com.galmedex.gamebox.view.FreeTextView;

import databinding.ItemAppBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppListAdapter extends RecyclerView.Adapter {

    /**
     * Receives (id, package name) from each row's copy button through AppClickListener. It is set
     * once, in the constructor.
     */
    public final Function2<Integer, String, Unit> onCopyClick;

    /**
     * Backing list for getItemCount and onBindViewHolder, which index it directly by adapter
     * position.
     */
    public final ArrayList<AppBean> items = new ArrayList<>();

    /**
     * Keeps the typed binding so onBindViewHolder can reach the row's views without a lookup.
     */
    public static final class AppViewHolder extends BaseViewHolder<ItemAppBinding, AppBean> {
        public final ItemAppBinding binding;

        public AppViewHolder(ItemAppBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppViewHolder viewHolder = (AppViewHolder) holder;
        // Reads the row by adapter position, so items must already hold any change RecyclerView
        // was notified of, or the index can run past the end.
        AppBean data = this.items.get(position);
        Intrinsics.checkNotNullParameter(data, "data");
        ItemAppBinding binding = viewHolder.binding;
        binding.tvGameName.setText(data.getName());
        ShapeableImageView imgIcon = binding.imgIcon;
        Intrinsics.checkNotNullExpressionValue(imgIcon, "binding.imgIcon");
        String image = data.getImage();
        // The icon load is queued on Coil's shared loader with imgIcon as its target, so it
        // finishes asynchronously after binding returns.
        ImageLoader imageLoader = Coil.imageLoader(imgIcon.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(imgIcon.getContext());
        request.data(image);
        request.target(imgIcon);
        imageLoader.enqueue(request.build());
        TextView tvTag1 = binding.tvTag1;
        TextView tvTag2 = binding.tvTag2;
        // Only the first two comma-separated tags are shown; a tag view shows only when that tag
        // exists, so a recycled row keeps no tag of its previous item.
        List<String> tags = StringsKt.split(data.getTags(), new String[]{","}, false, 0);
        // For tags "a,b,c", the second branch shows a and b and drops c; for "a", only tvTag1 gets
        // text. An empty tags string splits into one empty entry, so tvTag1 is set to empty and
        // then hidden below.
        if (tags.size() == 1) {
            tvTag1.setText(tags.get(0));
        }
        if (tags.size() >= 2) {
            tvTag1.setText(tags.get(0));
            tvTag2.setText(tags.get(1));
        }
        tvTag1.setVisibility(data.getTags().isEmpty() ? View.GONE : View.VISIBLE);
        tvTag2.setVisibility(tags.size() >= 2 ? View.VISIBLE : View.GONE);
        String platform = data.getPlatform();
        // Platforms apk and dymini show the watched/total counter from getHave and getTotal; for
        // example, 2 and 5 give 2/5 after the label. Any other platform shows the update date.
        boolean showsAdCount = Intrinsics.areEqual(platform, "apk") ? true : Intrinsics.areEqual(platform, "dymini");
        // getUpdatetime is in seconds, formatted yyyy-MM-dd in the default locale.
        binding.tvTime.setText(showsAdCount ? "\u89c2\u770b\u5e7f\u544a\u6b21\u6570 \u5df2\u770b/\u603b\u6b21\u6570\uff1a" + data.getHave() + "/" + data.getTotal() : "\u66f4\u65b0\u65e5\u671f\uff1a" + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(data.getUpdatetime() * 1000)));
        // A new listener on each bind replaces the recycled view's old one, so a click always
        // reports the bean bound last.
        binding.btnCopy.setOnClickListener(new AppClickListener(this, data));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        // missingId always holds the ID being checked, so the exception names the first missing
        // view.
        int missingId = R.id.btn_copy;
        TextView btnCopy = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_copy);
        if (btnCopy != null) {
            missingId = R.id.img_icon;
            ShapeableImageView imgIcon = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.img_icon);
            if (imgIcon != null) {
                missingId = R.id.line;
                // The line view is only checked for presence and is not kept in the binding.
                if (ViewBindings.findChildViewById(inflate, R.id.line) != null) {
                    missingId = R.id.tv_game_name;
                    TextView tvGameName = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_game_name);
                    if (tvGameName != null) {
                        missingId = R.id.tv_tag_1;
                        FreeTextView tvTag1 = (FreeTextView) ViewBindings.findChildViewById(inflate, R.id.tv_tag_1);
                        if (tvTag1 != null) {
                            missingId = R.id.tv_tag_2;
                            TextView tvTag2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_tag_2);
                            if (tvTag2 != null) {
                                missingId = R.id.tv_time;
                                TextView tvTime = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_time);
                                if (tvTime != null) {
                                    // The layout's root must be a ConstraintLayout for this cast
                                    // to hold.
                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                    ItemAppBinding binding = new ItemAppBinding(btnCopy, tvGameName, tvTag2, tvTime, root, imgIcon, tvTag1);
                                    return new AppViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getItemCount() {
        // Counts items directly, so the count changes as soon as the list is edited, before any
        // notify call.
        return this.items.size();
    }

    public AppListAdapter(Function2 onCopyClick) {
        this.onCopyClick = (Function2<Integer, String, Unit>) onCopyClick;
    }
}
