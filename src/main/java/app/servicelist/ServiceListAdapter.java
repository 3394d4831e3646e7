/*
 * Builds each card in code as a vertical LinearLayout. The card is created empty in
 * onCreateViewHolder and filled with text rows on every bind. Rows share a single style from
 * line(), and dp() converts the spacing. Each contact row gets its own click listener carrying
 * that contact's item.
 */
package app.servicelist;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galmedex.gamebox.R;
import com.galmedex.gamebox.bean.ServiceBean;
import com.galmedex.gamebox.bean.ServiceItemBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.dialog.ActionClickListener;

/**
 * One card per contact group: the group's name, then one line per contact ("name：value"). Tapping
 * a contact hands its value to onItemClick. ServiceListHandler changes items and notifies.
 */
public final class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.GroupHolder> {
    /**
     * Takes the contact's value string.
     */
    public final Function1<String, Unit> onItemClick;
    /**
     * Only ServiceListHandler writes this list, and it replaces the whole contents before
     * notifying.
     */
    public final ArrayList<ServiceBean> items = new ArrayList<>();

    public ServiceListAdapter(Function1<String, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = dp(context, 12);
        // The bottom margin is 0, so cards are spaced only by the top margin of the next card.
        params.setMargins(margin, margin, margin, 0);
        group.setLayoutParams(params);
        // Vertical padding is half the margin: with 12dp, that is 6dp top and bottom.
        group.setPadding(margin, margin / 2, margin, margin / 2);
        group.setBackgroundResource(R.drawable.bg_white_round);
        return new GroupHolder(group);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        ServiceBean bean = items.get(position);
        LinearLayout group = holder.group;
        Context context = group.getContext();
        // A recycled card still holds the rows of its previous group, so they are removed before
        // the rows are rebuilt.
        group.removeAllViews();
        TextView title = line(context, bean.getName());
        title.setTypeface(Typeface.DEFAULT_BOLD);
        group.addView(title);
        // Gson leaves a missing list null although the bean declares it non-null.
        List<ServiceItemBean> list = bean.getList();
        if (list != null) {
            for (ServiceItemBean item : list) {
                // The name and value are joined with a full-width colon.
                TextView contact = line(context, item.getName() + "：" + item.getValue());
                // Listeners are created anew on every bind, together with the rows.
                contact.setOnClickListener(new ActionClickListener(this, 2, item));
                group.addView(contact);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Gives the title and the contact rows the same colour, size and 8dp vertical padding. The
     * caller adds any extra styling afterwards.
     */
    private static TextView line(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(context, R.color.text_main));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = dp(context, 8);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    private static int dp(Context context, int dp) {
        // Rounds rather than truncates: 12dp at density 2.625 is 31.5, which gives 32px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static final class GroupHolder extends RecyclerView.ViewHolder {
        public final LinearLayout group;

        public GroupHolder(LinearLayout group) {
            super(group);
            this.group = group;
        }
    }
}
