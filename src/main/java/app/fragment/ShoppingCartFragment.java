/*
 * Runs the shopping-cart screen. The cart rows live in a list inside the header of a two-column
 * grid of recommended goods. Every cart change goes through ShopApi: quantity, selection,
 * select-all and removal (via the row listeners). A successful change updates local beans and then
 * calls onLazyReset, which reloads the cart from the server and redraws totals and the select-all
 * icon. Checkout is refused while requestIdle or checkoutEnabled is false, that is, while an
 * update or a delete is in flight.
 */
package app.fragment;

import api.ApiCallback;
import api.ShopApi;

import app.binding.ShoppingCartFragmentBinding;
import app.binding.ShoppingCartHeaderBinding;
import app.common.NetworkChecker;
import app.common.ToastHelper;
import app.common.Utils;
import app.event.FlagState;
import app.event.MainTabEvent;
import app.event.MainThreadEvent;
import app.widget.GoodsAdapter;
import app.widget.GridSpacingDecoration;
import app.widget.HeaderFooterAdapter;
import app.widget.HeaderHelper;
import app.widget.LoadMoreListener;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.ConfirmOrderActivity;
import com.norvotia.mmm.activity.MainActivity;
import com.norvotia.mmm.adapter.LoadingFooter;
import com.norvotia.mmm.adapter.LoadingFooterHelper;
import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.CheckUpBean;
import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.GetCarListBean;
import com.norvotia.mmm.entity.HomeGoodsData;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.adapter.BaseListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShoppingCartFragment extends BaseLazyFragment<ShoppingCartFragmentBinding> {

    private ShoppingCartHeaderBinding headerBinding;
    private RecyclerView.LayoutManager gridLayoutManager;
    private HeaderFooterAdapter wrapAdapter;
    BaseListAdapter<GetCarListBean.DataBean.CartlistBean> cartAdapter;
    GoodsAdapter goodsAdapter;
    /**
     * Paging bound checked by loadMoreListener; page is compared against it, and loadGoods clears
     * old goods only on page 1.
     */
    private int maxPage = 20;
    private int offset = 0;
    private int page = 1;
    private List<HomeGoodsData.GoodsListBean> goodsList = new ArrayList<>();
    List<GetCarListBean.DataBean.CartlistBean> cartList = new ArrayList<>();
    /**
     * Also picks the is_select value sent by updateAllSelection: "0" when already all selected,
     * else "1".
     */
    private boolean allSelected = false;//字段用于判断当前购物车是否全选
    /** 删除请求进行中时为false，期间不允许结算 */
    boolean checkoutEnabled = true;
    /**
     * False while an updateCart or updateCartSelection request is pending; checkout clicks are
     * ignored until onComplete sets it back.
     */
    private boolean requestIdle = true;
    private double totalPrice = 0;
    private int selectedIndex = -1;
    /**
     * Compares keys by reference, so every new String "cart_ids[]" is a separate entry, and one
     * request can carry many ids under the same parameter name.
     */
    private IdentityHashMap<String, String> requestParams = new IdentityHashMap<>();
    private StringBuffer selectedIds = new StringBuffer();//选中id的集合

    /**
     * Ignores a trigger while the footer already shows Loading. Below maxPage it shows Loading and
     * reloads the cart; otherwise it shows the end state.
     */
    private LoadMoreListener loadMoreListener = new LoadMoreListener(){

        @Override
        public void onLoadMore(View v) {
            super.onLoadMore(v);
            LoadingFooter.LoadingState state = LoadingFooterHelper.getFooterViewState(binding.rvShop);
            if(state== LoadingFooter.LoadingState.Loading) {
                LogUtils.i("@jdoe", "the state is Loading, just wait..");
                return;
            }

            if(page < maxPage) {
                // loading more
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.rvShop, LoadingFooter.LoadingState.Loading, null);
                onLazyReset();
            } else {
                //the end
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.rvShop, LoadingFooter.LoadingState.TheEnd, null);
            }
        }
    };



    /**
     * Recomputes the select-all icon and flag from the rows; an empty or null list is treated as
     * not all selected.
     */
    private void updateSelectAllState() {
        cartAdapter.notifyDataSetChanged();

        if (cartList == null || cartList.size() == 0) {
            binding.imgSelect.setImageResource(R.mipmap.un_selected);
            allSelected = false;
            return;
        }
        // 遍历整个列表，找到一个非选中状态即取消全选标记
        for (int i = 0; ; i++) {
            if (!cartList.get(i).getIs_select().equals("1")) {
                binding.imgSelect.setImageResource(R.mipmap.un_selected);
                allSelected = false;
                break;
            }
            // 已遍历最后一个
            if (i == cartList.size() - 1) {
                binding.imgSelect.setImageResource(R.mipmap.selected);
                allSelected = true;
                break;
            }
        }
    }



    /**
     * 加载底部商品推荐列表
     */
    private void loadGoods() {
        // On success, fills the recommendation grid; a response missing data or goods_list leaves
        // the current goods untouched.
        ShopApi.getInstance().getDefaultHomeGoods(context, new ApiCallback<DataB<HomeGoodsData>>() {
            @Override
            public void onSuccess(DataB<HomeGoodsData> body) {
                if (body != null && body.getData() != null && body.getData().getGoods_list() != null) {
                    if (page == 1) {
                        goodsList.clear();
                    }
                    goodsList.addAll(body.getData().getGoods_list());
                    goodsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sets up a two-column grid whose main adapter holds recommended goods, wrapped so the cart
     * header can sit above them.
     */
    private void initRecyclerView() {

        gridLayoutManager =  new GridLayoutManager(context, 2);
        binding.rvShop.setLayoutManager((RecyclerView.LayoutManager) gridLayoutManager);

        headerBinding = ShoppingCartHeaderBinding.inflate(getLayoutInflater(), binding.rvShop, false);
        Utils.setRandomText((TextView) headerBinding.getRoot().findViewById(R.id.tv_good_1), 12, 4);
        Utils.setRandomText((TextView) headerBinding.getRoot().findViewById(R.id.tv_good_2), 5, 20);

        headerBinding.tvGoShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MainTabEvent(true, 0));
            }
        });
        // The cart adapter feeds the list inside the header, not the grid, and shares cartList, so
        // changes to that list show after notifyDataSetChanged.
        cartAdapter = new CartAdapter(this, context, R.layout.fragment_shopping_cart_lv_item, cartList);

        headerBinding.lvShoppingCart.setAdapter(cartAdapter);

        goodsAdapter = new GoodsAdapter(context, goodsList);

        wrapAdapter = new HeaderFooterAdapter(goodsAdapter);

        ((GridLayoutManager)gridLayoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header and footer cells take the full span count (2), and goods cells take one
                // column each.
                boolean isHeaderOrFooter =
                        wrapAdapter.isHeader(position) || wrapAdapter.isFooter(position);
                return isHeaderOrFooter ? ((GridLayoutManager)gridLayoutManager).getSpanCount() : 1;
            }
        });

        binding.rvShop.addItemDecoration(new GridSpacingDecoration(context));

        binding.rvShop.setAdapter(wrapAdapter);

        HeaderHelper.addHeader(binding.rvShop, headerBinding.getRoot());


    }

    @Override
    protected ShoppingCartFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ShoppingCartFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void afterInit() {
        //点击结算
        binding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取出所有被选中商品及其需要的数据传递给CheckUpBean
                selectedIds.setLength(0);
                List<GetCarListBean.DataBean.CartlistBean> list = new ArrayList<>();
                List<CheckUpBean.ItemsBean> items = new ArrayList<>();
                boolean isSelectedEntry = false;
                // Gathers the selected rows into checkout items and a ";"-joined id buffer before
                // the busy check below.
                for (GetCarListBean.DataBean.CartlistBean entry : cartList) {
                    if (entry.getIs_select().equals("1")) {
                        isSelectedEntry = true;
                        selectedIds.append(entry.getId()).append(";");
                        list.add(entry);
                        items.add(new CheckUpBean.ItemsBean(entry.getSku_id(), entry.getId(), "" + entry.getNum()));
                    }
                }
                // A pending update or delete makes the click do nothing at all, with no message.
                if (!requestIdle || !checkoutEnabled) {
                    return;
                }
                if (isSelectedEntry) {//判断购物车中是否有选中产品
                    CheckUpBean cib = new CheckUpBean();
                    cib.setCheckout_type("1");
                    cib.setItems(items);
                    if (selectedIds != null) {
                        // Example: ids 12 and 15 give "12;15;", then "12,15,", and cutting the
                        // last char yields "12,15"; buffer and string lengths match, so the index
                        // is valid.
                        String s = selectedIds.toString();
                        s = s.replace(";", ",");
                        if (s.contains(",")) {
                            s = s.substring(0, selectedIds.length() - 1);
                        }
                        ConfirmOrderActivity.startFromCart(context, cib, s);
                    }
                } else {
                    ToastHelper.showLongToast(getString(R.string.cart_no_selected));
                }

            }
        });

        binding.imgClickSelect.setOnClickListener(this::onSelectAllClick);

    }

    @Override
    public void initData() {
        onLazyReset();
    }

    /**
     * 列表单击事件回调（‘全选’标记、结算数量变动）
     *
     * @see CartAdapter
     */
    interface UpdateCallback {
        void run();
    }

    private void onSelectAllClick(View view) {
        updateAllSelection(new EmptyCallback(this));
    }

    /**
     * 当前购物项全选时的相关操作
     *
     * @param callback 回调监听器
     */
    private void updateAllSelection(UpdateCallback callback) {
        // With no rows there is nothing to send, and requestIdle stays unchanged.
        if (cartList == null || cartList.size() == 0) {
            return;
        }
        requestIdle = false;
        requestParams.clear();
        String ids = "";
        for (GetCarListBean.DataBean.CartlistBean bean : cartList) {
            ids += bean.getId() +",";
            // Each id goes under a distinct "cart_ids[]" key instance; see requestParams.
            requestParams.put(new String("cart_ids[]"), bean.getId()+"");
        }
        ids = ids.substring(0, ids.length() - 1);
        if (requestParams.size() > 0) {
            // Asks the server for the opposite of the current state, matching the local toggle
            // done on success.
            requestParams.put("is_select",allSelected ? "0" : "1");
        }
        ShopApi.getInstance().updateCartSelection(context, requestParams, new ApiCallback<BaseBean>() {
            @Override
            protected void onComplete() {
                requestIdle = true;
            }

            @Override
            public void onSuccess(BaseBean body) {
                if (body == null) {
                    return;
                }
                // Runs before the toggle; select-all passes EmptyCallback, so nothing extra
                // happens here.
                callback.run();
                if (!allSelected) {
                    allSelected = true;
                    for (int i = 0; i<cartList.size();i++){
                        cartList.get(i).setIs_select("1");
                    }
                    binding.imgSelect.setImageResource(R.mipmap.selected);
                }else{
                    allSelected = false;
                    for (int i = 0; i<cartList.size();i++){
                        cartList.get(i).setIs_select("0");
                    }
                    binding.imgSelect.setImageResource(R.mipmap.un_selected);
                }
                cartAdapter.notifyDataSetChanged();
                LogUtils.i(body.getMsg());
                // Reloads from the server so totals and flags match what it stored.
                onLazyReset();
            }
        });
    }

    /**
     * 单独处理购物项的添加、删减。添加其一个回调函数
     *
     * @param id       id
     * @param cartnum  数量
     * @param checkout 购物项标记
     * @param callback 回调监听器
     */
    final void updateCartItem(String id, String cartnum, boolean checkout, UpdateCallback callback) {
        // Blocks checkout until this request completes.
        requestIdle = false;
        ShopApi.getInstance().updateCart(context, id, cartnum, checkout, new ApiCallback<BaseBean>() {
            @Override
            protected void onComplete() {
                requestIdle = true;
            }

            @Override
            public void onSuccess(BaseBean body) {
                if (body == null) {
                    return;
                }
                // The callback changes the local bean first, so updateSelectAllState sees the new
                // quantity or flag before the server reload.
                if (callback != null) {
                    callback.run();
                }
                updateSelectAllState();
                LogUtils.i(body.getMsg());
                onLazyReset();
            }
        });
    }

    @Override
    public void initView() {
        //Initial RecyclerView
        initRecyclerView();

        //swipe to refresh
        binding.srfShop.setEnableLoadMore(false);
        binding.srfShop.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Without a network connection the refresh spinner is stopped at once and nothing
                // is requested.
                if (!NetworkChecker.checkNetwork(context)) {
                    binding.srfShop.finishRefresh();
                    return;
                }
                // Emptying goodsList makes onLazyReset call loadGoods again, since it only loads
                // when the list is empty.
                goodsList.clear();
                goodsAdapter.notifyDataSetChanged();
                onLazyReset();
            }
        });

        registerEventBus();
    }



    @Override
    public void onLazyReset() {
        // Reloads the cart and replaces cartList with the server's rows. The views, totals and
        // select-all state are all redrawn from that data.
        ShopApi.getInstance().getCartList(context, new ApiCallback<GetCarListBean>() {
            @Override
            public void onFinish() {
                binding.srfShop.finishRefresh();
            }

            @Override
            public void onSuccess(GetCarListBean body) {
                if (body == null) {
                    return;
                }
                if (body.getData() != null && body.getData().getCartlist() != null) {
                    // Clear then add keeps the same list instance that cartAdapter holds.
                    cartList.clear();
                    cartList.addAll(body.getData().getCartlist());
                    updateEmptyView();
                    binding.srfShop.finishRefresh(1000);
                    // Recommendations are fetched only once, until a refresh clears them.
                    if (goodsList.size() == 0) {
                        loadGoods();
                    }
                    cartAdapter.notifyDataSetChanged();
                    // An empty cart returns before the totals and select-all icon are set;
                    // updateEmptyView has already hidden that area.
                    if (cartList.size() == 0) {
                        return;
                    }
                    //显示购物车总价
                    binding.tvMoney.setText(Utils.formatPrice(body.getData().getTotal()));
                    headerBinding.tvSubTotalMoney.setText(Utils.formatPrice(body.getData().getTotal()));
                    headerBinding.tvSubTotal.setText(String.format(getString(R.string.cart_sub_toyal), body.getData().getItem()));

                    updateSelectAllState();
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FlagState flagState) {
        // Reloads only when the event is checked and the MainActivity flag is set.
        if (flagState.getChecked() && MainActivity.cashbackEnabled) {
            onLazyReset();
        }
    }

    /**
     * 显示或隐藏相关组件
     */
    final void updateEmptyView() {
        // An empty cart hides the bottom checkout bar and the cart block, and shows the empty-cart
        // view instead.
        if (cartList.size() == 0) {
            binding.conBottom.setVisibility(View.GONE);
            headerBinding.con.setVisibility(View.GONE);
            headerBinding.rlShoppingCarNull.setVisibility(View.VISIBLE);

        } else {
            binding.conBottom.setVisibility(View.VISIBLE);
            headerBinding.con.setVisibility(View.VISIBLE);
            headerBinding.rlShoppingCarNull.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainThreadEvent event){
        throw null;
    }
}
