/*
 * Shows the user's coupons in a RecyclerView, starting from the list passed in the arguments and
 * refreshed on request from ShopApi. As a lazy fragment it runs initView first, which takes the
 * type and list from the arguments. The first onResume then calls initData, which builds the
 * adapter around that same list object. onLazyReset fetches coupons for couponType and refills the
 * list in place, so the adapter shows the new items after notifyDataSetChanged. Each row styles
 * itself as usable or greyed out from its use and expiry flags.
 */
package app.fragment;

import app.common.ActivityStack;
import app.common.Utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiCallback;
import api.ShopApi;

import app.binding.CouponRvItemBinding;
import app.binding.FragmentHomeGoodsBinding;
import app.event.MainTabEvent;
import app.widget.BaseRecyclerAdapter;
import app.widget.HeaderFooterAdapter;
import app.widget.LoadMoreListener;

import com.blankj.utilcode.util.LogUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.MainActivity;
import com.norvotia.mmm.activity.MyCouponsActivity;
import com.norvotia.mmm.adapter.LoadingFooter;
import com.norvotia.mmm.adapter.LoadingFooterHelper;
import com.norvotia.mmm.entity.CouponBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CouponFragment extends BaseLazyFragment<FragmentHomeGoodsBinding> {
    /**
     * Created only in initData and attached wrapped in a HeaderFooterAdapter, so it is null until
     * the first resume.
     */
    private BaseRecyclerAdapter<CouponBean.DataBean.UserCouponsListBean, CouponRvItemBinding> couponAdapter;

    private int page = 0;
    private int pageSize = 20;
    private int totalCount = 0;
    private ArrayList<CouponBean.DataBean.UserCouponsListBean> coupons = new ArrayList<>();
    /**
     * Read from the arguments with -1 as the default and sent to getCoupons as a string, e.g. type
     * 2 becomes "2".
     */
    private int couponType = 0; //优惠券类型

    private long currentTime = 0;

    private LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            //判断当前footer的状态
            LoadingFooter.LoadingState state = LoadingFooterHelper.getFooterViewState(binding.rvHomeGoods);
            //正在加载中，等待
            if (state == LoadingFooter.LoadingState.Loading) {
                String tag = "@Rowan";
                LogUtils.i(tag, "the state is Loading, just wait..");
                return;
            }

            //满足加载数量
            if (page < pageSize) {
                //当前footer设置为正在加载
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.rvHomeGoods, LoadingFooter.LoadingState.Loading, null);
                onLazyReset();
            } else {
                //the end
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.rvHomeGoods, LoadingFooter.LoadingState.TheEnd, null);
            }
        }
    };

    private void setupRecyclerView() {
        // The adapter keeps the coupons reference it is given here, which is why onLazyReset
        // mutates that list instead of replacing it.
        couponAdapter = new BaseRecyclerAdapter<CouponBean.DataBean.UserCouponsListBean, CouponRvItemBinding>(context, coupons) {
            @Override
            protected CouponRvItemBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
                return CouponRvItemBinding.inflate(inflater, viewGroup, false);
            }

            @Override
            protected void bindItem(CouponRvItemBinding binding, CouponBean.DataBean.UserCouponsListBean item, int position) {
                if (Utils.isNotBlank(item.getPrice())) {
                    String priceText = item.getPrice();
                    // Percentage prices hide the currency unit and drop the fraction: "15.50%"
                    // becomes "15.50", and if that passes Utils.isNumeric it parses to 15.5,
                    // truncates to 15 and shows "15%".
                    if (priceText.contains("%")) {
                        binding.unitText.setVisibility(View.GONE);
                        priceText = priceText.replaceAll("%", "");
                        if (Utils.isNumeric(priceText)) {
                            double doublePrice = Double.parseDouble(priceText);
                            int intPrice = (int) doublePrice;
                            priceText = intPrice + "%";
                        }
                    } else {
                        binding.unitText.setVisibility(View.VISIBLE);
                        binding.unitText.setText(MainActivity.currencySymbol);
                        // Other prices show MainActivity.currencySymbol in the separate unit view,
                        // so a copy of the symbol inside the price text is removed to avoid
                        // showing it twice.
                        if (priceText.contains(MainActivity.currencySymbol)) {
                            priceText = priceText.replace(MainActivity.currencySymbol, "");
                        }
                    }
                    binding.moneyText.setText(priceText);
                }

                // Usable means use_status is "1" and expired is not "1". Every other combination
                // gets the grey style, with the used stamp when use_status is not "1" and the
                // expired stamp when use_status is "1" but expired is "1".
                if (item.getUse_status().equals("1") && !item.getExpired().equals("1")) {
                    binding.noUseImage.setVisibility(View.GONE);
                    binding.useText.setTextColor(context.getColor(R.color.white));
                    binding.useText.setBackgroundResource(R.drawable.rect_d72535_50dp);
                    binding.backgroundView.setBackgroundResource(R.mipmap.coupon_item_bg);
                    binding.nameText.setTextColor(context.getColor(R.color.white));
                    binding.timeText.setTextColor(context.getColor(R.color.white));
                    binding.descText.setTextColor(context.getColor(R.color.white));
                } else {
                    binding.noUseImage.setVisibility(View.VISIBLE);
                    binding.useText.setTextColor(context.getColor(R.color.color_666666));
                    binding.backgroundView.setBackgroundResource(R.mipmap.coupon_item_bg_invalid);
                    binding.nameText.setTextColor(context.getColor(R.color.color_000000));
                    binding.timeText.setTextColor(context.getColor(R.color.color_999999));
                    binding.descText.setTextColor(context.getColor(R.color.color_999999));
                    binding.useText.setBackgroundResource(R.drawable.shape_ffffff_50dp);
                    if (!item.getUse_status().equals("1")) {
                        binding.noUseImage.setImageResource(R.mipmap.coupon_used);
                    } else {
                        binding.noUseImage.setImageResource(R.mipmap.coupon_expired);
                    }
                }
                binding.descText.setText(item.getExplain());
                binding.timeText.setText(item.getExpiration_date());
                binding.nameText.setText(item.getCoupon_name());

                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any coupon with use_status "1" reacts, expired ones included: the tap
                        // closes MyCouponsActivity through ActivityStack and posts
                        // MainTabEvent(true, 3) on the default EventBus.
                        if (item.getUse_status().equals("1")) {
                            ActivityStack.finishActivityByClass(MyCouponsActivity.class);
                            EventBus.getDefault().post(new MainTabEvent(true, 3));
                        }
                    }
                });
            }
        };
        binding.rvHomeGoods.setLayoutManager(new LinearLayoutManager(context));
        binding.rvHomeGoods.setAdapter(new HeaderFooterAdapter(couponAdapter));
        binding.rvHomeGoods.setHasFixedSize(true);
    }

    @Override
    protected FragmentHomeGoodsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeGoodsBinding.inflate(inflater, container, false);
    }

    /**
     * Stores the type and the coupon list under "type" and "list", the keys initView reads back;
     * the list travels as a Parcelable ArrayList.
     */
    public static CouponFragment newInstance(int type, ArrayList<CouponBean.DataBean.UserCouponsListBean> list) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelableArrayList("list", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        setupRecyclerView();
    }

    @Override
    public void initView() {
        currentTime = System.currentTimeMillis() / 1000;
        couponType = getArguments().getInt("type", -1);

        ArrayList<CouponBean.DataBean.UserCouponsListBean> tmpCoupons = getArguments().getParcelableArrayList("list");
        // coupons now refers to the argument list itself, or is null when the key is absent. The
        // empty-state toggle below reflects only that initial list.
        coupons = tmpCoupons;
        if (tmpCoupons != null && tmpCoupons.size() != 0) {
            binding.rvHomeGoods.setVisibility(View.VISIBLE);
            binding.tvNull.setVisibility(View.GONE);
        } else {
            binding.rvHomeGoods.setVisibility(View.GONE);
            binding.tvNull.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onLazyReset() {
        ShopApi.getInstance().getCoupons(context, couponType + "", new ApiCallback<CouponBean>() {
            @Override
            public void onSuccess(CouponBean couponBean) {
                // Drops the result when the context is missing or the activity is gone or
                // finishing, since the views may no longer be usable.
                if (isContextInvalid())
                    return;
                // A null response or missing nested data leaves the current list and views
                // unchanged.
                if (couponBean == null || couponBean.getData() == null || couponBean.getData().getData() == null) {
                    return;
                }
                // Cleared and refilled in place so the adapter, which holds this same list, picks
                // up the change.
                coupons.clear();
                coupons.addAll(couponBean.getData().getData());
                if (coupons.size() == 0) {
                    binding.rvHomeGoods.setVisibility(View.GONE);
                    binding.tvNull.setVisibility(View.VISIBLE);
                } else {
                    binding.rvHomeGoods.setVisibility(View.VISIBLE);
                    binding.tvNull.setVisibility(View.GONE);
                    // Only the non-empty branch notifies the adapter; an empty result just hides
                    // the list behind the empty-state text.
                    couponAdapter.notifyDataSetChanged();
                }
            }
        });
    }

}
