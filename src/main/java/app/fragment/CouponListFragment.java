/*
 * Shows the coupon list passed in through the fragment arguments as cards, styling each card as
 * usable, used or expired. newInstance packs a type and the list into a Bundle, initView reads
 * them back and chooses between the list and the empty-state text, and initData builds the adapter
 * over that same list. Tapping a usable card, when the type is not 1, returns that coupon to the
 * hosting activity as an OK result and finishes the activity. No coupons are fetched here; the
 * list shown is only what the arguments carry.
 */
package app.fragment;

import app.common.Utils;
import app.widget.BaseRecyclerAdapter;
import app.widget.HeaderFooterAdapter;
import app.widget.LoadMoreListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.MainActivity;
import com.norvotia.mmm.adapter.LoadingFooter;
import com.norvotia.mmm.adapter.LoadingFooterHelper;
import com.norvotia.mmm.entity.CouponBean;

import java.util.ArrayList;

import app.binding.CouponRvItemBinding;
import app.binding.FragmentHomeGoodsBinding;

public class CouponListFragment extends BaseLazyFragment<FragmentHomeGoodsBinding> {

    private BaseRecyclerAdapter<CouponBean.DataBean.UserCouponsListBean, CouponRvItemBinding> couponAdapter;
    private int page = 0;
    private int pageSize = 20;
    private int loadCount = 0;
    /**
     * Replaced in initView by the argument list. The adapter built in setupList wraps whichever
     * list this field holds at that moment, and the click handler reads the same field, so
     * setupList must run after initView.
     */
    private ArrayList<CouponBean.DataBean.UserCouponsListBean> coupons = new ArrayList<>();
    private int couponType = 0; // 1 不可用
    private long startTime = 0l;
    private LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore(View v) {
            super.onLoadMore(v);
            LoadingFooter.LoadingState state = LoadingFooterHelper.getFooterViewState(binding.rvHomeGoods);
            if (state == LoadingFooter.LoadingState.Loading) {
                LogUtils.i("@Dana", "the state is Loading, just wait..");
                return;
            }
            if (page < pageSize) {
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.rvHomeGoods, LoadingFooter.LoadingState.Loading, null);
                onLazyReset();
            } else {
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.rvHomeGoods, LoadingFooter.LoadingState.TheEnd, null);
            }
        }
    };


    /**
     * 创建fragment
     */
    public static CouponListFragment newInstance(int type, ArrayList<CouponBean.DataBean.UserCouponsListBean> list) {
        CouponListFragment homeGoodsFragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        // The "type" and "list" keys must match the ones initView reads. The list travels as a
        // parcelable list, so its elements are Parcelable, and the cast in the click handler
        // relies on that.
        bundle.putInt("type", type);
        bundle.putParcelableArrayList("list", list);
        homeGoodsFragment.setArguments(bundle);
        return homeGoodsFragment;
    }

    @Override
    public void initData() {
        setupList();
    }

    @Override
    public void initView() {
        startTime = System.currentTimeMillis() / 1000L;
        // A missing "type" gives -1, which is not 1, so taps on cards stay enabled.
        couponType = getArguments().getInt("type", -1);
        coupons = getArguments().getParcelableArrayList("list");

        // A missing argument list comes back as null and is treated like an empty one, so zero
        // coupons hides the RecyclerView and shows only tvNull.
        if (coupons == null || coupons.size() == 0) {
            binding.rvHomeGoods.setVisibility(View.GONE);
            binding.tvNull.setVisibility(View.VISIBLE);
        } else {
            binding.rvHomeGoods.setVisibility(View.VISIBLE);
            binding.tvNull.setVisibility(View.GONE);
        }
    }

    private void setupList() {
        couponAdapter = new BaseRecyclerAdapter<CouponBean.DataBean.UserCouponsListBean, CouponRvItemBinding>(context, coupons) {

            @Override
            protected CouponRvItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return CouponRvItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(CouponRvItemBinding holder, CouponBean.DataBean.UserCouponsListBean couponsBean, int position) {
                if (Utils.isNotBlank(couponsBean.getPrice())) {
                    String data = couponsBean.getPrice();
                    // Percentage prices hide the currency unit and are cut to a whole percent:
                    // "12.9%" becomes "12.9", which is numeric, parses and is cast down, and is
                    // shown as "12%". A remainder that is not numeric is shown with its percent
                    // sign removed. A blank price leaves moneyText unchanged.
                    if (data.contains("%")) {
                        holder.unitText.setVisibility(View.GONE);
                        data = data.replaceAll("%", "");
                        if (Utils.isNumeric(data)) {
                            data = ((int) Double.parseDouble(data)) + "%";
                        }

                    } else {
                        // Other prices show the currency symbol in unitText and strip it from the
                        // amount so it does not appear twice; with a symbol of "$", "$10" is shown
                        // as "10".
                        holder.unitText.setVisibility(View.VISIBLE);
                        holder.unitText.setText(MainActivity.currencySymbol);
                        if (data.contains(MainActivity.currencySymbol)) {
                            data = data.replace(MainActivity.currencySymbol, "");
                        }
                    }
                    holder.moneyText.setText(data);
                }

                // A card counts as usable only when use_status is "1" and expired is not "1". Both
                // branches set every styled view, so a recycled card never keeps the previous
                // coupon's look.
                if (couponsBean.getUse_status().equals("1") && !couponsBean.getExpired().equals("1")) {
                    holder.noUseImage.setVisibility(View.GONE);

                    holder.useText.setTextColor(context.getColor(R.color.white));
                    holder.useText.setBackgroundResource(R.drawable.rect_d72535_50dp);

                    holder.backgroundView.setBackgroundResource(R.mipmap.coupon_item_bg);
                    holder.nameText.setTextColor(context.getColor(R.color.white));
                    holder.timeText.setTextColor(context.getColor(R.color.white));
                    holder.descText.setTextColor(context.getColor(R.color.white));
                } else {
                    holder.noUseImage.setVisibility(View.VISIBLE);

                    holder.useText.setTextColor(context.getColor(R.color.color_666666));
                    holder.backgroundView.setBackgroundResource(R.mipmap.coupon_item_bg_invalid);
                    holder.nameText.setTextColor(context.getColor(R.color.color_000000));
                    holder.timeText.setTextColor(context.getColor(R.color.color_999999));
                    holder.descText.setTextColor(context.getColor(R.color.color_999999));
                    holder.useText.setBackgroundResource(R.drawable.shape_ffffff_50dp);

                    // Used takes priority over expired: any use_status other than "1" shows the
                    // used stamp, and only a status of "1" with expired "1" shows the expired
                    // stamp.
                    if (!couponsBean.getUse_status().equals("1")) {
                        holder.noUseImage.setImageResource(R.mipmap.coupon_used);
                    } else {
                        holder.noUseImage.setImageResource(R.mipmap.coupon_expired);
                    }
                }
                holder.descText.setText(couponsBean.getExplain());
                holder.timeText.setText(couponsBean.getExpiration_date());
                holder.nameText.setText(couponsBean.getCoupon_name());
                holder.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (couponType == 1) {
                            return;
                        }

                        // Only coupons whose use_status is "1" are sent back, and nothing happens
                        // when the fragment has no activity.
                        if (coupons.get(position).getUse_status().equals("1")) {
                            if (getActivity() != null) {
                                Intent returnIntent = new Intent();
                                // The caller receives the coupon in the "coupon" extra of the
                                // RESULT_OK intent.
                                returnIntent.putExtra("coupon", (Parcelable) coupons.get(position));
                                getActivity().setResult(Activity.RESULT_OK, returnIntent);
                                getActivity().finish();
                            }
                        }
                    }
                });
            }
        };
        binding.rvHomeGoods.setLayoutManager(new LinearLayoutManager(context));
        binding.rvHomeGoods.setAdapter(new HeaderFooterAdapter(couponAdapter));
        // Tells RecyclerView that adapter changes do not alter its own size, so item changes do
        // not force a full relayout of the list.
        binding.rvHomeGoods.setHasFixedSize(true);
    }

    @Override
    public void onLazyReset() {

    }

    @Override
    protected FragmentHomeGoodsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeGoodsBinding.inflate(inflater, container, false);
    }
}
