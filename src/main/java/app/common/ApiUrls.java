/*
 * Builds every backend endpoint address once, at class load, from a base address read from the
 * system property shop.baseUrl, with a built-in default host when the property is unset. Each
 * endpoint is plain string concatenation evaluated during static initialization, so reassigning
 * baseUrl later leaves every already built address unchanged. Most fields are final constants. A
 * few stay mutable (baseUrl, prefix, apiPhpUrl, uploadUrl, fallbackBaseUrl, orderPayPath,
 * repaymentUrl, contactUsPath) and can be reassigned by other code, but nothing here rebuilds the
 * dependent values when they change.
 */
package app.common;

public final class ApiUrls {

    /**
     * System.getProperty returns the second argument when the property is absent, so baseUrl is
     * never null here.
     */
    public static String baseUrl = System.getProperty("shop.baseUrl", "https://api.shop.example");
    /**
     * prefix copies baseUrl's value at load time; assigning baseUrl afterwards does not update
     * prefix.
     */
    public static String prefix = baseUrl;
    /**
     * apiPhpUrl is the root for orderReturnedUrl and orderEvaluateUrl. It is declared above them
     * because static fields initialize in textual order.
     */
    public static String apiPhpUrl = baseUrl + "/api.php";
    public static String uploadUrl = baseUrl + "/upload/";

    /**
     * Example: with no property set, registerUrl is the default host followed by
     * /api/auth/register. Every final address below is fixed in the same way and never changes
     * after load.
     */
    public static final String registerUrl = baseUrl + "/api/auth/register";
    public static final String loginUrl = baseUrl + "/api/auth/login";
    /**
     * 品牌
     */
    public static final String brandListUrl = baseUrl + "/api/brand/list";
    public static final String recommendListUrl = baseUrl + "/api/product/recommend/list";
    public static final String adListUrl = baseUrl + "/api/ad/list";
    /**
     * 忘记密码
     */
    public static final String forgetPasswordUrl = baseUrl + "/api/forget_password";
    public static final String changePasswordUrl = baseUrl + "/api/auth/change_password";

    /**
     * fallbackBaseUrl is a separate host, and no address in this class is built from it.
     */
    public static String fallbackBaseUrl = "https://pay.shop.example";
    public static final String logoutUrl = baseUrl + "/api/auth/logout";
    public static final String productDetailUrl = baseUrl + "/api/product/detail";

    /**
     * The cart endpoints share the /api/cart/ prefix and differ only in the last segment.
     */
    public static final String cartListUrl = baseUrl + "/api/cart/list";
    public static final String cartAddUrl = baseUrl + "/api/cart/add";
    public static final String cartRemoveUrl = baseUrl + "/api/cart/remove";
    public static final String cartUpdateUrl = baseUrl + "/api/cart/update";
    public static final String cartUpdateChoiceUrl = baseUrl + "/api/cart/update_choice";
    public static final String uploadImageUrl = baseUrl + "/api/file/upload_image";
    public static final String categoryTreeUrl = baseUrl + "/api/product_category/tree";

    public static final String wishListUrl = baseUrl + "/api/product/wish/list";
    public static final String siteInfoUrl = baseUrl + "/api/site/info";
    public static final String wishAddUrl = baseUrl + "/api/product/wish/add";
    public static final String wishCancelUrl = baseUrl + "/api/product/wish/cancel";
    public static final String searchFilterUrl = baseUrl + "/api/search/filter";
    public static final String searchComprehensiveUrl = baseUrl + "/api/search/comprehensive";
    public static final String productListUrl = baseUrl + "/api/product/list";
    public static final String countryUrl = baseUrl + "/api/site/country";
    public static final String stateUrl = baseUrl + "/api/site/state";
    public static final String addressAddUrl = baseUrl + "/api/address/add";
    public static final String addressDeleteUrl = baseUrl + "/api/address/delete";
    /**
     * orderPayPath holds only a path with no host, unlike the neighbouring full addresses, so a
     * caller must join it to a host itself.
     */
    public static String orderPayPath = "/api/order/pay";

    public static final String orderListUrl = baseUrl + "/api/order/list";
    public static final String confirmGoodsUrl = baseUrl + "/api/user/confirm_order_goods";
    public static final String orderCancelUrl = baseUrl + "/api/order/cancel";
    public static final String orderDeleteUrl = baseUrl + "/api/order/delete";
    /**
     * repaymentUrl is not final, so it can be reassigned at runtime, but its starting value is
     * still built from baseUrl at load.
     */
    public static String repaymentUrl = baseUrl + "/api/pay/Repayment";
    /**
     * orderReturnedUrl is built on apiPhpUrl, not directly on baseUrl, so it sits under the
     * /api.php path.
     */
    public static final String orderReturnedUrl = apiPhpUrl + "/user/v1.order/returned";
    public static final String orderDetailUrl = baseUrl + "/api/order/detail";
    public static final String checkoutUrl = baseUrl + "/api/order/checkout";
    public static final String addressListUrl = baseUrl + "/api/address/list";
    public static final String orderOptionUrl = baseUrl + "/api/order/option";

    public static final String userInfoUrl = baseUrl + "/api/auth/me";
    public static final String editUrl = baseUrl + "/api/auth/edit";
    public static final String changeEmailUrl = baseUrl + "/api/auth/change_email";
    public static final String sendVerifyEmailCodeUrl = baseUrl + "/api/send_verify_email_code";
    public static final String captchaUrl = baseUrl + "/api/auth/captcha";
    public static final String productViewUrl = baseUrl + "/api/product/view";
    public static final String userCouponUrl = baseUrl + "/api/coupon/user";
    /**
     * This address sits under a different path segment than the /api/ endpoints around it.
     */
    public static final String positionAdUrl = baseUrl + "/api.v2.web/postion_ad";
    public static final String singlePageListUrl = baseUrl + "/api/single_page/list";
    public static final String singlePageDetailUrl = baseUrl + "/api/single_page/detail";
    public static final String productCommentUrl = baseUrl + "/api/product/comment";
    /**
     * orderEvaluateUrl is also built on apiPhpUrl, like orderReturnedUrl.
     */
    public static final String orderEvaluateUrl = apiPhpUrl + "/user/v1.order/evaluate";
    public static final String qaListUrl = baseUrl + "/api/qa/list";
    public static final String qaCategoryListUrl = baseUrl + "/api/qa/category_list";
    public static final String qaDetailUrl = baseUrl + "/api/qa/detail";
    public static final String couponListUrl = baseUrl + "/api/coupon/list";
    public static final String couponReceiveUrl = baseUrl + "/api/coupon/receive";
    public static final String feedbackAddUrl = baseUrl + "/api/feedback/add";
    /**
     * contactUsPath is a bare path, like orderPayPath, and carries no host.
     */
    public static String contactUsPath = "/mobile/contactUs";
    public static final String deliveryListUrl = baseUrl + "/api/delivery/list";
    public static final String logisticsInquiryUrl = baseUrl + "/api/logistics/inquiry";
    public static final String noticeListUrl = baseUrl + "/api/notice/list";
    public static final String appDownloadRecordUrl = baseUrl + "/api/app/download_record";
    public static final String brandDetailUrl = baseUrl + "/api/brand/detail";
    public static final String seriesDetailUrl = baseUrl + "/api/home/seriesDetail";
    public static final String seriesUrl = baseUrl + "/api/home/series";
    public static final String seriesTreeUrl = baseUrl + "/api/home/seriesTree";
    public static final String infoCategoryListUrl = baseUrl + "/api/info/category_list";
    public static final String infoListUrl = baseUrl + "/api/info/list";
    public static final String infoRandListUrl = baseUrl + "/api/info/rand_list";
    public static final String infoDetailUrl = baseUrl + "/api/info/detail";
    public static final String siteCommentListUrl = baseUrl + "/api/site/comment_list";
    public static final String productCommentListUrl = baseUrl + "/api/product/comment_list";
    public static final String productMiscUrl = baseUrl + "/api/product/misc";
    public static final String authDisabledUrl = baseUrl + "/api/auth/disabled";
    public static final String siteGlobalUrl = baseUrl + "/api/site/global";
    /**
     * The wallet and withdrawal addresses mix the /api/wallet/ and /api/user/ prefixes, so each
     * one must be looked up individually rather than derived from a common root.
     */
    public static final String walletInfoUrl = baseUrl + "/api/wallet/info";
    public static final String withdrawalsListUrl = baseUrl + "/api/user/withdrawals_list";
    public static final String walletDetailUrl = baseUrl + "/api/user/wallet_detail";
    public static final String cashbackListUrl = baseUrl + "/api/wallet/cashback/list";
    public static final String cashbackFlowListUrl = baseUrl + "/api/wallet/cashback/flow_list";
    public static final String applyWithdrawUrl = baseUrl + "/api/user/apply_withdraw";
    public static final String withdrawalOptionUrl = baseUrl + "/api/wallet/withdrawal/option";
    public static final String addMethodUrl = baseUrl + "/api/wallet/withdrawal/add_method";
    public static final String updateMethodUrl = baseUrl + "/api/wallet/withdrawal/update_method";
    public static final String deleteMethodUrl = baseUrl + "/api/wallet/withdrawal/delete_method";
    public static final String withdrawalMethodUrl = baseUrl + "/api/user/withdrawal_method";
    public static final String sendVerifyEmailCodeToSelfUrl = baseUrl + "/api/auth/send_verify_email_code_to_self";
    public static final String pendingOrderUrl = baseUrl + "/api/user/pending_order";
    public static final String activeUrl = baseUrl + "/api/user/active";
    public static final String withdrawalDetailUrl = baseUrl + "/api/wallet/withdrawal/detail";
    public static final String referralRewardsDetailUrl = baseUrl + "/api/user/wallet_referral_rewards_detail";

}
