/*
 * Shows a list of MinisInfo rows in a RecyclerView, styling each row as a title or a normal line
 * and optionally reporting taps. submitList keeps the adapter's own copy of the rows. When that
 * copy already holds rows, it diffs the copy against the new list; when the copy is empty, it
 * reloads everything. onBindViewHolder hands each row to the single holder type, which passes the
 * row's testNumber to the constructor listener when a clickable row is tapped.
 */
package com.telrilin.cqmini.Fragments.mini

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telrilin.cqmini.R
import com.telrilin.cqmini.databinding.ItemMiniInfoBinding

class MiniInfoAdapter(private val listener: (Int) -> Unit) :
    RecyclerView.Adapter<MiniInfoAdapter.InfoViewHolder>() {

    private val machineList = arrayListOf<MinisInfo>()

    fun submitList(list: List<MinisInfo>) {
        if (machineList.isNotEmpty()) {
            // The diff has to be computed before the clear below, because the callback holds
            // machineList itself as its old list; clearing first would leave the comparison with
            // no old rows.
            val diffCallback = MachineInfoDiffUtils(machineList, list)
            val diffutils = DiffUtil.calculateDiff(diffCallback)

            machineList.clear()
            machineList.addAll(list)

            diffutils.dispatchUpdatesTo(this)
        } else {
            // With no old rows there is nothing to diff against, so the copy is replaced and the
            // whole adapter is refreshed.
            machineList.clear()
            machineList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * viewType is ignored, so every row gets an InfoHolder that shares the adapter's listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniInfoAdapter.InfoViewHolder {

        return InfoViewHolder.InfoHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_mini_info, parent, false
            ), listener)
    }

    override fun onBindViewHolder(holder: MiniInfoAdapter.InfoViewHolder, position: Int) {
        holder.bind(machineList[position])
    }

    override fun getItemCount(): Int = machineList.size

    /**
     * Both bind overloads do nothing by default. InfoHolder overrides only the one taking a
     * MinisInfo, which is the one onBindViewHolder calls.
     */
    abstract class InfoViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        open fun bind() {}
        open fun bind(item: MinisInfo) {}

        class InfoHolder(itemView: View, private val listener: (Int) -> Unit) :
            InfoViewHolder(itemView) {
            private val binding = ItemMiniInfoBinding.bind(view)

            override fun bind(item: MinisInfo) {
                with(binding) {
                    tvOne.text = item.firstText
                    tvTwo.text = item.secondText

                    // Each branch sets both color and size because holders are recycled; otherwise
                    // a holder last used for a title would keep the blue 28sp style on a normal
                    // row.
                    if (item.isTitle) {
                        tvOne.setTextColor(ContextCompat.getColor(root.context, R.color.blue))
                        tvOne.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            TITLE_SIZE
                        )
                    } else {
                        tvOne.setTextColor(ContextCompat.getColor(root.context, R.color.grey))
                        tvOne.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            NORMAL_TEXT_SIZE
                        )
                    }

                    if (!item.isEndGravity) {
                        tvTwo.gravity = Gravity.START
                    } else {
                        tvTwo.gravity = Gravity.END
                    }

                    // The else branch replaces any listener left on this recycled view by a
                    // previous row, so a non-clickable row cannot report another row's testNumber.
                    if (item.withClickListener) {
                        root.setOnClickListener {
                            listener.invoke(item.testNumber)
                        }
                    } else {
                        root.setOnClickListener { }
                    }
                }
            }

        }
    }

    class MachineInfoDiffUtils(
        private val oldList: List<MinisInfo>,
        private val newList: List<MinisInfo>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Items match only when every property is equal, so a change to any field, even testNumber
         * alone, makes DiffUtil treat the row as a different item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        /**
         * Destructuring takes the first two properties, firstText and secondText, so only those
         * two texts are compared.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val (key1, key2) = oldList[oldItemPosition]
            val (newKey1, newKey2) = newList[newItemPosition]

            return key1 == newKey1 && key2 == newKey2
        }
    }
}
