// Stand-in for the view binding library's android.viewbinding.ViewBindings: the lookup the
// app's binding classes use to find their views.
package android.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * The first view with the id found below rootView, searching each direct child's tree in
     * turn; rootView itself is not matched. Null when rootView is not a ViewGroup or nothing has
     * the id.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
