/*
 * Holds the twenty views of the theory screen and offers three ways to get them: inflate with no
 * parent, inflate into a parent, or bind an existing root. Both inflate forms end in bind, so all
 * id lookups live in one place. The root is private and is reached only through getRoot, which
 * returns it typed as ConstraintLayout rather than plain View.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/** Hand-written equivalent of the generated view binding for res/layout/fragment_theory.xml: theory screen: terms and videos tabs, search, tag filter and the handbook card. */
public final class FragmentTheoryBinding implements ViewBinding {
    /**
     * Unlike the other fields this one is private, so callers read the root only through getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatEditText edtSearch;
    /**
     * Each Group field shows or hides its member views in one call. Which views belong to a group
     * is not set in this class.
     */
    @NonNull public final Group grHandbook;
    @NonNull public final Group grHeader;
    @NonNull public final Group grSearch;
    @NonNull public final AppCompatImageView imgBack;
    @NonNull public final RoundedImageView imgBook;
    @NonNull public final AppCompatImageView imgDownload;
    @NonNull public final AppCompatImageView imgSearch;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RecyclerView recyclerViewTheory;
    @NonNull public final TabLayout tabTheory;
    @NonNull public final AppCompatTextView tvAskInstructors;
    @NonNull public final AppCompatTextView tvCancel;
    @NonNull public final AppCompatTextView tvChooseFilterTag;
    @NonNull public final AppCompatTextView tvNameBook;
    @NonNull public final AppCompatTextView tvRead;
    @NonNull public final AppCompatTextView tvSearchEmpty;
    /**
     * viewBgHandBook and viewTmpBottom are typed as plain View, so only View methods are reachable
     * on them without a cast.
     */
    @NonNull public final View viewBgHandBook;
    @NonNull public final View viewTmpBottom;

    /**
     * Many parameters share a type: eight AppCompatTextView, three Group and three
     * AppCompatImageView. Two same-typed arguments passed in swapped order still compile, so bind
     * must keep this exact order.
     */
    public FragmentTheoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText edtSearch, @NonNull Group grHandbook, @NonNull Group grHeader, @NonNull Group grSearch, @NonNull AppCompatImageView imgBack, @NonNull RoundedImageView imgBook, @NonNull AppCompatImageView imgDownload, @NonNull AppCompatImageView imgSearch, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewTheory, @NonNull TabLayout tabTheory, @NonNull AppCompatTextView tvAskInstructors, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvChooseFilterTag, @NonNull AppCompatTextView tvNameBook, @NonNull AppCompatTextView tvRead, @NonNull AppCompatTextView tvSearchEmpty, @NonNull View viewBgHandBook, @NonNull View viewTmpBottom) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.grHandbook = grHandbook;
        this.grHeader = grHeader;
        this.grSearch = grSearch;
        this.imgBack = imgBack;
        this.imgBook = imgBook;
        this.imgDownload = imgDownload;
        this.imgSearch = imgSearch;
        this.progressBar = progressBar;
        this.recyclerViewTheory = recyclerViewTheory;
        this.tabTheory = tabTheory;
        this.tvAskInstructors = tvAskInstructors;
        this.tvCancel = tvCancel;
        this.tvChooseFilterTag = tvChooseFilterTag;
        this.tvNameBook = tvNameBook;
        this.tvRead = tvRead;
        this.tvSearchEmpty = tvSearchEmpty;
        this.viewBgHandBook = viewBgHandBook;
        this.viewTmpBottom = viewTmpBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTheoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent set to false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTheoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating and binding are split, so bind alone can also wrap a root that was inflated
        // elsewhere.
        return bind(BoundViews.inflate(inflater, R.layout.fragment_theory, parent, attachToParent));
    }

    @NonNull
    public static FragmentTheoryBinding bind(@NonNull View rootView) {
        // Java evaluates the arguments left to right, so the ConstraintLayout cast runs before the
        // nineteen lookups, and the lookups run in the constructor's parameter order.
        return new FragmentTheoryBinding((ConstraintLayout) rootView, find(rootView, R.id.edtSearch),
                find(rootView, R.id.grHandbook), find(rootView, R.id.grHeader), find(rootView, R.id.grSearch),
                find(rootView, R.id.imgBack), find(rootView, R.id.imgBook), find(rootView, R.id.imgDownload),
                find(rootView, R.id.imgSearch), find(rootView, R.id.progressBar),
                find(rootView, R.id.recyclerViewTheory), find(rootView, R.id.tabTheory),
                find(rootView, R.id.tvAskInstructors), find(rootView, R.id.tvCancel),
                find(rootView, R.id.tvChooseFilterTag), find(rootView, R.id.tvNameBook), find(rootView, R.id.tvRead),
                find(rootView, R.id.tvSearchEmpty), find(rootView, R.id.viewBgHandBook),
                find(rootView, R.id.viewTmpBottom));
    }
}
