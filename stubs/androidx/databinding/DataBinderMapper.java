// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served here):
// turns a data-binding layout into its binding class.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding for a root inflated from layoutId, or null when layoutId is not a binding layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The layout id for a root tag such as "layout/benefit_list_item_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);
}
