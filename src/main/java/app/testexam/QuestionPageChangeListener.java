package app.testexam;

import androidx.viewpager2.widget.ViewPager2;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailParentFragment;

import app.ui.binding.PagerControlBinding;

/**
 * Updates the "question N of M" subtitle as pages change.
 */
public final class QuestionPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PagerControlBinding binding;
    public final TestExamDetailParentFragment detailFragment;

    public QuestionPageChangeListener(TestExamDetailParentFragment parent, PagerControlBinding binding){
        this.detailFragment=parent;
        this.binding=binding;
    }

    @Override
    public final void onPageScrollStateChanged(int state){

    }

    @Override
    public final void onPageSelected(int position){
        TestExamDetailParentFragment parent=this.detailFragment;
        PagerControlBinding binding=this.binding;
        // Uses the pager's current item, zero-based, plus one; for example item 0 of 20 questions
        // shows 1 and 20.
        binding.subtitleText.setText(parent.getResources().getString(R.string.question_number,
                binding.pager.getCurrentItem() + 1, parent.questions.size()));
    }
}
