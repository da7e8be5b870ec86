// Stand-in for the view binding library's ViewBinding interface, which ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
