/*
 * Abstract binding for the module_fragment_ulike layout, exposing its AbsoluteHeightRecyclerView
 * as a public field. Every static inflate() and bind() overload ends in DataBindingUtil with that
 * layout id and fills in the default component when none is given. The object returned is the
 * concrete binding that DataBindingUtil creates for the layout, cast to this type.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.AbsoluteHeightRecyclerView;

public abstract class ModuleFragmentUlikeBinding extends ViewDataBinding {

	@NonNull
	public final AbsoluteHeightRecyclerView recyclerView;

	protected ModuleFragmentUlikeBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
		, AbsoluteHeightRecyclerView recyclerView) {
		// localFieldCount sizes the base class's table of observed fields; a subclass passes the
		// number of local ids it registers.
		super(bindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
	}

	@NonNull
    public static ModuleFragmentUlikeBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
    public static ModuleFragmentUlikeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
		// With no parent and attachToRoot false, the view is inflated without layout parameters
		// from a parent and is not added to any view group.
		return (ModuleFragmentUlikeBinding) DataBindingUtil.inflate(inflater, R.layout.module_fragment_ulike, null, false, bindingComponent);
	}

	@NonNull
    public static ModuleFragmentUlikeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
    public static ModuleFragmentUlikeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
		return (ModuleFragmentUlikeBinding) DataBindingUtil.inflate(inflater, R.layout.module_fragment_ulike, root, attachToRoot, bindingComponent);
	}

	public static ModuleFragmentUlikeBinding bind(@NonNull final View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ModuleFragmentUlikeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
		// Uses the protected ViewDataBinding.bind with this layout id, so an existing view is
		// bound instead of a new one being inflated.
		return (ModuleFragmentUlikeBinding) bind(bindingComponent, view, R.layout.module_fragment_ulike);
	}
}
