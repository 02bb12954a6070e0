/*
 * Builds and sends the shop's HTTP calls, one public method per server action, and hands each
 * parsed result to the caller's callback. Most methods start from getRequest, which points a
 * HttpClient.get() builder at an ApiUrls endpoint. The three JSON posts (createOrder,
 * createPayment, getCheckInfo) start from postJsonRequest instead. Each method then chains
 * addParam or addHeader, calls build or buildCall, and executes with a ResponseCallback. The empty
 * braces after each ResponseCallback create an anonymous subclass, so its generic type argument is
 * kept in the class and can be read by reflection at runtime. Shared state is limited to the
 * lazily created instance and the AppState values read at call time.
 */
package api;

import app.common.ApiUrls;
import app.common.AppState;
import app.common.GsonUtils;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hss01248.dialog.R;
import com.norvotia.mmm.entity.AboutBean;
import com.norvotia.mmm.entity.AddressBean;
import com.norvotia.mmm.entity.ApplyWithdrawBean;
import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.BrandDetailBean;
import com.norvotia.mmm.entity.BrandSeriesBean;
import com.norvotia.mmm.entity.CashbackDetailBean;
import com.norvotia.mmm.entity.CategoryBean;
import com.norvotia.mmm.entity.CheckInfoBean;
import com.norvotia.mmm.entity.ClassifyBean;
import com.norvotia.mmm.entity.CodeImgBean;
import com.norvotia.mmm.entity.CommentBean;
import com.norvotia.mmm.entity.CountryZoneBean;
import com.norvotia.mmm.entity.CouponBean;
import com.norvotia.mmm.entity.CouponsGetBean;
import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.DeliveryTypeBean;
import com.norvotia.mmm.entity.EmailBean;
import com.norvotia.mmm.entity.FAQCategory;
import com.norvotia.mmm.entity.FAQDetailBean;
import com.norvotia.mmm.entity.GetCarListBean;
import com.norvotia.mmm.entity.GoodsDetailBean;
import com.norvotia.mmm.entity.HomeAdBean;
import com.norvotia.mmm.entity.HomeBean;
import com.norvotia.mmm.entity.HomeGoodsData;
import com.norvotia.mmm.entity.LanguageCurrencyData;
import com.norvotia.mmm.entity.LoginBean;
import com.norvotia.mmm.entity.LogisticsBean;
import com.norvotia.mmm.entity.NewsBean;
import com.norvotia.mmm.entity.NewsListBean;
import com.norvotia.mmm.entity.NoticeBean;
import com.norvotia.mmm.entity.OrderBean;
import com.norvotia.mmm.entity.OrderDetailBean;
import com.norvotia.mmm.entity.PayBean;
import com.norvotia.mmm.entity.PayTypeBean;
import com.norvotia.mmm.entity.ProductCommentBean;
import com.norvotia.mmm.entity.QABean;
import com.norvotia.mmm.entity.RegisterBean;
import com.norvotia.mmm.entity.SearchMenuBean;
import com.norvotia.mmm.entity.SearchResultBean;
import com.norvotia.mmm.entity.SpecialSearchBean;
import com.norvotia.mmm.entity.UploadBean;
import com.norvotia.mmm.entity.UserBean;
import com.norvotia.mmm.entity.ViewsBean;
import com.norvotia.mmm.entity.WalletInfoBean;
import com.norvotia.mmm.entity.WebInfoBean;
import com.norvotia.mmm.entity.WishBean;
import com.norvotia.mmm.entity.WithdrawDetailBean;
import com.norvotia.mmm.entity.WithdrawMethodBean;
import com.norvotia.mmm.entity.WithdrawOptionsBean;

import http.HttpClient;
import request.GetRequest;
import request.PostRequest;

import java.io.File;
import java.util.IdentityHashMap;
import java.util.Map;

import okhttp3.MediaType;

/**
 * Its only field is the static instance, so methods keep no state between calls; each call builds
 * a fresh request from its arguments and fixed values.
 */
public class ShopApi {
    /**
     * Private, so code outside the class obtains the object through getInstance.
     */
    private ShopApi() {
    }

    /**
     * Assigned by getInstance on first use. Declared volatile, so a write by one thread is visible
     * to other threads that read the field afterwards.
     */
    public volatile static ShopApi instance;

    /**
     * Returns the builder from HttpClient.get() aimed at url. Callers chain parameters and headers
     * onto it and finish with build().
     */
    private GetRequest getRequest(String url) {
        return HttpClient.get().url(url);
    }

    /**
     * Builder from HttpClient.post() tagged with a JSON media type in UTF-8. Callers set the raw
     * JSON string with content() and finish with buildCall() rather than build().
     */
    private PostRequest postJsonRequest(String url) {
        return HttpClient.post().url(url).mediaType(MediaType.parse("application/json; charset=utf-8"));
    }

    // Only "" counts as empty; null is rejected.
    private boolean isEmptyString(final String _string) {
        // Because of this throw, a method that tests an optional argument with this helper fails
        // before any request is built when that argument is null. Callers must pass "" for an
        // absent filter, never null.
        if (_string == null) {
            throw new NullPointerException("this not null");
        }

        return _string.equals("");
    }


    /**
     * Creates the object on the first call and returns that same object on every later call while
     * the field stays set.
     */
    public static ShopApi getInstance() {
        if (instance == null) {
            instance = new ShopApi();
        }
        return instance;
    }

    public void getLatestComments(Context context, ApiCallback2<CommentBean> cb) {
        // Fetches the first page of eight site comments with sort=1. The single false flag goes to
        // ResponseCallback unchanged.
        getRequest(ApiUrls.siteCommentListUrl).addParam("page_size", "8").addParam("page", "1").addParam("sort", "1").build().execute(new ResponseCallback<CommentBean>(context, cb, false) {
        });
    }

    public void getLogistics(Context context, String trackingNo, ApiCallback<LogisticsBean> cb) {
        // The callback is typed String and gets no cb, so the raw body arrives in onResponse and
        // is parsed here with GsonUtils into LogisticsBean. When the body is null, cb receives no
        // call at all.
        getRequest(ApiUrls.logisticsInquiryUrl).addParam("tracking_number",trackingNo).build().execute(new ResponseCallback<String>(context, true, false, false) {
            @Override
            public void onResponse(String data, int code) {
                if (data != null) {
                    cb.onSuccess(GsonUtils.fromJson(data, LogisticsBean.class));
                }
            }
        });
    }

    public void getNewsCategories(Context context, ApiCallback2<NewsListBean> cb) {
        getRequest(ApiUrls.infoCategoryListUrl).build().execute(new ResponseCallback<NewsListBean>(context, cb, false) {
        });
    }

    public void getNewsList(Context context, String currPage, String categoryId, boolean mustNetwork, ApiCallback2<NewsBean> cb) {
        // Fixes the page size at eight. categoryId must not be null, since loadNews tests it with
        // isEmptyString.
        loadNews(context, currPage, "8", categoryId, mustNetwork, cb);
    }

    public void getNewsDetail(Context context, int id, ApiCallback2<NewsBean.DataBean> cb) {
        // The int id becomes decimal text by string concatenation; for example, 42 is sent as
        // "42".
        getRequest(ApiUrls.infoDetailUrl).addParam("id", "" + id).build().execute(new ResponseCallback<NewsBean.DataBean>(context, cb, true) {
        });
    }

    public void getWebInfo(Context context, ApiCallback<WebInfoBean> cb) {
        // Short form that passes false for both mustNetwork and needPubStyle to the four-argument
        // overload.
        getWebInfo(context, false, false, cb);
    }

    private void loadNews(Context context, String currPage, String pageSize, String categoryId, boolean mustNetwork, ApiCallback2<NewsBean> cb) {
        // When categoryId is "", the name category_id is replaced by an empty name, so no
        // category_id pair is sent. A value such as "3" goes out as category_id=3.
        getRequest(ApiUrls.infoListUrl).addParam("page_size", pageSize).addParam("page", currPage).addParam(isEmptyString(categoryId) ? "" : "category_id", categoryId).build().execute(new ResponseCallback<NewsBean>(context, cb, mustNetwork) {
        });
    }

    public void getDefaultNews(Context context, ApiCallback2<NewsBean> cb) {
        // Page 1 with eight items and an empty category, so loadNews sends no category_id name.
        loadNews(context, "1", "8", "", false, cb);
    }


    public void getWebInfo(Context context, boolean mustNetwork, boolean needPubStyle, ApiCallback<WebInfoBean> cb) {
        // Sends no parameters. mustNetwork and needPubStyle are forwarded to ResponseCallback in
        // that order.
        getRequest(ApiUrls.siteInfoUrl).build().execute(new ResponseCallback<WebInfoBean>(context, cb, mustNetwork, needPubStyle) {
        });
    }


    public void getAbout(Context context, Map<String, String> extraParams, boolean webInfoDeleted, boolean mustNetwork, boolean needPubStyle, ApiCallback2<AboutBean> cb) {
        // Starts from the caller's map through params(), so the map's keys choose which pages come
        // back. webInfoDeleted, mustNetwork and needPubStyle go to ResponseCallback in that order.
        GetRequest getRequest = getRequest(ApiUrls.singlePageListUrl).params(extraParams);
        getRequest.build().execute(new ResponseCallback<AboutBean>(context, cb, webInfoDeleted, mustNetwork, needPubStyle) {
        });
    }

    public void getAboutById(Context context, String pageId, boolean webInfoDeleted, boolean mustNetwork, boolean needPubStyle, ApiCallback2<AboutBean> cb) {
        // Same endpoint as getAbout, but it sends one pair whose name is read from
        // AppState.marksKey at call time, with pageId as the value.
        getRequest(ApiUrls.singlePageListUrl).addParam(AppState.marksKey, pageId).build().execute(new ResponseCallback<AboutBean>(context, cb, webInfoDeleted, mustNetwork, needPubStyle) {
        });
    }

    public void getHome(Context context, String gender, String pageSize, String type, boolean mustNetwork, boolean needPubStyle, ApiCallback<HomeBean> cb) {
        // The gender and type names are each blanked when their value is empty, and neither value
        // may be null. page is always 1 and the klang header is fixed to en. Example: gender "2",
        // pageSize "8", type "" gives gender_ids[]=2, page_size=8 and page=1, plus an empty-named
        // empty pair.
        getRequest(ApiUrls.brandListUrl).addParam(isEmptyString(gender) ? "" : "gender_ids[]", gender).addParam("page_size", pageSize).addParam("page", "1").addParam(isEmptyString(type) ? "" : "type", type)
                .addHeader("klang", "en")
                .build().execute(new ResponseCallback<HomeBean>(context, cb, mustNetwork, needPubStyle) {
        });
    }

    public void getHomeDefault(Context context, String pageSize, ApiCallback<HomeBean> cb) {
        // Passes through getHomeByPage into getHome, ending with gender and type both "" and both
        // flags false.
        getHomeByPage(context, "", pageSize, false, false, cb);
    }

    public void getHomeByPage(Context context, String gender, String pageSize, boolean mustNetwork, boolean needPubStyle, ApiCallback<HomeBean> cb) {
        // type is fixed to "", so getHome blanks the type name.
        getHome(context, gender, pageSize, "", mustNetwork, needPubStyle, cb);
    }

    public void getHomeWithTag(Context context, String type, ApiCallback<HomeBean> cb) {
        // Empty gender, eight per page and both flags false; only the type tag varies.
        getHome(context, "", "8", type, false, false, cb);
    }

    public void getHomeAds(Context context, String marks, ApiCallback<HomeAdBean> cb) {
        // First page of ads for the position given by marks. It differs from getHomeAdsCached only
        // in using the one-flag ResponseCallback constructor.
        getRequest(ApiUrls.adListUrl).addParam("ad_position", marks).addParam("page", "1").build().execute(new ResponseCallback<HomeAdBean>(context, cb, false) {
        });
    }

    public void getHomeAdsCached(Context context, String marks, ApiCallback<HomeAdBean> cb) {
        // Same request as getHomeAds, but passes two false flags to ResponseCallback.
        getRequest(ApiUrls.adListUrl).addParam("ad_position", marks).addParam("page", "1")
                .build().execute(new ResponseCallback<HomeAdBean>(context, cb, false, false) {

        });
    }

    public void logout(Context context, ApiCallback<BaseBean> cb) {
        // Uses the two-argument ResponseCallback constructor with no flags. login, register,
        // resetPassword, changeEmail and changePassword use the same constructor.
        getRequest(ApiUrls.logoutUrl).build().execute(new ResponseCallback<BaseBean>(context, cb) {
        });
    }

    public void reportActive(Context context, ApiCallback<BaseBean> cb) {
        // Sends no parameters and passes four false flags to ResponseCallback.
        getRequest(ApiUrls.activeUrl).build().execute(new ResponseCallback<BaseBean>(context, cb, false, false, false, false) {
        });
    }

    public void reportAppInfo(Context context, String email, String phone, ApiCallback<BaseBean> cb) {
        // Fills the record from the device: the app name from the R.string.app_name resource, the
        // package name, "android " followed by the SDK version name, and a fixed version string.
        getRequest(ApiUrls.appDownloadRecordUrl).addParam("app_name", context.getString(R.string.app_name))
                .addParam("app_package_name", context.getPackageName())
                .addParam("system", "android " + DeviceUtils.getSDKVersionName())
                .addParam("version", "1.1.14").build().execute(new ResponseCallback<BaseBean>(context, cb, false, false, false) {
        });
    }

    public void getBrandDetail(Context context, String id, ApiCallback2<BrandDetailBean> cb) {
        // The brand id is sent as given, with no empty check.
        getRequest(ApiUrls.brandDetailUrl).addParam("id", id).build().execute(new ResponseCallback<BrandDetailBean>(context, cb, false, false) {
        });
    }

    public void getBrandSeries(Context context, String brandId, String productTypeId, ApiCallback<BrandSeriesBean> cb) {
        // Each filter loses its name when empty, so passing "" for both sends neither brands_id
        // nor product_type_id. A null for either throws from isEmptyString.
        getRequest(ApiUrls.seriesUrl).addParam(isEmptyString(brandId) ? "" : "brands_id", brandId).addParam(isEmptyString(productTypeId) ? "" : "product_type_id", productTypeId)
                .build().execute(new ResponseCallback<BrandSeriesBean>(context, cb, false, false, false) {
        });
    }

    public void login(Context context, String email, String pwd, String code, String codeKey, ApiCallback<LoginBean> cb) {
        // systeminfo is sent as a header taken from AppState.systemInfo. The email, password,
        // captcha text and captcha key are added as parameters, and inBody() is applied before
        // build().
        getRequest(ApiUrls.loginUrl).addHeader("systeminfo", AppState.systemInfo)
                .addParam("email", email).addParam("password", pwd).addParam("captcha", code).addParam("key", codeKey).inBody().build().execute(new ResponseCallback<LoginBean>(context, cb) {
        });
    }

    public void getUserInfo(Context context, ApiCallback<UserBean> cb) {
        // Sends no parameters, with one false flag.
        getRequest(ApiUrls.userInfoUrl).build().execute(new ResponseCallback<UserBean>(context, cb, false) {
        });
    }

    public void sendEmailCode(Context context, String codeType, String email, ApiCallback<EmailBean> cb) {
        // Only email is added to the request.
        getRequest(ApiUrls.sendVerifyEmailCodeUrl).addParam("email", email).build().execute(new ResponseCallback<EmailBean>(context, cb) {
        });
    }

    public void sendEmailCodeToSelf(Context context, ApiCallback<EmailBean> cb) {
        // Sends no parameters, so the target address is not supplied by this call.
        getRequest(ApiUrls.sendVerifyEmailCodeToSelfUrl).build().execute(new ResponseCallback<EmailBean>(context, cb) {
        });
    }

    public void register(Context context, String firstName, String lastName, String email, String pwd, String rePwd, String code, String codeKey, String emailcode, ApiCallback<RegisterBean> cb) {
        // Unlike login, systeminfo goes in here as a parameter. referrer is named only when
        // emailcode is non-empty, and a null emailcode throws before the request is built.
        getRequest(ApiUrls.registerUrl)
                .addParam("first_name", firstName)
                .addParam("last_name", lastName)
                .addParam("email", email)
                .addParam("password", pwd).addParam("password_confirm", rePwd)
                .addParam("captcha", code).addParam("key", codeKey)
                .addParam("systeminfo", AppState.systemInfo)
                .addParam(isEmptyString(emailcode) ? "" : "referrer", emailcode)
                .inBody().build().execute(new ResponseCallback<RegisterBean>(context, cb) {
        });
    }

    public void resetPassword(Context context, String email, String pwd, String code, String codeKey, ApiCallback<BaseBean> cb) {
        // Sends the new password as new_password, together with the captcha text and key, and
        // applies inBody() like login.
        getRequest(ApiUrls.forgetPasswordUrl).addParam("email", email).addParam("new_password", pwd).addParam("captcha", code).addParam("key", codeKey).inBody().build().execute(new ResponseCallback<BaseBean>(context, cb) {
        });
    }

    public void changeEmail(Context context, String currentEmail, String newEmail, String code, String codeKey, ApiCallback<BaseBean> cb) {
        // Sends the current and new address with the captcha pair. Unlike login, register,
        // resetPassword and changePassword, it is built without inBody().
        getRequest(ApiUrls.changeEmailUrl).addParam("current_email", currentEmail).addParam("email", newEmail).addParam("captcha", code).addParam("key", codeKey).build().execute(new ResponseCallback<BaseBean>(context, cb) {
        });
    }

    public void changePassword(Context context, String currentPwd, String pwd, String rePwd, String code, String codeKey, ApiCallback<BaseBean> cb) {
        // The password and its repeat go under password and password_confirmation; the current one
        // goes under current_password.
        getRequest(ApiUrls.changePasswordUrl).addParam("current_password", currentPwd).addParam("password", pwd).addParam("password_confirmation", rePwd).addParam("captcha", code).addParam("key", codeKey).inBody().build().execute(new ResponseCallback<BaseBean>(context, cb) {
        });
    }

    public void getCaptchaImage(Context context, ApiCallback<CodeImgBean> cb) {
        // Flags false, false, true; getSearchMenuByCategory is the only other call that passes
        // true as the third flag.
        getRequest(ApiUrls.captchaUrl).build().execute(new ResponseCallback<CodeImgBean>(context, cb, false, false, true) {
        });
    }

    public void getWishList(Context context, String currPage, ApiCallback<DataB<WishBean>> cb) {
        // The page number is sent as given, with flags false, true, false.
        getRequest(ApiUrls.wishListUrl).addParam("page", currPage).build().execute(new ResponseCallback<DataB<WishBean>>(context, cb, false, true, false) {
        });
    }

    public void getViewsHistory(Context context, String currPage, boolean mustNetwork, ApiCallback<DataB<ViewsBean>> cb) {
        // Like getWishList, except the first flag comes from mustNetwork.
        getRequest(ApiUrls.productViewUrl).addParam("page", currPage).build().execute(new ResponseCallback<DataB<ViewsBean>>(context, cb, mustNetwork, true, false) {
        });
    }

    public void confirmReceipt(Context context, String id, ApiCallback<BaseBean> cb) {
        // The id argument is sent under order_number, whereas cancelOrder and deleteOrder use
        // order_id.
        getRequest(ApiUrls.confirmGoodsUrl).addParam("order_number", id).build().execute(new ResponseCallback<BaseBean>(context, cb) {
        });
    }


    public void getPublicNotice(Context context, ApiCallback<DataB<NoticeBean>> cb) {
        // Fixed mark public-notice.
        getNoticeByMark(context, "public-notice", cb);
    }

    public void getShippingNotice(Context context, ApiCallback<DataB<NoticeBean>> cb) {
        // Fixed mark shipping-notice.
        getNoticeByMark(context, "shipping-notice", cb);
    }

    public void getCheckoutNotice(Context context, ApiCallback<DataB<NoticeBean>> cb) {
        // Fixed mark checkout-notice.
        getNoticeByMark(context, "checkout-notice", cb);
    }

    public void getNoticeByMark(Context context, String mark, ApiCallback<DataB<NoticeBean>> cb) {
        // General form behind the three notice helpers above. Any other mark string can be
        // requested directly, with three false flags.
        getRequest(ApiUrls.noticeListUrl).addParam("mark", mark).build().execute(new ResponseCallback<DataB<NoticeBean>>(context, cb, false, false, false) {
        });
    }

    public void getClassifyList(Context context, int status, String type, ApiCallback<ClassifyBean> cb) {
        // Returns the first page of twenty items. brands_id carries type and is blanked when type
        // is "". A status of 0 blanks the gender name; any other status is sent as text, so 2
        // gives gender_ids[]=2. The mark test checks a non-empty literal, so mark=shoe_heel_type
        // is sent on every call.
        getRequest(ApiUrls.categoryTreeUrl).addParam("page", "1").addParam("page_size", "20").addParam(isEmptyString(type) ? "" : "brands_id", type)
                .addParam(status == 0 ? "" : "gender_ids[]", status + "")
                .addParam(isEmptyString("shoe_heel_type") ? "" : "mark", "shoe_heel_type")
                .build().execute(new ResponseCallback<ClassifyBean>(context, cb, false, false) {
        });
    }

    public void getCategories(Context context, int status, String type, ApiCallback<CategoryBean> cb) {
        // Like getClassifyList without the brand filter. It also adds a currency-symbol header
        // read from AppState.currencyCode at call time.
        getRequest(ApiUrls.categoryTreeUrl).addHeader("currency-symbol", AppState.currencyCode).addParam("page", "1").addParam("page_size", "20").addParam(status == 0 ? "" : "gender_ids[]", status + "")
                .addParam(isEmptyString("shoe_heel_type") ? "" : "mark", "shoe_heel_type")
                .build().execute(new ResponseCallback<CategoryBean>(context, cb, false, false) {
        });
    }

    public void getSearchMenu(Context context, String categoryId, ApiCallback<SearchMenuBean> cb) {
        // Calls getSearchMenuByCategory with both flags true.
        getSearchMenuByCategory(context, categoryId, true, true, cb);
    }

    public void getSearchMenuByCategory(Context context, String categoryId, boolean mustNetwork, boolean needPubStyle, ApiCallback<SearchMenuBean> cb) {
        // categoryId is sent as one category_ids[] value, with no empty check. The third flag is
        // true.
        getRequest(ApiUrls.searchFilterUrl).addParam("category_ids[]", categoryId).build().execute(new ResponseCallback<SearchMenuBean>(context, cb, mustNetwork, needPubStyle, true) {
        });
    }

    public void searchByAttributes(Context context, String attrId, String brandId, String page, String seriesId, ApiCallback2<SearchResultBean> cb) {
        // The literal tested by isEmptyString is non-empty, so attrId always goes out as attr_id
        // and mark=shoe_heel_type is always added. brand_id and series_id are blanked when empty.
        // The page size 8 is sent under the name "page size", with a space, as written.
        getRequest(ApiUrls.productListUrl).addParam(isEmptyString("shoe_heel_type") ? "product_type_id" : "attr_id", attrId)
                .addParam(isEmptyString(brandId) ? "" : "brand_id", brandId)
                .addParam(isEmptyString(seriesId) ? "" : "series_id", seriesId)
                .addParam("page", page).addParam("page size", "8")
                .addParam(isEmptyString("shoe_heel_type") ? "" : "mark", "shoe_heel_type")
                .build().execute(new ResponseCallback<SearchResultBean>(context, cb, false, false, false) {
        });
    }

    public void getGoodsDetail(Context context, String id, ApiCallback<GoodsDetailBean> cb) {
        // Uses the two-argument ResponseCallback constructor with no flags.
        getRequest(ApiUrls.productDetailUrl).addParam("id", id).build().execute(new ResponseCallback<GoodsDetailBean>(context, cb) {
        });
    }

    public void getReviewsByProduct(Context context, String productId, ApiCallback2<ProductCommentBean> cb) {
        // Takes only a product id; getFilteredReviews adds paging and a rating filter.
        getRequest(ApiUrls.productMiscUrl).addParam("product_id", productId).build().execute(new ResponseCallback<ProductCommentBean>(context, cb, false) {
        });
    }

    public void getFilteredReviews(Context context, String productId, String currPage, String remark, ApiCallback2<ProductCommentBean> cb) {
        // Six per page. product_id and rating are each blanked when empty, so passing "" for
        // remark sends no rating name. Neither argument may be null.
        getRequest(ApiUrls.productCommentListUrl)
                .addParam("page_size", "6")
                .addParam("page", currPage)
                .addParam(isEmptyString(productId) ? "" : "product_id", productId)
                .addParam(isEmptyString(remark) ? "" : "rating", remark)
                .build().execute(new ResponseCallback<ProductCommentBean>(context, cb, false) {
        });

    }

    public void searchQa(Context context, String keyword, ApiCallback2<QABean> cb) {
        // keyword is not tested, so "" is sent under the keyword name. getQaByCategory, by
        // contrast, blanks its name.
        getRequest(ApiUrls.qaListUrl)
                .addParam("keyword", keyword)
                .build().execute(new ResponseCallback<QABean>(context, cb) {
        });
    }

    public void getQaByCategory(Context context, String typeId, ApiCallback2<QABean> cb) {
        // A typeId of "" blanks category_id; a null typeId throws from isEmptyString.
        getRequest(ApiUrls.qaListUrl)
                .addParam(isEmptyString(typeId) ? "" : "category_id", typeId)
                .build().execute(new ResponseCallback<QABean>(context, cb) {
        });
    }

    public void searchProducts(Context context, Map<String, String> params, ApiCallback2<SearchResultBean> cb) {
        // Logs the whole map at info level before sending, so a null map throws here from
        // toString.
        LogUtils.i("OOOOOOOOOOO", params.toString());
        getRequest(ApiUrls.productListUrl).params(params).build().execute(new ResponseCallback<SearchResultBean>(context, cb, false) {
        });
    }

    public void searchSpecial(Context context, String keyword, ApiCallback2<SpecialSearchBean> cb) {
        // Ten results per page; the keyword is sent as given.
        getRequest(ApiUrls.searchComprehensiveUrl).addParam("keyword", keyword).addParam("page_size", "10").build().execute(new ResponseCallback<SpecialSearchBean>(context, cb, false, false, false) {
        });
    }

    public void getWalletInfo(Context context, ApiCallback2<WalletInfoBean> cb) {
        // Sends no parameters, with one false flag.
        getRequest(ApiUrls.walletInfoUrl).build().execute(new ResponseCallback<WalletInfoBean>(context, cb, false) {
        });
    }

    public void getCashbackRecords(Context context, String page, boolean mustNetwork, ApiCallback2<CashbackDetailBean> cb) {
        // Reads withdrawalsListUrl one page at a time; mustNetwork is forwarded.
        getRequest(ApiUrls.withdrawalsListUrl).addParam("page", page)
                .build().execute(new ResponseCallback<CashbackDetailBean>(context, cb, mustNetwork) {
        });
    }

    public void getCashbackHistory(Context context, String page, boolean mustNetwork, ApiCallback2<CashbackDetailBean> cb) {
        // Same shape as getCashbackRecords, but reads walletDetailUrl.
        getRequest(ApiUrls.walletDetailUrl).addParam("page", page)
                .build().execute(new ResponseCallback<CashbackDetailBean>(context, cb, mustNetwork) {
        });
    }

    public void applyWithdraw(Context context, String amount, String methodID, ApiCallback<DataB<ApplyWithdrawBean>> cb) {
        // Both values are sent as text under amount and withdrawal_method_id.
        getRequest(ApiUrls.applyWithdrawUrl).addParam("amount",amount).addParam("withdrawal_method_id",methodID).build().execute(new ResponseCallback<DataB<ApplyWithdrawBean>>(context, cb) {
        });
    }

    public void getCashbackDetails(Context context, String page, String status, boolean mustNetwork, ApiCallback2<CashbackDetailBean> cb) {
        // page and status are both sent unchanged, even when empty.
        getRequest(ApiUrls.referralRewardsDetailUrl)
                .addParam("page", page)
                .addParam("status", status)
                .build().execute(new ResponseCallback<CashbackDetailBean>(context, cb, mustNetwork) {
        });
    }

    public void getCashbackByStatus(Context context, String page, String status, boolean mustNetwork, ApiCallback2<CashbackDetailBean> cb) {
        // Same parameters as getCashbackDetails, sent to cashbackFlowListUrl.
        getRequest(ApiUrls.cashbackFlowListUrl)
                .addParam("page", page)
                .addParam("status", status)
                .build().execute(new ResponseCallback<CashbackDetailBean>(context, cb, mustNetwork) {
        });
    }

    public void getCashbackFiltered(Context context, String page, String status, boolean mustNetwork, ApiCallback2<CashbackDetailBean> cb) {
        // Same parameters again, sent to cashbackListUrl.
        getRequest(ApiUrls.cashbackListUrl)
                .addParam("page", page)
                .addParam("status", status)
                .build().execute(new ResponseCallback<CashbackDetailBean>(context, cb, mustNetwork) {
        });
    }

    public void getCashbackPage(Context context, String page, boolean mustNetwork, ApiCallback2<CashbackDetailBean> cb) {
        // Reads pendingOrderUrl with a fixed page size of six.
        getRequest(ApiUrls.pendingOrderUrl)
                .addParam("page", page)
                .addParam("page_size", "6")
                .build().execute(new ResponseCallback<CashbackDetailBean>(context, cb, mustNetwork) {
        });
    }

    public void getAddressList(Context context, ApiCallback2<AddressBean> cb) {
        // Passes one false flag; getAddresses makes the same request with the two-argument
        // constructor.
        getRequest(ApiUrls.addressListUrl).build().execute(new ResponseCallback<AddressBean>(context, cb, false) {
        });
    }

    public void saveAddress(Context context, String id, String firstName, String lastName, String countryId, String regionId, String city, String street, String zip, String tel, String isDefault, ApiCallback<BaseBean> cb) {
        // id is sent even when empty. regionId goes out as state_id, street as address, zip as
        // post_code and tel as phone; isDefault is passed as given.
        getRequest(ApiUrls.addressAddUrl).addParam("id", id)
                .addParam("first_name", firstName)
                .addParam("last_name", lastName)
                .addParam("country_id", countryId)
                .addParam("state_id", regionId)
                .addParam("city", city)
                .addParam("address", street)
                .addParam("post_code", zip)
                .addParam("phone", tel)
                .addParam("is_default", isDefault).build().execute(new ResponseCallback<BaseBean>(context, cb, false) {
        });
    }

    public void updateAddress(Context context, String id, String firstName, String lastName, String countryId, String regionId, String city, String street, String zip, String tel, String isDefault, ApiCallback<BaseBean> cb) {
        // Sends the same parameter set as saveAddress to addressAddUrl; the existing record is
        // picked out by id.
        getRequest(ApiUrls.addressAddUrl).addParam("id", id)
                .addParam("first_name", firstName)
                .addParam("last_name", lastName)
                .addParam("country_id", countryId)
                .addParam("state_id", regionId)
                .addParam("city", city)
                .addParam("address", street)
                .addParam("post_code", zip)
                .addParam("phone", tel)
                .addParam("is_default", isDefault).build().execute(new ResponseCallback<BaseBean>(context, cb, false) {
        });
    }

    public void getAddresses(Context context, ApiCallback2<AddressBean> cb) {
        // Same endpoint as getAddressList, without the false flag.
        getRequest(ApiUrls.addressListUrl).build().execute(new ResponseCallback<AddressBean>(context, cb) {
        });
    }

    public void createOrder(Context context, String _url, String data, final ApiCallback<PayBean> cb) {
        // The base URL comes from the caller and the path is appended, so a base "B" gives
        // "B/api/order/create". data is the raw JSON body.
        postJsonRequest(_url + "/api/order/create")
                .content(data)
                .buildCall().execute(new ResponseCallback<PayBean>(context, false, true, false) {
            @Override
            public void onResponse(String data, int code) {
                // cb is not passed to the constructor, so this override is the only path to it;
                // the body text is parsed into PayBean and given to onSuccess.
                cb.onSuccess(GsonUtils.fromJson(data, PayBean.class));
            }
        });
    }

    public void createPayment(Context context, String url, String data, boolean useCache, final ApiCallback<PayBean> cb) {
        // The path from ApiUrls.orderPayPath is appended to the caller's base URL. useCache takes
        // the first constructor flag, where createOrder passes false.
        postJsonRequest(url + ApiUrls.orderPayPath)
                .content(data)
                .buildCall().execute(new ResponseCallback<PayBean>(context, useCache, true, false) {
            @Override
            public void onResponse(String data, int code) {
                // As in createOrder, cb is reached only from this override, with the parsed
                // PayBean.
                cb.onSuccess(GsonUtils.fromJson(data, PayBean.class));
            }
        });
    }

    public void updateCartSelection(Context context, IdentityHashMap<String, String> params, ApiCallback<BaseBean> cb) {
        // An IdentityHashMap compares keys by reference, so it can hold several entries whose keys
        // are equal strings, as long as they are distinct objects.
        getRequest(ApiUrls.cartUpdateChoiceUrl).params(params).build().execute(new ResponseCallback<BaseBean>(context, cb, false) {
        });
    }

    public void updateProfile(Context context, String firstName, String lastName, String phone, String sex, String img, ApiCallback<BaseBean> cb) {
        // img is sent under profile_id; the other fields are sent as given.
        getRequest(ApiUrls.editUrl).addParam("first_name", firstName)
                .addParam("last_name", lastName)
                .addParam("phone", phone)
                .addParam("sex", sex)
                .addParam("profile_id", img).build().execute(new ResponseCallback<BaseBean>(context, cb) {
        });
    }

    public void updateProfileFromBean(Context context, UserBean.DataBean userBean, String img, ApiCallback<BaseBean> cb) {
        // Reads the fields from the bean. An empty phone becomes "12345678" and an empty sex
        // becomes "1"; a null phone or sex throws from equals before the request is built.
        getRequest(ApiUrls.editUrl).addParam("first_name", userBean.getFirst_name())
                .addParam("last_name", userBean.getLast_name())
                .addParam("phone", userBean.getPhone().equals("") ? "12345678" : userBean.getPhone())
                .addParam("sex", userBean.getSex().equals("") ? "1" : userBean.getSex())
                .addParam("profile_id", img).build().execute(new ResponseCallback<BaseBean>(context, cb) {
        });
    }

    public void getCouponList(Context context, String status, boolean needDialog, boolean mustNetwork, ApiCallback<CouponBean> cb) {
        // needDialog and mustNetwork go to ResponseCallback in that order; no parameters are
        // added.
        getRequest(ApiUrls.userCouponUrl).build().execute(new ResponseCallback<CouponBean>(context, cb, needDialog, mustNetwork) {
        });
    }

    public void getCoupons(Context context, String status, ApiCallback<CouponBean> cb) {
        // Calls getCouponList with both flags true.
        getCouponList(context, status, true, true, cb);
    }

    public void getCouponsByIds(Context context, String ids, boolean needDialog, boolean mustNetwork, ApiCallback<CouponsGetBean> cb) {
        // ids is sent as one ids[] value.
        getRequest(ApiUrls.couponListUrl).addParam("ids[]", ids).build().execute(new ResponseCallback<CouponsGetBean>(context, cb, needDialog, mustNetwork) {
        });
    }

    public void receiveCoupon(Context context, String id, ApiCallback<BaseBean> cb) {
        // The coupon id goes under coupon_id.
        getRequest(ApiUrls.couponReceiveUrl).addParam("coupon_id", id).build().execute(new ResponseCallback<BaseBean>(context, cb) {
        });
    }

    public void cancelOrder(Context context, String id, ApiCallback<BaseBean> cb) {
        // The id goes under order_id.
        getRequest(ApiUrls.orderCancelUrl).addParam("order_id", id).build().execute(new ResponseCallback<BaseBean>(context, cb) {
        });
    }

    public void deleteOrder(Context context, String id, ApiCallback<BaseBean> cb) {
        // Same parameter name as cancelOrder, different endpoint.
        getRequest(ApiUrls.orderDeleteUrl).addParam("order_id", id).build().execute(new ResponseCallback<BaseBean>(context, cb) {
        });
    }

    public void removeWish(Context context, String productId, ApiCallback<BaseBean> cb) {
        // Sends product_id to the wish-cancel endpoint.
        getRequest(ApiUrls.wishCancelUrl).addParam("product_id", productId).build().execute(new ResponseCallback<BaseBean>(context, cb) {
        });
    }

    public void addWish(Context context, String productId, ApiCallback<BaseBean> cb) {
        // Mirror of removeWish that sends to the wish-add endpoint.
        getRequest(ApiUrls.wishAddUrl).addParam("product_id", productId).build().execute(new ResponseCallback<BaseBean>(context, cb) {
        });
    }

    public void deleteAddress(Context context, AddressBean.AddresslistBean item, ApiCallback<BaseBean> cb) {
        // The bean's id becomes text by concatenation; a null item throws before the request.
        getRequest(ApiUrls.addressDeleteUrl).addParam("id", item.getId() + "").build().execute(new ResponseCallback<BaseBean>(context, cb, false) {
        });
    }

    public void getDeliveryTypes(Context context, ApiCallback<DeliveryTypeBean> cb) {
        // Sends no parameters, with one false flag.
        getRequest(ApiUrls.deliveryListUrl).build().execute(new ResponseCallback<DeliveryTypeBean>(context, cb, false) {
        });
    }

    public void getPayTypes(Context context, ApiCallback2<PayTypeBean> cb) {
        // Returns the order options, with one false flag.
        getRequest(ApiUrls.orderOptionUrl).build().execute(new ResponseCallback<PayTypeBean>(context, cb, false) {
        });
    }

    public void disableAccount(Context context, ApiCallback<BaseBean> cb) {
        // Sends no parameters, with one false flag.
        getRequest(ApiUrls.authDisabledUrl).build().execute(new ResponseCallback<BaseBean>(context, cb, false) {
        });
    }

    public void getCheckInfo(Context context, String json, boolean mustNetwork, ApiCallback<DataB<CheckInfoBean>> cb) {
        // POSTs the caller's JSON string. The first flag is fixed to true and mustNetwork comes
        // second.
        postJsonRequest(ApiUrls.checkoutUrl).content(json).buildCall().execute(new ResponseCallback<DataB<CheckInfoBean>>(context, cb, true, mustNetwork, false) {
        });
    }

    public void getOrderList(Context context, String status, String page, boolean showDialog, ApiCallback<OrderBean> cb) {
        // tab_status carries the status filter. showDialog goes first, followed by true and false.
        getRequest(ApiUrls.orderListUrl)
                .addParam("page", page)
                .addParam("tab_status", status)
                .build().execute(new ResponseCallback<OrderBean>(context, cb, showDialog, true, false) {
        });
    }

    public void getOrderDetail(Context context, String id, ApiCallback<OrderDetailBean> cb) {
        // Uses the two-argument ResponseCallback constructor with no flags.
        getRequest(ApiUrls.orderDetailUrl).addParam("id", id).build().execute(new ResponseCallback<OrderDetailBean>(context, cb) {
        });
    }

    public void getOrderDetailNoCache(Context context, String id, ApiCallback<OrderDetailBean> cb) {
        // Same request as getOrderDetail, but passes three false flags to ResponseCallback.
        getRequest(ApiUrls.orderDetailUrl).addParam("id", id).build().execute(new ResponseCallback<OrderDetailBean>(context, cb, false, false, false) {
        });
    }

    public void getStatesByCountry(Context context, String countryId, ApiCallback<CountryZoneBean> cb) {
        // countryId is sent as given, with no empty check.
        getRequest(ApiUrls.stateUrl).addParam("country_id", countryId).build().execute(new ResponseCallback<CountryZoneBean>(context, cb, false) {
        });
    }

    public void getHomeGoods(Context context, String type, String filter, boolean mustNetwork, ApiCallback<DataB<HomeGoodsData>> cb) {
        // Returns page 1 with six items under the name "page size". type and sort are each blanked
        // when empty. For example, getHomeGoodsByStatus passes filter "0", which is non-empty, so
        // sort=0 is sent.
        getRequest(ApiUrls.recommendListUrl).addParam("page", "1").addParam("page size", "6").addParam(isEmptyString(type) ? "" : "type", type).addParam(isEmptyString(filter) ? "" : "sort", filter).build().execute(new ResponseCallback<DataB<HomeGoodsData>>(context, cb, mustNetwork) {
        });
    }

    public void getHomeGoodsList(Context context, String gender, String type, String pageSize, ApiCallback<DataB<HomeGoodsData>> cb) {
        // gender_ids[] and type are each blanked when empty; pageSize goes under "page size".
        getRequest(ApiUrls.recommendListUrl).addParam("page", "1").addParam("page size", pageSize).addParam(isEmptyString(gender) ? "" : "gender_ids[]", gender).addParam(isEmptyString(type) ? "" : "type", type).build().execute(new ResponseCallback<DataB<HomeGoodsData>>(context, cb, false) {
        });
    }

    public void getHomeGoodsByStatus(Context context, String status, ApiCallback<DataB<HomeGoodsData>> cb) {
        // Passes status as the type and "0" as the filter, so sort=0 is always sent.
        getHomeGoods(context, status, "0", false, cb);
    }

    public void getHomeGoodsByType(Context context, String type, ApiCallback<DataB<HomeGoodsData>> cb) {
        // The empty filter blanks the sort name.
        getHomeGoods(context, type, "", false, cb);
    }

    public void getDefaultHomeGoods(Context context, ApiCallback<DataB<HomeGoodsData>> cb) {
        // type "0" is non-empty, so type=0 is sent, while the empty gender blanks gender_ids[];
        // ten per page.
        getHomeGoodsList(context, "", "0", "10", cb);
    }

    public void getCountryZones(Context context, ApiCallback<CountryZoneBean> cb) {
        // Two-argument constructor; getCountryZoneData makes the same request with three false
        // flags.
        getRequest(ApiUrls.countryUrl).build().execute(new ResponseCallback<CountryZoneBean>(context, cb) {
        });
    }

    public void getCountryZoneData(Context context, ApiCallback<CountryZoneBean> cb) {
        // Same request as getCountryZones, with three false flags.
        getRequest(ApiUrls.countryUrl).build().execute(new ResponseCallback<CountryZoneBean>(context, cb, false, false, false) {
        });
    }

    public void getLanguageCurrency(Context context, boolean mustNetwork, ApiCallback2<LanguageCurrencyData> cb) {
        // Sends no parameters; mustNetwork is forwarded.
        getRequest(ApiUrls.siteGlobalUrl).build().execute(new ResponseCallback<LanguageCurrencyData>(context, cb, mustNetwork) {
        });
    }


    /**
     * Casts the builder from HttpClient.get() to GetRequest and fills it from the caller's map,
     * with one false flag.
     */
    public void submitComment(Context context, Map<String, String> params, ApiCallback<BaseBean> cb) {
        ((GetRequest)HttpClient.get().url(ApiUrls.productCommentUrl)).params(params).build().execute(new ResponseCallback<BaseBean>(context, cb, false) {});
    }

    public void getWithdrawMethods(Context context, boolean mustNetwork, ApiCallback2<WithdrawMethodBean> cb) {
        // Sends no parameters; mustNetwork is forwarded.
        getRequest(ApiUrls.withdrawalMethodUrl).build().execute(new ResponseCallback<WithdrawMethodBean>(context, cb, mustNetwork) {
        });
    }

    public void getFaqCategories(Context context, ApiCallback2<FAQCategory> cb) {
        // Sends no parameters and uses the two-argument constructor.
        getRequest(ApiUrls.qaCategoryListUrl).build().execute(new ResponseCallback<FAQCategory>(context, cb) {
        });
    }


    public void getFaqDetail(Context context, int id, ApiCallback2<FAQDetailBean> cb) {
        // The int id becomes text by concatenation, so 7 is sent as "7".
        getRequest(ApiUrls.qaDetailUrl).addParam("id", id + "").build().execute(new ResponseCallback<FAQDetailBean>(context, cb) {
        });
    }


    public void getWithdrawDetail(Context context, String id, ApiCallback<DataB<WithdrawDetailBean>> cb) {
        // The id is sent as given.
        getRequest(ApiUrls.withdrawalDetailUrl).addParam("id", id).build().execute(new ResponseCallback<DataB<WithdrawDetailBean>>(context, cb) {
        });
    }

    public void getWithdrawOptions(Context context, ApiCallback<WithdrawOptionsBean> cb) {
        // Sends no parameters.
        getRequest(ApiUrls.withdrawalOptionUrl).build().execute(new ResponseCallback<WithdrawOptionsBean>(context, cb) {
        });
    }

    public void addWithdrawAccount(Context context, String id, String account, String name, String address, String phone, String email, String pwd, ApiCallback<BaseBean> cb) {
        // Parameters are mapped by position: phone is sent as other_info, email as is_default and
        // pwd as email_code. Callers must pass values in that order.
        getRequest(ApiUrls.addMethodUrl).addParam("withdrawal_option_id", id).addParam("account", account).addParam("recipient_name", name).addParam("address", address)
                .addParam("other_info", phone).addParam("is_default", email).addParam("email_code", pwd).build().execute(new ResponseCallback<BaseBean>(context, cb) {
        });
    }

    public void updateWithdrawAccount(Context context, String id, String accountId, String account, String name, String address, String phone, String email, String pwd, ApiCallback<BaseBean> cb) {
        // id picks the saved account and accountId goes under withdrawal_option_id. The other
        // arguments follow the same mapping as addWithdrawAccount.
        getRequest(ApiUrls.updateMethodUrl).addParam("id", id).addParam("withdrawal_option_id", accountId).addParam("account", account).addParam("recipient_name", name).addParam("address", address)
                .addParam("other_info", phone).addParam("is_default", email).addParam("email_code", pwd).build().execute(new ResponseCallback<BaseBean>(context, cb) {
        });
    }

    public void getCartList(Context context, ApiCallback<GetCarListBean> cb) {
        // Sends no parameters, with one false flag.
        getRequest(ApiUrls.cartListUrl).build().execute(new ResponseCallback<GetCarListBean>(context, cb, false) {
        });
    }

    public void addCart(Context context, String productId, String quantity, ApiCallback<BaseBean> cb) {
        // productId is sent under sku_id.
        getRequest(ApiUrls.cartAddUrl).addParam("sku_id", productId).addParam("quantity", quantity).build().execute(new ResponseCallback<BaseBean>(context, cb) {
        });
    }

    public void updateCart(Context context, String cartId, String quantity, boolean isDelete, ApiCallback<BaseBean> cb) {
        // isDelete true sends is_select=1 and false sends is_select=0.
        getRequest(ApiUrls.cartUpdateUrl).addParam("cart_id", cartId).addParam("quantity", quantity).addParam("is_select", isDelete ? "1" : "0").build().execute(new ResponseCallback<BaseBean>(context, cb, false) {
        });
    }

    public void removeFromCart(Context context, String cartId, ApiCallback<BaseBean> cb) {
        // cartId is sent under id.
        getRequest(ApiUrls.cartRemoveUrl).addParam("id", cartId).build().execute(new ResponseCallback<BaseBean>(context, cb) {
        });
    }

    public void submitContactForm(Context context, String name, String Subject, String email, String tel, String info,String imgUrl, String countryId, String sourceString, ApiCallback<BaseBean> cb) {
        // imgUrl goes under app and sourceString under system; source_domain is always sent as an
        // empty value.
        getRequest(ApiUrls.feedbackAddUrl).addParam("name", name).addParam("title", Subject).addParam("email", email).addParam("phone", tel).addParam("content", info).addParam("app",imgUrl).addParam("country_id", countryId).addParam("system", sourceString).addParam("source_domain", "").build().execute(new ResponseCallback<BaseBean>(context, cb) {
        });
    }

    public void deleteWithdrawMethod(Context context, String id, ApiCallback<BaseBean> cb) {
        // The id is sent as given.
        getRequest(ApiUrls.deleteMethodUrl).addParam("id", id).build().execute(new ResponseCallback<BaseBean>(context, cb) {
        });
    }

    public void uploadImage(Context context, File file, String folder, ApiCallback<DataB<UploadBean>> cb) {
        // Attaches the file under field name file with the fixed upload name images_01.jpg,
        // whatever the file's own name, and adds fileFolder set to folder.
        HttpClient.get().url(ApiUrls.uploadUrl).addFile("file", "images_01.jpg", file).addParam("fileFolder", folder).build().execute(new ResponseCallback<DataB<UploadBean>>(context, cb) {
        });
    }
}
