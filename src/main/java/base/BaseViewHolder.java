package base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Row holder whose item view is the root of its binding; T is the row's data type. */
public class BaseViewHolder<VB extends ViewBinding, T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(VB binding) {
        super(binding.getRoot());
    }
}
