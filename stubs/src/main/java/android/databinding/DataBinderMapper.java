// Stand-in for the old data binding runtime (android.databinding): DataBinderMapper, what a module's generated
// DataBinderMapperImpl implements to create the binding of one of its layouts from the layout's inflated views.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    // the mappers of the modules this one depends on
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
