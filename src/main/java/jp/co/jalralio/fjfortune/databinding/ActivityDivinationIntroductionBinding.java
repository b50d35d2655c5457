/*
 * Binds the activity_divination_introduction layout, exposing its ConstraintLayout root and ten
 * child views: four images, three RelativeLayouts, a ScrollView, a button and a ProgressBar.
 * inflate and its one-argument overload create the tree and forward it to bind, which can also
 * wrap a tree made elsewhere. bind looks up all ten children by id one after another and passes
 * them to the private constructor only when none is null. An absent child ends the lookup with a
 * NullPointerException that names its resource id.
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

import jp.co.jalralio.fjfortune.R;

@SuppressWarnings("ALL")
public final class ActivityDivinationIntroductionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button backButton;

    public final ImageView divinationIntroduction1;

    public final ImageView divinationIntroduction2;

    public final RelativeLayout mainRelativeLayout;

    public final ProgressBar progressBar;

    public final ScrollView scrollView;

    public final RelativeLayout subRelativeLayout;

    public final RelativeLayout topBar;

    public final ImageView topBarBackground;

    public final ImageView wikiHead;

    private ActivityDivinationIntroductionBinding(
            ConstraintLayout rootView, Button backButton, ImageView divinationIntroduction1,
            ImageView divinationIntroduction2, RelativeLayout mainRelativeLayout,
            ProgressBar progressBar, ScrollView scrollView, RelativeLayout subRelativeLayout,
            RelativeLayout topBar, ImageView topBarBackground, ImageView wikiHead) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.divinationIntroduction1 = divinationIntroduction1;
        this.divinationIntroduction2 = divinationIntroduction2;
        this.mainRelativeLayout = mainRelativeLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.subRelativeLayout = subRelativeLayout;
        this.topBar = topBar;
        this.topBarBackground = topBarBackground;
        this.wikiHead = wikiHead;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the tree with no parent and no attachment, then binds it.
     */
    public static ActivityDivinationIntroductionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told about parent but not asked to attach, so it returns this layout's own
     * root rather than parent. Attaching, when asked, happens through addView, which requires a
     * non-null parent.
     */
    public static ActivityDivinationIntroductionBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_divination_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDivinationIntroductionBinding bind(View rootView) {
        int id;
        // Each lookup overwrites id before searching, so a break leaves id holding the id that
        // failed, and later lookups are skipped.
        missingId:
        {
            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.divinationIntroduction1;
            ImageView divinationIntroduction1 = ViewBindings.findChildViewById(rootView, id);
            if (divinationIntroduction1 == null) {
                break missingId;
            }

            id = R.id.divinationIntroduction2;
            ImageView divinationIntroduction2 = ViewBindings.findChildViewById(rootView, id);
            if (divinationIntroduction2 == null) {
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

            // The id here is wiki_head although the field is wikiHead; bind depends on the layout
            // still defining that exact id.
            id = R.id.wiki_head;
            ImageView wikiHead = ViewBindings.findChildViewById(rootView, id);
            if (wikiHead == null) {
                break missingId;
            }

            // All ten views are non-null at this point; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ActivityDivinationIntroductionBinding((ConstraintLayout) rootView, backButton,
                    divinationIntroduction1, divinationIntroduction2, mainRelativeLayout,
                    progressBar, scrollView, subRelativeLayout, topBar, topBarBackground, wikiHead);
        }
        // For example, if backButton exists but divinationIntroduction1 does not, id is
        // R.id.divinationIntroduction1. getResourceName then turns it into its full name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
