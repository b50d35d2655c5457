// Stand-in for the view binding library's android.viewbinding.ViewBinding: what the app's
// binding classes implement.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {

    /** The root view of the bound layout. */
    View getRoot();
}
