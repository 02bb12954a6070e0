/*
 * Shows the tracking timeline of one shipment, with a header above it that holds the carrier, the
 * tracking number, the shipping address and an order note. initView reads the tracking and order
 * ids from the launch intent and builds the list with its header. onPreInit then fetches the
 * logistics data, refills the event list that backs the adapter and fills the header. Only after
 * that does it fetch the order detail for the address and note. The order request is nested inside
 * the logistics callback, so a logistics reply that stops early never triggers it.
 */
package com.norvotia.mmm.activity;

import app.common.LoadingDialogs;
import app.common.Utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiCallback;
import api.ShopApi;

import app.adapter.CommentAdapter;
import app.binding.LogisticsBinding;
import app.binding.LogisticsHeaderBinding;
import app.holder.CommentViewHolder;

import app.widget.HeaderFooterAdapter;
import app.widget.HeaderHelper;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.LogisticsBean;
import com.norvotia.mmm.entity.LogisticsBean.DataBean.AcceptedBean.TrackInfoBean.TrackingBean;
import com.norvotia.mmm.entity.LogisticsBean.DataBean.AcceptedBean.TrackInfoBean.TrackingBean.ProvidersBean.EventsBean;
import com.norvotia.mmm.entity.OrderDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情信息
 */
public class LogisticsActivity  extends BaseActivity<LogisticsBinding> {



    /**
     * Set from the "number" extra in initView; it stays null if the activity was launched without
     * that extra, and is passed as is to the logistics request.
     */
    private String trackingNumber;//物流单号
    private String orderId;//订单号

    /**
     * Passed to the adapter when it is built; onPreInit clears and refills this same instance
     * instead of replacing it, then calls notifyDataSetChanged.
     */
    private List<LogisticsBean.DataBean.AcceptedBean.TrackInfoBean.TrackingBean.ProvidersBean.EventsBean> trackEvents = new ArrayList<>();
    private CommentAdapter<EventsBean> adapter;

    private LogisticsHeaderBinding headerBinding;

    /**
     * Builds the header binding and the list. headerBinding has to exist before any logistics or
     * order-detail response arrives, because both callbacks in onPreInit write into it.
     */
    private void setupTrackList() {
        headerBinding = LogisticsHeaderBinding.inflate(getLayoutInflater());

        adapter = new CommentAdapter<EventsBean>(context, R.layout.activity_logistics_rv_item, trackEvents) {
            @Override
            protected void convert(CommentViewHolder viewHolder, EventsBean item, final int position) {
                // Only the row at position 1 gets the black dot and every other row is grey; the
                // connecting line is hidden when position equals the list size, e.g. with 3 events
                // the row at position 3 shows no line.
                int img = position == 1 ? R.mipmap.logistics_black : R.mipmap.logistics_grey;
                viewHolder.setVisible(R.id.view_line, position != trackEvents.size());
                viewHolder.setImageResource(R.id.img_circle, img);
                // Each row shows the event description with its ISO time on the next line.
                viewHolder.setText(R.id.tv_tip, item.getDescription() + "\n" + item.getTime_iso());
            }
        };
        binding.rvLogistic.setLayoutManager(new LinearLayoutManager(context));
        // The item adapter is wrapped so HeaderHelper can place the header view above the rows in
        // the same RecyclerView.
        binding.rvLogistic.setAdapter(new HeaderFooterAdapter(adapter));
        HeaderHelper.addHeader(binding.rvLogistic, headerBinding.getRoot());
    }

    private void showShippingAddress(OrderDetailBean.DataBean.ShippingAddressBean shippingAddress) {

        // Joins the parts as address, city and postcode, state, country, phone. The area code is
        // prepended only when the contact number has no leading plus: area code "+44" with number
        // "123" gives "+44123", while number "+44123" is used alone.
        String address = shippingAddress.getAddress() + ", " + shippingAddress.getCity() + " " + shippingAddress.getPost_code() + ", "
                + shippingAddress.getState() + ", " + shippingAddress.getCountry() + ", " + (shippingAddress.getContact_number().startsWith("+") ? "" : shippingAddress.getArea_code())
                + shippingAddress.getContact_number();
        headerBinding.shippingText.setText(address);
    }

    /**
     * The extras are keyed "number" and "order_id", the same keys initView reads.
     */
    public static void start(Context context, String order_id,String number) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putExtra("number",number);
        intent.putExtra("order_id",order_id);

        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        onPreInit();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Both ids are read only when "number" is present, so an intent that carries just
        // "order_id" leaves orderId null too.
        if (null != intent && intent.hasExtra("number")){
            trackingNumber = intent.getStringExtra("number");
            orderId = intent.getStringExtra("order_id");
        }
        setupTrackList();
    }

    @Override
    protected void onPreInit(){
        // Both trackingNumber and headerBinding come from initView; the callback writes straight
        // into the header views and the event list.
        ShopApi.getInstance().getLogistics(context,trackingNumber, new ApiCallback<LogisticsBean>() {
            @Override
            protected void onSuccess(LogisticsBean result) {
                if (result == null){
                    return;
                }
                // A code of 0 ends here, so only non-zero codes go on to fill the screen.
                if (result.getCode() == 0){
                    return;
                }
                if (result.getData() == null || result.getData().getAccepted().size()==0){
                    return;
                }


                // The list is cleared before the nested lookup, so a response whose chain breaks
                // leaves the list empty instead of showing old events; the caught exception lets
                // the header still be filled.
                trackEvents.clear();
                //物流轨迹节点
                try {
                    trackEvents.addAll(result.getData().getAccepted().get(0).getTrack_info().getTracking().getProviders().get(0).getEvents());
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
                LogisticsBean.DataBean.AcceptedBean.TrackInfoBean trackInfo = result.getData().getAccepted().get(0).getTrack_info();
                TrackingBean trackingBean = trackInfo == null ? null : trackInfo.getTracking();
                // The carrier name comes from the first provider only, prefixed by the localized
                // label.
                if(trackingBean !=null && trackingBean.getProviders().size()>0){
                    String carrierCode = trackingBean.getProviders().get(0).getProvider().getName();
                    headerBinding.carrierText.setText(getString(R.string.logistics_carrier) + carrierCode);
                }

                // Shows the number from the first accepted entry as the server returned it, not
                // the value passed in.
                headerBinding.trackingText.setText(result.getData().getAccepted().get(0).getNumber());
                if (trackInfo != null && trackInfo.getShipping_info() != null) {
                    trackInfo.getShipping_info().getRecipient_address();
                }

                adapter.notifyDataSetChanged();

                //获取订单物流信息
                ShopApi.getInstance().getOrderDetailNoCache(context, orderId, new ApiCallback<OrderDetailBean>() {
                    @Override
                    protected void onSuccess(OrderDetailBean bean) {

                        if (bean.getData() == null) {
                            return;
                        }

                        // The address is built from the order detail, not from the tracking data,
                        // and this request runs only after usable logistics data arrived.
                        showShippingAddress(bean.getData().getShipping_address());

                        // The note is shown only when it is non-blank; otherwise infoText keeps
                        // the visibility set in its layout.
                        if(Utils.isNotBlank(bean.getData().getDesc())){
                            headerBinding.infoText.setVisibility(View.VISIBLE);
                            headerBinding.infoText.setText(bean.getData().getDesc());
                        }
                        // The loading dialog is dismissed only on this path, after the second
                        // response has been applied.
                        LoadingDialogs.dismissLoading();

                    }
                });
            }
        });

    }

    @Override
    protected LogisticsBinding createBinding() {
        return LogisticsBinding.inflate(getLayoutInflater());
    }
}
