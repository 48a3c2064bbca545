// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler
// generates into an app: it hands every lookup to the app module's own mapper.
package androidx.databinding;

import android.view.View;

class DataBinderMapperImpl extends DataBinderMapper {
    private final DataBinderMapper appMapper = new com.selvalor.DataBinderMapperImpl();

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        return appMapper.getDataBinder(bindingComponent, view, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return appMapper.getLayoutId(tag);
    }
}
