package app.community2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import r8.Worker
import s8.SectionGuard

class ActionCallback(val _this: Any?) : ActivityResultCallback<ActivityResult?>,
    SectionGuard.Task {
    override fun onResult(result: ActivityResult?) {
        val this_ = _this as CommunityFragment?
        if (result!!.resultCode == Activity.RESULT_OK) {
            // Discussions reload with the current sort order only on RESULT_OK; a null result
            // throws.
            this_!!.loadDiscussions(this_.sortOrder)
        }
    }

    override fun execute(): Any? {
        // The same _this is cast to Worker here, so each use requires a matching type.
        return (_this as Worker?)!!.compute()
    }
}
