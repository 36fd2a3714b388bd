/*
 * Empty base class that lets order-list business classes extend BaseViewModel.
 */
package app.order.biz;

import app.mvp.BaseViewModel;

public class BaseOrderListBiz extends BaseViewModel {
}
