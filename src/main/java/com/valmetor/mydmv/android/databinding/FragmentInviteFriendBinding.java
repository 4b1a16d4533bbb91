/*
 * Gives typed access to the views of R.layout.fragment_invite_friend. Control flows from
 * inflate(inflater) to inflate(inflater, parent, attach), then to bind and on to the private
 * constructor, so every instance comes from an id lookup over a view tree. bind alone serves trees
 * that were inflated elsewhere. The root field is private and reachable only through getRoot,
 * which returns it as ConstraintLayout.
 */
package com.valmetor.mydmv.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.valmetor.mydmv.android.R;
import static com.valmetor.mydmv.android.databinding.BoundViews.find;

/** Hand-written equivalent of the generated view binding for res/layout/fragment_invite_friend.xml: invite-a-friend screen: the referral code, its share text, the how-it-works list and the redeem and share buttons. */
public final class FragmentInviteFriendBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView imgBack;
    @NonNull public final AppCompatButton btnRedeem;
    @NonNull public final AppCompatButton btnShare;
    @NonNull public final RecyclerView recyclerViewHowItWork;
    @NonNull public final AppCompatTextView codeText;
    @NonNull public final AppCompatTextView shareText;

    /**
     * Private, so bind is the only way in. Its parameter order must match the order of the lookups
     * in bind.
     */
    private FragmentInviteFriendBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgBack, @NonNull AppCompatButton btnRedeem, @NonNull AppCompatButton btnShare, @NonNull RecyclerView recyclerViewHowItWork, @NonNull AppCompatTextView codeText, @NonNull AppCompatTextView shareText) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.btnRedeem = btnRedeem;
        this.btnShare = btnShare;
        this.recyclerViewHowItWork = recyclerViewHowItWork;
        this.codeText = codeText;
        this.shareText = shareText;
    }

    /**
     * Covariant return: callers get a ConstraintLayout without a cast, while the ViewBinding
     * contract of returning a View still holds.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in a null parent and a false attach flag, then takes the three-argument path.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(BoundViews.inflate(inflater, R.layout.fragment_invite_friend, parent, attachToParent));
    }

    @NonNull
    public static FragmentInviteFriendBinding bind(@NonNull View rootView) {
        // btnRedeem must come before btnShare, and codeText before shareText. Each pair shares a
        // type, so swapping their ids still compiles but crosses the fields. A root of another
        // class fails at the cast with ClassCastException.
        return new FragmentInviteFriendBinding((ConstraintLayout) rootView, find(rootView, R.id.imgBack),
                find(rootView, R.id.btnRedeem), find(rootView, R.id.btnShare),
                find(rootView, R.id.recyclerViewHowItWork), find(rootView, R.id.codeText),
                find(rootView, R.id.shareText));
    }
}
