/*
 * Lets the user choose between no invoice and a paper invoice, with a personal or company title,
 * and hands the choice back to the host activity. onCreateView binds the layout and reads any
 * earlier invoice from the host activity's intent. It then sets the buttons, colours and visible
 * input rows to match that invoice, or to the no-invoice state when there is none. Two flags
 * shared by the click handlers record the current choice. The confirm button checks the required
 * fields, builds an OrderInvoiceDto, passes it through ItemClickCallBack and closes the activity.
 */
package com.dorrefen.foreoasianapp.shop.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.databinding.FragmentAddInvoiceBinding;
import com.dorrefen.foreoasianapp.fragment.BaseFragment;
import com.dorrefen.foreoasianapp.shop.bean.OrderInvoiceDto;

import java.util.List;

public class AddInvoiceFragment extends BaseFragment implements AddInvoiceContract.View {
    private static final String TAG = "AddInvoiceFragment";

    private AddInvoiceViewModule module;
    private AddInvoicePresenter addInvoicePresenter;
    public FragmentAddInvoiceBinding binding;

    /**
     * True while the no-invoice option is selected; the confirm handler then returns an empty
     * OrderInvoiceDto without checking any fields.
     */
    private Boolean isTakeInvoice = false;
    /**
     * True for a company title, which needs a company name and tax number; false for a personal
     * title, which needs only a name.
     */
    private Boolean isSelect = false;

    /**
     * Earlier invoice read from the host activity's intent extra "mInvoiceInfo"; null means the
     * page opens in the no-invoice state.
     */
    private OrderInvoiceDto mInvoiceInfo;

    /**
     * Wraps the given invoice in the fragment's arguments under "mInvoiceInfo"; onCreateView reads
     * the same key from the host activity's intent.
     */
    public static AddInvoiceFragment newInstance(OrderInvoiceDto invoiceInfo) {
        AddInvoiceFragment fragment = new AddInvoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mInvoiceInfo", invoiceInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates the presenter on first use and reuses it afterwards, with this fragment as its view.
     */
    protected AddInvoiceContract.Presenter getPresenter() {
        if (addInvoicePresenter == null) {
            addInvoicePresenter = new AddInvoicePresenter(this, activity);
        }
        return addInvoicePresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the page opens, even though the form has text
        // fields.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Inflated with no parent and not attached; the root is returned from onCreateView for the
        // fragment manager to attach.
        binding = DataBindingUtil.inflate(inflater, getContentLayout(), null, false);

        contentView = binding.getRoot();
        module = new AddInvoiceViewModule(getActivity(), this);

        mInvoiceInfo = (OrderInvoiceDto) getActivity().getIntent().getSerializableExtra("mInvoiceInfo");

        // setData resets the view model to a personal invoice before it is bound, so the binding
        // starts from that state.
        module.setData();
        binding.setModel(module);

        if (mInvoiceInfo == null) {
            isTakeInvoice = true;
            binding.notInvoice.setBackground(getResources().getDrawable(R.drawable.btn_invoice_bg));
            binding.paperyInvoice.setBackground(getResources().getDrawable(R.drawable.btn_invoice_white_bg));

            binding.paperyInvoice.setTextColor(getResources().getColor(R.color.text_invoice_gray));
            binding.notInvoice.setTextColor(getResources().getColor(R.color.shop_car2));

            binding.infoInvoiceLl.setVisibility(View.GONE);
        } else {
            isTakeInvoice = false;

            binding.notInvoice.setBackground(getResources().getDrawable(R.drawable.btn_invoice_white_bg));
            binding.paperyInvoice.setBackground(getResources().getDrawable(R.drawable.btn_invoice_bg));

            binding.notInvoice.setTextColor(getResources().getColor(R.color.text_invoice_gray));
            binding.paperyInvoice.setTextColor(getResources().getColor(R.color.shop_car2));


            binding.infoInvoiceLl.setVisibility(View.VISIBLE);

            // Title "1" restores a personal invoice and "2" a company one, the same codes the
            // confirm handler writes; any other title leaves isSelect false and the name rows as
            // the layout sets them.
            if (mInvoiceInfo.getInvoiceTitle() != null && "1".equalsIgnoreCase(mInvoiceInfo.getInvoiceTitle())) {//个人
                isSelect = false;

                binding.companyInvoice.setBackground(getResources().getDrawable(R.drawable.btn_invoice_white_bg));
                binding.personalInvoice.setBackground(getResources().getDrawable(R.drawable.btn_invoice_bg));

                binding.companyInvoice.setTextColor(getResources().getColor(R.color.text_invoice_gray));
                binding.personalInvoice.setTextColor(getResources().getColor(R.color.shop_car2));

                binding.llCompanyName.setVisibility(View.GONE);
                binding.llPersonalName.setVisibility(View.VISIBLE);

                binding.personalNameEt.setText(mInvoiceInfo.getInvoiceName());
            } else if (mInvoiceInfo.getInvoiceTitle() != null && "2".equalsIgnoreCase(mInvoiceInfo.getInvoiceTitle())) {
                isSelect = true;

                binding.personalInvoice.setBackground(getResources().getDrawable(R.drawable.btn_invoice_white_bg));
                binding.companyInvoice.setBackground(getResources().getDrawable(R.drawable.btn_invoice_bg));

                binding.personalInvoice.setTextColor(getResources().getColor(R.color.text_invoice_gray));
                binding.companyInvoice.setTextColor(getResources().getColor(R.color.shop_car));

                binding.llCompanyName.setVisibility(View.VISIBLE);
                binding.llPersonalName.setVisibility(View.GONE);

                binding.companyNameEt.setText(mInvoiceInfo.getInvoiceName());
                binding.taxNumEt.setText(mInvoiceInfo.getInvoiceTax());
            }
        }

        // Each click handler writes the same flag and styling as the matching initial-state branch
        // above, so a tap and a restored invoice look the same.
        binding.paperyInvoice.setOnClickListener(view -> {//纸质发票
            isTakeInvoice = false;

            binding.notInvoice.setBackground(getResources().getDrawable(R.drawable.btn_invoice_white_bg));
            binding.paperyInvoice.setBackground(getResources().getDrawable(R.drawable.btn_invoice_bg));

            binding.notInvoice.setTextColor(getResources().getColor(R.color.text_invoice_gray));
            binding.paperyInvoice.setTextColor(getResources().getColor(R.color.shop_car2));

            binding.infoInvoiceLl.setVisibility(View.VISIBLE);
        });

        binding.notInvoice.setOnClickListener(view -> {//不开发票
            isTakeInvoice = true;

            binding.notInvoice.setBackground(getResources().getDrawable(R.drawable.btn_invoice_bg));
            binding.paperyInvoice.setBackground(getResources().getDrawable(R.drawable.btn_invoice_white_bg));

            binding.paperyInvoice.setTextColor(getResources().getColor(R.color.text_invoice_gray));
            binding.notInvoice.setTextColor(getResources().getColor(R.color.shop_car2));

            binding.infoInvoiceLl.setVisibility(View.GONE);
        });

        binding.personalInvoice.setOnClickListener(view -> {//个人发票信息
            isSelect = false;

            binding.companyInvoice.setBackground(getResources().getDrawable(R.drawable.btn_invoice_white_bg));
            binding.personalInvoice.setBackground(getResources().getDrawable(R.drawable.btn_invoice_bg));

            binding.companyInvoice.setTextColor(getResources().getColor(R.color.text_invoice_gray));
            binding.personalInvoice.setTextColor(getResources().getColor(R.color.shop_car2));

            binding.llCompanyName.setVisibility(View.GONE);
            binding.llPersonalName.setVisibility(View.VISIBLE);
        });

        binding.companyInvoice.setOnClickListener(view -> {//公司发票信息
            isSelect = true;

            binding.personalInvoice.setBackground(getResources().getDrawable(R.drawable.btn_invoice_white_bg));
            binding.companyInvoice.setBackground(getResources().getDrawable(R.drawable.btn_invoice_bg));

            binding.personalInvoice.setTextColor(getResources().getColor(R.color.text_invoice_gray));
            binding.companyInvoice.setTextColor(getResources().getColor(R.color.shop_car));

            binding.llCompanyName.setVisibility(View.VISIBLE);
            binding.llPersonalName.setVisibility(View.GONE);
        });

        //确定
        binding.commitInvoiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host activity must implement ItemClickCallBack, or this cast throws when the
                // button is tapped.
                ItemClickCallBack callBack = (ItemClickCallBack) activity;
                OrderInvoiceDto orderInvoiceDto = new OrderInvoiceDto();

                if (isTakeInvoice) {//不开发票
                    callBack.returnInvoice(orderInvoiceDto);
                    getActivity().finish();
                } else {//开发票
                    // Validation returns early with a toast, leaving the page open with the user's
                    // input; a company invoice needs both the name and the tax number.
                    if (isSelect) {
                        String companyName = binding.companyNameEt.getText().toString().trim();
                        String taxNum = binding.taxNumEt.getText().toString().trim();

                        if (TextUtils.isEmpty(companyName)) {
                            Toast.makeText(getActivity(), "请填写单位名称", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (TextUtils.isEmpty(taxNum)) {
                            Toast.makeText(getActivity(), "请填写纳税人识别号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        String personalName = binding.personalNameEt.getText().toString().trim();
                        if (TextUtils.isEmpty(personalName)) {
                            Toast.makeText(getActivity(), "请填写个人名称", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (isTakeInvoice) {//不开发票
                        callBack.returnInvoice(orderInvoiceDto);
                    } else {
                        orderInvoiceDto = new OrderInvoiceDto();

                        // The company result carries the name, the tax number, title "2" and type
                        // "1"; the personal result below uses title "1" with a null tax number.
                        if (isSelect) {//公司发票信息
                            String companyName = binding.companyNameEt.getText().toString().trim();
                            String taxNum = binding.taxNumEt.getText().toString().trim();

                            orderInvoiceDto.setInvoiceName(companyName);
                            orderInvoiceDto.setInvoiceTax(taxNum);
                            orderInvoiceDto.setInvoiceTitle("2");
                            orderInvoiceDto.setInvoiceType("1");

                            callBack.returnInvoice(orderInvoiceDto);
                        } else {//个人发票信息
                            String personalName = binding.personalNameEt.getText().toString().trim();

                            orderInvoiceDto.setInvoiceName(personalName);
                            orderInvoiceDto.setInvoiceTax(null);
                            orderInvoiceDto.setInvoiceTitle("1");
                            orderInvoiceDto.setInvoiceType("1");

                            callBack.returnInvoice(orderInvoiceDto);
                        }
                    }

                    getActivity().finish();
                }

            }
        });

        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_add_invoice;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Asks the presenter for the invoice list once the view exists, passing true for isMore.
        getPresenter().reqInvoiceList(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getInvoiceList(List<String> carts, boolean isMore) {

    }

    @Override
    public void onShowRefresh(boolean success) {
    }

    @Override
    public void onShowMsgRoom(String strResId) {

    }

    //item 点击返回 发票 传递数据
    public interface ItemClickCallBack {
        /**
         * Called with an empty OrderInvoiceDto for no invoice, or one filled with the name, the
         * title code and the optional tax number.
         */
        void returnInvoice(OrderInvoiceDto invoiceInfo);
    }
}
