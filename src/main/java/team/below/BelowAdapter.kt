package team.below

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import com.galmedex.gamebox.bean.BelowBean
import databinding.ItemBelowBinding

/**
 * 下级列表: each invitee's nickname and id.
 */
class BelowAdapter : RecyclerView.Adapter<BelowAdapter.BelowViewHolder>() {

    val items = ArrayList<BelowBean>()

    class BelowViewHolder(val binding: ItemBelowBinding) : BaseViewHolder<ItemBelowBinding, BelowBean>(binding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BelowViewHolder =
        BelowViewHolder(ItemBelowBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: BelowViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvNickname.text = item.nickname
        holder.binding.tvId.text = "ID：${item.id}"
    }

    override fun getItemCount(): Int = items.size
}
