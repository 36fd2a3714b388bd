/*
 * Shows a list of strings in a full-width dialog and reports the row the user picks. The
 * constructors store the activity, the listeners, the items and an optional title. onCreate sets
 * the layout and window attributes, then calls initViews, which wires the ListView to
 * DialogItemAdapter and sets up the cancel button and the title. Picking a row calls the select
 * listener and then dismisses. The cancel button calls the optional cancel listener and then
 * dismisses. Row text colours default to blue unless setTextColors has turned customColors on.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund.picselect;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrefen.foreoasianapp.R;

import java.util.List;

public class SelectDialog extends Dialog implements android.view.View.OnClickListener, AdapterView.OnItemClickListener {

    private Activity activity;//activity实例
    private List<String> items;//存储内容
    /**
     * Called without a null check on every row pick, so it must be non-null.
     */
    private OnItemSelectListener itemSelectListener;//条目监听器
    private OnCancelClickListener cancelListener;
    private Button cancelButton;
    private TextView titleView;
    /**
     * While this is false, getView overwrites both colour fields with blue on every call.
     */
    private boolean customColors = false;//是否自定义颜色
    private int firstTextColor;//第一个条目文字颜色
    private int otherTextColor;//其它条目的文字颜色
    private String title;//标题

    /**
     * The only constructor that keeps the dialog open when the user touches outside it; the others
     * let such a touch cancel it.
     */
    public SelectDialog(Activity activity, int theme, OnItemSelectListener listener, OnCancelClickListener cancelListener, List<String> items) {
        super(activity, theme);
        this.activity = activity;
        itemSelectListener = listener;
        this.cancelListener = cancelListener;
        this.items = items;
        setCanceledOnTouchOutside(false);
    }

    public SelectDialog(Activity activity, int theme, OnItemSelectListener listener, OnCancelClickListener cancelListener, List<String> items, String title) {
        super(activity, theme);
        this.activity = activity;
        itemSelectListener = listener;
        this.cancelListener = cancelListener;
        this.items = items;
        this.title = title;
        setCanceledOnTouchOutside(true);
    }

    /**
     * Without a title, initViews hides the title view; without a cancel listener, the cancel
     * button only dismisses.
     */
    public SelectDialog(Activity activity, int theme, OnItemSelectListener listener, List<String> items) {
        super(activity, theme);
        this.activity = activity;
        itemSelectListener = listener;
        this.items = items;
        setCanceledOnTouchOutside(true);
    }

    public SelectDialog(Activity activity, int theme, OnItemSelectListener listener, List<String> items, String title) {
        super(activity, theme);
        this.activity = activity;
        itemSelectListener = listener;
        this.items = items;
        this.title = title;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run after setContentView, because it finds the list, the button and the
        // title inside the inflated view_dialog_select layout.
        super.onCreate(savedInstanceState);

        //设置布局到对话框
        setContentView(getLayoutInflater().inflate(R.layout.view_dialog_select, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //重新获取window
        Window dialogWindow = getWindow();
        //设置对话框出现动画
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        //对话框LayoutParams
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        //设置x坐标
        layoutParams.x = 0;
        //设置y坐标
        layoutParams.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        //设置宽度为横向全屏
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置高度为包裹内容
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //重新设置layoutParams
        onWindowAttributesChanged(layoutParams);
        //初始化界面
        initViews();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        //listView视图适配器
        final DialogItemAdapter adapter = new DialogItemAdapter(items);
        //获取listView实例
        ListView listView = findViewById(R.id.dialog_list);
        //设置listView条目选中监听器
        listView.setOnItemClickListener(this);
        //设置listView适配器
        listView.setAdapter(adapter);

        // Both views come from the content layout, so they can be found only once onCreate has set
        // it.
        cancelButton = findViewById(R.id.mBtn_Cancel);
        titleView = findViewById(R.id.mTv_Title);
        //设置取消按钮监听事件
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //监听器不为空
                if (cancelListener != null)
                    cancelListener.onCancel(view);
                //销毁对话框
                dismiss();
            }
        });
        //不为空
        if (!TextUtils.isEmpty(title)) {
            // The early return keeps a non-empty title visible; an empty or null title falls
            // through to the line that hides the view.
            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
                return;
            }
        }

        titleView.setVisibility(View.GONE);
    }

    //dialog的内容条目文字样式Holder
    public static class ItemHolder {
        public TextView label;
    }

    /**
     * dialog内容listView的适配器
     */
    private class DialogItemAdapter extends BaseAdapter {
        /**
         * The same list the dialog was built with, read live, so its size decides the row count
         * and which rows get corner styling.
         */
        private List<String> items;
        private LayoutInflater inflater;
        /**
         * Shared across calls; it holds only the holder of the row being built in the current
         * getView.
         */
        private ItemHolder currentHolder;

        public DialogItemAdapter(List<String> items) {
            this.items = items;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Each call sets the row's text, colour and a background chosen by position. A single row
         * gets the only background. Otherwise row 0 gets the top background in the first colour,
         * the last row gets the bottom background, and the rows between get the center one, the
         * last two in the other colour. With three items: 0 top, 1 center, 2 bottom.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View viewNew;
            //判断是否有缓存视图
            if (view == null) {
                //实例化视图item列表，初始化内容赋值holder
                currentHolder = new ItemHolder();
                //实例化item布局文件
                viewNew = inflater.inflate(R.layout.view_dialog_item, null);
                //赋值文字
                currentHolder.label = viewNew.findViewById(R.id.dialog_item_bt);
                //存储视图item/holder的映射
                viewNew.setTag(currentHolder);
            } else {
                //直接获取缓存视图的holder
                viewNew = view;
                // A recycled row already carries the ItemHolder tagged on its first inflation, so
                // its label needs no new lookup.
                currentHolder = (ItemHolder) view.getTag();
            }
            //设置文字
            currentHolder.label.setText(items.get(i));

            //不是自定义文字颜色
            if (!customColors) {
                //第一个条目文字颜色
                firstTextColor = activity.getResources().getColor(
                        R.color.blue);
                //其它条目文字颜色
                otherTextColor = activity.getResources().getColor(
                        R.color.blue);
            }

            //内容条目只有一条
            if (1 == items.size()) {
                //设置文字颜色
                currentHolder.label.setTextColor(firstTextColor);
                //设置背景样式
                currentHolder.label
                        .setBackgroundResource(R.drawable.dialog_item_bg_only);
                //不止一条内容项
            } else {
                //遍历到第一条条目
                if (i == 0) {
                    //设置文字颜色
                    currentHolder.label.setTextColor(firstTextColor);
                    //设置背景
                    currentHolder.label
                            .setBackgroundResource(R.drawable.select_dialog_item_bg_top);
                    //到最后一条条目
                } else if (i == items.size() - 1) {
                    //设置颜色
                    currentHolder.label.setTextColor(otherTextColor);
                    //设置背景
                    currentHolder.label
                            .setBackgroundResource(R.drawable.select_dialog_item_bg_buttom);
                    //中间的条目
                } else {
                    //设置文字颜色
                    currentHolder.label.setTextColor(otherTextColor);
                    //设置背景
                    currentHolder.label
                            .setBackgroundResource(R.drawable.select_dialog_item_bg_center);
                }
            }

            return viewNew;
        }
    }

    /**
     * 条目选中监听器
     */
    public interface OnItemSelectListener {
        /**
         * Receives the ListView's own click arguments; position indexes the items list.
         */
        void onItemSelected(AdapterView<?> adapterView, View view, int position, long id);
    }

    /**
     * 取消按钮点击监听器
     */
    public interface OnCancelClickListener {
        void onCancel(View view);
    }

    /**
     * Dismisses when this dialog is registered as a click listener; the cancel button uses a
     * listener of its own.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }

    /**
     * 条目选中监听实现
     *
     * @param adapterView ListView本身
     * @param view        整个item视图
     * @param position    item序列位置
     * @param id          item的id
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        //执行条目选中事件
        itemSelectListener.onItemSelected(adapterView, view, position, id);
        //销毁对话框
        dismiss();

    }

    /**
     * 作用：设置列表项的字体颜色，默认的字体颜色是蓝色
     *
     * @param firstItemColor      第一项字体颜色
     * @param otherColor:其它子项字体颜色
     */
    public void setTextColors(int firstItemColor, int otherColor) {
        // customColors stops getView from resetting these values to blue; rows already drawn keep
        // their old colours until the list binds them again.
        this.firstTextColor = firstItemColor;
        this.otherTextColor = otherColor;
        this.customColors = true;

    }
}
