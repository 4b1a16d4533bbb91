package courses.detail.callbacks;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailActivity;
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment;
import com.valmetor.mydmv.android.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// [TR] Etkinlik ücretli olarak işaretlendiyse kursları yenilemek için MainActivity'ye döner, aksi halde geri gider.
// [EN] If the activity was marked as paid, returns to MainActivity so it refreshes the course; otherwise goes back.
// [AR] إذا تم وضع علامة مدفوع على النشاط، يعود إلى MainActivity لتحديث الدورة؛ وإلا يرجع للخلف.
public final class ExitToMainAction
extends Lambda
implements Function0 {
    public final CourseDetailFragment fragment;

    public ExitToMainAction(CourseDetailFragment courseDetailFragment) {
        super(0);
        this.fragment = courseDetailFragment;
    }

    /**
     * Paid case restarts MainActivity with a refresh flag; otherwise it pops back through the
     * activity's back dispatcher.
     */
    @Override
    public final Object invoke() {
        FragmentActivity fragmentActivity = this.fragment.getActivity();
        CourseDetailActivity courseDetailActivity;
        if (fragmentActivity instanceof CourseDetailActivity) {
            courseDetailActivity = (CourseDetailActivity) fragmentActivity;
        } else {
            courseDetailActivity = null;
        }
        CourseDetailFragment fragment = this.fragment;
        if (courseDetailActivity != null && courseDetailActivity.paid) {
            Intent intent = new Intent(fragment.requireActivity(), MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            intent.setFlags(603979776);
            Bundle bundle = new Bundle();
            // The receiver reads this key to reload the course after an unlock.
            bundle.putBoolean("refresh_course", true);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        } else {
            // A detached fragment has no activity, so the back press is simply skipped.
            ComponentActivity hostActivity = fragment.getActivity();
            if (hostActivity != null) {
                OnBackPressedDispatcher dispatcher = hostActivity.getOnBackPressedDispatcher();
                if (dispatcher != null) {
                    dispatcher.onBackPressed();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
