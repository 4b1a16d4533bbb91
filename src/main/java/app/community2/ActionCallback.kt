package app.community2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActionCallback(val _this: Any?) : ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        val this_ = _this as CommunityFragment?
        if (result!!.resultCode == Activity.RESULT_OK) {
            // Discussions reload with the current sort order only on RESULT_OK; a null result
            // throws.
            // Back from a discussion the list starts over, so a page read before is not appended twice.
            this_!!.page = 1
            this_!!.loadDiscussions(this_.sortOrder)
        }
    }
}
