/*
 * Text watcher that passes each change of the search text to the state adapter's filter; the
 * before and after callbacks do nothing.
 */
package app.stateselect

import android.text.Editable
import android.text.TextWatcher

internal class SearchTextWatcher(private val fragment: StateSelectFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.adapterState.filter.filter(s)
    }

    override fun afterTextChanged(s: Editable?) {}
}
