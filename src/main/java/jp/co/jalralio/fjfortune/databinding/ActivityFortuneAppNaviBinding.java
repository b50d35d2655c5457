/*
 * Binds the activity_fortune_app_navi layout as seven typed fields: a WebView, two buttons, two
 * RelativeLayouts, an image and a ProgressBar under a ConstraintLayout root. inflate builds the
 * tree and delegates to bind, which also accepts a tree built elsewhere. bind fetches the seven
 * children by id in a fixed order and constructs the binding only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first id not found.
 */
package jp.co.jalralio.fjfortune.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import jp.co.jalralio.fjfortune.R;

@SuppressWarnings("ALL")
public final class ActivityFortuneAppNaviBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The WebView is bound like any other child; nothing here loads content into it.
     */
    public final WebView appNaviContent;

    public final Button backButton;

    public final Button inquiryButton;

    public final RelativeLayout mainRelativeLayout;

    public final ProgressBar progressBar;

    public final RelativeLayout topBar;

    public final ImageView topBarBackground;

    private ActivityFortuneAppNaviBinding(
            ConstraintLayout rootView, WebView appNaviContent, Button backButton,
            Button inquiryButton, RelativeLayout mainRelativeLayout,
            ProgressBar progressBar, RelativeLayout topBar, ImageView topBarBackground) {
        this.rootView = rootView;
        this.appNaviContent = appNaviContent;
        this.backButton = backButton;
        this.inquiryButton = inquiryButton;
        this.mainRelativeLayout = mainRelativeLayout;
        this.progressBar = progressBar;
        this.topBar = topBar;
        this.topBarBackground = topBarBackground;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityFortuneAppNaviBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed so the root's layout parameters can be generated against it, while
     * attaching is left to addView. attachToParent set to true needs a non-null parent.
     */
    public static ActivityFortuneAppNaviBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fortune_app_navi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFortuneAppNaviBinding bind(View rootView) {
        int id;
        // Breaking out of this block leaves id at the failed lookup, which the code after the
        // block turns into a resource name.
        missingId:
        {
            id = R.id.appNaviContent;
            WebView appNaviContent = ViewBindings.findChildViewById(rootView, id);
            if (appNaviContent == null) {
                break missingId;
            }

            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.inquiryButton;
            Button inquiryButton = ViewBindings.findChildViewById(rootView, id);
            if (inquiryButton == null) {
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

            // The root must itself be a ConstraintLayout, or this cast throws.
            return new ActivityFortuneAppNaviBinding((ConstraintLayout) rootView, appNaviContent,
                    backButton, inquiryButton, mainRelativeLayout, progressBar, topBar, topBarBackground);
        }
        // Example: if appNaviContent, backButton and inquiryButton are found but
        // mainRelativeLayout is not, id is R.id.mainRelativeLayout, and the thrown message ends
        // with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
