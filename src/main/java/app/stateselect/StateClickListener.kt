package app.stateselect

import android.view.View

class StateClickListener(val adapter: StateAdapter, val holder: StateAdapter.StateViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The callback fires before selectedState is updated, so it must not read the adapter's
        // selection expecting the new value.
        adapter.onStateSelected.invoke(adapter.filteredItems[holder.bindingAdapterPosition])
        adapter.selectedState = adapter.filteredItems[holder.bindingAdapterPosition]
        // A full refresh is needed because the old checked row can sit anywhere in the list.
        adapter.notifyDataSetChanged()
    }
}
