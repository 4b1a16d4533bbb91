/*
 * Multipurpose callback whose kind picks what execute does with its target, plus a static helper
 * that copies DSID cookie values into a header map. onResult and the default execute branch lock
 * the same PendingRequestHolder: one stores and starts a result, the other clears it. g turns a
 * failed task's status code into either a call to client.b.a() or a failed task with a readable
 * message.
 */
package app.core;

import android.text.TextUtils;

import app.util.AdLog;

import java.util.Map;

import org.json.JSONObject;

public final class DsidCookieHandler implements CleanupAction, ResultCallback, ReleaseCallback, ab.a_2 {
    public final int kind;
    public final Object target;

    public DsidCookieHandler(RequestOwner requestOwner) {
        this.kind = 0;
        this.target = requestOwner;
    }

    public DsidCookieHandler(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    public static void putDsidCookies(Map map, JSONObject jSONObject) {
        if (jSONObject != null) {
            // The nested object is read under the empty key; when absent, the missing signal is
            // logged and map is left unchanged.
            if ((jSONObject = jSONObject.optJSONObject("")) == null) {
                AdLog.log("DSID signal does not exist.");
                return;
            }
            // optString with an empty default means a missing or empty cookie adds no header.
            if (!TextUtils.isEmpty(jSONObject.optString("doritos", ""))) {
                map.put("x-afma-drt-cookie", jSONObject.optString("doritos", ""));
            }
            if (!TextUtils.isEmpty(jSONObject.optString("doritos_v2", ""))) {
                map.put("x-afma-drt-v2-cookie", jSONObject.optString("doritos_v2", ""));
            }
        }
    }

    @Override
    public final void execute() {
        // Kind 4 clears the cache, kind 1 dismisses the overlay, and any other kind, including 0
        // from the RequestOwner constructor, clears the pending result, so target must then be a
        // PendingRequestHolder.
        switch (this.kind) {
            default: {
                Object object = this.target;
                synchronized (object) {
                    ((PendingRequestHolder) object).pendingResult = null;
                    return;
                }
            }
            case 4: {
                ((CacheOwner) this.target).clearCache();
                break;
            }
            case 1: {
                ((OverlayHost) this.target).overlay.dismiss();
            }
        }
    }

    @Override
    public final void onResult(Object object) {
        RequestResult requestResult = (RequestResult) object;
        object = (PendingRequestHolder) this.target;
        synchronized (object) {
            Object object2 = this.target;
            ((PendingRequestHolder) object2).pendingResult = requestResult;
            ((PendingRequestHolder) object2).pendingResult.start();
            return;
        }
    }

    @Override
    public final Object g(ab.i_2 task) {
        la.k_2 client = (la.k_2) this.target;
        if (task.q()) return task;
        if (task.o()) {
            return task;
        }
        Object object = task.l();
        if (!(object instanceof x9.b_2)) return task;
        // Codes 43001, 43002, 43003 and 17 all reach client.b.a(); 43000 and 15 become failed
        // tasks with messages; any other code returns the task as is. Example: 43002 fails n !=
        // 43002 and drops to the final client.b.a() call.
        int n = ((x9.b_2) object).w.w;
        if (n != 43001) {
            if (n != 43002) {
                if (n != 43003) {
                    if (n == 17) {
                        task = client.b.a();
                        return task;
                    }
                    if (n != 43000) {
                        if (n != 15) return task;
                        task = ab.l_2.d(new Exception("The operation to get app set ID timed out. Please try again later."));
                        return task;
                    }
                    task = ab.l_2.d(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    return task;
                }
            }
        }
        task = client.b.a();
        return task;
    }
}
