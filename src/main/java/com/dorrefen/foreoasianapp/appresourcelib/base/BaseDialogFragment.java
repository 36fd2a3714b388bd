/*
 * Builds the dialog's view in onCreateView: an inflater bound to the theme from getThemeResId
 * inflates a wrapper layout that holds the loading and error views, and the content goes into its
 * slot, either from createViewBinding or from initLayoutResId through a ViewStub. onViewCreated
 * then hides the loading and, when there is a dialog, routes the back key by
 * handleBackPressedEnable. Subclasses switch the loading and error views with the show and hide
 * methods, which do nothing while a view is still null, so calls before onCreateView or against a
 * layout without that view are harmless. popBackStack chooses between the navigation back stack
 * and dismiss.
 */
package com.dorrefen.foreoasianapp.appresourcelib.base;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrefen.common.model.ThemeStyle;
import com.dorrefen.foreoasianapp.appresourcelib.R;
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType;
import com.dorrefen.foreoasianapp.appresourcelib.customview.RequestErrorView;
import com.dorrefen.foreoasianapp.appresourcelib.ktext.ViewExtKt;
import com.dorrefen.foreoasianapp.appresourcelib.utils.ViewExtensionKt;
import com.dorrefen.foreoasianapp.commonresourcelib.ViewModelFactory;
import com.google.android.material.color.MaterialColors;
import com.kanyun.kace.AndroidExtensions;

import javax.inject.Inject;

import dagger.android.support.DaggerDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.droidsonroids.gif.GifImageView;

/**
 * Dialog fragment base of the library, the dialog counterpart of AppResourceBaseFragment: Dagger
 * injection, the library theme, the full-screen loading and request-error views around the
 * content, and optional back key handling.
 */
public abstract class BaseDialogFragment extends DaggerDialogFragment implements AndroidExtensions {

    /**
     * Filled in by Dagger when the fragment attaches; getViewModelFactory hands it back as is, so
     * it is null before then.
     */
    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * Set in onCreateView; it holds the loading and error views and the content.
     */
    protected View rootView;

    /**
     * Looked up in the wrapper layout by id and may stay null; every use goes through a null check
     * or setVisible.
     */
    private ViewGroup viewGroupFullLoading;
    private GifImageView viewGifAnimation;
    private LottieAnimationView viewLottieAnimation;
    protected RequestErrorView viewGroupPagerError;

    /**
     * False by default, so the back key closes the dialog as usual until a subclass turns this on.
     */
    private boolean handleBackPressedEnable = false;

    /**
     * Layout of the content, used when createViewBinding gives no binding.
     */
    @LayoutRes
    public abstract int initLayoutResId();

    /**
     * Gets the themed inflater and the content LinearLayout; the root must not be attached here,
     * because onCreateView adds it to that container and a view that already has a parent cannot
     * be added again.
     */
    @Nullable
    public ViewBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    /**
     * Null means the dialog has no style of its own, so isDarkTheme and getThemeResId fall back to
     * AppResourceConfig.
     */
    @Nullable
    public ThemeStyle getThemeStyle() {
        return null;
    }

    public boolean isDarkTheme() {
        ThemeStyle style = getThemeStyle();
        if (style == null) {
            return AppResourceConfig.Companion.isDarkTheme();
        }
        // Only FAQ and LELO count as dark; any other explicit style is light.
        return style == ThemeStyle.FAQ.INSTANCE || style == ThemeStyle.LELO.INSTANCE;
    }

    /**
     * An explicit getThemeStyle() wins over the configured resource type; the light theme is the
     * fallback.
     */
    public int getThemeResId() {
        ThemeStyle style = getThemeStyle();
        if (style == ThemeStyle.FAQ.INSTANCE) {
            return R.style.Theme_FAQAPP_AppResource;
        } else if (style == ThemeStyle.LELO.INSTANCE) {
            return R.style.Theme_LELONEWSAPP_AppResource;
        } else if (style != null) {
            return R.style.Theme_Dorrefen4YouLight_AppResource;
        }
        // Without its own style, the resource type picks the theme: for example, Dorrefen with the
        // configured style LELO gives the LELO theme, while Dorrefen with any other configured
        // style drops to the light theme below.
        AppResourceType type = AppResourceConfig.Companion.getHandle().getAppResourceType();
        if (type == AppResourceType.FAQAppResource.INSTANCE) {
            return R.style.Theme_FAQAPP_AppResource;
        } else if (type == AppResourceType.LELOAppResource.INSTANCE) {
            return R.style.Theme_LELONEWSAPP_AppResource;
        } else if (type == AppResourceType.DorrefenAppResource.INSTANCE) {
            ThemeStyle configured = AppResourceConfig.Companion.getHandle().getThemeStyle();
            if (configured == ThemeStyle.FAQ.INSTANCE) {
                return R.style.Theme_FAQAPP_AppResource;
            } else if (configured == ThemeStyle.LELO.INSTANCE) {
                return R.style.Theme_LELONEWSAPP_AppResource;
            }
        }
        return R.style.Theme_Dorrefen4YouLight_AppResource;
    }

    /**
     * Whether the content is padded by the status bar; the navigation bar always pads it.
     */
    public boolean isApplyStatusBar() {
        return false;
    }

    @NonNull
    public ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    public boolean getHandleBackPressedEnable() {
        return handleBackPressedEnable;
    }

    /**
     * When true, the back key goes to onBackPressed instead of closing the dialog.
     */
    public void setHandleBackPressedEnable(boolean handleBackPressedEnable) {
        this.handleBackPressedEnable = handleBackPressedEnable;
    }

    public void onBackPressed() {
        Log.w(getClass().getName(), "onBackPressed");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cloning the inflater with the theme wrapper makes the theme attributes in both the
        // wrapper and the content layouts resolve against getThemeResId, not the activity's theme.
        LayoutInflater layoutInflater = inflater.cloneInContext(new ContextThemeWrapper(requireActivity(), getThemeResId()));
        // Not attached to container: the dialog fragment puts the returned view into its dialog
        // itself.
        rootView = layoutInflater.inflate(R.layout.app_resource_viewstub_view, container, false);
        LinearLayout fragmentContent = rootView.findViewById(R.id.fragment_content);
        ViewBinding viewBinding = createViewBinding(layoutInflater, fragmentContent);
        View content;
        if (viewBinding != null) {
            content = viewBinding.getRoot();
            fragmentContent.addView(content);
        } else {
            ViewStub viewStub = rootView.findViewById(R.id.view_stub_content);
            viewStub.setLayoutResource(initLayoutResId());
            content = viewStub.inflate();
        }
        // Only the content view is padded for insets here; the loading and error views around it
        // are left alone.
        ViewExtKt.applyWindowInsets(content, null, isApplyStatusBar(), true);

        viewGroupFullLoading = rootView.findViewById(R.id.view_group_full_screen_loading);
        viewGifAnimation = rootView.findViewById(R.id.view_gif_animation);
        viewLottieAnimation = rootView.findViewById(R.id.view_lottie_animation);
        viewGroupPagerError = rootView.findViewById(R.id.view_group_pager_error);
        // Given the same theme id so the error view matches the content.
        if (viewGroupPagerError != null) {
            viewGroupPagerError.renderTheme(getThemeResId());
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading view starts hidden whatever the layout says; a subclass that overrides
        // onViewCreated and shows loading before calling super would see it hidden again.
        hideFullScreenLoading();
        // There is no dialog when the fragment is shown as a plain fragment, and then no key
        // listener is set.
        if (getDialog() != null) {
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                // Both the down and the up event of back are consumed so the dialog stays open,
                // but onBackPressed runs only once, on up; other keys return false and keep their
                // default handling.
                if (handleBackPressedEnable && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        onBackPressed();
                    }
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * Pads the whole dialog by the status bar height, or takes that padding away.
     */
    public void setFakeStatusBarPadding(boolean isShowFakeStatusBar) {
        if (rootView == null || getContext() == null) {
            return;
        }
        // setPadding replaces all four sides, so any left, right or bottom padding the root had is
        // set to 0 as well.
        int top = isShowFakeStatusBar ? ViewExtensionKt.getStatusBarHeight(getContext()) : 0;
        rootView.setPadding(0, top, 0, 0);
    }

    public int getThemeAttrColor(@AttrRes int attrResId) {
        // Colors resolve against the library theme, not the activity's; an attribute the theme
        // lacks yields white.
        return MaterialColors.getColor(new ContextThemeWrapper(getContext(), getThemeResId()), attrResId, Color.WHITE);
    }

    public void setFullScreenLoadingBackgroundColor(@ColorInt int color) {
        if (viewGroupFullLoading != null) {
            viewGroupFullLoading.setBackgroundColor(color);
        }
    }

    /**
     * Dorrefen and FAQ show the Lottie animation and LELO the GIF; any other type just the
     * container. The error view is hidden under it.
     */
    public void showFullScreenLoading() {
        AppResourceType type = AppResourceConfig.Companion.getHandle().getAppResourceType();
        if (type == AppResourceType.DorrefenAppResource.INSTANCE || type == AppResourceType.FAQAppResource.INSTANCE) {
            setVisible(viewLottieAnimation, true);
            if (viewLottieAnimation != null) {
                viewLottieAnimation.playAnimation();
            }
            setVisible(viewGifAnimation, false);
        } else if (type == AppResourceType.LELOAppResource.INSTANCE) {
            setVisible(viewLottieAnimation, false);
            setVisible(viewGifAnimation, true);
        }
        setVisible(viewGroupFullLoading, true);
        setVisible(viewGroupPagerError, false);
    }

    public void hideFullScreenLoading() {
        // The Lottie animation is cancelled so it stops playing while hidden; the error view is
        // not touched, which lets showErrorScreen call this and keep the error visible.
        setVisible(viewLottieAnimation, false);
        if (viewLottieAnimation != null) {
            viewLottieAnimation.cancelAnimation();
        }
        setVisible(viewGifAnimation, false);
        setVisible(viewGroupFullLoading, false);
    }

    /**
     * Hides the loading and shows the request-error view; its retry button runs onRetryListener.
     */
    public void showErrorScreen(@Nullable Function0<Unit> onRetryListener) {
        hideFullScreenLoading();
        setVisible(viewGroupPagerError, true);
        if (viewGroupPagerError != null) {
            viewGroupPagerError.setOnRetryListener(onRetryListener);
        }
    }

    public void hideErrorScreen() {
        setVisible(viewGroupPagerError, false);
    }

    /**
     * Leaves this dialog: a navigation page pops its destination, a dialog shown by a page closes itself.
     */
    public void popBackStack() {
        // The parent is a NavHostFragment when this dialog is a navigation destination; popping
        // through its NavController keeps the navigation back stack in step, whereas dismiss would
        // not remove the destination from it.
        if (getParentFragment() instanceof NavHostFragment) {
            NavHostFragment.findNavController(this).popBackStack();
        } else {
            dismiss();
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no space in the layout.
     */
    private static void setVisible(@Nullable View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
