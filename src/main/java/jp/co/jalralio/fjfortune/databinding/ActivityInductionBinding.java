/*
 * Gives typed access to the nine views of the induction layout: inflate builds the layout and
 * hands its root to bind, which looks up each child view by id in field order and stops at the
 * first one missing. A miss becomes an exception that names that view's resource. Callers
 * therefore get either a complete binding or a throw, never a partial one. The root is kept on its
 * own and returned by getRoot.
 */
package jp.co.jalralio.fjfortune.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import jp.co.jalralio.fjfortune.R;

/**
 * Holds the views of R.layout.activity_induction. All nine public fields are non-null once bind
 * returns, because bind throws instead of leaving one unset.
 */
@SuppressWarnings("ALL")
public final class ActivityInductionBinding implements ViewBinding {
    /**
     * Set from bind's rootView after a cast, so a root that is not a ConstraintLayout fails with
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final Button backButton;

    /**
     * contractButton1 to contractButton7 are seven separate fields, each found by its own id;
     * adding an eighth button needs a new field, lookup and constructor argument.
     */
    public final ImageButton contractButton1;

    public final ImageButton contractButton2;

    public final ImageButton contractButton3;

    public final ImageButton contractButton4;

    public final ImageButton contractButton5;

    public final ImageButton contractButton6;

    public final ImageButton contractButton7;

    public final ProgressBar progressBar;

    /**
     * Only bind calls this, after all nine lookups returned a view.
     */
    private ActivityInductionBinding(
            ConstraintLayout rootView, Button backButton,
            ImageButton contractButton1, ImageButton contractButton2, ImageButton contractButton3,
            ImageButton contractButton4, ImageButton contractButton5, ImageButton contractButton6,
            ImageButton contractButton7, ProgressBar progressBar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contractButton1 = contractButton1;
        this.contractButton2 = contractButton2;
        this.contractButton3 = contractButton3;
        this.contractButton4 = contractButton4;
        this.contractButton5 = contractButton5;
        this.contractButton6 = contractButton6;
        this.contractButton7 = contractButton7;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_* attributes have nothing to resolve against.
     */
    public static ActivityInductionBinding inflate(LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so the root is never added to any parent.
        return inflate(inflater, null, false);
    }

    /**
     * Example: inflate(inflater, container, true) inflates with container supplying layout params,
     * adds the root as container's last child, then binds it.
     */
    public static ActivityInductionBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so this returns the layout's own root, which bind casts to
        // ConstraintLayout. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_induction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups don't check view types; a view of another class under one of these ids fails at the
     * assignment with ClassCastException.
     */
    public static ActivityInductionBinding bind(View rootView) {
        int id;
        // id is set before each lookup so that on a miss it still names the view not found. Only
        // the first missing view, in field order, is reported.
        missingId:
        {
            // Example: with contractButton3 and progressBar both absent, the block breaks at
            // contractButton3, and the message names that id's resource.
            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.contractButton1;
            ImageButton contractButton1 = ViewBindings.findChildViewById(rootView, id);
            if (contractButton1 == null) {
                break missingId;
            }

            id = R.id.contractButton2;
            ImageButton contractButton2 = ViewBindings.findChildViewById(rootView, id);
            if (contractButton2 == null) {
                break missingId;
            }

            id = R.id.contractButton3;
            ImageButton contractButton3 = ViewBindings.findChildViewById(rootView, id);
            if (contractButton3 == null) {
                break missingId;
            }

            id = R.id.contractButton4;
            ImageButton contractButton4 = ViewBindings.findChildViewById(rootView, id);
            if (contractButton4 == null) {
                break missingId;
            }

            id = R.id.contractButton5;
            ImageButton contractButton5 = ViewBindings.findChildViewById(rootView, id);
            if (contractButton5 == null) {
                break missingId;
            }

            id = R.id.contractButton6;
            ImageButton contractButton6 = ViewBindings.findChildViewById(rootView, id);
            if (contractButton6 == null) {
                break missingId;
            }

            id = R.id.contractButton7;
            ImageButton contractButton7 = ViewBindings.findChildViewById(rootView, id);
            if (contractButton7 == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when every lookup found a view; the cast comes last, so a missing view
            // is reported before a wrong root type.
            return new ActivityInductionBinding((ConstraintLayout) rootView, backButton,
                    contractButton1, contractButton2, contractButton3, contractButton4,
                    contractButton5, contractButton6, contractButton7, progressBar);
        }
        // getResourceName returns the package:type/entry form, so the message shows the full name
        // of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so inflate and bind declare nothing and callers see it only
        // at runtime.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
