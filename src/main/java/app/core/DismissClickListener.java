/*
 * When a dialog button is clicked, records the host's dialog ID with the click tracker, logs a
 * dialog_click event whose dialog_action is dismiss, and then calls the optional callback. This
 * happens whichever button was clicked.
 */
package app.core;

import android.content.DialogInterface;

import java.util.HashMap;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final overlay.DismissCallback callback;
    public final DialogPresenter host;

    public DismissClickListener(DialogPresenter host, overlay.DismissCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DialogPresenter host = this.host;
        overlay.DismissCallback callback = this.callback;
        host.clickTracker.record(host.dialogId);
        HashMap map = new HashMap();
        map.put("dialog_action", "dismiss");
        host.logEvent(host.dialogId, "dialog_click", map);
        // Tracking and logging happen even when no callback was supplied.
        if (callback != null) {
            callback.onDismissed();
        }
    }
}
