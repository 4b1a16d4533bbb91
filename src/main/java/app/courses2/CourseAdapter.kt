package app.courses2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmetor.mydmv.android.R
import com.bumptech.glide.Glide
import app.ui.binding.DualPanelBinding
import app.ui.binding.SignHeaderBinding
import app.data.models.Category
import app.di.Hosts
import app.ui.getScreenWidth
import app.ui.selector
import app.ui.setGone
import app.ui.setOnDebouncedClickListener
import app.ui.setVisible
import app.ui.toAbsoluteUrl

/**
 * Shows courses in repeating groups of three: each even adapter position is a two-panel row
 * holding the group's first and second course, and each odd position is a single-panel row holding
 * its third. Holders are created by view type, filled in onBindViewHolder, and report taps through
 * onCourseClick.
 */
class CourseAdapter(val courses: List<Category>) : RecyclerView.Adapter<CourseAdapter.CourseViewHolder>() {

    /**
     * Called with the tapped course by the click listeners that each holder sets up in init; by
     * default it does nothing.
     */
    var onCourseClick: (Category) -> Unit = {}

    open class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        /**
         * The group's base index is (position / 2) * 3. For example, position 4 gives base 6, so
         * that two-panel row shows courses 6 and 7, while position 5 shows course 8.
         */
        if (position % 2 == 0) {
            // A second course exists only when the list reaches past base + 1. Otherwise the row
            // is bound with null and its second panel is hidden.
            if (courses.size > (position / 2) * 3 + 1)
                (holder as? TwoCourseViewHolder)?.bind(
                    courses[(position / 2) * 3],
                    courses[(position / 2) * 3 + 1],
                    position
                )
            else (holder as? TwoCourseViewHolder)?.bind(
                courses[(position / 2) * 3], null, position
            )
        } else {
            // getItemCount never yields an odd position without a third course, so this check only
            // guards the index.
            if (courses.size > (position / 2) * 3 + 2) (holder as? OneCourseViewHolder)?.let { oneHolder ->
                val index = (position / 2) * 3 + 2
                val course = courses[index]
                oneHolder.binding.signBinding.tvNameSign.text = course.name selector course.esName
                // Shows the 1-based number; for example, index 8 displays "9".
                oneHolder.binding.signBinding.tvNumber.text = (index + 1).toString()
                // Progress, number and percent views are reset first because recycled holders keep
                // the previous course's state. A course with a percentComplete then swaps the
                // number for the percentage text.
                oneHolder.binding.signBinding.progressSign.progress = 0
                oneHolder.binding.signBinding.groupNumber.setVisible()
                oneHolder.binding.signBinding.tvPercentProgress.setGone()
                course.percentComplete?.toInt()?.let { percent ->
                    oneHolder.binding.signBinding.progressSign.progress = percent
                    oneHolder.binding.signBinding.groupNumber.setGone()
                    oneHolder.binding.signBinding.tvPercentProgress.text = "$percent%"
                    oneHolder.binding.signBinding.tvPercentProgress.setVisible()
                }
                Glide.with(oneHolder.binding.root.context)
                    .load(Hosts.api + course.image?.src).into(oneHolder.binding.signBinding.imgSign)

                // The final row gets the end background with no trees. Other rows hide imgTree2 at
                // positions divisible by 3 (3, 9, 15...) and show it at the rest (1, 5, 7...).
                if (position == itemCount - 1) {
                    oneHolder.binding.groupTrees.setGone()
                    oneHolder.binding.imgTree4.setGone()
                    oneHolder.binding.view.setBackgroundResource(R.drawable.bg_course_end)
                } else {
                    if (position % 3 == 0) oneHolder.binding.imgTree2.setGone()
                    else oneHolder.binding.imgTree2.setVisible()
                    oneHolder.binding.view.setBackgroundResource(R.drawable.bg_course_1)
                }
            }
        }
    }

    inner class TwoCourseViewHolder(val binding: DualPanelBinding) :
        CourseViewHolder(binding.root) {
        init {
            // Row height is a third of the screen width, computed with integer math. For example,
            // a width of 1080 gives 360, and the sign size is then 360 * 270 / 384 = 253.
            val panelHeight = binding.root.context.getScreenWidth() * 390 / 1170
            binding.view.layoutParams.height = panelHeight
            val size = panelHeight * 270 / 384
            binding.firstPanel.imgSign.layoutParams.also {
                it.width = size
                it.height = size
            }
            binding.firstPanel.progressSign.setIndicatorSize(size)
            binding.secondPanel.imgSign.layoutParams.also {
                it.width = size
                it.height = size
            }
            binding.secondPanel.progressSign.setIndicatorSize(size)
            // The index is recomputed from bindingAdapterPosition at tap time with the same
            // formula used in binding, so a recycled holder opens the course it currently shows.
            binding.firstPanel.imgSign.setOnDebouncedClickListener {
                onCourseClick(courses[(bindingAdapterPosition / 2) * 3])
            }
            binding.secondPanel.imgSign.setOnDebouncedClickListener {
                onCourseClick(courses[(bindingAdapterPosition / 2) * 3 + 1])
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(firstCourse: Category, secondCourse: Category?, position: Int) {
            binding.firstPanel.tvNameSign.text = firstCourse.name selector firstCourse.esName
            // secondCourse is null when the last group holds a single course.
            binding.secondPanel.tvNameSign.text = (secondCourse?.name) selector (secondCourse?.esName)
            // inc() turns the 0-based course index into the 1-based number shown.
            binding.firstPanel.tvNumber.text = ((position / 2) * 3).inc().toString()
            binding.secondPanel.tvNumber.text = ((position / 2) * 3 + 1).inc().toString()

            // Each panel follows the same reset-then-apply order as the single-course row.
            binding.firstPanel.progressSign.progress = 0
            binding.firstPanel.groupNumber.setVisible()
            binding.firstPanel.tvPercentProgress.setGone()
            firstCourse.percentComplete?.toInt()?.let { percent ->
                binding.firstPanel.progressSign.progress = percent
                binding.firstPanel.groupNumber.setGone()
                binding.firstPanel.tvPercentProgress.text = "$percent%"
                binding.firstPanel.tvPercentProgress.setVisible()
            }

            binding.secondPanel.progressSign.progress = 0
            binding.secondPanel.groupNumber.setVisible()
            binding.secondPanel.tvPercentProgress.setGone()
            secondCourse?.percentComplete?.toInt()?.let { percent ->
                binding.secondPanel.progressSign.progress = percent
                binding.secondPanel.groupNumber.setGone()
                binding.secondPanel.tvPercentProgress.text = "$percent%"
                binding.secondPanel.tvPercentProgress.setVisible()
            }

            Glide.with(binding.root.context)
                .load(firstCourse.image?.src?.toAbsoluteUrl()).into(binding.firstPanel.imgSign)

            Glide.with(binding.root.context)
                .load(secondCourse?.image?.src?.toAbsoluteUrl()).into(binding.secondPanel.imgSign)

            // The branch order decides the background. A missing second course, or the last row
            // other than row 0, gets the end background. A list whose only row is position 0 with
            // two courses therefore gets the start background, while a one-course list gets the
            // end one.
            if (secondCourse == null || (position != 0 && position == itemCount - 1)) {
                if (secondCourse == null) binding.secondPanel.signView.setGone()
                else binding.secondPanel.signView.setVisible()
                // groupTrees is hidden in every branch of this row type.
                binding.groupTrees.setGone()
                binding.view.setBackgroundResource(R.drawable.bg_course_end)
            } else if (position == 0) {
                binding.secondPanel.signView.setVisible()
                binding.view.setBackgroundResource(R.drawable.bg_course_start)
                binding.groupTrees.setGone()
            } else {
                binding.groupTrees.setGone()
                binding.secondPanel.signView.setVisible()
                binding.view.setBackgroundResource(R.drawable.bg_course_2)
            }
        }
    }

    inner class OneCourseViewHolder(val binding: SignHeaderBinding) :
        CourseViewHolder(binding.root) {
        init {
            // Uses the same sizing as the two-panel row, so both row types have equal height and
            // sign size.
            val panelHeight = binding.root.context.getScreenWidth() * 390 / 1170
            binding.view.layoutParams.height = panelHeight
            val size = panelHeight * 270 / 384
            binding.signBinding.imgSign.layoutParams.also {
                it.width = size
                it.height = size
            }
            binding.signBinding.progressSign.setIndicatorSize(size)
            binding.signBinding.imgSign.setOnDebouncedClickListener {
                val index = (bindingAdapterPosition / 2) * 3 + 2  // 2,5,8,11...
                onCourseClick(courses[index])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        // View type 1 comes from getItemViewType for odd positions; any other value builds the
        // two-panel row.
        if (viewType == 1) return OneCourseViewHolder(
            SignHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        else return TwoCourseViewHolder(
            DualPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        // Every three courses take two rows, and a leftover single course needs a row of its own.
        // For example, 4 courses give 8 / 3 = 2 plus 1 = 3 rows. With 5 courses, integer division
        // already gives 10 / 3 = 3 rows, the last holding both leftovers.
        return if (courses.size % 3 == 1) ((courses.size * 2) / 3) + 1
        else (courses.size * 2) / 3
    }

    /**
     * Odd positions are single-course rows (type 1) and even positions are two-course rows (type
     * 2).
     */
    override fun getItemViewType(position: Int) = if (position % 2 != 0) 1 else 2
}
