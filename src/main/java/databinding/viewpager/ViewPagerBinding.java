/*
 * Binding base for the sdk_base_viewpager layout. It exposes the layout's MViewPager and three
 * bindable variables: pageKey, loaded and adapter. Setters are abstract and left to the subclass,
 * while getters read the protected fields directly. Every static inflate or bind helper that takes
 * no component fills in DataBindingUtil's default component and then calls the full overload,
 * which casts the result to this type.
 */
package databinding.viewpager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallator.base.sdk.R;
import com.vallator.base.sdk.framework.adapter.CommonPagerAdapter;
import com.vallator.base.sdk.widget.MViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {

    /**
     * The fields are protected so subclass setters can write them; the getters below read them
     * back without triggering any rebinding.
     */
    @android.databinding.Bindable protected long pageKey;
    @android.databinding.Bindable protected boolean loaded;
    @android.databinding.Bindable protected CommonPagerAdapter adapter;

    @NonNull
    public final MViewPager viewPager;

    protected ViewPagerBinding(DataBindingComponent component, View root, int localFieldCount,
                               MViewPager viewPager) {
        super(component, root, localFieldCount);
        this.viewPager = viewPager;
    }

    public abstract void setPageKey(long pageKey);

    public long getPageKey() {
        return pageKey;
    }

    public abstract void setLoaded(boolean loaded);

    public boolean isLoaded() {
        return loaded;
    }

    public abstract void setAdapter(@Nullable CommonPagerAdapter adapter);

    @Nullable
    public CommonPagerAdapter getAdapter() {
        return adapter;
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the layout resolves to this binding type; with attachToRoot
        // true the inflated view is added to root.
        return (ViewPagerBinding)DataBindingUtil.inflate(inflater, R.layout.sdk_base_viewpager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the binding's root
        // view to a hierarchy.
        return (ViewPagerBinding)DataBindingUtil.inflate(inflater, R.layout.sdk_base_viewpager, null, false, bindingComponent);
    }

    public static ViewPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must already have been inflated from sdk_base_viewpager for the cast to hold.
        return (ViewPagerBinding)bind(bindingComponent, view, R.layout.sdk_base_viewpager);
    }
}
