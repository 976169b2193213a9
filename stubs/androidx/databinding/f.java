// Stand-in for the data-binding runtime: DataBindingUtil under its shortened name. a is the merged
// mapper, d(activity, id) sets an activity's content.
package androidx.databinding;

import android.app.Activity;

public class f extends DataBindingUtil {

    public static final DataBinderMapperImpl a = sMapper;

    private f() {
    }

    public static <T extends ViewDataBinding> T d(Activity activity, int layoutId) {
        return setContentView(activity, layoutId);
    }
}
