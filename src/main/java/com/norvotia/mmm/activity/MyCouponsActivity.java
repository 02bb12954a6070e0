/*
 * Shows the user's coupons in four tabs and, when the user holds none, offers a dialog of coupons
 * to collect. loadCoupons fetches the user's list. If the list is empty, it reveals the empty
 * layout and builds the dialog through setupDialog. Otherwise it splits the list by use and expiry
 * flags and passes four lists to setupTabs, which rebuilds the pager and tab labels. The collect
 * text runs showAvailableCoupons, which fills the shared coupons list the dialog adapter reads;
 * collecting through receiveCoupon or dismissing the dialog reloads the user's list, while tapping
 * a collected coupon returns it as the activity result.
 */
package com.norvotia.mmm.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import api.ApiCallback;
import api.ShopApi;

import app.binding.CouponRvItemBinding;
import app.binding.DialogHomeBinding;
import app.binding.MyCouponsBinding;
import app.common.AppState;
import app.common.ToastHelper;
import app.common.Utils;
import app.event.MainTabEvent;
import app.fragment.CouponFragment;
import app.widget.BaseRecyclerAdapter;
import app.widget.FragmentListAdapter;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.CouponBean;
import com.norvotia.mmm.entity.CouponsGetBean;
import com.norvotia.mmm.widget.BindingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCouponsActivity extends BaseActivity<MyCouponsBinding> {
    /**
     * Built in setupDialog, so it stays null until a load first finds the user's list empty.
     */
    private BindingDialog<DialogHomeBinding> couponDialog;
    /**
     * Reads the coupons list directly, so any change to that list needs a notify call on this
     * adapter before it shows.
     */
    private BaseRecyclerAdapter<CouponsGetBean.DataBean.CouponListBean, CouponRvItemBinding> couponAdapter;

    /**
     * Filled in initView as all, valid, used and expired; this order must match the order of the
     * lists passed to setupTabs.
     */
    private String[] tabTitles = new String[4];
    /**
     * Each label is the matching title followed by its list size in parentheses; a first list of 5
     * coupons gives the first title plus "(5)".
     */
    private String[] tabLabels = new String[4];

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Collectable coupons shown in the dialog; showAvailableCoupons clears and refills it, and
     * receiveCoupon marks entries in place.
     */
    private List<CouponsGetBean.DataBean.CouponListBean> coupons = new ArrayList<>();

    // 是否为空了
    private boolean finished = false;

    /**
     * Returns early when the context is gone or the activity is finishing, so no adapter is
     * attached to a closing screen. Otherwise it writes the labels index by index from the lists.
     * It then creates one CouponFragment per label with that tab index and list, replacing all
     * earlier pages.
     */
    private void setupTabs(ArrayList<CouponBean.DataBean.UserCouponsListBean>... couponLists) {
        if (context == null || isFinishing()) {
            return;
        }
        fragments.clear();
        for (int i = 0; i < couponLists.length; i++) {
            tabLabels[i] = tabTitles[i] + "(" + couponLists[i].size() + ")";
        }
        for (int i = 0; i < tabLabels.length; i++) {
            fragments.add(CouponFragment.newInstance(i, couponLists[i]));
        }
        // Keeps all four pages alive so that switching tabs does not recreate them.
        binding.couponPager.setOffscreenPageLimit(4);
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(this, fragments);
        binding.couponPager.setAdapter(fragmentListAdapter);
        binding.couponPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Swiping is off, so pages change only through the tab layout.
        binding.couponPager.setUserInputEnabled(false);
        binding.tabLayout.setViewPager(binding.couponPager, tabLabels);
    }

    /**
     * showLoading is passed through to the API call; initData passes true and every later reload
     * passes false.
     */
    protected void loadCoupons(boolean showLoading) {
        ShopApi.getInstance().getCouponList(context, "0", showLoading, true,
                new ApiCallback<CouponBean>() {
                    @Override
                    public void onSuccess(CouponBean bean) {
                        // A missing bean, context or data object ends the call with no UI change.
                        if (context == null || bean == null) {
                            return;
                        }
                        if (bean.getData() == null) {
                            return;
                        }
                        // An empty or missing list shows the empty layout and builds a fresh
                        // dialog and adapter; tabs from an earlier load are left as they were.
                        if (bean.getData().getData() == null || bean.getData().getData().size() <= 0) {
                            binding.nullLayout.setVisibility(View.VISIBLE);
                            setupDialog();
                            return;
                        }
                        binding.nullLayout.setVisibility(View.GONE);
                        long currentSeconds = System.currentTimeMillis() / 1000;
                        // The full list is reused unchanged as the first tab; the cast requires
                        // the returned list to be an ArrayList.
                        ArrayList<CouponBean.DataBean.UserCouponsListBean> allList =
                                (ArrayList<CouponBean.DataBean.UserCouponsListBean>) bean.getData().getData();
                        ArrayList<CouponBean.DataBean.UserCouponsListBean> availableList = new ArrayList<>();
                        ArrayList<CouponBean.DataBean.UserCouponsListBean> usedList = new ArrayList<>();
                        ArrayList<CouponBean.DataBean.UserCouponsListBean> expiredList = new ArrayList<>();
                        // use_status "1" with expired "1" goes to expired, use_status "1" with any
                        // other expired value goes to available, and any other use_status goes to
                        // used, so each coupon lands in exactly one of the three.
                        for (CouponBean.DataBean.UserCouponsListBean coupon : allList) {
                            if (coupon.getUse_status().equals("1")) {
                                if (coupon.getExpired().equals("1")) {
                                    expiredList.add(coupon);
                                } else {
                                    availableList.add(coupon);
                                }
                            } else {
                                usedList.add(coupon);
                            }
                        }
                        setupTabs(allList, availableList, usedList, expiredList);
                    }
                });
    }

    /**
     * Creates a new adapter, dialog and collect-click handler each time it runs, replacing the
     * previous instances.
     */
    private void setupDialog() {
        couponAdapter = new BaseRecyclerAdapter<CouponsGetBean.DataBean.CouponListBean, CouponRvItemBinding>(context, coupons) {
            @Override
            protected void bindItem(CouponRvItemBinding binding, CouponsGetBean.DataBean.CouponListBean item, int position) {
                // A price such as "15%" gives the unit "%" and the amount "15". Any other price
                // uses the currency symbol as the unit and strips it from the text if present, so
                // with "$", "$10" shows "10". A blank price leaves both views untouched.
                if (Utils.isNotBlank(item.getPrice())) {
                    String priceStr = item.getPrice();
                    if (priceStr.contains("%")) {
                        binding.unitText.setText("%");
                        binding.moneyText.setText(priceStr.replaceAll("%", ""));
                    } else {
                        binding.unitText.setText(MainActivity.currencySymbol);
                        if (priceStr.contains(MainActivity.currencySymbol)) {
                            binding.moneyText.setText(priceStr.replace(MainActivity.currencySymbol, ""));
                        } else {
                            binding.moneyText.setText(priceStr);
                        }
                    }
                }
                if (item.getIs_receive()) {
                    binding.useText.setText(getString(R.string.coupons_use_now));
                } else {
                    binding.useText.setText(getString(R.string.coupons_collect_now));
                }
                binding.nameText.setText(item.getCoupon_name());
                binding.descText.setText(item.getComment());
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A collected coupon is copied into a UserCouponsListBean that carries
                        // only its id, name and price. That bean is returned under "coupon" with
                        // RESULT_OK, a MainTabEvent is posted and the screen closes. An
                        // uncollected coupon goes to receiveCoupon instead.
                        if (coupons.get(position).getIs_receive()) {
                            couponDialog.dismiss();
                            CouponBean.DataBean.UserCouponsListBean couponBean = new CouponBean.DataBean.UserCouponsListBean();
                            couponBean.setCoupon_id(item.getCoupon_id());
                            couponBean.setCoupon_name(item.getCoupon_name());
                            couponBean.setPrice(item.getPrice());
                            Intent intent = new Intent();
                            intent.putExtra("coupon", couponBean);
                            MyCouponsActivity.this.setResult(Activity.RESULT_OK, intent);
                            EventBus.getDefault().post(new MainTabEvent(true, 3));
                            closeActivity();
                        } else {
                            receiveCoupon(position);
                        }
                    }
                });
            }

            @Override
            protected CouponRvItemBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
                return CouponRvItemBinding.inflate(inflater, viewGroup, false);
            }
        };
        // The list, its layout manager and the close button are wired in onBindingReady, which
        // uses the adapter created above.
        couponDialog = new BindingDialog<DialogHomeBinding>(context) {
            /**
             * 视图创建
             */
            @Override
            protected void onBindingReady() {
                binding.dialogList.setAdapter(couponAdapter);
                binding.dialogList.setLayoutManager(new LinearLayoutManager(context));
                binding.closeImage.setOnClickListener(v -> onCloseClick(v));
                // The list is made visible here only if coupons already has items; otherwise
                // showAvailableCoupons makes it visible once items arrive.
                if (coupons.size() != 0) {
                    binding.dialogList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected DialogHomeBinding createBinding() {
                return DialogHomeBinding.inflate(getLayoutInflater());
            }

            private void onCloseClick(View view) {
                dismiss();
            }
        };
        couponDialog.getBinding().titleText.setText(getString(R.string.home_collect_title));
        // Any dismissal, whether from the close button, an item tap or receiveCoupon, reloads the
        // user's list without a loading indicator. That reload may rebuild the tabs or, if the
        // list is still empty, rebuild this dialog.
        couponDialog.setOnDismissListener(dialog -> loadCoupons(false));
        binding.collectText.setOnClickListener((v) -> {
            // Once a fetch has returned no collectable coupons, later taps only show the toast and
            // send no request.
            if (finished) {
                ToastHelper.showShortToast(getString(R.string.coupons_no_coupons));
                return;
            }
            showAvailableCoupons();
        });
    }

    /**
     * Fills coupons from the ids in AppState.couponAdLink and shows the dialog when at least one
     * coupon comes back. An empty result sets finished and shows a toast. A response without data
     * or a coupon list changes nothing.
     */
    private void showAvailableCoupons() {
        // Without a couponAdLink value nothing is requested and only the toast is shown.
        if (Utils.isNotBlank(AppState.couponAdLink)) {
            ShopApi.getInstance().getCouponsByIds(context, AppState.couponAdLink, false, false, new ApiCallback<CouponsGetBean>() {
                @Override
                public void onSuccess(CouponsGetBean bean) {
                    if (bean.getData() != null && bean.getData().getCoupon_list() != null) {
                        coupons.clear();
                        coupons.addAll(bean.getData().getCoupon_list());
                        couponDialog.getBinding().contentText.setText(getString(R.string.home_collect_logined));
                        if (coupons.size() > 0) {
                            couponDialog.getBinding().dialogList.setVisibility(View.VISIBLE);
                            couponAdapter.notifyDataSetChanged();
                            couponDialog.show();
                        } else {
                            finished = true;
                            ToastHelper.showShortToast(getString(R.string.coupons_no_coupons));

                        }
                    }
                }
            });
        } else {
            ToastHelper.showShortToast(getString(R.string.coupons_no_coupons));
        }
    }

    /**
     * Sends the collect request for the coupon at position. On success it shows the server
     * message, marks that entry as collected, refreshes its row, dismisses the dialog and reloads
     * the user's list.
     */
    private void receiveCoupon(int position) {
        String couponId = coupons.get(position).getCoupon_id().toString();
        ShopApi.getInstance().receiveCoupon(context, couponId, new ApiCallback<BaseBean>() {

            @Override
            protected void onSuccess(BaseBean bean) {
                // A result that arrives after the screen has started finishing is dropped.
                if (isFinishing()) {
                    return;
                }
                ToastHelper.showShortToast(bean.getMsg());
                coupons.get(position).setIs_receive(true);
                couponAdapter.notifyItemChanged(position);
                couponDialog.dismiss();
                loadCoupons(false);
            }
        });
    }

    @Override
    protected MyCouponsBinding createBinding() {
        return MyCouponsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        loadCoupons(true);
    }

    @Override
    protected void initView() {
        tabTitles[0] = getString(R.string.common_all);
        tabTitles[1] = getString(R.string.coupons_valid);
        tabTitles[2] = getString(R.string.coupons_used);
        tabTitles[3] = getString(R.string.coupons_expired);
    }
}
