/*
 * Shows the course categories as a list, fetches them from the repository when the view is
 * created, and then keeps their progress in sync with local storage through a collector scoped to
 * the view. The fetched courses live in one mutable list shared with the adapter, so each refresh
 * clears and refills that list and then notifies the adapter. Click and scroll handlers are
 * separate classes that receive the fragment or its binding, and the review view and course taps
 * both go through the "Course Detail" screen action.
 */
package app.courses

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.viewBinding
import app.courses2.CourseAdapter
import app.ui.BaseFragment
import app.ui.paywall.BaseViewModel
import app.ui.getAndroidId
import app.ui.onSuccess
import app.ui.setOnDebouncedClickListener
import app.ui.setVisible
import app.viewmodel.bindCommonError
import app.viewmodel.bindLoading
import com.valmetor.mydmv.android.MyDMVApp
import app.data.models.Category as CourseCategory
import com.valmetor.mydmv.android.databinding.FragmentCoursesBinding
import com.valmetor.mydmv.android.ui.courses.CoursesViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class CoursesFragment : BaseFragment() {
    val binding by viewBinding(CoursesBindingFactory)
    val coursesViewModel: CoursesViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = coursesViewModel

    /**
     * Backing list handed to the adapter; it is changed in place and never replaced, so the
     * adapter always sees the same instance.
     */
    val courses = ArrayList<CourseCategory>()
    var firstLoad = true
    private var courseLoadJob: Job? = null

    /**
     * Registered when the fragment is constructed, because activity result launchers must be
     * registered before the fragment is started.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CoursesResultCallback(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycleViewSign.adapter = CourseAdapter(courses).apply {
            onCourseClick = CourseItemClickHandler(this@CoursesFragment)
        }
        binding.recycleViewSign.addOnChildAttachStateChangeListener(AppTourAttachListener(this))

        binding.btnNo.setOnDebouncedClickListener(SupportEmailClickListener(this))
        binding.btnYes.setOnDebouncedClickListener(EnjoyingYesClickListener(this))
        binding.scrollView.setOnScrollChangeListener(ScrollChangeListener(binding))
        bindScreenAction(binding.viewReview, "Course Detail", ReviewClickListener(this))

        requestCourses()
    }

    @SuppressLint("SetTextI18n")
    fun requestCourses() {
        val app = activity?.application as? MyDMVApp
        // The fetch flow is collected in the view's lifecycle scope, so it stops when the view is
        // destroyed.
        coursesViewModel.repository
            .getCourseCategory(app?.appComponent?.id, app?.cachedToken, activity?.getAndroidId() ?: "")
            .bindCommonError(coursesViewModel).bindLoading(coursesViewModel)
            .onSuccess {
                // The adapter holds this same list, so clear and addAll followed by
                // notifyDataSetChanged redraw it without creating a new adapter.
                courses.clear(); courses.addAll(it.data); binding.recycleViewSign.adapter?.notifyDataSetChanged()
                // Passed on so that stored progress is matched against the same app component id
                // the fetch used.
                val userId = (activity?.application as? MyDMVApp)?.appComponent?.id ?: ""
                // This collector runs until the view is destroyed, and each success replaces the
                // previous one, so only one is running at a time.
                courseLoadJob?.cancel()
                courseLoadJob = viewLifecycleOwner.lifecycleScope.launch { CourseLoadCoroutine(this@CoursesFragment, it.data, userId).run() }
                binding.groupEnjoying.setVisible()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    object CoursesBindingFactory : (View) -> FragmentCoursesBinding {
        override fun invoke(view: View) = FragmentCoursesBinding.bind(view)
    }

    companion object
}
