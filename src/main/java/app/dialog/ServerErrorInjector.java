/*
 * Context listener that injects a Hilt_ServerErrorActivity when its context becomes available. It
 * casts the activity to ServerErrorActivity and passes it to the component's
 * injectServerErrorActivity.
 */
package app.dialog;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.valmetor.mydmv.android.utils.Hilt_ServerErrorActivity;
import com.valmetor.mydmv.android.utils.ServerErrorActivity;

public final class ServerErrorInjector implements OnContextAvailableListener {

    public final Hilt_ServerErrorActivity activity;

    public ServerErrorInjector(Hilt_ServerErrorActivity activityEpic) {
        this.activity = activityEpic;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ServerErrorActivity hiltServerErrorActivity = this.activity;
        // The activity's own injected flag is set before injecting, so repeated context callbacks
        // do nothing.
        if (!hiltServerErrorActivity.injected) {
            hiltServerErrorActivity.injected = true;
            ((ServerErrorActivityInjector) hiltServerErrorActivity.generatedComponent()).injectServerErrorActivity((ServerErrorActivity) hiltServerErrorActivity);
        }
    }
}
