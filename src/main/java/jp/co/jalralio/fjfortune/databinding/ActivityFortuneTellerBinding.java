/*
 * Binds the activity_fortune_teller layout, giving a ConstraintLayout root plus twelve children:
 * three TextViews, three ImageViews, a button, a ScrollView, three RelativeLayouts and a
 * ProgressBar. inflate creates the tree and hands it to bind; bind can also be applied to a tree
 * inflated elsewhere. bind resolves the twelve children one by one by id and creates an instance
 * through the private constructor only when every one was found. The first missing child aborts
 * binding with a NullPointerException carrying its resource name.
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
import android.widget.ScrollView;
import android.widget.TextView;

import jp.co.jalralio.fjfortune.R;

@SuppressWarnings("ALL")
public final class ActivityFortuneTellerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button backButton;

    public final TextView fortuneBook1;

    public final ImageView fortuneIntroduction1;

    public final ImageView fortuneTellerHead;

    public final TextView fortuneTellerText1;

    public final TextView fortuneTellerText2;

    public final RelativeLayout mainRelativeLayout;

    public final ProgressBar progressBar;

    public final ScrollView scrollView;

    public final RelativeLayout subRelativeLayout;

    public final RelativeLayout topBar;

    public final ImageView topBarBackground;

    /**
     * The parameter order matches the call at the end of bind; the views are stored as given, with
     * no further checks.
     */
    private ActivityFortuneTellerBinding(
            ConstraintLayout rootView, Button backButton, TextView fortuneBook1,
            ImageView fortuneIntroduction1, ImageView fortuneTellerHead,
            TextView fortuneTellerText1, TextView fortuneTellerText2,
            RelativeLayout mainRelativeLayout, ProgressBar progressBar, ScrollView scrollView,
            RelativeLayout subRelativeLayout, RelativeLayout topBar,
            ImageView topBarBackground) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.fortuneBook1 = fortuneBook1;
        this.fortuneIntroduction1 = fortuneIntroduction1;
        this.fortuneTellerHead = fortuneTellerHead;
        this.fortuneTellerText1 = fortuneTellerText1;
        this.fortuneTellerText2 = fortuneTellerText2;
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
     * Shortcut for inflating with no parent and no attachment, so the returned root has no parent.
     */
    public static ActivityFortuneTellerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives parent but attach false, which keeps its return value as this layout's
     * root. The addView call then attaches the root by hand and requires parent to be non-null
     * when attachToParent is true.
     */
    public static ActivityFortuneTellerBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fortune_teller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFortuneTellerBinding bind(View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so a break leaves it naming the view
        // that was null; views after it are not searched.
        missingId:
        {
            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.fortuneBook1;
            TextView fortuneBook1 = ViewBindings.findChildViewById(rootView, id);
            if (fortuneBook1 == null) {
                break missingId;
            }

            // Snake-case ids such as fortune_introduction_1 and fortune_teller_head back the
            // camel-case fields, so the layout must keep these exact ids.
            id = R.id.fortune_introduction_1;
            ImageView fortuneIntroduction1 = ViewBindings.findChildViewById(rootView, id);
            if (fortuneIntroduction1 == null) {
                break missingId;
            }

            id = R.id.fortune_teller_head;
            ImageView fortuneTellerHead = ViewBindings.findChildViewById(rootView, id);
            if (fortuneTellerHead == null) {
                break missingId;
            }

            id = R.id.fortuneTellerText1;
            TextView fortuneTellerText1 = ViewBindings.findChildViewById(rootView, id);
            if (fortuneTellerText1 == null) {
                break missingId;
            }

            id = R.id.fortuneTellerText2;
            TextView fortuneTellerText2 = ViewBindings.findChildViewById(rootView, id);
            if (fortuneTellerText2 == null) {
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

            // Reached only after all twelve lookups succeed; the cast needs the root itself to be
            // a ConstraintLayout.
            return new ActivityFortuneTellerBinding((ConstraintLayout) rootView, backButton,
                    fortuneBook1, fortuneIntroduction1, fortuneTellerHead, fortuneTellerText1,
                    fortuneTellerText2, mainRelativeLayout, progressBar, scrollView,
                    subRelativeLayout, topBar, topBarBackground);
        }
        // Example: if backButton and fortuneBook1 are found but fortune_introduction_1 is absent,
        // id equals R.id.fortune_introduction_1. The message names that id rather than any later
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
