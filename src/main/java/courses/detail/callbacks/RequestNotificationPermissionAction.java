package courses.detail.callbacks;

import android.content.SharedPreferences;
import android.os.Build;

import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment;
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;

// [TR] showPushNotification açıksa ve izin daha önce reddedilmediyse, Android 13+ sürümünde eksik bildirim iznini ister; aksi halde openCourseDetail çağrılır.
// [EN] When showPushNotification is set and the permission was not denied before, requests the missing notification permission on Android 13+; otherwise calls openCourseDetail.
// [AR] عند تفعيل showPushNotification وعدم رفض الإذن سابقًا، يطلب إذن الإشعارات المفقود على أندرويد 13 وما بعده؛ وإلا يستدعي openCourseDetail.
public final class RequestNotificationPermissionAction extends Lambda implements Function0 {
    public final CourseDetailFragment fragment;

    public RequestNotificationPermissionAction(final CourseDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Each branch either launches the permission request or opens the course detail directly,
     * never both, so the detail opens without waiting for the permission result only when no
     * request is made.
     */
    @Override
    public final Object invoke() {
        CourseDetailFragment fragment = this.fragment;
        if (fragment.showPushNotification) {
            // A stored denial is respected, so a user who refused once is not asked again from
            // here.
            SharedPreferences preferences = fragment.getCourseDetailViewModel().getLocalRepository().prefs;
            if (!preferences.getBoolean("KEY_PERMISSION_NOTIFICATION_DENIED", false)) {
                // The runtime notification permission exists only from API 33, so older devices
                // skip straight to the course detail.
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
                    fragment.getLauncher().launch("android.permission.POST_NOTIFICATIONS");
                }
                else {
                    fragment.openCourseDetail();
                }
            }
            else {
                fragment.openCourseDetail();
            }
        }
        else {
            fragment.openCourseDetail();
        }
        return Unit.INSTANCE;
    }
}
