/*
 * Shows the user's coupons split into usable and unusable tabs, and offers a dialog of collectable
 * coupons. The "ids" extra is parsed into selectedIds, then onPreInit requests the user's coupons
 * and sorts them into two lists that showCouponPages turns into pager pages. The collect text
 * calls fetchCoupons, which fills collectCoupons and opens couponDialog. In the dialog, tapping an
 * unreceived coupon claims it through collectCoupon and reloads the tabs, while tapping a received
 * one ends the activity with RESULT_OK and a "coupon" extra. collectCoupons is shared by
 * fetchCoupons, couponAdapter and collectCoupon, and setupAdapters must build the dialog and
 * adapter before any tap reaches them.
 */
package com.norvotia.mmm.activity;

import app.binding.CouponRvItemBinding;
import app.binding.DialogHomeBinding;
import app.binding.MyCouponsBinding;
import app.common.AppState;
import app.common.ToastHelper;
import app.common.Utils;
import app.fragment.CouponListFragment;
import app.widget.BaseRecyclerAdapter;
import app.widget.FragmentListAdapter;
import api.ApiCallback;
import api.ShopApi;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.CouponBean;
import com.norvotia.mmm.entity.CouponsGetBean;
import com.norvotia.mmm.widget.BindingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 使用优惠券
 */
public class UseCouponActivity extends BaseActivity<MyCouponsBinding> {


    //requestCode
    public static int couponRequestCode = 999;
    /**
     * Tab labels built in showCouponPages as a base name plus a count; with 3 coupons, a base name
     * gains "(3)". Index 0 is the usable tab and index 1 the unusable one.
     */
    private String[] tabTitles = new String[2];//title
    /**
     * Base tab names from string resources, set in initView; their order must match the order of
     * the lists passed to showCouponPages.
     */
    private String[] tabNames = new String[2];//title
    /**
     * Pager pages, cleared and rebuilt on each showCouponPages call so a reload after a claim
     * replaces the tabs instead of appending more.
     */
    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * Dialog list adapter bound to collectCoupons; created in setupAdapters and attached to the
     * dialog in onBindingReady.
     */
    private BaseRecyclerAdapter<CouponsGetBean.DataBean.CouponListBean, CouponRvItemBinding> couponAdapter;
    private BindingDialog<DialogHomeBinding> couponDialog;
    /**
     * Raw "ids" extra, either a single id or a comma-separated list.
     */
    private String couponIds;
    /**
     * Ids parsed from couponIds, matched against a coupon's canuse_ids when sorting coupons.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Backing list of couponAdapter. fetchCoupons replaces its contents in place rather than
     * reassigning it, so the adapter keeps the same list and dialog positions index straight into
     * it.
     */
    private List<CouponsGetBean.DataBean.CouponListBean> collectCoupons = new ArrayList<>();
    /**
     * Set true once a collect fetch returns an empty list; nothing in this class resets it, so
     * later taps only show the toast without another request.
     */
    private boolean noCoupons = false;

    @Override
    protected void initData() {
        // Coupon loading lives in onPreInit so collectCoupon can call it again to refresh the tabs
        // after a claim.
        onPreInit();
    }

    @Override
    protected void initView() {
        binding.titleBar.setTitleName(getString(R.string.coupons_use_coupons));
        binding.tabLayout.setTextBold(1);
        tabNames[0] = getString(R.string.coupons_available);
        tabNames[1] = getString(R.string.coupons_not_available);
        //加载商品选中的优惠券
        couponIds = getIntent().getStringExtra("ids");
        // Example: "12,34" gives selectedIds ["12","34"], "12" gives ["12"], and a blank or
        // missing extra leaves the list empty.
        if (Utils.isNotBlank(couponIds)) {
            if (couponIds.contains(",")) {
                String[] array = couponIds.split(",");
                selectedIds.addAll(Arrays.asList(array));
            } else {
                selectedIds.add(couponIds);
            }
        }
        binding.collectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After an empty collect result, the tap is answered locally with a toast instead
                // of another request.
                if (noCoupons) {
                    ToastHelper.showShortToast(getString(R.string.coupons_no_coupons));
                    return;
                }
                fetchCoupons();
            }
        });
        // The dialog and its adapter must exist before any tap reaches fetchCoupons or
        // collectCoupon, which both use them.
        setupAdapters();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Each reply rebuilds both lists from scratch, so calling this again after a claim
        // replaces the tabs rather than adding to them.
        ShopApi.getInstance().getCoupons(context, "0", new ApiCallback<CouponBean>() {
            @Override
            public void onSuccess(CouponBean formResult) {
                // The reply can arrive after the activity is gone, so it is dropped when context
                // is null.
                if (context == null) return;
                long currentTime = System.currentTimeMillis();
                //可用coupons
                ArrayList<CouponBean.DataBean.UserCouponsListBean> usableCoupons = new ArrayList<>();
                //不可用coupons
                ArrayList<CouponBean.DataBean.UserCouponsListBean> unusableCoupons = new ArrayList<>();
                // Sorting rule for each coupon: a use_status other than "1" goes to unusable, and
                // use_status "1" with expired "1" also goes to unusable. Otherwise the coupon is
                // usable only when the id check below passes; a coupon that fails the check is
                // added to neither list.
                for (CouponBean.DataBean.UserCouponsListBean data : formResult.getData().getData()) {
                    if (data.getUse_status().equals("1")) {
                        //時間區間不可用coupons
                        if (data.getExpired().equals("1")) {
                            unusableCoupons.add(data);
                            continue;
                        }
                        //按商品判断是否可用

                        boolean usable = false;
                        //清空商品限制，不再按商品判断
                        data.setCanuse_ids("");
                        // An empty canuse_ids makes the coupon usable. Otherwise any one of its
                        // comma-separated ids appearing in selectedIds is enough, so "5,7" with
                        // selectedIds ["7"] is usable.
                        if (!TextUtils.isEmpty(data.getCanuse_ids())) {
                            if (data.getCanuse_ids().contains(",")) {
                                for (String id : data.getCanuse_ids().split(",")) {
                                    if (selectedIds.contains(id)) {
                                        usable = true;
                                        break;
                                    }
                                }
                            } else {
                                usable = selectedIds.contains(data.getCanuse_ids());
                            }
                        } else {
                            usable = true;
                        }

                        if (usable) {
                            usableCoupons.add(data);
                        }
                    } else {
                        unusableCoupons.add(data);
                    }
                }
                //显示至少1個可用優惠券
                if (usableCoupons.size() > 0) {
                    // Lists are passed usable first, then unusable, matching the order of
                    // tabNames.
                    showCouponPages(usableCoupons, unusableCoupons);
                    binding.nullLayout.setVisibility(View.GONE);
                } else {
                    // With no usable coupon, the empty layout is shown and the unusable list is
                    // not displayed; pages from an earlier load stay in the pager.
                    binding.nullLayout.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    private void fetchCoupons() {
        // With a blank couponAdLink no request is made and only the toast is shown.
        if (Utils.isNotBlank(AppState.couponAdLink)) {
            ShopApi.getInstance().getCouponsByIds(context, AppState.couponAdLink, false, false, new ApiCallback<CouponsGetBean>() {
                @Override
                public void onSuccess(CouponsGetBean formResult) {
                    // A reply without data or without a coupon_list changes nothing and shows no
                    // toast.
                    if (formResult.getData() != null && formResult.getData().getCoupon_list() != null) {
                        collectCoupons.clear();
                        collectCoupons.addAll(formResult.getData().getCoupon_list());
                        couponDialog.getBinding().contentText.setText(getString(R.string.home_collect_logined));
                        // Only a non-empty list opens the dialog; an empty one sets noCoupons so
                        // the button stops requesting.
                        if (collectCoupons.size() > 0) {
                            couponDialog.getBinding().dialogList.setVisibility(View.VISIBLE);
                            couponAdapter.notifyDataSetChanged();
                            couponDialog.show();
                        } else {
                            //防止重复点击
                            noCoupons = true;
                            ToastHelper.showShortToast(getString(R.string.coupons_no_coupons));
                        }
                    }
                }
            });
        } else {
            ToastHelper.showShortToast(getString(R.string.coupons_no_coupons));
        }
    }

    private void showCouponPages(ArrayList<CouponBean.DataBean.UserCouponsListBean>... coupons) {
        // The pager is left untouched when the reply lands after the activity is gone or
        // finishing.
        if (context == null || isFinishing()) return;
        tabFragments.clear();
        //标题
        for (int i = 0; i < coupons.length; i++) {
            // Expects exactly two lists, one per tab; title i pairs tabNames[i] with the size of
            // coupons[i].
            tabTitles[i] = tabNames[i] + "(" + coupons[i].size() + ")";
        }
        //添加页面
        for (int i = 0; i < tabTitles.length; i++) {
            // Page i gets the same list whose size went into title i, so each tab's count matches
            // its contents.
            tabFragments.add(CouponListFragment.newInstance(i, coupons[i]));
        }
        // With only two pages, a limit of 4 keeps both fragments alive while the other is shown.
        binding.couponPager.setOffscreenPageLimit(4);
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(this, tabFragments);
        binding.couponPager.setAdapter(fragmentListAdapter);
        binding.couponPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Swiping is disabled, so pages change only through the tab layout linked below.
        binding.couponPager.setUserInputEnabled(false);

        binding.tabLayout.setViewPager(binding.couponPager, tabTitles);
    }

    @Override
    protected MyCouponsBinding createBinding() {
        return MyCouponsBinding.inflate(getLayoutInflater());
    }


    private void collectCoupon(int position) {
        // position is the dialog row captured at bind time and indexes collectCoupons directly;
        // the coupon id is turned into the string the claim request takes.
        String id = collectCoupons.get(position).getCoupon_id().toString();

        ShopApi.getInstance().receiveCoupon(context, id, new ApiCallback<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean data) {
                ToastHelper.showShortToast(data.getMsg());
                // Marking the row received switches its label to the use text, so the next tap
                // returns the coupon instead of claiming it again.
                collectCoupons.get(position).setIs_receive(true);
                couponAdapter.notifyItemChanged(position);
                couponDialog.dismiss();
                // Reloading the coupon list lets the newly received coupon show up in the usable
                // tab with updated counts.
                onPreInit();
            }
        });
    }

    private void setupAdapters() {
        couponAdapter = new BaseRecyclerAdapter<CouponsGetBean.DataBean.CouponListBean, CouponRvItemBinding>(context, collectCoupons) {
            @Override
            protected CouponRvItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return CouponRvItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(CouponRvItemBinding binding, CouponsGetBean.DataBean.CouponListBean data, int position) {
                //金额处理
                if (Utils.isNotBlank(data.getPrice())) {
                    // Examples: "10%" shows unit "%" and amount "10". With a currency symbol of
                    // "$", "$5" shows unit "$" and amount "5", and "5" shows "5". A blank price
                    // leaves both views as they were.
                    String price = data.getPrice();
                    if (price.contains("%")) {
                        binding.unitText.setText("%");
                        binding.moneyText.setText(price.replaceAll("%", ""));
                    } else {
                        binding.unitText.setText(MainActivity.currencySymbol);
                        //针对金额带有货币符号处理
                        if (price.contains(MainActivity.currencySymbol)) {
                            binding.moneyText.setText(price.replace(MainActivity.currencySymbol, ""));
                        } else {
                            binding.moneyText.setText(price);
                        }
                    }
                }
                //领取CouponBean
                if (data.getIs_receive()) {
                    binding.useText.setText(getString(R.string.coupons_use_now));
                } else {
                    binding.useText.setText(getString(R.string.coupons_collect_now));
                }
                binding.timeText.setText(data.getExpiration_date());
                binding.nameText.setText(data.getCoupon_name());
                binding.descText.setText(data.getComment());

                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An expired coupon only shows a toast, whether or not it was received.
                        if (collectCoupons.get(position).getExpired().equals("1")) {
                            ToastHelper.showShortToast(getString(R.string.coupons_expired));
                            return;
                        }
                        if (collectCoupons.get(position).getIs_receive()) {
                            couponDialog.dismiss();
                            //已领取的奖券直接使用，无需调接口
                            CouponBean.DataBean.UserCouponsListBean useCoupon = new CouponBean.DataBean.UserCouponsListBean();
                            // Only the id, name and price are set on the returned coupon.
                            useCoupon.setCoupon_id(data.getCoupon_id());
                            useCoupon.setCoupon_name(data.getCoupon_name());
                            useCoupon.setPrice(data.getPrice());
                            //使用后，将数据带出去
                            Intent intent = new Intent();
                            intent.putExtra("coupon", useCoupon);
                            // The caller receives RESULT_OK with the coupon under the "coupon"
                            // extra.
                            setResult(Activity.RESULT_OK, intent);
                            closeActivity();
                        } else {
                            // An unreceived coupon is claimed first; collectCoupon then refreshes
                            // the row and the tabs.
                            collectCoupon(position);
                        }
                    }
                });

            }
        };
        (couponDialog = new BindingDialog<DialogHomeBinding>(context) {
            @Override
            protected DialogHomeBinding createBinding() {
                return DialogHomeBinding.inflate(getLayoutInflater());
            }

            @Override
            protected void onBindingReady() {
                // The dialog list uses the shared adapter, so changes that fetchCoupons and
                // collectCoupon make to collectCoupons show up here after notify calls.
                binding.dialogList.setAdapter(couponAdapter);
                binding.dialogList.setLayoutManager(new LinearLayoutManager(context));
                binding.closeImage.setOnClickListener(v -> onCloseClick(v));
                // The list is revealed here only if coupons are already loaded; otherwise
                // fetchCoupons makes it visible after filling the list.
                if (collectCoupons.size() != 0) {
                    binding.dialogList.setVisibility(View.VISIBLE);
                }
            }

            private void onCloseClick(View view) {
                dismiss();
            }
        }).getBinding().titleText.setText(getString(R.string.home_collect_title));
    }
}
