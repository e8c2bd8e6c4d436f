// Stand-in for the view binding runtime (androidx.viewbinding, not served): the interface every binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
