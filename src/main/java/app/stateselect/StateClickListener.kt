/*
 * Handles a tap on a state row by reporting the state, marking it selected and redrawing the list
 * so the check mark moves.
 */
package app.stateselect

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StateClickListener(val adapter: StateAdapter, val holder: StateAdapter.StateViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        val position = holder.bindingAdapterPosition
        // A holder that is not currently bound has no position, so the tap is ignored.
        if (position == RecyclerView.NO_POSITION) return
        adapter.onStateSelected.invoke(adapter.filteredItems[position])
        adapter.selectedState = adapter.filteredItems[position]
        adapter.notifyDataSetChanged()
    }
}
