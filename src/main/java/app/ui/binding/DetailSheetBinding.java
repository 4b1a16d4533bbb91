package app.ui.binding;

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

/**
 * Binding for a ConstraintLayout root with nested ConstraintLayouts, two LinearLayouts, a circular
 * image, two Groups, thirteen text views and five plain views.
 */
public final
class DetailSheetBinding
    implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final AppCompatButton button;
    
    @NonNull
    public final AppCompatImageView image;
    
    /**
     * layoutA and layoutB are ConstraintLayouts separate from the root; getRoot never returns
     * them.
     */
    @NonNull
    public final ConstraintLayout layoutA;
    
    @NonNull
    public final ConstraintLayout layoutB;
    
    @NonNull
    public final Group groupA;
    
    @NonNull
    public final Group groupB;
    
    /**
     * CircleImageView comes from the hdodenhof circle image library.
     */
    @NonNull
    public final CircleImageView circleImage;
    
    @NonNull
    public final LinearLayout linearA;
    
    @NonNull
    public final LinearLayout linearB;
    
    /**
     * The texts are a mix of AppCompatTextView and plain TextView; the declared type of each field
     * limits which views can be passed for it.
     */
    @NonNull
    public final AppCompatTextView textA;
    
    @NonNull
    public final AppCompatTextView textB;
    
    @NonNull
    public final TextView textC;
    
    @NonNull
    public final AppCompatTextView textD;
    
    @NonNull
    public final TextView textE;
    
    @NonNull
    public final TextView textF;
    
    @NonNull
    public final TextView textG;
    
    @NonNull
    public final AppCompatTextView textH;
    
    @NonNull
    public final TextView textI;
    
    @NonNull
    public final TextView textJ;
    
    @NonNull
    public final TextView textK;
    
    @NonNull
    public final AppCompatTextView textL;
    
    @NonNull
    public final TextView textM;
    
    @NonNull
    public final View viewOne;
    
    @NonNull
    public final FrameLayout frame;
    
    @NonNull
    public final View viewTwo;
    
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
    DetailSheetBinding(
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
        this.button = button;
        this.image = image;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.groupA = groupA;
        this.groupB = groupB;
        this.circleImage = circleImage;
        this.linearA = linearA;
        this.linearB = linearB;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.textG = textG;
        this.textH = textH;
        this.textI = textI;
        this.textJ = textJ;
        this.textK = textK;
        this.textL = textL;
        this.textM = textM;
        this.viewOne = viewOne;
        this.frame = frame;
        this.viewTwo = viewTwo;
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
}
