/*
 * Holds typed references to the views of the item_merchandise_child layout, so callers can reach
 * them without repeated lookups. Either inflate overload creates the view tree from the layout
 * resource and passes its root to bind. bind finds each required child by ID, wraps the two
 * included sub-layouts in their own binding objects, and passes everything to the private
 * constructor. Callers that already have an inflated root can call bind directly. The fields are
 * final, so one instance reflects one view tree for its whole life.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ItemMerchandiseChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgMerchandise;

    @NonNull
    public final RelativeLayout imgMerchandiseRl;

    /**
     * This is not a view but a nested binding over the view with ID include, so that view's own
     * children are reached through this object's fields rather than by another lookup.
     */
    @NonNull
    public final ActivityShopCarGwpItemChildItemBinding include;

    @NonNull
    public final LinearLayout llGoodsDesc;

    @NonNull
    public final RelativeLayout rlBlackcardGwpContent;

    /**
     * This is the nested binding for rl_blackcard_gwp_content_child, distinct from
     * rlBlackcardGwpContent, which is the plain RelativeLayout with the shorter ID.
     */
    @NonNull
    public final ActivityShopCarBlackcardGwpItemChildItemBinding rlBlackcardGwpContentChild;

    @NonNull
    public final RelativeLayout rlShopGwpContent;

    @NonNull
    public final TextView tvMerchandiseColor;

    @NonNull
    public final TextView tvMerchandiseCount;

    @NonNull
    public final TextView tvMerchandiseName;

    @NonNull
    public final TextView tvMerchandisePrice;

    private ItemMerchandiseChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMerchandise,
            @NonNull RelativeLayout imgMerchandiseRl, @NonNull ActivityShopCarGwpItemChildItemBinding include,
            @NonNull LinearLayout llGoodsDesc, @NonNull RelativeLayout rlBlackcardGwpContent,
            @NonNull ActivityShopCarBlackcardGwpItemChildItemBinding rlBlackcardGwpContentChild,
            @NonNull RelativeLayout rlShopGwpContent, @NonNull TextView tvMerchandiseColor,
            @NonNull TextView tvMerchandiseCount, @NonNull TextView tvMerchandiseName,
            @NonNull TextView tvMerchandisePrice) {
        this.rootView = rootView;
        this.imgMerchandise = imgMerchandise;
        this.imgMerchandiseRl = imgMerchandiseRl;
        this.include = include;
        this.llGoodsDesc = llGoodsDesc;
        this.rlBlackcardGwpContent = rlBlackcardGwpContent;
        this.rlBlackcardGwpContentChild = rlBlackcardGwpContentChild;
        this.rlShopGwpContent = rlShopGwpContent;
        this.tvMerchandiseColor = tvMerchandiseColor;
        this.tvMerchandiseCount = tvMerchandiseCount;
        this.tvMerchandiseName = tvMerchandiseName;
        this.tvMerchandisePrice = tvMerchandisePrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMerchandiseChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMerchandiseChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // that parent while the add is left to addView. When attachToParent is true, parent must
        // be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_merchandise_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMerchandiseChildBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so when a lookup returns null and the block is
        // left, id still names the missing view. For example, if img_merchandise and
        // img_merchandise_rl are found but include is not, the break happens with id equal to
        // R.id.include, and the message names that ID. Lookups run in a fixed order, so only the
        // first missing view is reported.
        missingId: {
            id = R.id.img_merchandise;
            ImageView imgMerchandise = ViewBindings.findChildViewById(rootView, id);
            if (imgMerchandise == null) {
                break missingId;
            }

            id = R.id.img_merchandise_rl;
            RelativeLayout imgMerchandiseRl = ViewBindings.findChildViewById(rootView, id);
            if (imgMerchandiseRl == null) {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // The nested bind runs its own lookups on the included view and may throw for its own
            // missing children before this method checks the rest.
            ActivityShopCarGwpItemChildItemBinding binding_include = ActivityShopCarGwpItemChildItemBinding.bind(include);

            id = R.id.ll_goods_desc;
            LinearLayout llGoodsDesc = ViewBindings.findChildViewById(rootView, id);
            if (llGoodsDesc == null) {
                break missingId;
            }

            id = R.id.rl_blackcard_gwp_content;
            RelativeLayout rlBlackcardGwpContent = ViewBindings.findChildViewById(rootView, id);
            if (rlBlackcardGwpContent == null) {
                break missingId;
            }

            id = R.id.rl_blackcard_gwp_content_child;
            View rlBlackcardGwpContentChild = ViewBindings.findChildViewById(rootView, id);
            if (rlBlackcardGwpContentChild == null) {
                break missingId;
            }
            ActivityShopCarBlackcardGwpItemChildItemBinding binding_rlBlackcardGwpContentChild = ActivityShopCarBlackcardGwpItemChildItemBinding.bind(rlBlackcardGwpContentChild);

            id = R.id.rl_shop_gwp_content;
            RelativeLayout rlShopGwpContent = ViewBindings.findChildViewById(rootView, id);
            if (rlShopGwpContent == null) {
                break missingId;
            }

            id = R.id.tv_merchandise_color;
            TextView tvMerchandiseColor = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchandiseColor == null) {
                break missingId;
            }

            id = R.id.tv_merchandise_count;
            TextView tvMerchandiseCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchandiseCount == null) {
                break missingId;
            }

            id = R.id.tv_merchandise_name;
            TextView tvMerchandiseName = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchandiseName == null) {
                break missingId;
            }

            id = R.id.tv_merchandise_price;
            TextView tvMerchandisePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchandisePrice == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; a root of another type fails here with
            // a ClassCastException after all lookups have passed.
            return new ItemMerchandiseChildBinding((LinearLayout) rootView, imgMerchandise, imgMerchandiseRl, binding_include, llGoodsDesc, rlBlackcardGwpContent, binding_rlBlackcardGwpContentChild, rlShopGwpContent, tvMerchandiseColor, tvMerchandiseCount, tvMerchandiseName, tvMerchandisePrice);
        }
        // Reached only through a break; getResourceName turns the int ID into its full
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
