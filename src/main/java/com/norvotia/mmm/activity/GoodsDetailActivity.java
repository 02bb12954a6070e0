/*
 * Shows one product: it fetches the detail for the product id taken from the launching intent,
 * binds it into banner, price, text, parameter, same-group and review sections, and renders the
 * HTML description in a WebView. Option groups from the detail are flattened into one list of
 * group-header rows and spec rows, which the bottom SKU dialog displays. When every group has a
 * choice, that list and a group-to-index map resolve a variant, whose cost price replaces the
 * shown price and whose id is sent with add-to-cart or checkout. Coupons come from a list held
 * statically by MainActivity, and wishlist changes are broadcast through EventBus. bindGoodsDetail
 * relies on the adapters, WebView and SKU dialog that initView creates, so initView must run
 * before any detail response arrives.
 */
package com.norvotia.mmm.activity;

import app.adapter.BaseListAdapter;
import app.adapter.RecyclerViewHolder;
import api.ApiCallback;
import api.ApiCallback2;
import api.ShopApi;
import app.common.ApiUrls;
import app.common.AppState;
import app.common.HtmlUtils;
import app.common.ImageLoader;
import app.common.ImagePreview;
import app.common.SharedInstance;
import app.common.SizeGuideDialog;
import app.common.Utils;
import app.common.ToastHelper;
import app.binding.ActivityGoodsDetailBinding;
import app.binding.GoodsDetailCouponItemBinding;
import app.binding.GoodsDetailItemColorBinding;
import app.binding.GoodsDetailParameterItemBinding;
import app.binding.GoodsSpecificationBinding;
import app.binding.ItemGoodsSpecificationBinding;
import app.event.FlagState;
import app.event.MainThreadEvent;
import app.widget.BaseRecyclerAdapter;
import app.widget.GoodsAdapter;
import app.widget.GridSpacingDecoration;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.AddCartBean;
import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.CheckUpBean;
import com.norvotia.mmm.entity.CollectEvent;
import com.norvotia.mmm.entity.CommentBean;
import com.norvotia.mmm.entity.CouponsGetBean;
import com.norvotia.mmm.entity.CouponsGetBean.DataBean.CouponListBean;
import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.GoodsDetailBean;
import com.norvotia.mmm.entity.GoodsDetailBean.DataBean.OptionsBean;
import com.norvotia.mmm.entity.GoodsDetailBean.DataBean.ParameterBean;
import com.norvotia.mmm.entity.GoodsDetailBean.DataBean.SameGroupBean;
import com.norvotia.mmm.entity.HomeGoodsData;
import com.norvotia.mmm.entity.ProductCommentBean;
import com.norvotia.mmm.widget.GridView4ScrollView;
import com.norvotia.mmm.widget.MyWebview;
import com.norvotia.mmm.widget.Scroll4Listview;
import com.norvotia.mmm.widget.SimpleRatingBar;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailActivity extends BaseActivity<ActivityGoodsDetailBinding> {

    /**
     * Static, so it is shared by every instance of this screen, and setupCoupons clears it
     * whenever a new instance builds its views. It holds the same coupon objects as
     * MainActivity.coupons, filtered to those not yet received. couponAdapter displays this exact
     * list, and receiveCoupon removes entries from it in place.
     */
    public static List<CouponsGetBean.DataBean.CouponListBean> unreceivedCoupons = new ArrayList<>();

    private BaseRecyclerAdapter<GoodsDetailBean.DataBean.SameGroupBean, GoodsDetailItemColorBinding> sameGroupAdapter;
    private BaseListAdapter<CommentBean.DataBean> commentAdapter;
    private GoodsAdapter recommendAdapter;
    private BaseRecyclerAdapter<GoodsDetailBean.DataBean.ParameterBean, GoodsDetailParameterItemBinding> parameterAdapter;
    private BaseRecyclerAdapter<CouponsGetBean.DataBean.CouponListBean, GoodsDetailCouponItemBinding> couponAdapter;
    /**
     * Stays null until the first detail response has been bound. Click handlers check it, or check
     * it through isSpecSelectionValid, before reading it.
     */
    GoodsDetailBean.DataBean goodsDetail; //商品详情
    private MyWebview webView;
    private Dialog skuDialog; //SKU选择弹窗
    private SizeGuideDialog sizeChart; //尺寸指南弹窗
    private GoodsSpecificationBinding skuDialogBinding; //SKU弹窗绑定类
    private ProductCommentBean commentSummary; //评价汇总
    private BaseRecyclerAdapter<GoodsDetailBean.DataBean.OptionsBean.SpecsBean, ItemGoodsSpecificationBinding> specsAdapter;
    /**
     * Index in sameGroupList of the entry whose id equals goodsId. bindGoodsDetail sets it, and
     * onSameGroupClick uses it to ignore taps on the product already shown. It stays -1 when no
     * entry matches.
     */
    private int selectedSameGroupIndex = -1;
    private int selectedOptionIndex = -1;
    private final List<String> images = new ArrayList<>(); //商品轮播图
    private final List<SameGroupBean> sameGroupList = new ArrayList<>(); //同组商品变换
    /**
     * specsList below is built from these groups, one header row per group followed by its specs.
     * For example, groups Color (Red, Blue) and Size (S, M, L) give [Color header, Red, Blue, Size
     * header, S, M, L], and groupPositions becomes {Color: 0, Size: 3}.
     */
    private final List<GoodsDetailBean.DataBean.OptionsBean> optionsList = new ArrayList<>(); // 后端返回的选项
    private final List<GoodsDetailBean.DataBean.OptionsBean.SpecsBean> specsList = new ArrayList<>(); // 展平的规格列表
    /**
     * Maps a group name to the specsList index of its selected spec. checkSpecSelection fills it,
     * and only bindGoodsDetail clears it. resolveSkuValue reads its values but only uses entries
     * whose spec is still marked selected, so an index left over from a changed choice is ignored.
     */
    private final HashMap<String, Integer> selectedIndexByGroup = new HashMap<>(); // 已选规格索引
    private final HashMap<String, Integer> groupPositions = new HashMap<>(); // 组名到起始位置的映射
    private final List<CommentBean.DataBean> previewComments = new ArrayList<>(); //商品评论预览
    private final List<CommentBean.DataBean> allComments = new ArrayList<>(); //商品评论详情
    private final List<HomeGoodsData.GoodsListBean> recommendGoods = new ArrayList<>(); //推荐商品
    private final List<GoodsDetailBean.DataBean.ParameterBean> parameters = new ArrayList<>();
    private boolean descExpanded = false;
    private boolean serviceExpanded = false;
    private boolean briefExpanded = true;
    /**
     * Only decides whether a recommendation response clears the list first, which happens when
     * pageNo is 1. It goes up after each non-empty response. The request arguments themselves do
     * not use it.
     */
    private  int pageNo = 1;
    /**
     * Set from the "id" extra in initView and replaced by onSameGroupClick when the user switches
     * to a sibling product. It stays 0 if the intent has no id.
     */
    int goodsId=0;
    String fromType="";
    private String extraText = "";
    /**
     * fromType and fromPosition are read only in onCollectClick. When fromType is "home", an extra
     * CollectEvent carrying this position is posted.
     */
    int fromPosition=-1;
    /**
     * -1 means the server's collect flag is used. 1 or 0 comes from an "isCollect" intent extra
     * and overrides the server value in bindGoodsDetail. onSameGroupClick resets it to -1, so the
     * override applies only to the product the screen was opened with.
     */
    Integer collectFlag=-1;

    /**
     * This one list is reused for every checkout. It is cleared and then given a single item each
     * time a checkout starts.
     */
    List<CheckUpBean.ItemsBean> checkoutItems=new ArrayList<>();


    /**
     * Puts the product id, an origin tag and the caller's list position into the intent. initView
     * reads "position" only when "from_type" is present.
     */
    public static void launchFromType(Context context, Integer productId, String fromType,Integer position) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", productId);
        intent.putExtra("from_type",fromType);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }
    public static void launchById(Context context, int productId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", productId);
        context.startActivity(intent);
    }

    /**
     * Returns -2 when every group in groupPositions has a selection, and in that case also writes
     * the joined "group : spec" summary into selectText. Otherwise it returns the header index of
     * an unselected group, which callers use to scroll the dialog there. It returns -1 only if
     * that group has no recorded position. HashMap key order is not display order, so the group
     * reported is not necessarily the first one on screen.
     */
    private int checkSpecSelection() {
        for (int i = 0; i < specsList.size(); i++) {
            GoodsDetailBean.DataBean.OptionsBean.SpecsBean specsBean = specsList.get(i);
            if (specsBean.isSelected()) {
                selectedIndexByGroup.put(specsBean.getGroup_name(), i);
            }
        }
        // Each selected group appends ", Color : Red", with the parts swapped for right-to-left
        // layouts. Color=Red and Size=M build ", Color : Red, Size : M" before the leading comma
        // is cut.
        String text = "";
        for (String groupName : groupPositions.keySet()) {
            Integer index = selectedIndexByGroup.get(groupName);
            if (index == null || index == -1) {
                Integer position = groupPositions.get(groupName);
                return position == null ? -1 : position;
            } else {
                if (specsList.size()>=index){
                    if (Utils.isRtl()) {
                        text = text + ", " + specsList.get(index).getSpec_name() + " : " + groupName;
                    } else {
                        text = text + ", " + groupName + " : " + specsList.get(index).getSpec_name();
                    }
                }

            }
        }
        if (text.startsWith(",")) {
            text = text.substring(1);
        }
        // Reached only when no group is missing a selection, so a partial choice never overwrites
        // the summary text.
        binding.selectText.setText(text);
        return -2;
    }

    /**
     * sizeChart exists only after a detail with a non-empty size description has been bound.
     * Before that, the tap does nothing.
     */
    private void showSizeChart() {
        if (sizeChart != null) {
            sizeChart.show();
        }
    }

    /**
     * Gate shared by add-to-cart, buy now and checkout. It stops when MainActivity.checkLogin
     * reports true or when no detail is loaded. It returns true only when checkSpecSelection
     * returns -2, which also leaves selectedIndexByGroup filled for resolveSkuValue.
     */
    private boolean isSpecSelectionValid() {
        if (MainActivity.checkLogin(context)) {
            return false;
        }
        if (goodsDetail == null) {
            ToastHelper.showLongToast(getString(R.string.common_error));
            return false;
        }
        int result = checkSpecSelection();
        if (result >= -1) {
            ToastHelper.showShortToast(getString(R.string.goods_select_specification));
            // A result of 0 or more is a group header index. The dialog is opened if it is not
            // already showing, and the list is scrolled so that header sits at the top. A result
            // of -1 only shows the toast.
            if (result >= 0) {
                if (skuDialog != null && !skuDialog.isShowing()) {
                    skuDialog.show();
                }
                LinearLayoutManager lm = (LinearLayoutManager) skuDialogBinding.specificationList.getLayoutManager();
                if (lm != null) {
                    lm.scrollToPositionWithOffset(result, 0);
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Loads an empty page, clears child views and history, then destroys the WebView. Nulling the
     * field and emptying its container afterwards keeps a second call from touching the destroyed
     * view.
     */
    private void releaseWebView() {
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.removeAllViews();
            webView.clearHistory();
            webView.destroy();
            webView = null;
            binding.webviewLayout.removeAllViews();
        }
    }

    private void receiveCoupon(int position) {
        // position 是未领取优惠券列表中的位置
        CouponListBean coupon = unreceivedCoupons.get(position);
        String couponId = coupon.getCoupon_id().toString();
        // The position came from the adapter click. After success, the coupon's index is looked up
        // again because the list may have changed while the request was in flight, and nothing is
        // removed if the coupon is already gone. The same object is in MainActivity.coupons, so
        // the received flag is seen there too.
        ShopApi.getInstance().receiveCoupon(context, couponId, new ApiCallback<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean baseBean) {
                ToastHelper.showShortToast(baseBean.getMsg());
                coupon.setIs_receive(true);
                int index = unreceivedCoupons.indexOf(coupon);
                if (index < 0) return;
                unreceivedCoupons.remove(index);
                // Removing the last coupon hides the whole section instead of animating the
                // removal of its final row.
                if (unreceivedCoupons.size() == 0) {
                    binding.couponLayout.setVisibility(View.GONE);
                } else {
                    couponAdapter.notifyItemRemoved(index);
                }
            }
        });
    }

    /**
     * Fetches a fixed batch and shows at most four goods. An error or a null response hides the
     * section, and so does an empty first page.
     */
    private void loadRecommendGoods() {
        ShopApi.getInstance().getHomeGoodsList(context, "", "0", "4", new ApiCallback<DataB<HomeGoodsData>>() {
            @Override
            public void onError() {
                binding.recommendLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(DataB<HomeGoodsData> response) {
                if (response == null || response.getData() == null || response.getData().getGoods_list() == null) {
                    binding.recommendLayout.setVisibility(View.GONE);
                    return;
                }

                if (pageNo == 1) {
                    recommendGoods.clear();
                    if (response.getData().getGoods_list().size() == 0) {
                        binding.recommendLayout.setVisibility(View.GONE);
                    }
                }

                // A list longer than four is cut with subList(0, 4). For example, six goods add
                // only the first four.
                if (response.getData().getGoods_list().size() != 0) {
                    pageNo++;
                    // 取 4 条
                    if (response.getData().getGoods_list().size() > 4) {
                        recommendGoods.addAll(response.getData().getGoods_list().subList(0, 4));
                    } else {
                        recommendGoods.addAll(response.getData().getGoods_list());
                    }
                }
                recommendAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Picks the variant whose every attribute agrees with a selected spec of the same group id,
     * then returns its cost price when costPrice is true, or its id when it is false. It returns
     * "" when the detail has no variants or none matches. Callers must run checkSpecSelection
     * first, because the selected indices are read from selectedIndexByGroup.
     */
    private String resolveSkuValue(GoodsDetailBean.DataBean goodsDetail, boolean costPrice) {
        String resoult = "";
        if (goodsDetail.getSkus() == null || goodsDetail.getSkus().getVariants() == null) {
            return resoult;
        }
        for (GoodsDetailBean.DataBean.VariantsBean variantsBean : goodsDetail.getSkus().getVariants()) {
            boolean isAllMatch = true; // 标记所有属性都匹配
            int matches = 0; // 记录匹配的数量
            for (GoodsDetailBean.DataBean.VariantsBean.AttributesBean attributeBean : variantsBean.getAttributes()) {
                // Example: with Red (group 1, spec 10) and M (group 2, spec 21) selected, a
                // variant [1:10, 2:20] sets isAllMatch to false on group 2. A variant [1:10, 2:21]
                // reaches matches == 2, which equals its attribute count, so it is taken.
                for (int i : selectedIndexByGroup.values()) {
                    GoodsDetailBean.DataBean.OptionsBean.SpecsBean spec = specsList.get(i);
                    if (spec.isSelected() && attributeBean.getGroup_id().toString().equals(spec.getGroup_id())) {
                        if (!attributeBean.getSpec_id().equals(spec.getSpec_id())) {
                            isAllMatch = false; // 一旦有属性不匹配，设置标记为 false
                        }else {
                            matches++;
                        }
                    }
                }
            }
            // 只有当所有属性都匹配时，记录该变体
            if (variantsBean.getAttributes().size() == matches && isAllMatch) {
                // Only the first matching variant is used; the loop breaks right after it.
                if (costPrice){
                    resoult = variantsBean.getCost_price().toString();
                } else {
                    resoult = variantsBean.getId().toString();
                }
                break;
            }
        }
        return resoult;
    }

    /**
     * Collects one entry for each selected row of specsList, in list order, carrying the group
     * name, the spec id as a string, and the spec name. The dataBean argument is not read.
     */
    private List<AddCartBean.SpecificationsBean> buildSpecifications(GoodsDetailBean.DataBean dataBean) {
        List<AddCartBean.SpecificationsBean> specifications= new ArrayList<>();

        for (GoodsDetailBean.DataBean.OptionsBean.SpecsBean spec : specsList) {
            if (spec.isSelected()) {
                specifications.add(new AddCartBean.SpecificationsBean(spec.getGroup_name(),
                        new AddCartBean.SpecificationsBean.SpecBean(
                                spec.getSpec_id().toString(), spec.getSpec_name()
                        )));
            }
        }

        return specifications;
    }

    /**
     * Replaces everything shown with the given detail. It runs on the first load and again
     * whenever a sibling product is chosen, so every list and map it uses is cleared before being
     * refilled. A null bean or bean data leaves the screen unchanged.
     */
    final void bindGoodsDetail(GoodsDetailBean bean) {
        if (bean == null || bean.getData() == null) return;
        goodsDetail = bean.getData();
        // The shipping HTML comes from the app-wide AppState rather than from this product, and
        // the section is hidden when that HTML is empty.
        if (TextUtils.isEmpty(AppState.shippingServiceHtml)) {
            binding.conLogistics.setVisibility(View.GONE);
        } else {
            binding.logisticsContentText.setText(SharedInstance.instance.parseHtml(AppState.shippingServiceHtml));
            binding.conLogistics.setVisibility(View.VISIBLE);
        }

        // The title is set only when the product has a non-blank brand name. When swiping is
        // enabled it shows the first four words of the product name, otherwise the brand name.
        if (Utils.isNotBlank(goodsDetail.getBrands_name())) {
            if (isSwipeEnabled()) {
                binding.titleBar.setTitleName(Utils.firstWords(goodsDetail.getProduct_name(), 4));
            } else {
                binding.titleBar.setTitleName(goodsDetail.getBrands_name());
            }
        }

        if (TextUtils.isEmpty(goodsDetail.getService())) {
            binding.conService.setVisibility(View.GONE);
        } else {
            binding.serviceContentText.setText(SharedInstance.instance.parseHtml(goodsDetail.getService()));
            binding.conService.setVisibility(View.VISIBLE);
        }

        // Clears the previous product's reviews before any reload, so switching to a sibling with
        // no reviews leaves the section hidden. A reload starts only when comment_count is numeric
        // and greater than 0.
        commentSummary = null;
        allComments.clear();
        previewComments.clear();
        commentAdapter.notifyDataSetChanged();
        binding.conRatings.setVisibility(View.GONE);
        binding.goodsRatingBar.setVisibility(View.GONE);
        binding.goodsReviewsText.setVisibility(View.GONE);
        if (Utils.isNumeric(goodsDetail.getComment_count())) {
            int comment_count = Integer.parseInt(goodsDetail.getComment_count());
            if (comment_count > 0) loadCommentSummary(goodsId, goodsDetail.getComment_count());
        }

        // 同款选项
        if (goodsDetail.getSame_group() != null) {
            // Selection is matched by goodsId, so onSameGroupClick must update goodsId before
            // calling this. colorName stays empty when no sibling matches, and the label then
            // shows only the group label.
            String colorName = "";
            for (int i = 0; i < goodsDetail.getSame_group().size(); i++) {
                if (goodsDetail.getSame_group().get(i).getId().equals(goodsId)) {
                    goodsDetail.getSame_group().get(i).setSelected(true);
                    selectedSameGroupIndex = i;
                    colorName = goodsDetail.getSame_group().get(i).getAttr_name();
                } else {
                    goodsDetail.getSame_group().get(i).setSelected(false);
                }
            }
            if (Utils.isNotBlank(goodsDetail.getSpecification_group_label())) {
                String groupLabel = goodsDetail.getSpecification_group_label() + ": ";
                SpanUtils.with(binding.colorText)
                        .append(groupLabel)
                        .setBold()
                        .append(colorName)
                        .create();
            }
            // The adapter holds sameGroupList, so its contents are copied in rather than the list
            // being replaced.
            sameGroupList.clear();
            sameGroupList.addAll(goodsDetail.getSame_group());
            sameGroupAdapter.notifyDataSetChanged();
        } else {
            binding.colorLayout.setVisibility(View.GONE);
        }
        // All four spec structures are rebuilt from scratch for each detail. specsAdapter is
        // notified once after the rebuild.
        optionsList.clear();
        specsList.clear();
        selectedIndexByGroup.clear();
        groupPositions.clear();

        if (goodsDetail.getOptions() != null){
            optionsList.addAll(goodsDetail.getOptions()); // 保存原始数据
        }
         // Counts rows added to specsList so far, so each group's start index is its header row.
         // Every group with specs adds one header plus its spec count.
         int position = 0; // 用于计算位置

        selectedOptionIndex = 0;
        if (optionsList.size() == 0) {
            skuDialogBinding.specificationList.setVisibility(View.GONE);
            binding.selectText.setVisibility(View.GONE);
        } else {
            binding.selectText.setText("");
            String optionsName = "";
            // 展平规格并记录组的起始位置
            for (OptionsBean groupName : optionsList) {
                // Every group's name goes into the hint, but a group with null specs gets no
                // header, no rows and no groupPositions entry. checkSpecSelection therefore never
                // asks for it.
                optionsName += groupName.getName() + ", ";
                if (groupName.getSpecs() != null) {
                    // The header is a SpecsBean with an empty spec name. bindItem uses that empty
                    // name to draw the row as a group title with no click handler.
                    groupPositions.put(groupName.getName(), position); // 记录起始位置
                    specsList.add(new GoodsDetailBean.DataBean.OptionsBean.SpecsBean(groupName.getGroup_id(), groupName.getName(),"", 0)); // 添加组名标签
                    position++;
                    // A group with exactly one spec is preselected, so the user never has to pick
                    // it.
                    if (groupName.getSpecs().size() == 1) {
                        groupName.getSpecs().get(0).setSelected(true);
                        groupName.setSelected_postion(0);
                    }
                    for (GoodsDetailBean.DataBean.OptionsBean.SpecsBean spec : groupName.getSpecs()) {
                        spec.setGroup_name(groupName.getName());
                        spec.setGroup_id(groupName.getGroup_id());
                        specsList.add(spec);
                        position++;
                    }
                }
            }

            // When the whole product has a single group with a single spec, the summary is filled
            // at once, because checkSpecSelection will not run until something is clicked.
            if (optionsList.size() == 1 && optionsList.get(0).getSpecs() != null && optionsList.get(0).getSpecs().size() == 1) {
                GoodsDetailBean.DataBean.OptionsBean groupName = optionsList.get(0);
                if (groupName.getSpecs() != null && groupName.getSpecs().size() == 1) {
                    if (Utils.isRtl()) {
                        binding.selectText.setText(groupName.getSpecs().get(0).getSpec_name() + " : " + groupName.getName());
                    } else {
                        binding.selectText.setText(groupName.getName() + " : " + groupName.getSpecs().get(0).getSpec_name());
                    }
                }
            }

            // Strips the trailing ", " added by the loop. For example, "Color, Size, " becomes
            // "Color, Size", which is then formatted into the hint.
            if (Utils.isNotBlank(optionsName)){
                optionsName = optionsName.substring(0, optionsName.length() - 2);
                binding.selectText.setHint(String.format(getString(R.string.goods_select_),optionsName));
                binding.selectText.setVisibility(View.VISIBLE);
                skuDialogBinding.specificationList.setVisibility(View.VISIBLE);
            } else {
                binding.selectText.setVisibility(View.GONE);
            }

            //尺寸表
            if (!TextUtils.isEmpty(goodsDetail.getSize_desc())) {
                // A new size guide dialog is created for each detail that has a size description.
                // The previous dialog's WebView is released first. When the new detail has no size
                // description, the previous dialog is kept.
                if (sizeChart != null) sizeChart.releaseWebView();
                sizeChart = new SizeGuideDialog(this, goodsDetail.getSize_desc());
            }

        }

        specsAdapter.notifyDataSetChanged();

        // The banner is rebuilt only when the detail has an image list. If the list is null, the
        // previous product's images stay in place.
        if (goodsDetail.getImages() != null) {
            images.clear();
            images.addAll(goodsDetail.getImages());
            setupBanner();
        }
        // 收藏
        if (collectFlag == -1){
            // With collectFlag at -1 the icon follows the server's collect flag. Otherwise the
            // detail's flag is overwritten from collectFlag (1 means collected), so onCollectClick
            // later toggles from the overridden state.
            if (goodsDetail.getCollect()) binding.collectImage.setImageResource(R.mipmap.goods_collect_selected);
            else binding.collectImage.setImageResource(R.mipmap.goods_collect_unselected);
        }else {
            goodsDetail.setCollect(collectFlag==1);
            binding.collectImage.setImageResource(collectFlag==1?R.mipmap.goods_collect_selected:R.mipmap.goods_collect_unselected);
        }

        binding.goodsTitleText.setText(goodsDetail.getGoods_name());
        binding.rateText.setText(goodsDetail.getRate());
        binding.salesNumText.setText(String.format(getString(R.string.goods_total_order), goodsDetail.getOrder_total()));

        // Parameters are copied and then filtered in place. Walking backwards keeps the remaining
        // indices valid after a removal.
        parameters.clear();
        if (goodsDetail.getParameter() != null && goodsDetail.getParameter().size()>0) {
            parameters.addAll(goodsDetail.getParameter());
            for (int i = parameters.size() - 1; i >= 0; i--) {
                ParameterBean p = parameters.get(i);
                // A parameter is dropped when it has no values or its first value is blank, so it
                // never shows an empty row.
                if (p.getValues()==null || p.getValues().size()==0) parameters.remove(p);
                else {
                    if (Utils.isBlank(p.getValues().get(0).getValue())) parameters.remove(p);
                    else {
                        // Multiple values are joined one per line. For example, values ["Cotton",
                        // "Polyester"] give valueAll "Cotton\nPolyester", which parameterAdapter
                        // shows.
                        StringBuilder sb = new StringBuilder();
                        sb.append(p.getValues().get(0).getValue());
                        for (int j = 1; j < p.getValues().size(); j++) {
                            sb.append("\n").append(p.getValues().get(j).getValue());
                        }
                        p.setValueAll(sb.toString());
                    }
                }

            }
        }
        parameterAdapter.notifyDataSetChanged();

        // The description HTML is passed through HtmlUtils.scaleImages before loading.
        String desc = goodsDetail.getDescription();
        String contentStr = HtmlUtils.scaleImages(desc);
        // Loaded with ApiUrls.prefix as the base URL, so relative links and images in the
        // description resolve against it.
        webView.loadDataWithBaseURL(ApiUrls.prefix, contentStr, "text/html", "utf-8", null);

        // The brief section is shown only for a non-empty brief. Its expanded state is left as
        // toggleBrief last set it.
        if (!TextUtils.isEmpty(goodsDetail.getBrief())) {
            binding.briefContentText.setText(goodsDetail.getBrief());
            binding.conBrief.setVisibility(View.VISIBLE);
        } else {
            binding.conBrief.setVisibility(View.GONE);
        }

        // Shows the base sale price. A spec click in the dialog can later replace it with the
        // resolved variant's cost price.
        binding.priceText.setText(Utils.formatPrice(goodsDetail.getSale_price()));
        binding.originalPriceText.setText(Utils.formatPrice(goodsDetail.getOriginal_price()));

    }

    /**
     * Creates every list adapter over the activity's own lists. It must run before setupSkuDialog,
     * which attaches specsAdapter, and before any detail is bound, since bindGoodsDetail notifies
     * these adapters.
     */
    private void setupAdapters() {
        sameGroupAdapter = new BaseRecyclerAdapter<SameGroupBean, GoodsDetailItemColorBinding>(context, sameGroupList) {
            @Override
            protected GoodsDetailItemColorBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return GoodsDetailItemColorBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(GoodsDetailItemColorBinding binding, SameGroupBean colorBean, int position) {
                ImageLoader.loadImage(context, colorBean.getGoods_image(), binding.image);
                if (colorBean.getPrice() != null) {
                    binding.priceText.setText(Utils.formatPrice(colorBean.getPrice()));
                }

                // The selected sibling gets an outlined background and a bold price. The others
                // get a plain fill and normal weight.
                if (colorBean.isSelected()) {
                    binding.contentLayout.setBackgroundResource(R.drawable.rect_f0f0f0_line_1dp);
                    binding.priceText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    binding.priceText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.contentLayout.setBackgroundResource(R.color.color_F0F0F0);
                }
            }
        };
        sameGroupAdapter.setOnItemClickListener(this::onSameGroupClick);
        // Siblings are laid out five per row.
        binding.colorList.setLayoutManager(new GridLayoutManager(context, 5));
        binding.colorList.setAdapter(sameGroupAdapter);
        setupComments();

        //推荐
        recommendAdapter = new GoodsAdapter(context, recommendGoods);
        // Recommended goods are shown two per row.
        binding.recommendList.addItemDecoration(new GridSpacingDecoration(context, false));
        binding.recommendList.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recommendList.setAdapter(recommendAdapter);

        parameterAdapter = new BaseRecyclerAdapter<ParameterBean, GoodsDetailParameterItemBinding>(context, parameters) {

            @Override
            protected GoodsDetailParameterItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return GoodsDetailParameterItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(GoodsDetailParameterItemBinding binding, ParameterBean bean, int position) {
                binding.nameText.setText(bean.getKey());
                binding.valueText.setText(bean.getValueAll());
            }
        };
        binding.parameterList.setLayoutManager(new LinearLayoutManager(context));
        binding.parameterList.setAdapter(parameterAdapter);

        //规格属性
        specsAdapter = new BaseRecyclerAdapter<OptionsBean.SpecsBean, ItemGoodsSpecificationBinding>(context, specsList) {

            @Override
            protected ItemGoodsSpecificationBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemGoodsSpecificationBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(ItemGoodsSpecificationBinding binding, OptionsBean.SpecsBean spec, int position) {
                // Rows with a blank spec name are the group headers added in bindGoodsDetail.
                // Every other row is a selectable spec.
                if (Utils.isNotBlank(spec.getSpec_name())) {
                    if (spec.isSelected()) {
                        binding.parText.setBackgroundResource(R.drawable.rect_f0f0f0_3dp_selected);
                    } else {
                        binding.parText.setBackgroundResource(R.drawable.rect_f0f0f0_3dp);
                    }
                    binding.specLayout.setVisibility(View.VISIBLE);
                    binding.groupLayout.setVisibility(View.GONE);
                    binding.parText.setText(spec.getSpec_name());
                    binding.specLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping an already selected spec does nothing. Otherwise any
                            // selected spec of the same group is cleared, this one is selected,
                            // and both rows are redrawn. Groups are matched by name, so two groups
                            // sharing a name would act as one.
                            if (!spec.isSelected()) {
                                // Stays 0 when nothing in the group was selected, in which case
                                // row 0, the first header, is simply re-bound.
                                int remove = 0;
                                for (int i = 0; i < specsList.size(); i++) {
                                    if (spec.getGroup_name().equals(specsList.get(i).getGroup_name()) && specsList.get(i).isSelected()) {
                                        specsList.get(i).setSelected(false);
                                        remove = i;
                                    }
                                }
                                spec.setSelected(true);
                                specsAdapter.notifyItemChanged(remove);
                                specsAdapter.notifyItemChanged(position);
                                // Once every group has a choice, the price is replaced with the
                                // resolved variant's cost price. A blank or "0" result leaves the
                                // current price.
                                int firstUnselectedGroup = checkSpecSelection();
                                if (firstUnselectedGroup == -2) {
                                    String sku = resolveSkuValue(goodsDetail, true);
                                    if (Utils.isNotBlank(sku) && !sku.equals("0")) GoodsDetailActivity.this.binding.priceText.setText(Utils.formatPrice(sku));
                                }
                            }
                        }
                    });
                } else {
                    binding.specLayout.setVisibility(View.GONE);
                    binding.groupLayout.setVisibility(View.VISIBLE);
                    binding.groupNameText.setText(spec.getGroup_name());
                    // The size guide link is shown only on row 0, the first group's header, and
                    // only when the product has a size description.
                    if (!TextUtils.isEmpty(goodsDetail.getSize_desc()) && position==0){
                        binding.guideText.setVisibility(View.VISIBLE);
                        binding.guideText.setPaintFlags(binding.guideText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // 添加下划线
                        binding.guideText.setOnClickListener(this::onSizeGuideClick);
                    } else {
                        binding.guideText.setVisibility(View.GONE);
                    }

                }

            }
            private void onSizeGuideClick(View v){
                showSizeChart();
            }
        };

        setupCoupons();
    }

    /**
     * A new banner adapter is built on each call over the shared images list, and auto-play
     * restarts. FIT_CENTER shows each whole image without cropping.
     */
    private void setupBanner() {
        binding.banner.setAdapter(new BannerImageAdapter<String>(images) {
            @Override
            public void onBindView(BannerImageHolder holder, String img, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.loadImage(context, img, holder.imageView);
            }
        }).setIndicator(new CircleIndicator(context)).start();
    }

    /**
     * The section appears only when MainActivity's cashback flag is on and at least one of its
     * coupons is not yet received. couponAdapter is created only in that case and otherwise stays
     * null.
     */
    private void setupCoupons() {
        unreceivedCoupons.clear();
        if (!MainActivity.cashbackEnabled || MainActivity.coupons == null || MainActivity.coupons.size() == 0) {
            binding.couponLayout.setVisibility(View.GONE);
            return;
        }

        for (CouponsGetBean.DataBean.CouponListBean coupon : MainActivity.coupons) {
            if (!coupon.getIs_receive()) {
                unreceivedCoupons.add(coupon);
            }
        }
        if (unreceivedCoupons.size() == 0) {
            binding.couponLayout.setVisibility(View.GONE);
            return;
        }
        binding.couponLayout.setVisibility(View.VISIBLE);

        couponAdapter = new BaseRecyclerAdapter<CouponListBean, GoodsDetailCouponItemBinding>(context, unreceivedCoupons) {
            @Override
            protected GoodsDetailCouponItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return GoodsDetailCouponItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(GoodsDetailCouponItemBinding binding, CouponListBean bean, int position) {
                if (Utils.isNotBlank(bean.getPrice())) {
                    String price = bean.getPrice();
                    // Percentage prices lose trailing zeros, for example "15.00%" becomes
                    // "15%\nOFF". Prices already containing the currency symbol are used as given,
                    // and any other price goes through Utils.formatPrice.
                    if (price.contains("%")) {
                        price = price.replace(".00%", "%").replace(".0%", "%") + "\nOFF";
                    } else if (price.contains(MainActivity.currencySymbol)) {
                        price = price + "\nOFF";
                    } else {
                        price = Utils.formatPrice(price) + "\nOFF";
                    }
                    binding.discountText.setText(price);
                }

                // The trailing divider is hidden on the last coupon.
                if (position==unreceivedCoupons.size()-1){
                    binding.rightView.setVisibility(View.GONE);
                }else {
                    binding.rightView.setVisibility(View.VISIBLE);
                }

                 binding.nameText.setText(bean.getCoupon_name());

            }
        };
        binding.couponList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.couponList.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                receiveCoupon(position);
            }
        });
    }

    /**
     * The adapter shows previewComments, which loadCommentSummary fills with only the first
     * review. Each row builds its own image grid adapter and reply list when bound.
     */
    private void setupComments() {
        commentAdapter = new BaseListAdapter<CommentBean.DataBean>(context, R.layout.activity_goods_detail_rv_item_ratings, previewComments) {
            @Override
            protected void convert(RecyclerViewHolder holder, CommentBean.DataBean item, int position) {
                //用户头像
                ImageLoader.loadImageWithPlaceholder(context, item.getAvatar(), (ImageView) holder.getView(R.id.img_head), R.mipmap.img_avatar_user_default);
                SimpleRatingBar ratingBar = holder.getView(R.id.srb_comment);
                ratingBar.setEnabled(false);
                // A review with no score is drawn as five stars.
                if (item.getScore() != null) {
                    ratingBar.setRating(item.getScore().floatValue());
                } else {
                    ratingBar.setRating(5);
                }
                holder.setText(R.id.tv_content, item.getContent());
                holder.setText(R.id.tv_name, item.getUser_name());
                holder.setText(R.id.tv_time, item.getCreate_time());
                // The review's image URLs are copied into a fresh list for each bind. The grid and
                // the preview therefore share that copy, and a null image list gives an empty
                // grid.
                List<String> imageUrls = new ArrayList<>();
                if (item.getComment_images() != null) imageUrls.addAll(item.getComment_images());
                GridView4ScrollView gridView = holder.getView(R.id.gv_pic);
                gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                if (imageUrls.size() == 0) {
                    gridView.setVisibility(View.GONE);
                } else {
                    gridView.setVisibility(View.VISIBLE);

                    BaseListAdapter<String> picAdapter = new BaseListAdapter<String>(context, R.layout.activity_score_rv_itemt_gv_item, imageUrls) {
                        @Override
                        protected void convert(RecyclerViewHolder holder, String data, int position) {
                            ImageLoader.loadImage(context, data, (ImageView) holder.getView(R.id.img_content));
                        }
                    };
                    // Tapping an image opens a preview over this review's images, starting at the
                    // tapped index.
                    gridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(android.widget.AdapterView<?> parent, View v, int cp, long arg3) {
                            ImagePreview preview = new ImagePreview(GoodsDetailActivity.this, imageUrls, cp);
                            preview.show();
                        }

                    });
                    gridView.setAdapter(picAdapter);

                }
                Scroll4Listview listView = holder.getView(R.id.lv_reply);
                // A review has at most one reply. It is wrapped in a one-element list so the reply
                // list view can show it, and the view is hidden when the reply text is blank.
                if (Utils.isBlank(item.getReply_conent())) {
                    listView.setVisibility(View.GONE);
                } else {
                    List<GoodsDetailBean.DataBean.CommentListBean.CommentDataBean.ReplyBean> else_replies = new ArrayList<>(1);
                    GoodsDetailBean.DataBean.CommentListBean.CommentDataBean.ReplyBean replyBean = new GoodsDetailBean.DataBean.CommentListBean.CommentDataBean.ReplyBean(item.getReplay_user_name(), item.getReply_create_time(), item.getReply_conent());
                    else_replies.add(replyBean);
                    listView.setVisibility(View.VISIBLE);
                    gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                    BaseListAdapter<GoodsDetailBean.DataBean.CommentListBean.CommentDataBean.ReplyBean> replyAdapter = new BaseListAdapter<GoodsDetailBean.DataBean.CommentListBean.CommentDataBean.ReplyBean>(context, R.layout.activity_score_rv_item_lv_item, else_replies) {
                        @Override
                        protected void convert(RecyclerViewHolder holder, GoodsDetailBean.DataBean.CommentListBean.CommentDataBean.ReplyBean data, int position) {
                            TextView textView = holder.getView(R.id.tv_reply_content);
                            SpanUtils.with(textView).append(data.getUser_name()).setBold().append(String.format(getString(R.string.goods_replay), data.getContent())).create();
                        }
                    };

                    listView.setAdapter(replyAdapter);
                }
            }
        };
        binding.allComments.setAdapter(commentAdapter);

    }

    /**
     * Builds the bottom sheet that holds the spec list, quantity stepper and the cart and buy
     * buttons. skuDialogBinding is created before the window check, so isSpecSelectionValid can
     * still scroll its list even when the setup returns early.
     */
    private void setupSkuDialog() {
        skuDialog = new Dialog(this, R.style.CustomDialog);
        skuDialogBinding = GoodsSpecificationBinding.inflate(getLayoutInflater());
        skuDialog.setContentView(skuDialogBinding.getRoot());

        Window dialogWindow = skuDialog.getWindow();
        // Without a window, setup stops before the spec adapter and every click handler are
        // attached.
        if (dialogWindow == null) return;

        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setWindowAnimations(R.style.advertising_dialog_anim);

        // The sheet spans the full width, sizes to its content and sits at the bottom of the
        // screen.
        params.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(params);
        skuDialog.setCancelable(true);

        skuDialogBinding.closeImage.setOnClickListener(this::dismissSkuDialog);
        skuDialogBinding.specificationList.setAdapter(specsAdapter);
        skuDialogBinding.specificationList.setLayoutManager(new LinearLayoutManager(context));
        skuDialogBinding.addImage.setOnClickListener(this::increaseQuantity);
        skuDialogBinding.subImage.setOnClickListener(this::decreaseQuantity);

        // Adds the resolved variant to the cart with quantity "1", whatever the stepper shows. On
        // success it posts FlagState(true) through EventBus. A blank variant id stops with a toast
        // before any request is sent.
        skuDialogBinding.addCartText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSpecSelectionValid()) {
                    AddCartBean cartBean = new AddCartBean();
                    cartBean.setProduct_id(goodsId + "");
                    List<AddCartBean.SpecificationsBean> specifications = buildSpecifications(goodsDetail);
                    cartBean.setSpecifications(specifications);
                    Gson gson = new Gson();
                    String bean = gson.toJson(cartBean);

                    String sku_id = resolveSkuValue(goodsDetail, false);
                    if (Utils.isBlank(sku_id)){
                        ToastHelper.showShortToast("sku_id is null!");
                        return;
                    }
                    ShopApi.getInstance().addCart(context, sku_id, "1", new ApiCallback<BaseBean>() {
                        @Override
                        protected void onSuccess(BaseBean bean) {
                            if (bean == null) { return; }
                            ToastHelper.showLongToast(bean.getMsg());
                            EventBus.getDefault().post(new FlagState(true));
                        }
                    });
                }
            }
        });
        // The dialog's buy button goes through onCheckoutClick, which uses the stepper quantity.
        skuDialogBinding.buyText.setOnClickListener(this::onCheckoutClick);
    }

    /**
     * The description runs with JavaScript and DOM storage on, no cache, and a single-column
     * layout so content fits the screen width.
     */
    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageStarted collapses the view to height 0, and this restores WRAP_CONTENT.
                // The view is therefore measured again for each new page instead of keeping the
                // previous page's height.
                ViewGroup.LayoutParams params = webView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                webView.setLayoutParams(params);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ViewGroup.LayoutParams params = webView.getLayoutParams();
                params.height = 0;
                webView.setLayoutParams(params);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtils.i("statusCode" + errorResponse.getStatusCode());
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                LogUtils.i("onGetWebContentHeight,oldscale"+oldScale+":"+newScale);
                super.onScaleChanged(view, oldScale, newScale);
            }

            // Every link the description opens is loaded inside this same WebView. Returning true
            // stops the system from handling it elsewhere.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
    }



    /**
     * Switching to a sibling product fetches its full detail. goodsId and collectFlag change only
     * on success, and before bindGoodsDetail runs, because binding matches the selected sibling by
     * goodsId and loads reviews for it.
     */
    private void onSameGroupClick(View view, int position) {
        if (selectedSameGroupIndex == position) {
            return;
        }
        int good_id = sameGroupList.get(position).getId();
        ShopApi.getInstance().getGoodsDetail(context, "" + good_id, new ApiCallback<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean bean) {
                goodsId = good_id;
                collectFlag=-1;
                bindGoodsDetail(bean);
            }
        });
    }

    /**
     * Starts checkout with the resolved variant and the stepper quantity. Non-numeric stepper text
     * falls back to "1", and a blank variant id stops with a toast. It does the same as
     * onCheckoutClick.
     */
    private void onBuyNowClick(View view) {
        if (isSpecSelectionValid()) {
            CheckUpBean bean=new CheckUpBean();
            bean.setProduct_id(goodsId+"");
            bean.setCheckout_type("2");
            String num=skuDialogBinding.specificationNum.getText().toString();
            String sku_id = resolveSkuValue(goodsDetail, false);
            if (Utils.isBlank(sku_id)){
                ToastHelper.showShortToast("sku_id is null!");
                return;
            }
            checkoutItems.clear();
            if(Utils.isNumeric(num))  checkoutItems.add(new CheckUpBean.ItemsBean(sku_id, num));
            else  checkoutItems.add(new CheckUpBean.ItemsBean(sku_id, "1"));
            bean.setItems(checkoutItems);
            ConfirmOrderActivity.startFromGoods(context,bean);
        }
    }

    /**
     * Flips the wishlist state. The local flag and icon change only after the request succeeds. A
     * CollectEvent(true) is always posted, plus a positioned event carrying the new state when the
     * screen was opened with fromType "home".
     */
    private void onCollectClick(View view) {
        if (MainActivity.checkLogin(context)) {
            return;
        }
        if (goodsDetail==null) {return;}
        if (!goodsDetail.getCollect()){
            ShopApi.getInstance().addWish(context, goodsId + "", new ApiCallback<BaseBean>() {
                @Override
                protected void onSuccess(BaseBean baseBean) {
                    goodsDetail.setCollect(true);
                    binding.collectImage.setImageResource(R.mipmap.goods_collect_selected);
                    EventBus.getDefault().post(new CollectEvent(true));
                    ToastHelper.showLongToast(baseBean.getMsg());
                    if (fromType!=null && fromType.equals("home")){
                        EventBus.getDefault().post(new CollectEvent(true,fromPosition,true));
                    }
                }
            });
        } else {
            ShopApi.getInstance().removeWish(context, goodsId+"", new ApiCallback<BaseBean>() {
                @Override
                protected void onSuccess(BaseBean vdata) {
                    ToastHelper.showLongToast(vdata.getMsg());
                    goodsDetail.setCollect(false);
                    binding.collectImage.setImageResource(R.mipmap.goods_collect_unselected);
                    EventBus.getDefault().post(new CollectEvent(true));
                    ToastHelper.showLongToast(vdata.getMsg());
                    if (fromType!=null && fromType.equals("home")){
                        EventBus.getDefault().post(new CollectEvent(true,fromPosition,false));
                    }
                }

            });
        }
    }



    /**
     * Opens the SKU dialog when it exists. A screen whose dialog setup has not run does nothing.
     */
    private void showSkuDialog(View view) {
        if (skuDialog != null) {
            skuDialog.show();
        }
    }

    /**
     * Each toggle flips its flag and then applies it to both the arrow icon and the content
     * visibility. initView applies the initial values the same way.
     */
    private void toggleBrief(View v) {
        briefExpanded = !briefExpanded;
        binding.briefNext.setImageResource(briefExpanded ? R.mipmap.search_sub : R.mipmap.search_add);
        binding.briefContentText.setVisibility(briefExpanded ? View.VISIBLE : View.GONE);
    }

    /**
     * Despite the flag's name, this controls the logistics section.
     */
    private void toggleDesc(View v) {
        descExpanded = !descExpanded;
        binding.logisticsNext.setImageResource(descExpanded ? R.mipmap.search_sub : R.mipmap.search_add);
        binding.logisticsContentText.setVisibility(descExpanded ? View.VISIBLE : View.GONE);
    }

    private void toggleService(View v) {
        serviceExpanded = !serviceExpanded;
        binding.serviceNext.setImageResource(serviceExpanded ? R.mipmap.search_sub : R.mipmap.search_add);
        binding.serviceContentText.setVisibility(serviceExpanded ? View.VISIBLE : View.GONE);
    }

    /**
     * commentSummary is null until the review summary request returns a non-zero count, so the
     * reviews screen may receive null.
     */
    private void openAllReviews(View v) {
        ScoreActivity.start(context, goodsId,commentSummary);
    }

    private void dismissSkuDialog(View v) {
        skuDialog.dismiss();
    }

    /**
     * The stepper only goes up to 999. Non-numeric text is left unchanged.
     */
    private void increaseQuantity(View v) {
        String str=skuDialogBinding.specificationNum.getText().toString();
        if(Utils.isNumeric(str)){
            int n=Integer.parseInt(str);
            if(n<999)  skuDialogBinding.specificationNum.setText((n+1)+"");
        }
    }

    /**
     * The stepper never goes below 1.
     */
    private void decreaseQuantity(View v) {
        String str=skuDialogBinding.specificationNum.getText().toString();
        if(Utils.isNumeric(str)){
            int n=Integer.parseInt(str);
            if(n>1)  skuDialogBinding.specificationNum.setText((n-1)+"");
        }
    }
    private void onCheckoutClick(View view) {
        if (isSpecSelectionValid()) {
            CheckUpBean bean=new CheckUpBean();
            bean.setProduct_id(goodsId+"");
            bean.setCheckout_type("2");
            String num=skuDialogBinding.specificationNum.getText().toString();
            String sku_id = resolveSkuValue(goodsDetail, false);
            if (Utils.isBlank(sku_id)){
                ToastHelper.showShortToast("sku_id is null!");
                return;
            }
            checkoutItems.clear();
            if(Utils.isNumeric(num))  checkoutItems.add(new CheckUpBean.ItemsBean(sku_id, num));
            else  checkoutItems.add(new CheckUpBean.ItemsBean(sku_id, "1"));
            bean.setItems(checkoutItems);
            ConfirmOrderActivity.startFromGoods(context,bean);
        }
    }

    /**
     * Sends two independent requests whose callbacks can run in either order. The first fills the
     * review list and headings, and the second stores the summary and sets both rating bars. count
     * is the detail's comment_count string and is shown exactly as received.
     */
    private void loadCommentSummary(int postId, String count) {
        ShopApi.getInstance().getFilteredReviews(context, ""+postId, "1", "", new ApiCallback2<ProductCommentBean>() {
            @Override
            protected void onSuccess(ProductCommentBean commentBean) {
                //调用商品评价详情接口
                if (commentBean == null || commentBean.getData() == null) return;
                allComments.clear();
                allComments.addAll(commentBean.getData());

                // An empty review list keeps the section hidden, even though comment_count was
                // positive.
                if (allComments.size() == 0) {
                    binding.conRatings.setVisibility(View.GONE);
                    binding.goodsRatingBar.setVisibility(View.GONE);
                    binding.goodsReviewsText.setVisibility(View.GONE);
                } else {
                    previewComments.clear();
                    previewComments.add(allComments.get(0));
                    binding.conRatings.setVisibility(View.VISIBLE);
                    binding.goodsRatingBar.setVisibility(View.VISIBLE);
                    binding.goodsReviewsText.setVisibility(View.VISIBLE);
                    binding.goodsReviewsText.setText(getString(R.string.goods_reviews, count));
                    commentAdapter.notifyDataSetChanged();
                    // The count is placed before the label in right-to-left layouts and after it
                    // otherwise.
                    if (Utils.isRtl()) {
                        binding.ratingsText.setText("（" + count + "）" + getString(R.string.goods_ratings_and_reviews));
                    } else {
                        binding.ratingsText.setText(getString(R.string.goods_ratings_and_reviews) + "（" + count + "）");
                    }

                }
            }
        });

        ShopApi.getInstance().getReviewsByProduct(context, postId+"", new ApiCallback2<ProductCommentBean>() {
            @Override
            protected void onSuccess(ProductCommentBean commentBean) {
                if (commentBean == null || commentBean.getComment() == null) return;
                ProductCommentBean.CommentB comment = commentBean.getComment();
                // A zero count leaves commentSummary null and both rating bars untouched.
                if(comment.getCount()==0){return;}
                commentSummary =commentBean;
                String average_score = comment.getAverage_score();
                // A numeric average such as "4.5" is shown as 4.5 on both the header bar and the
                // section bar. Any other value leaves the bars unchanged.
                if (Utils.isNumeric(average_score)) {
                    float value = Float.parseFloat(average_score);
                    binding.goodsRatingBar.setRating(value);
                    binding.ratingsBar.setRating(value);
                }
            }
        });
    }

    /**
     * Wires the main screen's buttons. Buy now here uses onBuyNowClick, while the dialog's buy
     * button uses onCheckoutClick.
     */
    @Override
    protected void onPostInit() {
        binding.clickBrief.setOnClickListener(this::toggleBrief);
 binding.clickLogistics.setOnClickListener(this::toggleDesc);
        binding.clickService.setOnClickListener(this::toggleService);
        binding.viewAllText.setOnClickListener(this::openAllReviews);
        binding.buyText.setOnClickListener(this::onBuyNowClick);
        // Same flow as the dialog's add-to-cart: validate, resolve the variant id, then add
        // quantity "1" and post FlagState(true) on success.
        binding.addCartText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSpecSelectionValid()) {
                    AddCartBean cartBean = new AddCartBean();
                    cartBean.setProduct_id(goodsId + "");
                    List<AddCartBean.SpecificationsBean> specifications = buildSpecifications(goodsDetail);
                    cartBean.setSpecifications(specifications);
                    Gson gson = new Gson();
                    String bean = gson.toJson(cartBean);

                    String sku_id = resolveSkuValue(goodsDetail, false);
                    if (Utils.isBlank(sku_id)){
                        ToastHelper.showShortToast("sku_id is null!");
                        return;
                    }
                    ShopApi.getInstance().addCart(context, sku_id, "1", new ApiCallback<BaseBean>() {
                        @Override
                        protected void onSuccess(BaseBean bean) {
                            if (bean == null) { return; }
                            ToastHelper.showLongToast(bean.getMsg());
                            EventBus.getDefault().post(new FlagState(true));
                        }
                    });
                }
            }
        });
        binding.collectImage.setOnClickListener(this::onCollectClick);
        binding.selectText.setOnClickListener(this::showSkuDialog);
    }

    @Override
    protected void initData() {
        // Placeholder price, discount and order texts shown until the detail response is bound.
        binding.priceText.setText(getString(R.string.goods_price_init));
        binding.originalPriceText.setText(getString(R.string.goods_price_init));
        binding.rateText.setText(getString(R.string.goods_discount_init));
        binding.salesNumText.setText(String.format(getString(R.string.goods_total_order), "0"));

        // goodsId must already hold the intent's id, which initView sets.
        ShopApi.getInstance().getGoodsDetail(context, ""+goodsId, new ApiCallback<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean bean) {
                bindGoodsDetail(bean);
            }
        });

        loadRecommendGoods();
    }


    @Override
    protected void initView() {
        // Applies the initial expand states: brief open, logistics and service closed.
        binding.logisticsContentText.setVisibility(descExpanded ? View.VISIBLE : View.GONE);
        binding.logisticsNext.setImageResource(descExpanded ? R.mipmap.search_sub : R.mipmap.search_add);
        binding.serviceNext.setImageResource(serviceExpanded ? R.mipmap.search_sub : R.mipmap.search_add);
        binding.serviceContentText.setVisibility(serviceExpanded ? View.VISIBLE : View.GONE);
        binding.briefNext.setImageResource(briefExpanded ? R.mipmap.search_sub : R.mipmap.search_add);
        binding.briefContentText.setVisibility(briefExpanded ? View.VISIBLE : View.GONE);

        // The banner auto-play stops once the page scrolls past the banner's height and restarts
        // when the banner is back in view.
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > binding.banner.getHeight()) binding.banner.stop();
                else binding.banner.start();
            }
        });

        registerEventBus();

        Intent intent = getIntent();
        // getIntExtra falls back to -1 only when the extra is present but not an int. Without an
        // "id" extra, goodsId keeps its initial 0.
        if (intent.hasExtra("id")) {
            goodsId = intent.getIntExtra("id", -1);
        }
        if (intent.hasExtra("from_type")) {
            fromType = intent.getStringExtra("from_type");
            fromPosition = intent.getIntExtra("position", -1);
        }
        // Neither launcher in this class sets "isCollect". When it is present, it overrides the
        // server's collect state through collectFlag.
        if (intent.hasExtra("isCollect")) {
            boolean isCollect = intent.getBooleanExtra("isCollect", false);
            collectFlag=isCollect?1:0;
        }

        // Replaces any existing paint flags with strike-through and anti-aliasing, so the original
        // price appears crossed out.
        binding.originalPriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The WebView is created in code and added to its container, which lets releaseWebView
        // destroy it and empty that container later.
        webView = new MyWebview(context);
        binding.webviewLayout.addView(webView);

        // Order matters: the adapters exist before the dialog attaches specsAdapter, and the
        // WebView exists before setupWebView configures it.
        setupAdapters();
        setupWebView();
        setupSkuDialog();

    }
    @Override
    protected ActivityGoodsDetailBinding createBinding() {
        return ActivityGoodsDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Releases the description WebView and dismisses the dialog before the base teardown. After
     * that, the banner is destroyed and the size guide's WebView is released.
     */
    @Override
    protected void onDestroy() {
        releaseWebView();
        if (skuDialog != null) skuDialog.dismiss();
        super.onDestroy();
        binding.banner.destroy();
        if (sizeChart != null) sizeChart.releaseWebView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainThreadEvent event) {
    }


    /**
     * Banner auto-play follows the activity's visibility: it stops on pause and restarts on
     * resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.banner.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.banner.start();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
