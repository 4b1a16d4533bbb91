/*
 * Collects twenty-nine views of one inflated layout into public final fields so screen code can
 * reach each of them directly. bind casts the root to ConstraintLayout, looks up the other
 * twenty-eight children by their R.id, and passes each result into the constructor at the same
 * position as its field. getRoot returns the outer root, while the nested ConstraintLayouts,
 * LinearLayouts, Groups and FrameLayout are reached only through their own fields. The instance
 * keeps no other state.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/**
 * Binding for a ConstraintLayout root with nested ConstraintLayouts, two LinearLayouts, a circular
 * image, two Groups, thirteen text views and five plain views.
 */
public final
class FragmentSettingsBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatButton btnUpgrade;
    
    @NonNull
    public final AppCompatImageView image;
    
    /**
     * layoutA and layoutB are ConstraintLayouts separate from the root; getRoot never returns
     * them.
     */
    @NonNull
    public final ConstraintLayout cstChangeState;
    
    @NonNull
    public final ConstraintLayout cstChangeVehicle;
    
    /**
     * groupAccount and groupUpgrade each switch the visibility of every view they reference.
     * Changing one may therefore hide views that are also reached through other fields here.
     */
    @NonNull
    public final Group groupAccount;
    
    @NonNull
    public final Group groupUpgrade;
    
    /**
     * CircleImageView comes from the hdodenhof circle image library.
     */
    @NonNull
    public final CircleImageView avatarImage;
    
    /**
     * llLanguage and llChangeExamDate are both LinearLayout, so linearA and linearB can be swapped
     * without a compile error.
     */
    @NonNull
    public final LinearLayout llLanguage;
    
    @NonNull
    public final LinearLayout llChangeExamDate;
    
    /**
     * The texts are a mix of AppCompatTextView and plain TextView; the declared type of each field
     * limits which views can be passed for it.
     */
    @NonNull
    public final AppCompatTextView nameText;
    
    @NonNull
    public final AppCompatTextView emailText;
    
    @NonNull
    public final TextView tvNameState;
    
    @NonNull
    public final AppCompatTextView tvNameVehicle;
    
    @NonNull
    public final TextView tvSelectLanguage;
    
    @NonNull
    public final TextView tvDate;
    
    @NonNull
    public final TextView tvManageSubscription;
    
    @NonNull
    public final AppCompatTextView tvPassingProbability;
    
    @NonNull
    public final TextView tvRateUs;
    
    @NonNull
    public final TextView tvPrivacyPolicy;
    
    @NonNull
    public final TextView tvTermsOfUse;
    
    @NonNull
    public final AppCompatTextView tvShareAndEarn;
    
    @NonNull
    public final TextView tvAdsSetting;
    
    @NonNull
    public final View viewAccount;
    
    /**
     * frame is the only FrameLayout, and it sits between viewAccount and btnSignUp in constructor
     * order.
     */
    @NonNull
    public final FrameLayout frame;
    
    /**
     * btnSignUp is typed View, not a button class, so only View methods such as setOnClickListener
     * and setVisibility are reachable without a cast.
     */
    @NonNull
    public final View btnSignUp;
    
    @NonNull
    public final View viewThree;
    
    @NonNull
    public final View viewFour;
    
    @NonNull
    public final View viewFive;
    
    /**
     * Twenty-nine arguments, many sharing a type; the position of each must match its field,
     * because swapped TextViews or Views compile silently and bind the wrong view.
     */
    public
    FragmentSettingsBinding(
        @NonNull ConstraintLayout layout,
        @NonNull AppCompatButton button,
        @NonNull AppCompatImageView image,
        @NonNull ConstraintLayout layoutA,
        @NonNull ConstraintLayout layoutB,
        @NonNull Group groupA,
        @NonNull Group groupB,
        @NonNull CircleImageView circleImage,
        @NonNull LinearLayout linearA,
        @NonNull LinearLayout linearB,
        @NonNull AppCompatTextView textA,
        @NonNull AppCompatTextView textB,
        @NonNull TextView textC,
        @NonNull AppCompatTextView textD,
        @NonNull TextView textE,
        @NonNull TextView textF,
        @NonNull TextView textG,
        @NonNull AppCompatTextView textH,
        @NonNull TextView textI,
        @NonNull TextView textJ,
        @NonNull TextView textK,
        @NonNull AppCompatTextView textL,
        @NonNull TextView textM,
        @NonNull View viewOne,
        @NonNull FrameLayout frame,
        @NonNull View viewTwo,
        @NonNull View viewThree,
        @NonNull View viewFour,
        @NonNull View viewFive
    ) {
        this.layout = layout;
        this.btnUpgrade = button;
        this.image = image;
        // layoutA goes to cstChangeState and layoutB to cstChangeVehicle. Both are
        // ConstraintLayout, as is the root, so three arguments of one type must keep their order.
        this.cstChangeState = layoutA;
        this.cstChangeVehicle = layoutB;
        this.groupAccount = groupA;
        this.groupUpgrade = groupB;
        // avatarImage keeps the CircleImageView type, so code can use that class's own methods
        // without a cast.
        this.avatarImage = circleImage;
        this.llLanguage = linearA;
        this.llChangeExamDate = linearB;
        // The thirteen text arguments, textA to textM, fill the text fields in declaration order,
        // from nameText to tvAdsSetting. AppCompatTextView arguments go into AppCompatTextView
        // fields, while the plain TextView fields accept either class.
        this.nameText = textA;
        this.emailText = textB;
        this.tvNameState = textC;
        this.tvNameVehicle = textD;
        this.tvSelectLanguage = textE;
        this.tvDate = textF;
        this.tvManageSubscription = textG;
        this.tvPassingProbability = textH;
        this.tvRateUs = textI;
        this.tvPrivacyPolicy = textJ;
        this.tvTermsOfUse = textK;
        this.tvShareAndEarn = textL;
        this.tvAdsSetting = textM;
        // viewOne becomes viewAccount and viewTwo becomes btnSignUp; viewThree, viewFour and
        // viewFive keep their names.
        this.viewAccount = viewOne;
        this.frame = frame;
        this.btnSignUp = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.viewFive = viewFive;
    }
    
    @Override
    @NonNull
    public final
    View getRoot() {
        // Returns the root layout, not layoutA or layoutB.
        return layout;
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // The find calls list the ids in field order. For example, the eleventh argument,
        // R.id.nameText, fills textA and therefore nameText. To insert a view, add its field, its
        // parameter, its assignment and its find call at the same position in all four places.
        return new FragmentSettingsBinding((ConstraintLayout) rootView, find(rootView, R.id.btnUpgrade),
                find(rootView, R.id.image), find(rootView, R.id.cstChangeState),
                find(rootView, R.id.cstChangeVehicle), find(rootView, R.id.groupAccount),
                find(rootView, R.id.groupUpgrade), find(rootView, R.id.avatarImage), find(rootView, R.id.llLanguage),
                find(rootView, R.id.llChangeExamDate), find(rootView, R.id.nameText), find(rootView, R.id.emailText),
                find(rootView, R.id.tvNameState), find(rootView, R.id.tvNameVehicle),
                find(rootView, R.id.tvSelectLanguage), find(rootView, R.id.tvDate),
                find(rootView, R.id.tvManageSubscription), find(rootView, R.id.tvPassingProbability),
                find(rootView, R.id.tvRateUs), find(rootView, R.id.tvPrivacyPolicy),
                find(rootView, R.id.tvTermsOfUse), find(rootView, R.id.tvShareAndEarn),
                find(rootView, R.id.tvAdsSetting), find(rootView, R.id.viewAccount), find(rootView, R.id.frame),
                find(rootView, R.id.btnSignUp), find(rootView, R.id.viewThree), find(rootView, R.id.viewFour),
                find(rootView, R.id.viewFive));
    }
}
