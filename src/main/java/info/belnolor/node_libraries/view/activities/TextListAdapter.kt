/*
 * RecyclerView adapter showing each string in the platform's one-line list row.
 */
package info.belnolor.node_libraries.view.activities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One text row per label; a tap reports the row's position. */
class TextListAdapter(private val labels: List<String>, private val onClick: ((Int) -> Unit)? = null) :
    RecyclerView.Adapter<TextListAdapter.Row>() {

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun getItemCount() = labels.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.text.text = labels[position]
        // The position is read at tap time, not at bind time; with no onClick the rows get no
        // listener.
        onClick?.let { click -> holder.text.setOnClickListener(View.OnClickListener { click(holder.adapterPosition) }) }
    }
}
