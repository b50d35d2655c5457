/*
 * Wraps the activity_animation layout in typed, final references to its ConstraintLayout root and
 * five named child views. Callers either call inflate, which builds the view tree and passes it to
 * bind, or call bind directly on a tree they already have. bind looks up each required child by id
 * in a fixed order. It builds an instance through the private constructor only after every lookup
 * succeeds, so no field of a returned binding is null. A missing child stops the lookup and is
 * reported as a NullPointerException naming that id.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import jp.co.jalralio.fjfortune.R;

@SuppressWarnings("ALL")
public final class ActivityAnimationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button animationSkipButton;

    public final RelativeLayout mainRelativeLayout;

    public final ProgressBar progressBar;

    public final RelativeLayout topBar;

    public final ImageView topBarBackground;

    private ActivityAnimationBinding(
            ConstraintLayout rootView, Button animationSkipButton, RelativeLayout mainRelativeLayout,
            ProgressBar progressBar, RelativeLayout topBar,
            ImageView topBarBackground) {
        this.rootView = rootView;
        this.animationSkipButton = animationSkipButton;
        this.mainRelativeLayout = mainRelativeLayout;
        this.progressBar = progressBar;
        this.topBar = topBar;
        this.topBarBackground = topBarBackground;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAnimationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent so the root's layout parameters can be generated against it, but it
     * never attaches the root. Inflating with attach set to true would return the parent instead
     * of this layout's root, so attaching is done by hand with addView. parent must be non-null
     * when attachToParent is true.
     */
    public static ActivityAnimationBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAnimationBinding bind(View rootView) {
        int id;
        // id keeps the last id tried, so breaking out of this block leaves it naming the first
        // view that was not found.
        missingId:
        {
            id = R.id.animationSkipButton;
            Button animationSkipButton = ViewBindings.findChildViewById(rootView, id);
            if (animationSkipButton == null) {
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

            // The cast requires the root itself to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityAnimationBinding((ConstraintLayout) rootView, animationSkipButton,
                    mainRelativeLayout, progressBar, topBar, topBarBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
