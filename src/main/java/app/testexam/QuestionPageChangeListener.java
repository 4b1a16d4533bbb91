/*
 * ViewPager2 callback that refreshes the question counter on the parent exam screen each time a
 * page is selected; scroll-state changes are ignored.
 */
package app.testexam;

import androidx.viewpager2.widget.ViewPager2;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailParentFragment;

import com.valmetor.mydmv.android.databinding.FragmentTestExamDetailParentBinding;

public final class QuestionPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final FragmentTestExamDetailParentBinding binding;
    public final TestExamDetailParentFragment detailFragment;

    public QuestionPageChangeListener(TestExamDetailParentFragment parent, FragmentTestExamDetailParentBinding binding){
        this.detailFragment=parent;
        this.binding=binding;
    }

    @Override
    public final void onPageScrollStateChanged(int state){

    }

    @Override
    public final void onPageSelected(int position){
        TestExamDetailParentFragment parent=this.detailFragment;
        FragmentTestExamDetailParentBinding binding=this.binding;
        // Uses the pager's zero-based current item plus one against the question count: with item
        // 4 of 20 questions, question_number is formatted with 5 and 20.
        binding.tvNumber.setText(parent.getResources().getString(R.string.question_number,
                binding.viewPager.getCurrentItem() + 1, parent.getQuestions().size()));
    }
}
