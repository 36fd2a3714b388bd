/*
 * Concrete binding for item_coupon_layout that pushes text, text size and visibility from a
 * CouponViewModule's ObservableFields into the row's views. setModel and the onChange handlers
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits under
 * lock, then re-reads and rewrites only the fields and views whose bits are set. Each
 * ObservableField it reads is also registered in its own local-field slot, so a later change comes
 * back through onFieldChange with that slot number and marks its bit; the flag mapping at the end
 * lists which bit belongs to which source.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.BR;
import com.dorrefen.foreoasianapp.R;

public class ItemCouponLayoutBindingImpl extends ItemCouponLayoutBinding {

  /**
   * Null because this layout binds no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to their slot in the bindings array built by mapBindings: slots 7 to 22 are
    // views reached only by id. Slots 0 to 6 hold the CardView root, the inner LinearLayout and
    // the five TextViews that carry expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_coupon_data, 7);
    sViewsWithIds.put(R.id.ll_content, 8);
    sViewsWithIds.put(R.id.rl_bg_coupon, 9);
    sViewsWithIds.put(R.id.rl_leftcoupon_warranty10_layout, 10);
    sViewsWithIds.put(R.id.rl_leftcoupon_layout, 11);
    sViewsWithIds.put(R.id.couponView, 12);
    sViewsWithIds.put(R.id.ll_coupon_container_l, 13);
    sViewsWithIds.put(R.id.iv_left_coupon_name_tv, 14);
    sViewsWithIds.put(R.id.ll_coupon_container_r, 15);
    sViewsWithIds.put(R.id.ll_use_rules, 16);
    sViewsWithIds.put(R.id.iv_arrow, 17);
    sViewsWithIds.put(R.id.series_img, 18);
    sViewsWithIds.put(R.id.use_cb, 19);
    sViewsWithIds.put(R.id.iv_dorrefen_icon, 20);
    sViewsWithIds.put(R.id.ll_bottom, 21);
    sViewsWithIds.put(R.id.tv_use_desc, 22);
  }

  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  /**
   * Inner LinearLayout from slot 1, whose visibility follows model.showiIvLeftCouponNameTv.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  /**
   * Pending-update bits, one per source in the flag mapping; it starts as all ones until the
   * constructor's invalidateAll replaces it with 0x100. Every read and write of it is inside
   * synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public ItemCouponLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 is the size of the bindings array, covering slots 0 to 22.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private ItemCouponLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 8 local fields: slot 0 is the model and slots 1 to 7 are the ObservableFields, matching the
    // updateRegistration calls and the onFieldChange cases.
    super(bindingComponent, root, 8
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (yyydjk.com.library.CouponView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[17]
        , (com.dorrefen.foreoasianapp.widget.ResizableImageView) bindings[20]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[16]
        , (com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[22]
        , (android.widget.CheckBox) bindings[19]
        );
    // The views carrying expressions were located by their binding tags during mapBindings; their
    // tags are cleared now that the fields hold them.
    this.charmTv.setTag(null);
    this.couponNameTv.setTag(null);
    this.endTimeTv.setTag(null);
    this.limitAmoutTv.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.tvCouponDes.setTag(null);
    // Attaches this binding to the root view so later lookups from that view return this instance.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings writes every bound view even before a
    // model is set, leaving the texts null and the visibility 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because 0x100 is part of every mask in executeBindings, so this
        // bit alone makes every section re-read; e.g. 0x100 & 0x121 is nonzero, so charmTv is
        // refreshed.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including bits set while a binding pass was running.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 44 is the id that setModel also passes to notifyPropertyChanged, i.e. the model variable;
    // any other id is left alone and reported as not set.
    if (44 == variableId) {
      setModel((com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule Model) {
    // Moves the watcher in slot 0 from the old model to the new one before storing it.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x1 is in every section mask, so a new model causes all seven ObservableFields to be
      // re-read and re-registered.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    // Only schedules executeBindings; the views change on the next binding pass, not here.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Each handler sets bit 1 << slot and
    // returns true so the library requests a rebind; e.g. slot 5 (charmValue) sets 0x20. Unknown
    // slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeModel((com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule) object, fieldId);
      case 1 :
        return onChangeModelCouponShowName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeModelCanUse((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeModelNameSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 4 :
        return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeModelCharmValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeModelShowiIvLeftCouponNameTv((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 7 :
        return onChangeModelEndDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule Model, int fieldId) {
    // Only a whole-object change (BR._all) marks the model dirty; notifications for a single
    // property id return false and cause no refresh.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelCouponShowName(androidx.databinding.ObservableField<java.lang.String> ModelCouponShowName, int fieldId) {
    // ObservableField.set reports its change as BR._all, so this branch is the one taken when the
    // couponShowName value changes.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelCanUse(androidx.databinding.ObservableField<java.lang.String> ModelCanUse, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelNameSize(androidx.databinding.ObservableField<java.lang.Integer> ModelNameSize, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelCharmValue(androidx.databinding.ObservableField<java.lang.String> ModelCharmValue, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelShowiIvLeftCouponNameTv(androidx.databinding.ObservableField<java.lang.Integer> ModelShowiIvLeftCouponNameTv, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelEndDate(androidx.databinding.ObservableField<java.lang.String> ModelEndDate, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the bits under the lock, so a change arriving during this pass sets
      // fresh bits and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelCouponShowNameGet = null;
    java.lang.String modelCanUseGet = null;
    int modelNameSizeGetValue = 0;
    androidx.databinding.ObservableField<java.lang.Integer> modelNameSize = null;
    androidx.databinding.ObservableField<java.lang.Integer> modelShowiIvLeftCouponNameTv = null;
    com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule model = mModel;
    java.lang.String modelCharmValueGet = null;
    int modelShowiIvLeftCouponNameTvGetValue = 0;
    androidx.databinding.ObservableField<java.lang.String> modelCharmValue = null;
    androidx.databinding.ObservableField<java.lang.String> modelCanUse = null;
    java.lang.String modelNameGet = null;
    androidx.databinding.ObservableField<java.lang.String> modelCouponShowName = null;
    java.lang.String modelEndDateGet = null;
    androidx.databinding.ObservableField<java.lang.String> modelName = null;
    androidx.databinding.ObservableField<java.lang.String> modelEndDate = null;


    // 0x1ff spans bits 0 to 8, so all reads are skipped when nothing is dirty.
    if ((dirtyFlags & 0x1ffL) != 0) {
        // 0x103 is model (0x1), couponShowName (0x2) and invalidate-all (0x100); each later
        // section follows the same pattern with its own bit.
        if ((dirtyFlags & 0x103L) != 0) {

                if (model != null) {
                    // read model.couponShowName
                    modelCouponShowName = model.couponShowName;
                }
                // Registers the current field object in slot 1, even when null, so a field object
                // replaced on the model is watched instead of the old one; with a null model the
                // value stays null.
                updateRegistration(1, modelCouponShowName);


                if (modelCouponShowName != null) {
                    // read model.couponShowName.get()
                    modelCouponShowNameGet = modelCouponShowName.get();
                }
        }
        if ((dirtyFlags & 0x105L) != 0) {

                if (model != null) {
                    // read model.canUse
                    modelCanUse = model.canUse;
                }
                updateRegistration(2, modelCanUse);


                if (modelCanUse != null) {
                    // read model.canUse.get()
                    modelCanUseGet = modelCanUse.get();
                }
        }
        if ((dirtyFlags & 0x109L) != 0) {

                if (model != null) {
                    // read model.nameSize
                    modelNameSize = model.nameSize;
                }
                updateRegistration(3, modelNameSize);


                // safeUnbox turns a null Integer into 0, so an unset nameSize gives text size 0.
                if (modelNameSize != null) {
                    // read model.nameSize.get()
                    modelNameSizeGetValue = ViewDataBinding.safeUnbox(modelNameSize.get());
                }
        }
        if ((dirtyFlags & 0x111L) != 0) {

                if (model != null) {
                    // read model.name
                    modelName = model.name;
                }
                updateRegistration(4, modelName);


                if (modelName != null) {
                    // read model.name.get()
                    modelNameGet = modelName.get();
                }
        }
        if ((dirtyFlags & 0x121L) != 0) {

                if (model != null) {
                    // read model.charmValue
                    modelCharmValue = model.charmValue;
                }
                updateRegistration(5, modelCharmValue);


                if (modelCharmValue != null) {
                    // read model.charmValue.get()
                    modelCharmValueGet = modelCharmValue.get();
                }
        }
        if ((dirtyFlags & 0x141L) != 0) {

                if (model != null) {
                    // read model.showiIvLeftCouponNameTv
                    modelShowiIvLeftCouponNameTv = model.showiIvLeftCouponNameTv;
                }
                updateRegistration(6, modelShowiIvLeftCouponNameTv);


                if (modelShowiIvLeftCouponNameTv != null) {
                    // read model.showiIvLeftCouponNameTv.get()
                    modelShowiIvLeftCouponNameTvGetValue = ViewDataBinding.safeUnbox(modelShowiIvLeftCouponNameTv.get());
                }
        }
        if ((dirtyFlags & 0x181L) != 0) {

                if (model != null) {
                    // read model.endDate
                    modelEndDate = model.endDate;
                }
                updateRegistration(7, modelEndDate);


                if (modelEndDate != null) {
                    // read model.endDate.get()
                    modelEndDateGet = modelEndDate.get();
                }
        }
    }
    // Views are written only for their own dirty bits; e.g. if only charmValue changed, dirtyFlags
    // is 0x20, only the 0x121 test passes and only charmTv's text is set.
    if ((dirtyFlags & 0x121L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.charmTv, modelCharmValueGet);
    }
    if ((dirtyFlags & 0x111L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponNameTv, modelNameGet);
    }
    if ((dirtyFlags & 0x181L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeTv, modelEndDateGet);
    }
    if ((dirtyFlags & 0x105L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitAmoutTv, modelCanUseGet);
    }
    if ((dirtyFlags & 0x109L) != 0) {

        // limitAmoutTv takes its text from canUse and its size from nameSize under separate bits,
        // so either can change alone.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.limitAmoutTv, modelNameSizeGetValue);
    }
    if ((dirtyFlags & 0x141L) != 0) {

        // The Integer from the model is used directly as a View visibility constant; 0, which a
        // null value or a null model also yields, is View.VISIBLE.
        this.mboundView1.setVisibility(modelShowiIvLeftCouponNameTvGetValue);
    }
    if ((dirtyFlags & 0x103L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponDes, modelCouponShowNameGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): model.couponShowName
      flag 2 (0x4L): model.canUse
      flag 3 (0x8L): model.nameSize
      flag 4 (0x10L): model.name
      flag 5 (0x20L): model.charmValue
      flag 6 (0x40L): model.showiIvLeftCouponNameTv
      flag 7 (0x80L): model.endDate
      flag 8 (0x100L): null
    flag mapping end*/
}
