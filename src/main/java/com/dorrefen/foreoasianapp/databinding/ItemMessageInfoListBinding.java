/*
 * Holds typed references to the views of the item_message_info_list layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree from that layout and delegate to bind.
 * bind checks six child IDs in turn and throws a NullPointerException naming the first one it
 * cannot find. The root itself is exposed twice: as the private rootView behind getRoot and as the
 * public cardLayout field.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class ItemMessageInfoListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as the root view; bind assigns it by casting the root rather than by
     * an ID lookup.
     */
    @NonNull
    public final RelativeLayout cardLayout;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final ImageView guoqiImg;

    @NonNull
    public final TextView messageContent;

    /**
     * Typed as the app's ResizableImageView, so a view of another class under message_sku_icon
     * causes a ClassCastException when bind assigns the lookup result.
     */
    @NonNull
    public final ResizableImageView messageSkuIcon;

    @NonNull
    public final TextView messageTypeTitle;

    @NonNull
    public final ImageView nextImg;

    @NonNull
    public final RelativeLayout typeTitleRl;

    private ItemMessageInfoListBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout cardLayout, @NonNull TextView dateTv,
            @NonNull ImageView guoqiImg, @NonNull TextView messageContent,
            @NonNull ResizableImageView messageSkuIcon, @NonNull TextView messageTypeTitle,
            @NonNull ImageView nextImg, @NonNull RelativeLayout typeTitleRl) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.dateTv = dateTv;
        this.guoqiImg = guoqiImg;
        this.messageContent = messageContent;
        this.messageSkuIcon = messageSkuIcon;
        this.messageTypeTitle = messageTypeTitle;
        this.nextImg = nextImg;
        this.typeTitleRl = typeTitleRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageInfoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageInfoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only shapes the layout params; addView
        // below does the attaching and requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_message_info_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageInfoListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a RelativeLayout fails
            // here with a ClassCastException, and cardLayout never produces a missing-ID message.
            RelativeLayout cardLayout = (RelativeLayout) rootView;

            // From here id tracks the ID being searched; if date_tv is found but guoqi_img is not,
            // the block is left with id equal to R.id.guoqi_img.
            id = R.id.date_tv;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.guoqi_img;
            ImageView guoqiImg = ViewBindings.findChildViewById(rootView, id);
            if (guoqiImg == null) {
                break missingId;
            }

            id = R.id.message_content;
            TextView messageContent = ViewBindings.findChildViewById(rootView, id);
            if (messageContent == null) {
                break missingId;
            }

            id = R.id.message_sku_icon;
            ResizableImageView messageSkuIcon = ViewBindings.findChildViewById(rootView, id);
            if (messageSkuIcon == null) {
                break missingId;
            }

            id = R.id.message_type_title;
            TextView messageTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (messageTypeTitle == null) {
                break missingId;
            }

            id = R.id.next_img;
            ImageView nextImg = ViewBindings.findChildViewById(rootView, id);
            if (nextImg == null) {
                break missingId;
            }

            id = R.id.type_title_rl;
            RelativeLayout typeTitleRl = ViewBindings.findChildViewById(rootView, id);
            if (typeTitleRl == null) {
                break missingId;
            }

            return new ItemMessageInfoListBinding((RelativeLayout) rootView, cardLayout, dateTv,
                    guoqiImg, messageContent, messageSkuIcon, messageTypeTitle, nextImg,
                    typeTitleRl);
        }
        // Resolves the recorded int ID to its resource name so the exception message shows a
        // layout ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
