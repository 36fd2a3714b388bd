/*
 * Drives the shopping-cart screen. Each public method builds a request, calls HomeAboutBiz with
 * the current user token from UserManager, and turns the RxJava response into calls on the
 * ShopCarView or into a toast. The cart list loads set a page index and OrderListBiz.PAGE_SIZE,
 * and they tell the view whether more pages may follow. The SKU calls first fetch SKU options for
 * a dialog, then send the chosen SKU and quantity. Each method that shows the loading dialog casts
 * its Context or Activity to BaseActivity, so the presenter must be built with one. The dialog is
 * hidden again in whichever terminal callback arrives, onCompleted or onError.
 */
package com.dorrefen.foreoasianapp.shop.shopcar;

import android.app.Activity;
import android.content.Context;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.MallSkuListEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.dorrefen.foreoasianapp.shop.bean.ModifyCartSkuEntity;
import com.dorrefen.foreoasianapp.shop.bean.RequestShopcarBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopCarListbean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.ToastUtils;

import app.order.biz.OrderListBiz;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ShopcarPresenter implements ShopCarContract.ShopCarPresenter {
    /**
     * Used to build HomeAboutBiz. In the SKU methods it is also cast to BaseActivity to reach its
     * loadingDialog.
     */
    private Context context;
    public ShopCarContract.ShopCarView view;

    public ShopcarPresenter(Context context, ShopCarContract.ShopCarView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void deleteSelected() {

        // Neither page index nor page size is set on this request, unlike in loadCartPage and
        // loadMoreCart, and no loading dialog is shown for this call.
        RequestShopcarBean requestBean = new RequestShopcarBean();

        // observeOn moves the callbacks to the Android main thread, where the view and toast calls
        // below must run.
        new HomeAboutBiz(context).getShopCart(UserManager.getInstance().getToken(), requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object value) {
                        handleCartResponse((ShopCarListbean) value);
                    }

                    @Override
                    public void onCompleted() {

                        LogUtils2.log("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLongRes(R.string.request_error);
                    }

                    // The result is always shown as page 0 with the more-data flag fixed at true,
                    // whatever the number of items returned.
                    public void handleCartResponse(ShopCarListbean shopCarbean) {
                        if (shopCarbean.isSuccess()) {
                            LogUtils2.log("请求成功=====>" + shopCarbean.toString());
                            view.showCartList(shopCarbean, 0, true);
                        } else {
                            // Assumes a failed response carries at least one error entry; only the
                            // first message is toasted.
                            ToastUtils.showShort(shopCarbean.getErrors().get(0).getMessage());
                            LogUtils2.log("请求获取数据失败=====>");
                        }
                    }
                });

    }

    @Override
    public void addToCart(String productTitle, int quantity, String skuId) {
        ((BaseActivity) context).loadingDialog.show();
        // No observeOn is applied here, so the callbacks run on whatever scheduler the
        // getSkuListPaged observable emits on. The dialog shown above is dismissed in onCompleted
        // or onError, since RxJava delivers only one of them.
        new HomeAboutBiz(context).getSkuListPaged(UserManager.getInstance().getToken(), skuId).subscribe(new Subscriber() {

            @Override
            public void onNext(Object value) {
                handleSkuListResponse((MallSkuListEntity) value);
            }

            @Override
            public void onCompleted() {
                ((BaseActivity) context).loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                ((BaseActivity) context).loadingDialog.dismiss();
                ToastUtils.showShortRes(R.string.request_error);
            }

            public void handleSkuListResponse(MallSkuListEntity bean) {
                // There are three outcomes. Success with a non-empty list opens the SKU dialog
                // with the caller's title and quantity. Success with an empty list toasts an
                // off-shelf notice. Anything else, including success with null data, toasts the
                // first server error.
                if (bean.isSuccess() && bean.getData() != null && bean.getData().getData().size() > 0) {
                    List<MallV1ShoppingCartListBean> skuListPaged = bean.getData().getData();
                    view.showSkuDialog(productTitle, quantity, skuListPaged);
                } else if (bean.isSuccess() && bean.getData() != null && bean.getData().getData().size() == 0) {
                    ToastUtils.showShort("该系列商品已下架");
                } else {
                    ToastUtils.showShort(bean.getErrors().get(0).getMessage());
                }

            }
        });
    }

    @Override
    public void addSkuWithCount(String skuId, String skuToken, String quantity) {
        ((BaseActivity) context).loadingDialog.show();
        // The quantity is sent as a String together with skuId and skuToken, under the current
        // user token.
        new HomeAboutBiz(context).modifyCartSku(UserManager.getInstance().getToken(), skuId, skuToken, quantity).subscribe(new Subscriber() {

            @Override
            public void onNext(Object value) {
                handleModifyResponse((ModifyCartSkuEntity) value);
            }

            @Override
            public void onCompleted() {
                ((BaseActivity) context).loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                ((BaseActivity) context).loadingDialog.dismiss();
                ToastUtils.showShortRes(R.string.request_error);
            }

            // On success the view closes the SKU dialog. On failure the dialog stays open and the
            // first server error is toasted.
            public void handleModifyResponse(ModifyCartSkuEntity bean) {
                if (bean.isSuccess()) {
                    view.dismissSkuDialog();
                } else {
                    ToastUtils.showShort(bean.getErrors().get(0).getMessage());
                }

            }
        });
    }

    @Override
    public void checkoutItems(ArrayList<ShopcarProductBean> checkedOutItems) {
        view.goToPay();
    }

    @Override
    public void toggleSelectAll() {
        view.checkout();
    }

    //获取购物车数据
    public void loadCartPage(final Activity activity, int pageIndex) {

        ((BaseActivity) activity).loadingDialog.show();
        // The page index comes from the caller. The page size is the shared
        // OrderListBiz.PAGE_SIZE, which the handler below also uses as the full-page threshold.
        RequestShopcarBean requestBean = new RequestShopcarBean();

        requestBean.setPageIndex(pageIndex);
        requestBean.setPageSize(OrderListBiz.PAGE_SIZE);

        new HomeAboutBiz(activity).getShopCart(UserManager.getInstance().getToken(), requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object value) {
                        handleCartResponse((ShopCarListbean) value);
                    }

                    @Override
                    public void onCompleted() {
                        ((BaseActivity) activity).loadingDialog.dismiss();
                        LogUtils2.log("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) activity).loadingDialog.dismiss();
                        // Here the raw exception text is logged and shown to the user, whereas the
                        // other loaders toast R.string.request_error.
                        LogUtils2.log("请求失败=====>" + e);
                        ToastUtils.showLong("请求错误" + e);
                    }

                    public void handleCartResponse(ShopCarListbean shopCarbean) {
                        if (shopCarbean.isSuccess()) {
                            LogUtils2.log("请求成功=====>" + shopCarbean.toString());

                            // Counts only the items in the returned page, not the whole cart.
                            int totalCount = shopCarbean.getData().getData().size();

                            // A short page marks the end. With a PAGE_SIZE of 10, a page of 7
                            // items passes false and a page of 10 passes true. A last page that is
                            // exactly full therefore still reports true, and the next load may
                            // come back with fewer or no items.
                            if (totalCount < OrderListBiz.PAGE_SIZE) {
                                // The page argument passed to the view is 0 here, even when
                                // pageIndex is not.
                                view.showCartList(shopCarbean, 0, false);
                            } else {
                                view.showCartList(shopCarbean, 0, true);
                            }
                        } else {
                            ToastUtils.showShort(shopCarbean.getErrors().get(0).getMessage());
                            LogUtils2.log("请求获取数据失败=====>");
                        }
                    }
                });
    }

    //加载更多数据
    public void loadMoreCart(final Activity activity, final int pageIndex) {

        ((BaseActivity) activity).loadingDialog.show();
        // Same request as loadCartPage. pageIndex is final so the anonymous handler can hand it on
        // to the view.
        final RequestShopcarBean requestBean = new RequestShopcarBean();
        requestBean.setPageIndex(pageIndex);
        requestBean.setPageSize(OrderListBiz.PAGE_SIZE);

        new HomeAboutBiz(activity).getShopCart(UserManager.getInstance().getToken(), requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object value) {
                        handleCartResponse((ShopCarListbean) value);
                    }

                    @Override
                    public void onCompleted() {
                        ((BaseActivity) activity).loadingDialog.dismiss();
                        LogUtils2.log("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) activity).loadingDialog.dismiss();
                        ToastUtils.showLongRes(R.string.request_error);
                    }

                    public void handleCartResponse(ShopCarListbean shopCarbean) {
                        if (shopCarbean.isSuccess()) {
                            LogUtils2.log("请求成功=====>" + shopCarbean.toString());

                            int totalCount = shopCarbean.getData().getData().size();

                            if (totalCount < OrderListBiz.PAGE_SIZE) {
                                // Unlike loadCartPage, the requested pageIndex is passed through
                                // to the view rather than 0, with the same short-page rule for the
                                // more-data flag.
                                view.showCartList(shopCarbean, pageIndex, false);
                            } else {
                                view.showCartList(shopCarbean, pageIndex, true);
                            }

                        } else {
                            ToastUtils.showShort(shopCarbean.getErrors().get(0).getMessage());
                            LogUtils2.log("请求获取数据失败=====>");
                        }
                    }
                });
    }


}
