package com.valmetor.mydmv.android.ui.result;

import androidx.fragment.app.FragmentActivity;

import app.ui.ActivityExKt;

import com.valmetor.mydmv.android.ui.base.BaseActivity;

import app.data.models.Question;

import app.result.listeners.ApplyInsetsLambdaB;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OpenResultAction extends Lambda implements Function0 {
    public final Question $it;
    public final TestExamResultDetailFragment this$0;

    public OpenResultAction(TestExamResultDetailFragment testExamResultDetailFragment, Question question) {
        super(0);
        this.this$0 = testExamResultDetailFragment;
        this.$it = question;
    }

    @Override
    public final Object invoke() {
        BaseActivity baseActivity;
        // If getActivity() gives null or something other than a BaseActivity, no fragment is replaced; Unit
        // is returned either way.
        FragmentActivity activity = this.this$0.getActivity();
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            // Opened as neither saved nor missed, the declared defaults.
            ActivityExKt.replaceFragment(baseActivity, TestExamResultChildFragment.Companion.newInstance(this.$it, false, false), true, ApplyInsetsLambdaB.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
