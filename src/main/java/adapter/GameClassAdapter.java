/*
 * Renders the category names as centred text rows, bolded and coloured when selected. The caller
 * fills items and notifies the adapter. A tap rewrites every item's select flag, redraws all rows
 * and then calls onItemClick, so by the time the callback runs, onBindViewHolder already shows the
 * new selection.
 */
package adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galmedex.gamebox.R;
import com.galmedex.gamebox.bean.AppClassicBean;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The main screen's game categories. Tapping one marks it as the only selected category and hands
 * its position to onItemClick.
 */
public final class GameClassAdapter extends RecyclerView.Adapter<GameClassAdapter.Holder> {
    /**
     * Raw Function1 that receives the tapped position as a boxed Integer.
     */
    public final Function1 onItemClick;
    /**
     * The caller fills this list. The adapter itself only flips the select flags, so any outside
     * change needs a notify call before it shows.
     */
    public final ArrayList<AppClassicBean> items = new ArrayList<>();

    public GameClassAdapter(Function1 onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // applyDimension returns a float and the cast truncates it: 14dp at density 2.625 is
        // 36.75, which becomes 36px.
        int horizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, parent.getResources().getDisplayMetrics());
        int vertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, parent.getResources().getDisplayMetrics());
        view.setPadding(horizontal, vertical, horizontal, vertical);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Holder holder = new Holder(view);
        // The listener is set once per holder and reads the position at tap time, so a recycled
        // holder reports the row it currently shows.
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // NO_POSITION means the holder is no longer bound to a row (removed, or the data
            // changed before layout), so the tap is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Clearing every other flag in the same pass leaves exactly one selected item.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelect(i == position);
            }
            // The previous position is not tracked, so all rows are redrawn to clear the old
            // highlight.
            notifyDataSetChanged();
            onItemClick.invoke(position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppClassicBean item = items.get(position);
        holder.name.setText(item.getName());
        holder.name.setTextColor(item.getSelect()
                ? ContextCompat.getColor(holder.name.getContext(), R.color.color_5339E5) : Color.DKGRAY);
        // A null typeface keeps the default family and applies only the style.
        holder.name.setTypeface(null, item.getSelect() ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
