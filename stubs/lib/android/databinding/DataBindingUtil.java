// Stand-in for the data-binding runtime: inflates a layout and creates its binding through the app's mapper.
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        return bindLastChild(activity.getWindow().getDecorView().findViewById(android.R.id.content), layoutId);
    }

    /** With attachToRoot the binding is made for the child just added to parent, not for parent. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        return parent != null && attachToRoot ? bindLastChild(parent, layoutId) : bind(null, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) MAPPER.getDataBinder(bindingComponent, root, layoutId);
    }

    private static <T extends ViewDataBinding> T bindLastChild(ViewGroup parent, int layoutId) {
        // Only the last child is bound; the library hands all added children to the View[] mapper
        // when several are added.
        return bind(null, parent.getChildAt(parent.getChildCount() - 1), layoutId);
    }
}
