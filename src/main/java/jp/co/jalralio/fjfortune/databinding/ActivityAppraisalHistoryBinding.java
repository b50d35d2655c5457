/*
 * Binds the activity_appraisal_history layout to typed fields: a ConstraintLayout root and eight
 * child views, among them a LinearLayout, a ScrollView and a ProgressBar. inflate builds the tree
 * without attaching it, optionally adds it to a parent, and passes it to bind; bind may also be
 * given an existing tree. bind resolves every child by id in declaration order, and the private
 * constructor runs only once all eight are found. At the first missing child it stops and throws a
 * NullPointerException whose message carries that child's full resource name.
 */
package jp.co.jalralio.fjfortune.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import jp.co.jalralio.fjfortune.R;

@SuppressWarnings("ALL")
public final class ActivityAppraisalHistoryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout appraisalHistoryLinearLayout;

    public final Button backButton;

    public final RelativeLayout mainRelativeLayout;

    public final ProgressBar progressBar;

    public final ScrollView scrollView;

    public final RelativeLayout subRelativeLayout;

    public final RelativeLayout topBar;

    public final ImageView topBarBackground;

    private ActivityAppraisalHistoryBinding(
            ConstraintLayout rootView, LinearLayout appraisalHistoryLinearLayout, Button backButton,
            RelativeLayout mainRelativeLayout, ProgressBar progressBar,
            ScrollView scrollView, RelativeLayout subRelativeLayout, RelativeLayout topBar,
            ImageView topBarBackground) {
        this.rootView = rootView;
        this.appraisalHistoryLinearLayout = appraisalHistoryLinearLayout;
        this.backButton = backButton;
        this.mainRelativeLayout = mainRelativeLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.subRelativeLayout = subRelativeLayout;
        this.topBar = topBar;
        this.topBarBackground = topBarBackground;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the returned root is not attached to any parent.
     */
    public static ActivityAppraisalHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the new root itself. When attachToParent is true the root is
     * added with addView, which needs parent to be non-null.
     */
    public static ActivityAppraisalHistoryBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_appraisal_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in the order below; if several views are missing, only the first one checked is
     * reported.
     */
    public static ActivityAppraisalHistoryBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.appraisalHistoryLinearLayout;
            LinearLayout appraisalHistoryLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (appraisalHistoryLinearLayout == null) {
                break missingId;
            }

            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.mainRelativeLayout;
            RelativeLayout mainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainRelativeLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.subRelativeLayout;
            RelativeLayout subRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (subRelativeLayout == null) {
                break missingId;
            }

            id = R.id.topBar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.topBarBackground;
            ImageView topBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (topBarBackground == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null; the root must itself be a
            // ConstraintLayout or this cast throws.
            return new ActivityAppraisalHistoryBinding((ConstraintLayout) rootView,
                    appraisalHistoryLinearLayout, backButton, mainRelativeLayout, progressBar,
                    scrollView, subRelativeLayout, topBar, topBarBackground);
        }
        // Example: with appraisalHistoryLinearLayout and backButton found but mainRelativeLayout
        // missing, id was last set to R.id.mainRelativeLayout. The message therefore ends with
        // that id's full resource name, in package:id/mainRelativeLayout form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
