package app.school;

import a6.l_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b6.j_2;

import base.BaseViewHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.galmedex.gamebox.R;
import com.galmedex.gamebox.bean.SchoolListBean;
import com.galmedex.gamebox.view.FreeTextView;

import databinding.ItemSchoolContentBinding;

import h6.m_2;

import java.util.ArrayList;
import java.util.List;

import q5.i_2;

/**
 * SchoolResultObserver changes items directly and then sends the matching notify call, so the list
 * and notifications stay in step.
 */
public final class SchoolListAdapter extends RecyclerView.Adapter
{
    public final l_2<String, i_2> onItemClick;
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
        j_2.f(viewHolder, "holder");
        final SchoolListBean schoolListBean = items.get(position);
        j_2.f(schoolListBean, "data");
        final ItemSchoolContentBinding binding = viewHolder.binding;
        binding.tvTitle.setText(schoolListBean.getTitle());
        final ShapeableImageView imageView = binding.imgIcon;
        j_2.e(imageView, "binding.imgIcon");
        final String image = schoolListBean.getImage();
        final i1.g_2 imageLoader = b7.l_2.n(imageView.getContext());
        final s1.g_2.a_2 requestBuilder = new s1.g_2.a_2(imageView.getContext());
        requestBuilder.c = image;
        requestBuilder.c(imageView);
        imageLoader.b(requestBuilder.a());
        // Tags are split on commas. One tag shows tvTag1 only. Two or more show the first two and
        // drop the rest. Any other count hides both.
        List<String> tags = m_2.w0(schoolListBean.getSchooltags(), new String[]{","});
        final FreeTextView firstTag = binding.tvTag1;
        // For two or more tags this branch hides tvTag1, and the next block shows it again. The
        // two blocks must stay in this order.
        if (tags.size() == 1) {
            firstTag.setText(tags.get(0));
            firstTag.setVisibility(0);
        }
        else {
            firstTag.setVisibility(8);
        }
        final TextView textView = binding.tvTag2;
        if (tags.size() >= 2) {
            firstTag.setText(tags.get(0));
            textView.setText(tags.get(1));
            firstTag.setVisibility(0);
            textView.setVisibility(0);
        }
        else {
            textView.setVisibility(8);
        }
        final int ignored = m5.a_2.a;
        // Adds the update-date label and keeps only the text before the first space, so a trailing
        // time part is dropped.
        String updateDate = m5.a_2.a("更新日期：", m_2.w0(schoolListBean.getDate(), new String[]{" "}).get(0));
        binding.tvTime.setText(updateDate);
        final SchoolItemClickListener onClick = new SchoolItemClickListener(this, schoolListBean);
        // Only the copy button opens the URL. Taps elsewhere on the row do nothing.
        binding.btnCopy.setOnClickListener(onClick);
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        j_2.f(viewGroup, "parent");
        // Inflated with the parent for layout params but not attached, as RecyclerView adds the
        // view itself.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_school_content, viewGroup, false);
        // Each lookup records its id first so a missing view can be reported by name
        int missingId = R.id.btn_copy;
        final TextView btnCopy = (TextView)n_2.m(R.id.btn_copy, inflate);
        if (btnCopy != null) {
            missingId = R.id.img_icon;
            final ShapeableImageView imgIcon = (ShapeableImageView)n_2.m(R.id.img_icon, inflate);
            if (imgIcon != null) {
                missingId = R.id.line;
                // The line view must be present even though the binding does not keep it.
                if (n_2.m(R.id.line, inflate) != null) {
                    missingId = R.id.tv_tag_1;
                    final FreeTextView tvTag1 = (FreeTextView)n_2.m(R.id.tv_tag_1, inflate);
                    if (tvTag1 != null) {
                        missingId = R.id.tv_tag_2;
                        final TextView tvTag2 = (TextView)n_2.m(R.id.tv_tag_2, inflate);
                        if (tvTag2 != null) {
                            missingId = R.id.tv_time;
                            final TextView tvTime = (TextView)n_2.m(R.id.tv_time, inflate);
                            if (tvTime != null) {
                                missingId = R.id.tv_title;
                                final TextView tvTitle = (TextView)n_2.m(R.id.tv_title, inflate);
                                if (tvTitle != null) {
                                    final ViewHolder viewHolder = new ViewHolder(new ItemSchoolContentBinding(btnCopy, tvTag2, tvTime, tvTitle, (ConstraintLayout)inflate, imgIcon, tvTag1));
                                    return viewHolder;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form, which names the first missing
        // view.
        final String resourceName = inflate.getResources().getResourceName(missingId);
        final StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }
    
    public static final class ViewHolder extends BaseViewHolder<ItemSchoolContentBinding, SchoolListBean>
    {
        public final ItemSchoolContentBinding binding;
        
        public ViewHolder(final ItemSchoolContentBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }
}
