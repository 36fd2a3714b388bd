/*
 * Base fragment that wires a presenter and view model into the fragment lifecycle, passes device
 * connection callbacks and bus events to overridable hooks, and lends the host activity's dialogs
 * and navigation to subclasses. onCreate registers the fragment with ObserverManager and builds
 * the presenter and model, and each later lifecycle step is forwarded to the presenter.
 * onCreateView inflates the layout once and reuses that view on later creations, so onViewCreated
 * runs initView, initData and the bus subscription only for the first view. onDestroy undoes the
 * registration, subscriptions and timers and detaches drawables from the kept view.
 */
package com.dorrefen.foreoasianapp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.clj.fastble.data.BleDevice;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.AppNotifyEnum;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.helper.DeviceManager;
import com.dorrefen.foreoasianapp.helper.comm.Observer;
import com.dorrefen.foreoasianapp.helper.comm.ObserverManager;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.shop.shopcarv1.ShopCarContainerActivity;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.utils.TUtil;
import com.dorrefen.foreoasianapp.utils.ViewCenterUtils;
import com.dorrefen.foreoasianapp.widget.dialog.LoadingDialog;
import com.kanyun.kace.AndroidExtensions;
import com.kanyun.kace.AndroidExtensionsBase;
import com.kanyun.kace.AndroidExtensionsImpl;
import com.umeng.analytics.MobclickAgent;
import com.vallator.base.sdk.framework.app.mvp.BasePresenter;
import com.vallator.base.sdk.framework.app.mvp.BaseView;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

public abstract class BaseFragment<P extends BasePresenter, M extends BaseViewModel> extends Fragment implements BaseView, Observer, AndroidExtensions {
    /**
     * Bundle key written in onSaveInstanceState and read back in onCreate to restore whether this
     * fragment was hidden.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    /**
     * Inflated once and kept across view recreations; it stays null until the first onCreateView,
     * so findViewById returns null before then.
     */
    protected View contentView = null;
    private Subscription baseSubscribe;
    public P mPresenter;
    public M mModel;
    /**
     * True only while the current view is the freshly inflated one; onViewCreated uses it so setup
     * does not run a second time on the reused view.
     */
    protected boolean isFirstLoad = true;
    protected Unbinder unbinder;
    public Activity activity;

    /**
     * 上一次点击的时间
     */
    private long lastClickTime;

    /**
     * Every subscription returned by timer is kept here so onDestroy can cancel any that are still
     * pending.
     */
    private List<Subscription> timerList = new ArrayList<>();
    /**
     * Starts as the device held by DeviceManager at creation and is replaced whenever onConnected
     * reports a device.
     */
    public BleDevice mDevice;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After a restore, the saved hidden flag is applied again so that fragments which were
        // hidden do not all become visible when the manager recreates them.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
        //从单例获取当前设备
        mDevice = DeviceManager.getInstance().getDevice();
        // Registration with ObserverManager happens in initParam, so a subclass that overrides it
        // must call super or it never gets device callbacks.
        initParam();
        //通过泛型创建presenter和ViewModel
        attachPre();

        // Each presenter call is guarded because attachPre swallows failures and can leave
        // mPresenter null.
        if (mPresenter != null) {
            mPresenter.onCreate();
        }
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        //统计该页面的耗时
        MobclickAgent.onPageStart(getClass().getSimpleName());
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        //统计该页面的耗时
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }


    @CallSuper
    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // Cancels every timer created by timer() that has not yet finished, before the presenter
        // is torn down.
        for (Subscription subscription : timerList) {
            if (subscription != null) {
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (baseSubscribe != null && !baseSubscribe.isUnsubscribed()) {
            baseSubscribe.unsubscribe();
        }
        // Balances the addObserver in initParam, so the manager stops calling back into this
        // fragment.
        ObserverManager.getInstance().deleteObserver(this);
        // contentView is kept for reuse across view recreation, so it is released only here.
        if (contentView != null) {
            // Walks the kept view tree, clearing background drawable callbacks and stripping
            // children.
            unbindDrawables(contentView);
        }
        super.onDestroy();
    }


    /**
     * Empty hook for subclasses; it is reached both from disConnected and from the bus event
     * handled by baseSubscriber.
     */
    protected void onDeviceDisconnect() {
        //设备连接断开广播
    }

    /**
     * Empty hook reached from onConnected after mDevice is updated, and from baseSubscriber.
     */
    protected void onDeviceConnect() {
        //设备连接成功广播
    }

    @Override
    public void onStartConnected() {

    }

    /**
     * Stores the reported device before calling the hook, so overrides already see the new
     * mDevice.
     */
    @Override
    public void onConnected(BleDevice device) {
        //连接成功
        mDevice = device;
        onDeviceConnect();
    }

    /**
     * Skips the hook once the host activity is finishing, so overrides are not run during
     * teardown; activity must already be set.
     */
    @Override
    public void disConnected(BleDevice device) {
        //连接离开
        if (!activity.isFinishing()) {
            onDeviceDisconnect();
        }
    }

    @Override
    public void onConnectFail() {
        // Failure handling belongs to the host; when the activity is not a BaseActivity the
        // callback is dropped.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).onConnectFail();
        }
    }


    protected void onDeviceInfoRead() {
        //设备详情读取成功广播
    }

    protected void onBleOpen() {
        //Android蓝牙打开
    }

    protected void onBleClose() {
        //Android蓝牙关闭
    }


    @Override
    public void onReadAllInfo(BleDevice device) {
        onDeviceInfoRead();
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves only the hidden flag, which onCreate reads back under STATE_SAVE_IS_HIDDEN.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    /**
     * 初始化参数
     */
    public void initParam() {
        ObserverManager.getInstance().addObserver(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //如果contentView == null，就去重新获取，反之就直接使用
        if (contentView == null) {
            // Inflated with attachToRoot false so the framework adds it to the container itself;
            // ButterKnife binds against this one view, and the result is kept in unbinder.
            contentView = inflater.inflate(getContentLayout(), container, false);
            unbinder = ButterKnife.bind(this, contentView);
            isFirstLoad = true;
        } else {
            isFirstLoad = false;
            //如果contentView不为空，获取它的父类，并把它去掉，不然会发生重复添加view的error
            ViewGroup viewGroup = (ViewGroup) contentView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(contentView);
            }
        }
        return contentView;
    }


    public abstract int getContentLayout();

    public abstract void initData();

    /**
     * Ignores the context argument and hands the host activity to the presenter; does nothing when
     * there is no presenter.
     */
    @Override
    public void loadData(Context context) {
        if (mPresenter != null) {
            mPresenter.loadData(activity);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View setup, initData and the bus subscription run only for the first inflation, because
        // the reused view keeps its state and a second subscription would deliver every event
        // twice.
        if (isFirstLoad) {
            initView();
            initData();
            baseSubscribe = RxBus.subscribe(ChangeEvent.class)
                    .subscribe(baseSubscriber);
        }
        // View model observers are registered again for each view because they are bound to
        // getViewLifecycleOwner, which ends at every onDestroyView.
        if (mModel != null) {
            registorUIChangeLiveDataCallBack(mModel);
        }
    }


    /**
     * 基础数据监听
     */
    public Subscriber baseSubscriber = new Subscriber<ChangeEvent>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(ChangeEvent event) {
            // Each recognized event type calls one hook and any other type is ignored; onCompleted
            // and onError do nothing.
            switch (event.getEventType()) {
                case AppConstants.EVENT_CODE_1002:
                    onDeviceDisconnect();
                    break;
                case AppConstants.EVENT_CODE_1003:
                    onDeviceConnect();
                    break;
                case AppConstants.EVENT_CODE_1100:
                    onBleOpen();
                    break;
                case AppConstants.EVENT_CODE_1101:
                    onBleClose();
                    break;
            }
        }
    };


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops view lookups cached through findViewByIdCached for the destroyed view, so the next
        // view does not get stale results.
        clearFindViewByIdCache();
    }

    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException;
        // the recursion clears each child's drawables before the children are removed.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }


    /**
     * This and the dialog helpers below forward to the host when it is a BaseActivity and
     * otherwise do nothing; this one returns null in that case.
     */
    public LoadingDialog getLoadingDialog() {
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).getLoadingDialog();
        }
        return null;
    }


    @Override
    public void showLoading() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
    }

    public void showBluetoothSearchLoading() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showBluetoothSearchLoading();
        }
    }

    public void dismissBluetoothSearchLoading() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissBluetoothSearchLoading();
        }
    }


    @Override
    public void dismissLoading() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoading();
        }
    }

    public void setLoadingCancelable(boolean cancelable) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setLoadingCancelable(cancelable);
        }
    }

    public void setCenterContentView(String content) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setCenterContentView(content);
        }
    }

    public void setBottomContentView(String btnText, boolean have, View.OnClickListener listener) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setBottomContentView(btnText, have, listener);
        }
    }


    /**
     * find view
     */
    public <T extends View> T findViewById(int id) {
        // Searches only the kept content view, not the host activity's hierarchy.
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    @Override
    public void startActivity(Intent intent) {
        // Launches through the host activity rather than Fragment.startActivity, so activity must
        // be set.
        activity.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * 通知ViewModel绑定
     */
    public void initPresenter() {
        // Links the presenter with this view and the model; mModel may still be null if creating
        // it failed.
        if (mPresenter != null) {
            mPresenter.attachVM(this, mModel);
        }
    }

    public void attachPre() {
        try {
            // TUtil.getT is asked for index 0 and then index 1, matching the order of the P and M
            // type parameters; any exception is swallowed and keeps whatever was assigned before
            // it.
            mPresenter = (P) TUtil.getT(this, 0);
            mModel = (M) TUtil.getT(this, 1);
            activity = getActivity();
            // Gives the presenter its context before initPresenter, so the context is there when
            // attachVM runs.
            if (mPresenter != null) {
                mPresenter.mContext = getActivity();
            }
            initPresenter();
        } catch (Exception ignored) {
        }
    }

    /**
     * 绑定传入的presenter和ViewModel
     *
     * @param presenter
     */
    public void attachPre(P presenter, M viewModant) {
        // Same steps as attachPre() but with supplied instances, for callers that do not build
        // them from type arguments.
        try {
            mPresenter = presenter;
            mModel = viewModant;
            activity = getActivity();
            if (mPresenter != null) {
                mPresenter.mContext = getActivity();
            }
            initPresenter();
        } catch (Exception ignored) {
        }
    }

    /********************************************共用方法**********************************************/

    /**
     * 是否拦截返回键
     */
    public final boolean disposalBackPressed() {
        // Final entry point for the host; subclasses change the behaviour by overriding
        // interceptBackPressed.
        return interceptBackPressed();
    }

    /**
     * @return true = 拦截; false = 不拦截，由activity继续处理
     */
    public boolean interceptBackPressed() {
        return false;
    }

    /**
     * 用于防止重复点击
     */
    public boolean isFastDoubleClick() {
        return isFastDouble(500);
    }

    public boolean isFastDouble(int duringTime) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // With a 500 ms window, clicks at 1000 and 1300 give a gap of 300, so the second is a
        // double click and lastClickTime stays 1000; a click at 1600 gives 600 and is accepted. A
        // gap of zero or less, such as after the clock is set back, counts as a new click, and the
        // very first call is always accepted.
        if (0 < timeD && timeD < duringTime) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    /**
     * 启动页面
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * 启动页面
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        // Built from getContext(), so the fragment must be attached; the bundle becomes top-level
        // extras here, while the container launchers nest it under "bundle".
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    /**
     * 启动页面
     *
     * @param canonicalName 类的全路径
     */
    public void startShopCarContainerActivity(String canonicalName) {
        startShopCarContainerActivity(canonicalName, null);
    }


    /**
     * 启动页面
     *
     * @param canonicalName 类的全路径
     */
    public void startShopCarContainerActivity(String canonicalName, Bundle bundle) {
        // The target fragment is named by its class name under extra "fragment", and its arguments
        // go nested under "bundle" to ShopCarContainerActivity.
        Intent intent = new Intent(activity, ShopCarContainerActivity.class);
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }


    /**
     * 启动页面
     *
     * @param canonicalName 类的全路径
     */
    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null, null);
    }

    /**
     * 启动页面
     *
     * @param canonicalName 类的全路径
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        startContainerActivity(canonicalName, bundle, null);
    }

    /**
     * 启动页面
     *
     * @param canonicalName 类的全路径
     */
    public void startContainerActivity(String canonicalName, Bundle bundle, View view) {
        // Same extras as the shop car launcher, plus the view's center as "x" and "y" when a view
        // is given.
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        if (view != null) {
            int[] centers = ViewCenterUtils.getViewCenter(view);
            intent.putExtra("x", centers[0]);
            intent.putExtra("y", centers[1]);
        }
        startActivity(intent);
    }

    public int getcolor(int color) {
        // Resolves through the host activity's resources, so activity must be set.
        return activity.getResources().getColor(color);
    }

    public void finish() {
        if (activity != null) {
            activity.finish();
        }
    }

    protected void handnotifyMessage(AppNotifyEnum appNotifyEnum) {
        handnotifyMessage(appNotifyEnum, null);
    }


    protected void handnotifyMessage(AppNotifyEnum appNotifyEnum, final OnSurePressListener onSurePressListener) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).handnotifyMessage(appNotifyEnum, onSurePressListener);
        }
    }


    /**
     * 延时执行，页面结束后不再回调
     */
    public Subscription timer(long time, Action1 action1) {
        // The wrapper checks the host when the timer fires and drops the action once the activity
        // is finishing; the subscription is also recorded so onDestroy can cancel it.
        Subscription timer = RxTimer.timerSubscribe(time, new Action1() {
            @Override
            public void call(Object o) {
                if (activity.isFinishing()) {
                    return;
                }
                action1.call(o);
            }
        });
        timerList.add(timer);
        return timer;
    }

    /**
     * 设备断开弹窗
     */
    public void pupDisconnectDialog() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).pupDisconnectDialog();
        }
    }

    /**
     * 注册UI事件
     */
    protected void registorUIChangeLiveDataCallBack(BaseViewModel baseViewModel) {
        //显示弹窗监听
        baseViewModel.getUC().getShowDialogEvent()
                .observe(getViewLifecycleOwner(), v -> {
                });
        //隐藏弹窗监听
        baseViewModel.getUC().getDismissDialogEvent()
                .observe(getViewLifecycleOwner(), v -> {
                });
        //跳入新页面
        baseViewModel.getUC().getStartActivityEvent()
                .observe(getViewLifecycleOwner(), params -> {
                    // The event map holds the target class and an optional bundle under
                    // ParameterField keys, and both are passed to startActivity(Class, Bundle).
                    Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
                    Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                    startActivity(clz, bundle);
                });
        //跳入新页面
        baseViewModel.getUC().getStartContainerActivityEvent()
                .observe(getViewLifecycleOwner(), params -> {
                    // Passes the canonical name and bundle without a source view, so no center
                    // extras are added.
                    String canonicalName = (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME);
                    Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                    startContainerActivity(canonicalName, bundle);
                });
        //关闭界面
        baseViewModel.getUC().getFinishEvent()
                .observe(getViewLifecycleOwner(), v -> getActivity().finish());
        //关闭上一层
        baseViewModel.getUC().getOnBackPressedEvent()
                .observe(getViewLifecycleOwner(), v -> getActivity().onBackPressed());
    }

    /**
     * 通过反射清除 BaseFragment 层级的 findViewById 缓存
     */
    private void clearFindViewByIdCache() {
        try {
            // 查找到继承树中 BaseFragment 的 Class
            Class<?> baseFragmentClass = findBaseFragmentRecursive(getClass());
            // getDeclaredField sees only the declaring class's fields, so the search walks up to
            // the class named BaseFragment that declares $$androidExtensionsImpl; if that class or
            // the field is renamed, this only logs and returns.
            if (baseFragmentClass == null) {
                Log.d("缓存", "清除失败,找不到 androidExtensionsImpl");
                return;
            }

            // 获取 androidExtensionsImpl 字段
            Field field = baseFragmentClass.getDeclaredField("$$androidExtensionsImpl");
            field.setAccessible(true);
            Object extensionsImpl = field.get(this);

            // 获取 AndroidExtensionsImpl 类的 onViewDestroy 方法
            Class<?> androidExtensionsImplClass = Class.forName("com.kanyun.kace.AndroidExtensionsImpl");
            Method onViewDestroyMethod = androidExtensionsImplClass.getDeclaredMethod("onViewDestroy");
            onViewDestroyMethod.setAccessible(true);
            // Calls onViewDestroy on this fragment's own instance; every failure is only logged,
            // so view destruction carries on.
            onViewDestroyMethod.invoke(extensionsImpl);

            Log.d("缓存", this.getClass().getSimpleName() + " 已清除");
        } catch (NoSuchFieldException e) {
            Log.d("缓存", "清除失败: 找不到字段 $$androidExtensionsImpl");
        } catch (IllegalAccessException e) {
            Log.d("缓存", "清除失败: 无法访问字段 $$androidExtensionsImpl");
        } catch (Exception e) {
            Log.d("缓存", "清除失败: " + e.getMessage());
        }
    }

    /**
     * 递归查找继承树中 BaseFragment 的 Class
     *
     * @param clazz 当前查找的类
     * @return BaseFragment 的 Class，如果未找到则返回 null
     */
    private Class<?> findBaseFragmentRecursive(Class<?> clazz) {
        // Matches on the simple name only, so the first class up the chain named BaseFragment is
        // returned whatever its package; null comes back once the search passes Object.
        if (clazz == null) {
            return null;
        }

        // 检查当前类的简单名称是否为 "BaseFragment"
        if (clazz.getSimpleName().equals("BaseFragment")) {
            return clazz;
        }

        // 递归检查父类
        return findBaseFragmentRecursive(clazz.getSuperclass());
    }

    // Looked up by name in clearFindViewByIdCache
    private final AndroidExtensionsImpl $$androidExtensionsImpl = new AndroidExtensionsImpl();

    @Override
    public <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id, Class<T> viewClass) {
        // Delegates to this fragment's impl, whose cache clearFindViewByIdCache resets when the
        // view is destroyed.
        return $$androidExtensionsImpl.findViewByIdCached(owner, id, viewClass);
    }
}
