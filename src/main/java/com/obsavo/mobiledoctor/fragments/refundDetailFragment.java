/*
 * Dialog that shows refund details for an order passed in its arguments under ORDER_INFO. After
 * the layout is inflated and bound with ButterKnife, onActivityCreated reads the OrderDrderBean
 * and fills in the reservation and cancel times, the consulting fee, the penalty and the refund
 * amount. Time strings go through CommonUtils.trimToLastColon before formatting, and an empty time
 * prints as blank. Tapping the close text dismisses the dialog.
 */
package com.obsavo.mobiledoctor.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.utils.CommonUtils;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.OrderDrderBean;

public class refundDetailFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Arguments key for the Serializable OrderDrderBean; the bundle and the bean are both
     * dereferenced directly, so both must be present.
     */
    public static final String ORDER_INFO = "orderInfo";
    @BindView(R.id.refundMoneyTv)
    TextView refundMoneyTv;
    @BindView(R.id.consultantFeeTv)
    TextView consultantFeeTv;
    @BindView(R.id.debitMoneyTv)
    TextView debitMoneyTv;
    @BindView(R.id.reservationTimeTv)
    TextView reservationTimeTv;
    @BindView(R.id.cancelReservationTimeTv)
    TextView cancelReservationTimeTv;
    @BindView(R.id.refundRuleTv)
    TextView refundRuleTv;

    @BindView(R.id.closeTv)
    TextView closeTv;
    // 对话框上的组件和数据
    @BindView(R.id.dialog_view)
    LinearLayout dialogView;

    public refundDetailFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.myDialogTheme_transparent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so the title is removed
        // before the layout is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_refund_detail, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        OrderDrderBean bean = (OrderDrderBean) bundle.getSerializable(ORDER_INFO);
        closeTv.setOnClickListener(this);
        OrderDrderBean.OrderInfoBean data = bean.getOrderInfo();
        // The times are filled in only when order info exists; otherwise those two views keep
        // their layout text.
        if (data != null) {
            reservationTimeTv.setText(String.format(getActivity().getResources().getString(R.string.reservation_consultant_time), TextUtils.isEmpty(data.getStartTime()) ? "" : CommonUtils.trimToLastColon(data.getStartTime())));
            cancelReservationTimeTv.setText(String.format(getActivity().getResources().getString(R.string.reservation_cancel_time), TextUtils.isEmpty((data.getCancelTime())) ? "" : CommonUtils.trimToLastColon(data.getCancelTime())));
        }
        // The amount and the penalty are turned into strings by appending "" before they are
        // passed to String.format.
        consultantFeeTv.setText(String.format(getActivity().getResources().getString(R.string.Consulting_fees_o), bean.getAmount() + ""));
        debitMoneyTv.setText(String.format(getActivity().getResources().getString(R.string.debit_money), bean.getPenalty() + ""));
        OrderDrderBean.RefundBean refundBean = bean.getRefund();
        // The refund line is built by concatenation (prefix, amount, then currency suffix);
        // without a refund bean the view keeps its layout text.
        if (refundBean != null)
            refundMoneyTv.setText(getString(R.string.refund_end) + refundBean.getRefundAmount() + getString(R.string.yuan));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Only closeTv is handled; clicks from any other id do nothing.
        switch (v.getId()) {
            case R.id.closeTv:
                dismiss();
                break;
        }
    }

}
