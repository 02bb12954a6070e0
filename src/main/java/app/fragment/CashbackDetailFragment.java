/*
 * Shows one paged list of cashback or withdrawal records, with the kind chosen by the integer
 * state passed to newInstance. initView reads state, and setupAdapter picks one of three row
 * layouts for it. loadData maps state to one of six ShopApi loaders; each advances page before the
 * request and passes the reply through pageCallback to handleResult, which appends rows to
 * dataList or shows the empty text. Scrolling to the end triggers loadMoreListener, which uses the
 * footer's Loading state to keep one request in flight, and a marked MarkFlag event reloads from
 * the first page for states 1 and 5.
 */
package app.fragment;

import app.common.Utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.WithdrawDetailActivity;
import com.norvotia.mmm.adapter.LoadingFooter;
import com.norvotia.mmm.adapter.LoadingFooterHelper;
import com.norvotia.mmm.entity.CashbackDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.binding.MyOrderItemBinding;
import app.binding.WalletApprovedItemBinding;
import app.binding.WalletDetailItemBinding;
import app.binding.WalletPendingItemBinding;

import api.ApiCallback2;
import api.ShopApi;

import app.event.MarkFlag;

import app.widget.BaseRecyclerAdapter;
import app.widget.HeaderFooterAdapter;
import app.widget.LoadMoreListener;

/**
 * Cashback detail list page
 */

public class CashbackDetailFragment extends BaseLazyFragment<MyOrderItemBinding> {

    /**
     * Row adapter built by setupAdapter for the current state; it stays null when state matches
     * none of its branches, and then the list is never given an adapter or scroll listener.
     */
    private BaseRecyclerAdapter<?, ?> adapter;
    /**
     * Record kind from the "state" argument; it is -1 until initView reads it, and loadData and
     * every bindItem branch on it.
     */
    private int state = -1;
    /**
     * Caps page numbers, not rows: load-more runs only while page < pageSize. handleResult lowers
     * it to the page that came back empty, so an empty page 4 sets it to 4 and later scrolls only
     * show TheEnd.
     */
    private int pageSize = 20;
    /**
     * Number of the last page requested; 0 means none yet, so the first loader call asks for page
     * 1.
     */
    private int page = 0;
    private int offset = 0;

    /**
     * Backing list shared with the adapter; handleResult appends to it and clears it when page 1
     * arrives.
     */
    private List<CashbackDetailBean.DataBean> dataList = new ArrayList<>();

    /**
     * States 1, 2 and 5 to 8 share the detail row layout, 3 uses the approved layout and 4 the
     * pending layout.
     */
    private void setupAdapter() {
        if (state == 1 ||
                state == 2 ||
                state == 5 ||
                state == 6 ||
                state == 7 ||
                state == 8)
            adapter = new BaseRecyclerAdapter<CashbackDetailBean.DataBean, WalletDetailItemBinding>(context, dataList) {
                @Override
                protected void bindItem(WalletDetailItemBinding holder, CashbackDetailBean.DataBean bean, int position) {
                    // States 5 to 8 show the status label and the detail amount and hide the plain
                    // amount; states 1 and 2 do the reverse.
                    if (state == 5 || state == 6 ||
                            state == 7 ||
                            state == 8) {
                        holder.tvStatus.setVisibility(View.VISIBLE);
                        holder.tvDetailAmount.setVisibility(View.VISIBLE);
                        holder.tvAmount.setVisibility(View.INVISIBLE);
                        // State 5 reads status 3, 2 and 1 as successful, rejected and approved,
                        // and any other code as pending. Only these rows react to a tap, opening
                        // WithdrawDetailActivity with the record id.
                        if (state == 5) {
                            //提现
                            if (bean.getStatus() == 3) {
                                holder.tvStatus.setText(getString(R.string.withdraw_successful));
                            } else if (bean.getStatus() == 2) {
                                holder.tvStatus.setText(getString(R.string.withdraw_rejected));
                            } else if (bean.getStatus() == 1) {
                                holder.tvStatus.setText(getString(R.string.withdraw_approved));
                            } else {
                                holder.tvStatus.setText(getString(R.string.withdraw_pending));
                            }
                            holder.tvTitle.setText(bean.getName());
                            holder.tvDetailAmount.setText(Utils.formatPrice(bean.getAmount()));
                            holder.tvAmount.setText(Utils.formatPrice(bean.getAmount()));
                            holder.getRoot().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    WithdrawDetailActivity.startWithId(context, bean.getId());
                                }
                            });
                        } else {
                            // States 6 to 8 use a different code set: 1 is successful, -1 is
                            // rejected and anything else is pending.
                            if (bean.getStatus() == 1) {
                                holder.tvStatus.setText(getString(R.string.withdraw_successful));
                            } else if (bean.getStatus() == -1) {
                                holder.tvStatus.setText(getString(R.string.withdraw_rejected));
                            } else {
                                holder.tvStatus.setText(getString(R.string.withdraw_pending));
                            }
                            holder.tvTitle.setText(bean.getType_label());
                            // Joins symbol, currency and transaction amount with no separators, so
                            // "+", "USD" and "5.00" give "+USD5.00".
                            String currency = bean.getAmount_symbol() + bean.getCurrency();
                            currency = currency + bean.getTransaction_amount();
                            holder.tvDetailAmount.setText(currency);
                            holder.tvAmount.setText(currency);
                        }
                    } else {
                        holder.tvStatus.setVisibility(View.GONE);
                        holder.tvDetailAmount.setVisibility(View.GONE);
                        holder.tvAmount.setVisibility(View.VISIBLE);
                        holder.tvTitle.setText(bean.getType_label());
                        String money ="";
                        // State 2 shows amount and state 1 shows transaction_amount; in
                        // right-to-left layouts the symbol follows the formatted number instead of
                        // preceding it.
                        if(state==2){
                            if(Utils.isRtl()){
                                money += Utils.formatPrice(bean.getAmount())+bean.getAmount_symbol();
                            }else{
                                money = bean.getAmount_symbol()+Utils.formatPrice(bean.getAmount());
                            }
                        }else{
                            if(Utils.isRtl()){
                                money = Utils.formatPrice(bean.getTransaction_amount())+bean.getAmount_symbol();
                            }else{
                                money = bean.getAmount_symbol()+Utils.formatPrice(bean.getTransaction_amount());
                            }
                        }
                        holder.tvAmount.setText(money);
                        // Removes any click listener, so rows of states 1 and 2 do nothing when
                        // tapped.
                        holder.getRoot().setOnClickListener(null);
                    }
                    // Description and time are set for every state that uses this layout.
                    holder.tvDesc.setText(bean.getDesc());
                    holder.tvTime.setText(bean.getCreated_at());
                }

                @Override
                protected WalletDetailItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                    return WalletDetailItemBinding.inflate(inflater, parent, false);
                }
            };
        else if (state == 3) {
            adapter = new BaseRecyclerAdapter<CashbackDetailBean.DataBean, WalletApprovedItemBinding>(context, dataList) {
                @Override
                protected void bindItem(WalletApprovedItemBinding holder, CashbackDetailBean.DataBean bean, int position) {
                    if (bean.getStatus() == 1) {//Cash back pending
                        holder.tvStatus.setText(getString(R.string.withdraw_in_progress));
                    } else if (bean.getStatus() == 2) {//Cash back withdrawn
                        holder.tvStatus.setText(getString(R.string.withdraw_completed));
                    } else if (bean.getStatus() == 3) {//Cash Back on hold
                        holder.tvStatus.setText(getString(R.string.withdraw_halted));
                    }
                    holder.tvOrderNumber.setText(bean.getOrder_number());
                    holder.tvCashbackAmount.setText(Utils.formatPrice(bean.getCash_back_amount()));
                    holder.tvRemainingAmount.setText(Utils.formatPrice(bean.getRemaining_cash_back_amount()));
                    holder.tvTotalAmount.setText(Utils.formatPrice(bean.getTotal_cash_back_amount()));
                }

                @Override
                protected WalletApprovedItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                    return WalletApprovedItemBinding.inflate(inflater, parent, false);
                }
            };
        } else if (state == 4) {
            adapter = new BaseRecyclerAdapter<CashbackDetailBean.DataBean, WalletPendingItemBinding>(context, dataList) {
                @Override
                protected void bindItem(WalletPendingItemBinding holder, CashbackDetailBean.DataBean data, int position) {
                    // Pending rows are labelled by type, not status: 1 reads as pending, 2 as
                    // invalid.
                    if (data.getType() == 1)
                        holder.tvStatus.setText(getString(R.string.withdraw_pending));
                    else if (data.getType() == 2)
                        holder.tvStatus.setText(getString(R.string.withdraw_invalid));
                    holder.tvOrderNumber.setText(data.getOrder_number());
                    // wallet_order_status is a format string filled with the order status text.
                    holder.tvOrderStatus.setText(String.format(getString(R.string.wallet_order_status),
                            data.getOrder_status_text()));
                    holder.tvDesc.setText(data.getDesc());
                }

                @Override
                protected WalletPendingItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                    return WalletPendingItemBinding.inflate(inflater, parent, false);
                }
            };
        }
        // The adapter is wrapped in HeaderFooterAdapter so LoadingFooterHelper has a footer to
        // switch between states, and the scroll listener drives load-more.
        if (adapter != null) {
            binding.orderList.setAdapter(new HeaderFooterAdapter(adapter));
            binding.orderList.setLayoutManager(new LinearLayoutManager(context));
            binding.orderList.addOnScrollListener(loadMoreListener);

        }
    }

    /**
     * Stores state under "state", the key initView reads back with a default of -1.
     */
    public static CashbackDetailFragment newInstance(int state) {
        CashbackDetailFragment f = new CashbackDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        f.setArguments(bundle);

        return f;
    }

    /**
     * All six loaders share one pattern. page is advanced before the request, so the call asks for
     * the new page, and hands its reply to pageCallback.
     */
    private void loadTypedDetails(boolean showLoadingDialog, int type) {
        page += 1;
        ShopApi.getInstance().getCashbackFiltered(context, "" + page, type + "",
                showLoadingDialog, pageCallback());
    }

    private void loadStatusDetails(boolean showLoadingDialog, int status) {
        page += 1;
        ShopApi.getInstance().getCashbackByStatus(context, "" + page, status + "",
                showLoadingDialog, pageCallback());
    }

    private void loadPlainDetails(boolean showLoadingDialog) {
        page += 1;
        ShopApi.getInstance().getCashbackPage(context, "" + page,
                showLoadingDialog, pageCallback());
    }

    private void loadSummaryDetails(boolean showLoadingDialog) {
        page += 1;
        ShopApi.getInstance().getCashbackRecords(context, "" + page,
                showLoadingDialog, pageCallback());
    }

    private void loadCodedDetails(boolean showLoadingDialog, int wType) {
        page += 1;
        ShopApi.getInstance().getCashbackDetails(context, "" + page, wType + "",
                showLoadingDialog, pageCallback());
    }

    private void loadRecentDetails(boolean showLoadingDialog) {
        page += 1;
        ShopApi.getInstance().getCashbackHistory(context, "" + page,
                showLoadingDialog, pageCallback());
    }

    /**
     * The six loaders' callback. A null response body is dropped without touching the list or the
     * footer. A failed request gives its page back, so the next load-more asks for it again, and
     * frees the footer from Loading.
     */
    private ApiCallback2<CashbackDetailBean> pageCallback() {
        return new ApiCallback2<CashbackDetailBean>() {
            @Override
            protected void onError() {
                page -= 1;
                LoadingFooterHelper.updateFooterViewState(binding.orderList, LoadingFooter.LoadingState.Normal);
            }

            @Override
            protected void onSuccess(CashbackDetailBean bean) {
                if (bean == null)
                    return;
                handleResult(bean);
            }
        };
    }

    /**
     * Takes one page reply. An empty page past the first ends paging, while an empty first page
     * swaps the list for the empty text. A non-empty page 1 first clears old rows, which is how a
     * MarkFlag reload replaces the list instead of extending it; then rows are appended, the
     * footer returns to Normal and the adapter is refreshed.
     */
    private void handleResult(CashbackDetailBean bean) {
        if (bean.getData() == null || bean.getData().size() == 0) {
            if (page > 1) {
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.orderList, LoadingFooter.LoadingState.TheEnd, null);
                pageSize = page;
            } else {
                binding.emptyText.setVisibility(View.VISIBLE);
                binding.orderList.setVisibility(View.GONE);
            }
        } else {
            if (page == 1) {
                dataList.clear();
                binding.emptyText.setVisibility(View.GONE);
                binding.orderList.setVisibility(View.VISIBLE);
            }
            LoadingFooterHelper.setFooterViewState((Activity) context, binding.orderList, LoadingFooter.LoadingState.Normal, null);
            dataList.addAll(bean.getData());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs when scrolling reaches the list's end. The footer state doubles as the in-flight flag:
     * it is set to Loading before loadData(false), and handleResult or onError move it off
     * Loading, so a second scroll in between only logs and returns.
     */
    private LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore(View v) {
            super.onLoadMore(v);
            LoadingFooter.LoadingState state = LoadingFooterHelper.getFooterViewState(binding.orderList);
            if (state == LoadingFooter.LoadingState.Loading) {
                LogUtils.i("@Ferrin", "the state is Loading, just wait..");
                return;
            }
            // With page 3 and pageSize 20 this asks for page 4; once page reaches pageSize, only
            // TheEnd is shown.
            if (page < pageSize) {
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.orderList, LoadingFooter.LoadingState.Loading, null);
                loadData(false);
            } else {
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.orderList, LoadingFooter.LoadingState.TheEnd, null);
            }
        }
    };

    @Override
    public void initData() {
        // loadData branches on state, so it sends no request until initView has set state to a
        // known value.
        loadData(true);
    }

    @Override
    public void initView() {
        afterInit();
        // state has to be read before setupAdapter, which picks the layout from it.
        state = getArguments().getInt("state", -1);
        LogUtils.i("MyWalletItemFragment state:" + state);
        setupAdapter();
    }

    /**
     * Only states 1 and 5 react to a marked MarkFlag. page is reset to 0 so the next loader asks
     * for page 1, and handleResult then clears the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MarkFlag bn) {
        if (bn.getMarked()) {
            if (state == 1 || state == 5) {
                page = 0;//first data
                loadData(true);
            }
        }
    }

    /**
     * Maps state to its loader: 3 asks by type 1, 2 by status 0, and 6, 7 and 8 use the coded
     * loader with 0, 1 and 2. Any other state sends no request.
     */
    public void loadData(boolean showLoadingDialog) {
        switch (state) {
            case 4:
                loadPlainDetails(showLoadingDialog);
                break;
            case 3:
                loadTypedDetails(showLoadingDialog, 1);
                break;
            case 2:
                loadStatusDetails(showLoadingDialog, 0);
                break;
            case 1:
                loadRecentDetails(showLoadingDialog);
                break;
            case 5:
                loadSummaryDetails(showLoadingDialog);
                break;
            case 6:
                loadCodedDetails(showLoadingDialog, 0);
                break;
            case 7:
                loadCodedDetails(showLoadingDialog, 1);
                break;
            case 8:
                loadCodedDetails(showLoadingDialog, 2);
                break;
        }
    }

    @Override
    protected MyOrderItemBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return MyOrderItemBinding.inflate(inflater, container, false);
    }
}
