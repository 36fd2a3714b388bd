/*
 * A RelativeLayout that switches its whole area between the content and four status screens:
 * loading, empty, error and no network. Each status view is created on the first matching show
 * call, added at index 0, and its id recorded in statusViewIds. Later show calls reuse that view
 * and hide every other child by id. showContent does the reverse, showing each child whose id is
 * not recorded, and onFinishInflate calls it so the XML children start out visible. Detaching
 * removes the status views and clears their references, so they are built afresh after the view is
 * attached again.
 */
package com.dorrefen.foreoasianapp.shop.testmodel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorrefen.foreoasianapp.R;

import java.util.ArrayList;

/*
    视图状态管理View
 */

public class MultipleStatusView extends RelativeLayout {
    /**
     * 内容视图
     */
    public static final int VIEW_STATUS_CONTENT = 0;

    /**
     * 加载视图
     */
    public static final int VIEW_STATUS_LOADING = 1;

    /**
     * 空视图
     */

    public static final int VIEW_STATUS_EMPTY = 2;

    /**
     * 错误视图
     */

    public static final int VIEW_STATUS_ERROR = 3;

    /**
     * 没网络视图
     */

    public static final int VIEW_STATUS_NO_NETWORK = 4;

    private static final String TAG = "MultipleStatusView";
    /**
     * Marks that no content layout was given in XML. In that case the children declared inside
     * this view act as the content.
     */
    private static final int NO_RESOURCE = -1;
    /**
     * One LayoutParams object is shared by every default status view within one instance of this
     * class.
     */
    private final RelativeLayout.LayoutParams MATCH_PARENT_PARAMS =
            new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    private int emptyLayoutId;
    private int errorLayoutId;
    private int loadingLayoutId;
    private int noNetworkLayoutId;
    private int contentLayoutId;

    private View.OnClickListener retryListener;

    // 记录当前视图状态，默认内容视图
    private int viewStatus = VIEW_STATUS_CONTENT;

    // 添加自定义视图之后，保存该视图ID，以便于显示的时候对除这些视图之外的其他视图进行隐藏
    private final ArrayList<Integer> statusViewIds = new ArrayList<>();

    private LayoutInflater inflater;

    private View emptyView;
    private View errorView;
    private View loadingView;
    private View noNetworkView;
    private View contentView;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView, defStyleAttr, 0);
        // Each status layout falls back to a built-in default when its attribute is absent. The
        // content layout has no default.
        emptyLayoutId = typedArray.getResourceId(R.styleable.MultipleStatusView_emptyView, R.layout.empty_view);
        errorLayoutId = typedArray.getResourceId(R.styleable.MultipleStatusView_errorView, R.layout.error_view);
        loadingLayoutId = typedArray.getResourceId(R.styleable.MultipleStatusView_loadingView, R.layout.loading_view);
        noNetworkLayoutId = typedArray.getResourceId(R.styleable.MultipleStatusView_noNetworkView, R.layout.no_network_view);
        contentLayoutId = typedArray.getResourceId(R.styleable.MultipleStatusView_contentView, NO_RESOURCE);


        typedArray.recycle();

        this.inflater = LayoutInflater.from(getContext());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        showContent();
    }

    /**
     * Inflater is nulled here and created again on the next inflate. The status view fields are
     * cleared along with the removed views.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // contentView is neither removed nor cleared here, so it survives detaching.
        removeViews(emptyView, loadingView, errorView, noNetworkView);
        emptyView = loadingView = errorView = noNetworkView = null;
        if (statusViewIds != null) {
            statusViewIds.clear();
        }

        // The dropped listener must be set again before the status views are recreated, because
        // they only pick it up when first created.
        if (retryListener != null)
            retryListener = null;

        inflater = null;
    }

    public int getViewStatus() {
        return this.viewStatus;
    }

    /**
     * Takes effect only for status views not yet created. Views already added keep whatever
     * listener they got when first shown.
     */
    public void setOnRetryClickListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    public final void showEmptyView() {
        showEmptyView(emptyLayoutId, MATCH_PARENT_PARAMS);
    }

    /**
     * A new view is inflated on every call, but only the first call's view is kept. Once emptyView
     * exists, later calls ignore both the new view and layoutParams.
     */
    public final void showEmptyView(int layoutId, ViewGroup.LayoutParams layoutParams) {
        View view = inflateView(layoutId);
        showEmptyView(view, layoutParams);
    }

    public final void showEmptyView(View view, ViewGroup.LayoutParams layoutParams) {
        checkNotNull(view, "Empty view is null!");

        viewStatus = VIEW_STATUS_EMPTY;

        if (emptyView == null) {
            emptyView = view;

            // The retry hook is wired only if the layout has a view with this id and a listener
            // has already been set.
            View tempView = emptyView.findViewById(R.id.empty_retry_view);

            if (retryListener != null && tempView != null) {
                tempView.setOnClickListener(retryListener);
            }

            statusViewIds.add(emptyView.getId());

            // Index 0 places the status view first among the children. showOnlyChild then hides
            // all the others.
            addView(emptyView, 0, layoutParams);
        }
        showOnlyChild(emptyView.getId());

    }

    public final void showError() {
        showError(errorLayoutId, MATCH_PARENT_PARAMS);
    }

    /**
     * Same reuse rule as showEmptyView: only the first view and its params are used.
     */
    public final void showError(int layoutId, ViewGroup.LayoutParams layoutParams) {
        View view = inflateView(layoutId);
        showError(view, layoutParams);
    }

    public final void showError(View view, ViewGroup.LayoutParams layoutParams) {
        checkNotNull(view, "Error view is null!");

        viewStatus = VIEW_STATUS_ERROR;

        if (errorView == null) {
            errorView = view;

            View tempView = errorView.findViewById(R.id.error_retry_view);
            if (retryListener != null && tempView != null) {
                tempView.setOnClickListener(retryListener);
            }

            statusViewIds.add(errorView.getId());

            addView(errorView, 0, layoutParams);
        }

        showOnlyChild(errorView.getId());
    }

    public final void showLoading() {
        showLoading(loadingLayoutId, MATCH_PARENT_PARAMS);
    }

    public final void showLoading(int layoutId, ViewGroup.LayoutParams layoutParams) {
        View view = inflateView(layoutId);
        showLoading(view, layoutParams);
    }

    /**
     * The loading screen gets no retry hook, unlike the other three status views.
     */
    public final void showLoading(View view, ViewGroup.LayoutParams layoutParams) {
        checkNotNull(view, "Loading view is null!");

        viewStatus = VIEW_STATUS_LOADING;
        if (loadingView == null) {
            this.loadingView = view;

            statusViewIds.add(loadingView.getId());

            addView(loadingView, 0, layoutParams);
        }

        showOnlyChild(loadingView.getId());
    }

    public final void showNoNetwork() {
        showNoNetwork(noNetworkLayoutId, MATCH_PARENT_PARAMS);
    }

    public final void showNoNetwork(int layoutId, ViewGroup.LayoutParams layoutParams) {
        View view = inflateView(layoutId);
        showNoNetwork(view, layoutParams);
    }

    public final void showNoNetwork(View view, ViewGroup.LayoutParams layoutParams) {
        checkNotNull(view, "No network view is null!");

        viewStatus = VIEW_STATUS_NO_NETWORK;

        if (noNetworkView == null) {
            noNetworkView = view;

            View tempView = noNetworkView.findViewById(R.id.no_network_retry_view);
            if (retryListener != null && tempView != null) {
                tempView.setOnClickListener(retryListener);
            }

            statusViewIds.add(noNetworkView.getId());

            addView(noNetworkView, 0, layoutParams);
        }

        showOnlyChild(noNetworkView.getId());
    }

    public final void showContent() {
        viewStatus = VIEW_STATUS_CONTENT;
        // Only a layout named by the contentView attribute is inflated, and only once. Without it,
        // the existing children serve as the content.
        if (contentView == null && contentLayoutId != NO_RESOURCE) {
            contentView = inflateView(contentLayoutId);
            addView(contentView, 0, MATCH_PARENT_PARAMS);
        }

        updateChildVisibility();
    }

    /**
     * Any child whose id is not in statusViewIds counts as content and is shown, so content
     * children may use any id that no status view uses.
     */
    private void updateChildVisibility() {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            boolean contentView = !statusViewIds.contains(child.getId());
            child.setVisibility(contentView ? View.VISIBLE : View.GONE);
        }
    }

    private View inflateView(int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        // With a null root the layout's own root view comes back without parent params, so the
        // params later passed to addView decide its size.
        return inflater.inflate(layoutId, null);
    }

    /**
     * 显示只有一个子视图，同时隐藏除这个的其他视图
     *
     * @param excludeId 除了excludeId之外，其他子视图都隐藏
     */
    private void showOnlyChild(int excludeId) {
        // Matching is by id, not by instance. Every child sharing excludeId is shown, so status
        // layouts and content children need distinct ids.
        final int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            boolean visible = child.getId() == excludeId;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Exceptions from removeView are caught and printed, so detaching continues past a failure.
     */
    private void removeViews(View ...views) {
        if (views == null) return;

        try {
            for (View view : views) {
                if (view != null)
                    removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
