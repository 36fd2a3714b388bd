/*
 * Shows address beans in a RecyclerView, inflating one data-bound row per item and wiring the
 * row's four tap areas each time it is bound. A tap on the row itself returns the address either
 * to the hosting context, when that context implements AddressActionListener, or to the listener
 * given to setListener. Edit opens AddressActivity with the bean. Set-default goes to that
 * listener, and so does delete once a confirmation dialog is accepted. Every handler reads its row
 * index from a view tag set at bind time and looks it up in whatever addressList holds when the
 * click happens.
 */
package app.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.animation.BounceEnter.BounceTopEnter;

import app.databinding.FragmentAddressManagerItemBinding;

import com.flyco.dialog.listener.OnBtnClickL;

import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.addressmanager.address.AddressActivity;
import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter {

	/**
	 * Used to start AddressActivity and to build dialogs; the delete path casts it to Activity, so
	 * it must be one there.
	 */
	private Context context;
	/**
	 * Holds only the most recently inflated row binding; each holder keeps its own view
	 * references.
	 */
	private FragmentAddressManagerItemBinding binding;
	private List<ListAddressBean> addressList = new ArrayList<>();
	/**
	 * Row taps report an address only while this is false.
	 */
	private boolean selectable;
	/**
	 * May be null; then set-default only shows its toast, and delete shows no dialog at all.
	 */
	private AddressActionListener listener;

	public AddressAdapter(Context context, boolean selectable) {
		this.context = context;
		this.selectable = selectable;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateHolder(parent, viewType);
	}

	/**
	 * Inflates the row without attaching it to parent, because RecyclerView attaches the returned
	 * holder's view itself.
	 */
	public AddressViewHolder inflateHolder(ViewGroup parent, int viewType) {
		binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_address_manager_item,
				parent,
				false);
		return new AddressViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((AddressViewHolder) holder, position);
	}

	/**
	 * The holder's bind already sets defaultTag from the item; this step repeats that and also
	 * marks the icon selected for the default address.
	 */
	public void bindHolder(AddressViewHolder holder, int position) {
		holder.bind(addressList.get(position));
		if (addressList.get(position).isDefault()) {
			holder.icon.setSelected(true);
			holder.defaultTag.setVisibility(View.VISIBLE);
		} else {
			holder.icon.setSelected(false);
			holder.defaultTag.setVisibility(View.GONE);
		}
		// The position goes into the tag so that the listener reads it at click time instead of
		// capturing it.
		holder.container.setTag(position);
		holder.container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int index = (Integer) view.getTag();
				// When not selectable, a context implementing AddressActionListener takes
				// precedence over the listener field.
				if (!selectable) {
					if (context instanceof AddressActionListener) {
						((AddressActionListener) context).returnAddress(addressList.get(index));
					} else {
						if (listener != null) {
							listener.returnAddress(addressList.get(index));
						}
					}
				}
			}
		});
		holder.editLayout.setTag(position);
		holder.editLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int index = (Integer) view.getTag();
				Intent intent = new Intent(context, AddressActivity.class);
				// The bean is cast to Serializable for the extra, so ListAddressBean must
				// implement it or this cast throws.
				intent.putExtra("address", (Serializable) addressList.get(index));
				intent.putExtra("isUpdate", true);
				context.startActivity(intent);
			}
		});
		holder.setDefaultLayout.setTag(position);
		holder.setDefaultLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int index = (Integer) view.getTag();
				if (listener != null) {
					listener.updateDefauleAddress(addressList.get(index));
				}
				// This toast appears whether or not a listener received the request.
				ToastUtils.showLong("选择默认地址");
			}
		});

		holder.deleteLayout.setTag(position);
		holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// This local shadows the bind parameter and holds the tapped row's index, read
				// from the tag.
				final int position = (Integer) view.getTag();
				if (listener != null) {
					final NormalDialog dialog = new NormalDialog(context);
					dialog.isTitleShow(false)
							.bgColor(Color.parseColor("#f1f2f4"))
							.cornerRadius(15f)
							.content("确定要删除地址吗？").contentGravity(17)
							.contentTextColor(Color.parseColor("#000000"))
							.dividerColor(Color.parseColor("#33000000"))
							.btnTextSize(new float[]{15.5f, 15.5f})
							.btnText(new String[]{"取消", "删除"})
							.btnTextColor(new int[]{Color.parseColor("#107ff2"), Color.parseColor("#107ff2")})
							.btnPressColor(Color.parseColor("#f1f2f4"))
							.widthScale(0.7f)
							.showAnim(new BounceTopEnter());
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					dialog.setCanceledOnTouchOutside(false);
					// The handlers match the two button texts in order: the first only dismisses,
					// and the second dismisses and then asks the listener to delete the row at the
					// tagged index.
					dialog.setOnBtnClickL(new OnBtnClickL[]{new OnBtnClickL() {
						@Override
						public void onBtnClick() {
							dialog.dismiss();
						}
					}, new OnBtnClickL() {
						@Override
						public void onBtnClick() {
							dialog.dismiss();
							listener.delAddress(addressList.get(position));
						}
					}});

					// The dialog is not shown while the hosting Activity is finishing.
					if (!((Activity) context).isFinishing()) {
						dialog.show();
					}
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// Returns 0 when setAddresses was given null.
		return addressList == null ? 0 : addressList.size();
	}

	/**
	 * Stores the caller's list reference with no copy, so later appends go into that same list.
	 */
	public void setAddresses(List<ListAddressBean> addresses) {
		this.addressList = addresses;
		notifyDataSetChanged();
	}

	/**
	 * Uses the old count as the insert start. Example: 3 rows plus 2 appended notify an insertion
	 * of 2 at position 3. Null input returns with nothing changed.
	 */
	public void appendAddresses(List<ListAddressBean> addresses) {
		int from = getItemCount();
		int size = addresses != null ? addresses.size() : 0;
		if (addresses == null) {
			return;
		}
		this.addressList.addAll(addresses);
		LogUtils2.log("fragmen传过来的数据：" + addresses.toString());
		notifyItemRangeInserted(from, size);
	}

	public void setListener(AddressActionListener listener) {
		this.listener = listener;
	}


	/**
	 * Callbacks raised by row taps; a hosting context may implement it to receive returnAddress
	 * directly.
	 */
	public interface AddressActionListener {
		void delAddress(ListAddressBean addressBean);

		void updateDefauleAddress(ListAddressBean addressBean);

		void returnAddress(ListAddressBean addressBean);
	}

}
