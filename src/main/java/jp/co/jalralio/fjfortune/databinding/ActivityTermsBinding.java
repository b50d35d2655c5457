/*
 * Provides the view holder for activity_terms. inflate inflates the layout, attaches it when
 * attachToParent is true, and passes the root to bind. bind checks for the back button and then
 * the progress bar under that root, and reports the first id it cannot find.
 */
package jp.co.jalralio.fjfortune.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.ProgressBar;

import jp.co.jalralio.fjfortune.R;

/**
 * Holds the views of R.layout.activity_terms. Both public fields are non-null once bind returns,
 * because bind throws instead of leaving one unset.
 */
@SuppressWarnings("ALL")
public final class ActivityTermsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button backButton;

    public final ProgressBar progressBar;

    private ActivityTermsBinding(
            ConstraintLayout rootView, Button backButton,
            ProgressBar progressBar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityTermsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTermsBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root even when a
        // parent is given; attaching is done by addView instead.
        View root = inflater.inflate(R.layout.activity_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTermsBinding bind(View rootView) {
        int id;
        // id is updated before each search, so when a lookup breaks out the exception names that
        // view.
        missingId:
        {
            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // This lookup runs only once the back button exists; if both are absent, the message
            // ends in :id/backButton.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ActivityTermsBinding((ConstraintLayout) rootView, backButton, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
