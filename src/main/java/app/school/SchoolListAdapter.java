/*
 * RecyclerView adapter for school list entries. Callers such as SchoolResultObserver fill the
 * items list, onCreateViewHolder inflates item_school_content and looks its views up by hand, and
 * onBindViewHolder fills in the title, icon, tags and date for one row. Each row's copy button
 * gets a SchoolItemClickListener, which sends that row's URL to onItemClick.
 */
package app.school;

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
import com.galmedex.gamebox.bean.SchoolListBean;
import com.galmedex.gamebox.view.FreeTextView;

import databinding.ItemSchoolContentBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SchoolListAdapter extends RecyclerView.Adapter
{
    /**
     * Receives a row's URL when that row's copy button is clicked; set once in the constructor.
     */
    public final Function1<String, Unit> onItemClick;
    /**
     * Rows shown by the adapter; callers change the list directly and must then send the matching
     * notify call, since the adapter tracks no changes itself.
     */
    public final ArrayList<SchoolListBean> items;
    
    public SchoolListAdapter(final ItemClickReference onItemClick) {
        this.onItemClick = onItemClick;
        items = new ArrayList<>();
    }
    
    @Override
    public final int getItemCount() {
        return items.size();
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder)holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        final SchoolListBean schoolListBean = items.get(position);
        Intrinsics.checkNotNullParameter(schoolListBean, "data");
        final ItemSchoolContentBinding binding = viewHolder.binding;
        binding.tvTitle.setText(schoolListBean.getTitle());
        final ShapeableImageView imageView = binding.imgIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgIcon");
        final String image = schoolListBean.getImage();
        // The icon loads asynchronously through Coil's shared image loader, with the image view as
        // target.
        final ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        final ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(image);
        requestBuilder.target(imageView);
        imageLoader.enqueue(requestBuilder.build());
        // Tags are split on commas. One tag shows tvTag1 only. Two or more show the first two and
        // drop the rest. No tags (an empty text) hides both.
        List<String> tags = StringsKt.split(schoolListBean.getSchooltags(), new String[]{","}, false, 0);
        final FreeTextView firstTag = binding.tvTag1;
        // This branch hides tvTag1 when there are several tags, but the next block shows it again;
        // for example "a,b,c" makes three tags, so tvTag1 is hidden here and then set visible with
        // "a" while tvTag2 shows "b".
        if (tags.size() == 1 && !tags.get(0).isEmpty()) {
            firstTag.setText(tags.get(0));
            firstTag.setVisibility(View.VISIBLE);
        }
        else {
            firstTag.setVisibility(View.GONE);
        }
        final TextView secondTag = binding.tvTag2;
        if (tags.size() >= 2) {
            firstTag.setText(tags.get(0));
            secondTag.setText(tags.get(1));
            firstTag.setVisibility(View.VISIBLE);
            secondTag.setVisibility(View.VISIBLE);
        }
        else {
            secondTag.setVisibility(View.GONE);
        }
        // Only the text before the first space is kept after the fixed label; a value with no
        // space is used whole, since split then returns one element.
        String updateDate = "更新日期：" + StringsKt.split(schoolListBean.getDate(), new String[]{" "}, false, 0).get(0);
        binding.tvTime.setText(updateDate);
        // A new listener on every bind captures this row's bean, so a recycled view clicks through
        // to the row it shows now.
        binding.btnCopy.setOnClickListener(new SchoolItemClickListener(this, schoolListBean));
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the view itself.
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_content, parent, false);
        // Each lookup records its id first so a missing view can be reported by name
        int missingId = R.id.btn_copy;
        final TextView btnCopy = (TextView)ViewBindings.findChildViewById(inflate, R.id.btn_copy);
        if (btnCopy != null) {
            missingId = R.id.img_icon;
            final ShapeableImageView imgIcon = (ShapeableImageView)ViewBindings.findChildViewById(inflate, R.id.img_icon);
            if (imgIcon != null) {
                missingId = R.id.line;
                if (ViewBindings.findChildViewById(inflate, R.id.line) != null) {
                    missingId = R.id.tv_tag_1;
                    final FreeTextView tvTag1 = (FreeTextView)ViewBindings.findChildViewById(inflate, R.id.tv_tag_1);
                    if (tvTag1 != null) {
                        missingId = R.id.tv_tag_2;
                        final TextView tvTag2 = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_tag_2);
                        if (tvTag2 != null) {
                            missingId = R.id.tv_time;
                            final TextView tvTime = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_time);
                            if (tvTime != null) {
                                missingId = R.id.tv_title;
                                final TextView tvTitle = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                if (tvTitle != null) {
                                    // All lookups succeeded: the root is cast to ConstraintLayout
                                    // and wrapped with the found views in a binding. The line view
                                    // is only checked and not kept.
                                    return new ViewHolder(new ItemSchoolContentBinding(btnCopy, tvTag2, tvTime, tvTitle, (ConstraintLayout)inflate, imgIcon, tvTag1));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; missingId names the first view not found, and the
        // NullPointerException reports it.
        final String resourceName = inflate.getResources().getResourceName(missingId);
        final StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }
    
    /**
     * Holds the binding so onBindViewHolder reaches the row's views without lookups.
     */
    public static final class ViewHolder extends BaseViewHolder<ItemSchoolContentBinding, SchoolListBean>
    {
        public final ItemSchoolContentBinding binding;
        
        public ViewHolder(final ItemSchoolContentBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }
}
