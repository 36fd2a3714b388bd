/*
 * Holds typed references to the views of the item_message_list layout, whose root is a
 * QMUILinearLayout from the QMUI library. inflate builds the tree from the layout resource and
 * hands it to bind. bind reuses the root as cardLayout, then looks up seven children by ID and
 * constructs the binding. If a child is missing, it throws a NullPointerException naming the first
 * ID it could not find.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemMessageListBinding implements ViewBinding {
    @NonNull
    private final QMUILinearLayout rootView;

    /**
     * Refers to the same object as rootView; there is no separate card view in the binding.
     */
    @NonNull
    public final QMUILinearLayout cardLayout;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final RelativeLayout itemMessageRl;

    @NonNull
    public final TextView messageContent;

    @NonNull
    public final TextView messageDesc;

    @NonNull
    public final ImageView messageImg;

    @NonNull
    public final TextView typeTitle;

    /**
     * bind finds unReadCount and unReadCountLl each by its own ID anywhere under the root, so this
     * class does not depend on whether one contains the other.
     */
    @NonNull
    public final TextView unReadCount;

    @NonNull
    public final LinearLayout unReadCountLl;

    private ItemMessageListBinding(@NonNull QMUILinearLayout rootView,
            @NonNull QMUILinearLayout cardLayout, @NonNull TextView dateTv,
            @NonNull RelativeLayout itemMessageRl, @NonNull TextView messageContent,
            @NonNull TextView messageDesc, @NonNull ImageView messageImg,
            @NonNull TextView typeTitle, @NonNull TextView unReadCount,
            @NonNull LinearLayout unReadCountLl) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.dateTv = dateTv;
        this.itemMessageRl = itemMessageRl;
        this.messageContent = messageContent;
        this.messageDesc = messageDesc;
        this.messageImg = messageImg;
        this.typeTitle = typeTitle;
        this.unReadCount = unReadCount;
        this.unReadCountLl = unReadCountLl;
    }

    @Override
    @NonNull
    public QMUILinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params are not derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below rather than the inflater; with attachToParent true
        // and parent null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_message_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // This cast happens first, so a root of another type fails with a ClassCastException
            // before any child lookup.
            QMUILinearLayout cardLayout = (QMUILinearLayout) rootView;

            id = R.id.date_tv;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.item_message_rl;
            RelativeLayout itemMessageRl = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageRl == null) {
                break missingId;
            }

            id = R.id.message_content;
            TextView messageContent = ViewBindings.findChildViewById(rootView, id);
            if (messageContent == null) {
                break missingId;
            }

            id = R.id.message_desc;
            TextView messageDesc = ViewBindings.findChildViewById(rootView, id);
            if (messageDesc == null) {
                break missingId;
            }

            id = R.id.message_img;
            ImageView messageImg = ViewBindings.findChildViewById(rootView, id);
            if (messageImg == null) {
                break missingId;
            }

            id = R.id.type_title;
            TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
            if (typeTitle == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so if both unRead_count and unRead_count_ll are
            // absent, only unRead_count is named in the exception.
            id = R.id.unRead_count;
            TextView unReadCount = ViewBindings.findChildViewById(rootView, id);
            if (unReadCount == null) {
                break missingId;
            }

            id = R.id.unRead_count_ll;
            LinearLayout unReadCountLl = ViewBindings.findChildViewById(rootView, id);
            if (unReadCountLl == null) {
                break missingId;
            }

            // This second cast repeats the one made for cardLayout and cannot fail once that one
            // has passed.
            return new ItemMessageListBinding((QMUILinearLayout) rootView, cardLayout, dateTv,
                    itemMessageRl, messageContent, messageDesc, messageImg, typeTitle, unReadCount,
                    unReadCountLl);
        }
        // Reached only by a break, with id holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
