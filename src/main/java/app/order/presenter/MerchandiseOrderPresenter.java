/*
 * Loads merchandise orders for the fragment's type and feeds them to MerchandiseListBaseFragment
 * in pages. loadOrders replaces the kept list with page 0. loadMoreOrders appends a later page to
 * that list and hands back the whole list. loadOrders must succeed first, so that orders holds the
 * list that later pages are added to.
 */
package app.order.presenter;

import android.app.Activity;

import app.listener.ResultCallback;
import app.mvp.PresenterBase;
import app.order.biz.OrderListBiz;

import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderListEntity;
import com.dorrefen.foreoasianapp.shop.order.view.MerchandiseListBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MerchandiseOrderPresenter extends PresenterBase<MerchandiseListBaseFragment, OrderListBiz> {
    /**
     * Holds every order loaded so far. After loadOrders it is the list object returned by the
     * model, and loadMoreOrders adds to that same object.
     */
    private List<MallOrderEntity> orders=new ArrayList<>();

    @Override
    public void onStart() {

    }

    @Override
    public void loadData(Activity context) {

    }

    public void loadOrders(Activity context) {
        // The fragment's type, turned into a string, is the status filter sent to the server.
        model.loadOrders(context, String.valueOf(view.type),new ResultCallback<MallOrderListEntity.DataBeanX>(){
            @Override
            public void onSuccess(MallOrderListEntity.DataBeanX model) {
                orders=model.getData();
                int total = model.getTotal();
                view.setTotalSize(total);
                // More pages are assumed only when the page came back full. With PAGE_SIZE 20, 20
                // results mean more may follow and 13 mean none.
                view.returnList(orders,0,OrderListBiz.PAGE_SIZE==orders.size());
                // A short first page also switches off load-more at once.
                if (model.getData().size()<OrderListBiz.PAGE_SIZE)view.setEnableLoadMore(false);
            }

            // A server-reported failure leaves the view unchanged; only stream errors reach
            // showMessage.
            @Override
            public void onFailure(String error) {
            }

            @Override
            public void showMessage(String msg) {
                view.showErrorView();
            }
        });
    }

    public void loadMoreOrders(Activity context,int page) {
        // The caller supplies the page index; the presenter does not keep track of it.
        model.loadOrdersPage(context, String.valueOf(view.type), page,new ResultCallback<MallOrderListEntity.DataBeanX>(){
            @Override
            public void onSuccess(MallOrderListEntity.DataBeanX model) {
                int total = model.getTotal();
                view.setTotalSize(total);
                List<MallOrderEntity> pageOrders = model.getData();
                orders.addAll(pageOrders);
                // The whole accumulated list goes back to the view with the page index. The
                // more-pages flag is based on this page alone: a full page of 20 means another may
                // exist.
                view.returnList(orders,page,OrderListBiz.PAGE_SIZE==pageOrders.size());
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void showMessage(String msg) {
                // A stream error shows the error view; the orders already loaded stay in the list.
                view.showErrorView();
            }
        });
    }
}
