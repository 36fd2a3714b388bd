/*
 * Binds the ufo_panel_wake_up_fragment layout to typed fields: inflate builds the tree and passes
 * its root to bind, which resolves nine child views by id and treats the root itself as the
 * wake-up container. The toolbar, the wake-up layout and the title bar are app-specific view
 * classes found the same way as the framework views. Construction succeeds only when every lookup
 * finds a view; otherwise bind throws a NullPointerException carrying the resource name of the
 * first absent id, so the layout resource and this class must keep the same ids and view types.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget.UfoWakeUpLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.SwitchTitleBar;

public final class UfoPanelWakeUpFragmentBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot; the same object is also exposed as wakeUpContainer.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final CardView reminderCardView;

    @NonNull
    public final AppCompatImageView reminderDismissView;

    @NonNull
    public final TextView reminderMessageView;

    @NonNull
    public final TextView reminderTitle;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final GlobalToolbar toolbar;

    /**
     * Not looked up by id: bind assigns the root view to it, so it and getRoot refer to one
     * object.
     */
    @NonNull
    public final ConstraintLayout wakeUpContainer;

    @NonNull
    public final UfoWakeUpLayout wakeUpLayout;

    @NonNull
    public final SwitchTitleBar wakeUpTitle;

    /**
     * Private; bind is its only caller, so every field is non-null once an instance exists.
     */
    private UfoPanelWakeUpFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView description, @NonNull CardView reminderCardView,
            @NonNull AppCompatImageView reminderDismissView,
            @NonNull TextView reminderMessageView, @NonNull TextView reminderTitle,
            @NonNull NestedScrollView scrollView, @NonNull GlobalToolbar toolbar,
            @NonNull ConstraintLayout wakeUpContainer, @NonNull UfoWakeUpLayout wakeUpLayout,
            @NonNull SwitchTitleBar wakeUpTitle) {
        this.rootView = rootView;
        this.description = description;
        this.reminderCardView = reminderCardView;
        this.reminderDismissView = reminderDismissView;
        this.reminderMessageView = reminderMessageView;
        this.reminderTitle = reminderTitle;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.wakeUpContainer = wakeUpContainer;
        this.wakeUpLayout = wakeUpLayout;
        this.wakeUpTitle = wakeUpTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UfoPanelWakeUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UfoPanelWakeUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attaching afterwards means bind gets the layout
        // root instead of parent. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.ufo_panel_wake_up_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UfoPanelWakeUpFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup id is set to the id being searched, so any break jumps past the
        // return with id naming the view that was missing.
        missingId: {
            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.reminderCardView;
            CardView reminderCardView = ViewBindings.findChildViewById(rootView, id);
            if (reminderCardView == null) {
                break missingId;
            }

            id = R.id.reminderDismissView;
            AppCompatImageView reminderDismissView = ViewBindings.findChildViewById(rootView, id);
            if (reminderDismissView == null) {
                break missingId;
            }

            id = R.id.reminderMessageView;
            TextView reminderMessageView = ViewBindings.findChildViewById(rootView, id);
            if (reminderMessageView == null) {
                break missingId;
            }

            id = R.id.reminderTitle;
            TextView reminderTitle = ViewBindings.findChildViewById(rootView, id);
            if (reminderTitle == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast happens mid-sequence, so a root that is not a ConstraintLayout throws
            // ClassCastException before wakeUpLayout and wakeUpTitle are searched, and before a
            // missing one of them could be reported.
            ConstraintLayout wakeUpContainer = (ConstraintLayout) rootView;

            id = R.id.wakeUpLayout;
            UfoWakeUpLayout wakeUpLayout = ViewBindings.findChildViewById(rootView, id);
            if (wakeUpLayout == null) {
                break missingId;
            }

            id = R.id.wakeUpTitle;
            SwitchTitleBar wakeUpTitle = ViewBindings.findChildViewById(rootView, id);
            if (wakeUpTitle == null) {
                break missingId;
            }

            // The root is cast again here for the rootView field, so wakeUpContainer and rootView
            // end up as the same reference.
            return new UfoPanelWakeUpFragmentBinding((ConstraintLayout) rootView, description,
                    reminderCardView, reminderDismissView, reminderMessageView, reminderTitle,
                    scrollView, toolbar, wakeUpContainer, wakeUpLayout, wakeUpTitle);
        }
        // Example: if only wakeUpTitle is missing, id still holds R.id.wakeUpTitle, and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
