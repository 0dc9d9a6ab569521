/*
 * Binds one row of an order list: the service name with a mode-specific icon, the reservation
 * time, the seller's avatar, name and job title, the price line and the status text. createView
 * keeps the inflater's context, which iconForMode needs to load drawables, so it must run before
 * bind. bind tolerates missing pieces. Without order info, the time and title are not set, and
 * without seller data only the avatar fallback is applied. colorForMode maps order modes to color
 * resources, in the same way that iconForMode maps them to icons.
 */
package com.obsavo.mobiledoctor.holders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.NumberFormatUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.OrderListBean;
import com.obsavo.mobiledoctor.utils.DateUtils;

public class OrderItemHolder extends BaseHolder<OrderListBean.ItemsBean> {


    private Context context;
    private TextView titleView;
    private SimpleDraweeView iconView;
    private TextView timeView;
    private TextView statusView;

    private TextView doctorNameView;

    private TextView doctorJobView;
    private TextView nextView;

    @Override
    public View createView(LayoutInflater inflater) {
        context = inflater.getContext();
        View view = inflater.inflate(R.layout.common_service_item, null);
        titleView = (TextView) view.findViewById(R.id.service_title);
        iconView = (SimpleDraweeView) view.findViewById(R.id.ivType);
        timeView = (TextView) view.findViewById(R.id.tvServiceTime);
        statusView = (TextView) view.findViewById(R.id.tvServiceStatus);
        doctorNameView = (TextView) view.findViewById(R.id.doctorNameTv);
        doctorJobView = (TextView) view.findViewById(R.id.doctorJobTv);
        nextView = (TextView) view.findViewById(R.id.tvNext);
        return view;
    }

    @Override
    public void bind(int position, OrderListBean.ItemsBean data) {
        if (data != null) {
            if (data.getOrderInfo()!=null) {
                // Modes 8 and 9 format the start time with DateUtils.formatToDate, and every other
                // mode trims it with trimToLastColon. In both cases an empty start time fills the
                // format with an empty string.
                if(data.getOrderMode()==8||data.getOrderMode()==9){
                    timeView.setText(String.format(timeView.getContext().getResources().getString(R.string.reservation_time_o),
                            TextUtils.isEmpty(data.getOrderInfo().getStartTime()) ? "" : DateUtils.formatToDate(data.getOrderInfo().getStartTime())));
                }else{
                    timeView.setText(String.format(timeView.getContext().getResources().getString(R.string.reservation_time_o),
                            TextUtils.isEmpty(data.getOrderInfo().getStartTime()) ? "" : CommonUtils.trimToLastColon(data.getOrderInfo().getStartTime())));
                }
                titleView.setText(data.getOrderModeName());
                // The drawable arrives with its bounds already set by iconForMode, which
                // setCompoundDrawables requires.
                titleView.setCompoundDrawables(iconForMode(data.getOrderMode()), null, null, null);
            }
            // A non-blank seller avatar is loaded as a circle image. Otherwise a fixed resource
            // URI is loaded into the same view.
            if (data.getSellerBuyer() != null && !CommonUtils.isBlank(data.getSellerBuyer().getSellerAvatar())) {
                FrescoUtils.loadCircleImage(data.getSellerBuyer().getSellerAvatar(), iconView);
            }else{
                FrescoUtils.loadCircleImage("res:/2130903396", iconView);
            }
            OrderListBean.ItemsBean.SellerBuyerBean sellerBuyerBean = data.getSellerBuyer();
            if (sellerBuyerBean != null) {
                if (!TextUtils.isEmpty(sellerBuyerBean.getSellerAvatar())) {
                    FrescoUtils.loadImage(sellerBuyerBean.getSellerAvatar(), iconView);
                }
                // A missing name or job post becomes an empty string, so the text left by a
                // recycled row is replaced rather than kept.
                doctorNameView.setText(TextUtils.isEmpty(sellerBuyerBean.getSellerName()) ? "" : sellerBuyerBean.getSellerName());
                doctorJobView.setText(TextUtils.isEmpty(sellerBuyerBean.getJobPost()) ? "" : sellerBuyerBean.getJobPost());
            }
            // The amount and discount go to formatDoubleDifference, and its result fills the
            // expense string.
            nextView.setText(String.format(nextView.getResources().getString(R.string.expense), NumberFormatUtils.formatDoubleDifference(data.getAmount(), data.getDiscount())));

            statusView.setText(TextUtils.isEmpty(data.getStatusName()) ? "" : data.getStatusName());
        }

    }


    /**
     * Modes 10, 20 and 40 give color_ff6f00, and modes 25, 30, 31 and 41 give project_color. Any
     * other mode, for example 8, keeps the color_999 default.
     */
    private int colorForMode(int mode) {
        int id = R.color.color_999;
        switch (mode) {
            case 10:
            case 20:
            case 40:
                id = R.color.color_ff6f00;
                break;
            case 25:
            case 30:
            case 31:
            case 41:
                id = R.color.project_color;
                break;
            default:
                break;
        }
        return id;
    }

    /**
     * Any mode outside 1 to 6, 8, 9 and 10, such as 7, gets the content_icon_zaixian_nor icon.
     */
    private Drawable iconForMode(int mode) {
        Drawable d;
        switch (mode) {
            case 1:
                d = ContextCompat.getDrawable(context, R.mipmap.icon_face);
                break;
            case 2:
                d = ContextCompat.getDrawable(context, R.mipmap.icon_phone_small_hig);
                break;
            case 3:
                d = ContextCompat.getDrawable(context, R.mipmap.icon_sp_copy);
                break;
            case 4:
                d = ContextCompat.getDrawable(context, R.mipmap.saoyisao);
                break;
            case 5:
                d = ContextCompat.getDrawable(context, R.mipmap.icon_zx);
                break;
            case 6:
                d = ContextCompat.getDrawable(context, R.mipmap.jigou_service_img);
                break;
            case 8:
                d = ContextCompat.getDrawable(context, R.mipmap.icon_famous_dc);
                break;
            case 9:
                d = ContextCompat.getDrawable(context, R.mipmap.icon_private_dc_001);
                break;
            case 10:
                d = ContextCompat.getDrawable(context, R.mipmap.icon_gh);
                break;
            default:
                d = ContextCompat.getDrawable(context, R.mipmap.content_icon_zaixian_nor);
                break;
        }
        // setCompoundDrawables draws a drawable using its own bounds, so without this line the
        // icon would have zero size. The bounds are set to the drawable's minimum width and
        // height.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        return d;
    }
}
