/*
 * Shows the store's about-us screen: a text section, a fixed grid of four service badges, contact
 * details and an embedded map. initView sizes the map frame, builds the grid adapter and
 * configures the WebView. initData then fills the grid and starts two requests. The about text is
 * first drawn from a disk-cached AboutBean and is replaced only when the server returns different
 * content for the "us-aboutus" page, which is then written back to the cache. The web info
 * response supplies the contact fields and a "lat,lng" location that becomes a map iframe loaded
 * into the WebView.
 */
package com.norvotia.mmm.activity;

import api.ApiCallback;
import api.ApiCallback2;
import api.ShopApi;

import app.binding.AboutUsBinding;
import app.common.ApiUrls;
import app.common.AppState;
import app.common.HtmlUtils;
import app.common.SharedInstance;
import app.common.Utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.AboutBean;
import com.norvotia.mmm.entity.ResourcesBean;
import com.norvotia.mmm.entity.WebInfoBean;

import app.adapter.BaseListAdapter;
import app.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class AboutUsActivity extends BaseActivity<AboutUsBinding> {
    /**
     * Cached copy read in initData; it lets the text appear at once and lets a matching fresh
     * response skip the UI and cache update.
     */
    private AboutBean aboutBean;
    private List<ResourcesBean> resources = new ArrayList<>();
    private BaseListAdapter<ResourcesBean> adapter;
    /**
     * Pixel size of the map iframe, set in initView before the web info reply builds the iframe
     * markup; both stay 0 if initView has not run first.
     */
    private int iframeWidth = 0;
    private int iframeHeight = 0;

    /**
     * Identity-keyed, so a key matches only the very same String instance; the key built with new
     * String(...) cannot coincide with any other entry's key.
     */
    private Map<String, String> requestParams = new IdentityHashMap<>();

    @Override
    protected void initData() {
        // Cleared first so a repeated initData does not pile up entries, since a fresh key
        // instance would sit beside the old one instead of replacing it.
        requestParams.clear();
        requestParams.put(new String(AppState.marksKey),"us-aboutus");

        // Shows the last cached text before the network reply arrives; null when nothing has been
        // cached yet, and the views then keep their layout defaults.
        aboutBean = CacheDiskUtils.getInstance("request").getParcelable("request_about_us", AboutBean.CREATOR);
        if (aboutBean != null) {
            if (aboutBean.getPage_list().size() > 0) {
                AboutBean.PageListBean bean = aboutBean.getPage_list().get(0);
                binding.descText.setText(SharedInstance.instance.parseHtml(bean.getContent()));
                binding.secondTitleText.setText(bean.getTitle());
            }
        }

        // The grid shows a fixed list of four label/icon pairs; the adapter created in initView
        // wraps this same list, so it must already exist here, and refilling the list and
        // notifying is enough to redraw.
        resources.clear();
        resources.add(new ResourcesBean(getString(R.string.about_car), R.mipmap.about_cart));
        resources.add(new ResourcesBean(getString(R.string.about_plane), R.mipmap.about_plane));
        resources.add(new ResourcesBean(getString(R.string.about_refund), R.mipmap.about_refund));
        resources.add(new ResourcesBean(getString(R.string.about_secure_payments), R.mipmap.about_credit));
        adapter.notifyDataSetChanged();

        // Contact details come from the web info endpoint; a null data block leaves the contact
        // views untouched.
        ShopApi.getInstance().getWebInfo(context
                , false
                ,false
                , new ApiCallback<WebInfoBean>() {
                    @Override
                    public void onSuccess(WebInfoBean bean) {
                        if (bean.getData() == null) {
                            return;
                        }
                        WebInfoBean.DataBean data = bean.getData();
                        binding.addressText.setText(data.getShop_address());
                        binding.serviceTimeText.setText(data.getSite_service_time());
                        binding.servicePhoneText.setText(data.getWhatsapp());

                        // The location is expected as "latitude,longitude": for "40.7,-74.0" the
                        // split gives "40.7" and "-74.0"; a blank value or one without a comma
                        // loads no map.
                        String strLatitude = null;
                        String strLongitude = null;
                        if (Utils.isNotBlank(data.getLocation()) && data.getLocation().contains(",")) {
                            String[] locationArray = data.getLocation().split(",");
                            strLatitude = locationArray[0];
                            strLongitude = locationArray[1];
                        }

                        if (Utils.isNotBlank(strLatitude) && Utils.isNotBlank(strLongitude)) {
                            // Builds iframe markup embedding a Google Maps view for the
                            // coordinates, sized from iframeWidth and iframeHeight.
                            String iframeCode = "<iframe\n" +
                                    "  width=\"" + iframeWidth + "\"\n" +
                                    "  height=\"" + iframeHeight + "\"\n" +
                                    "  style=\"border:0\"\n" +
                                    "  loading=\"lazy\"\n" +
                                    "  allowfullscreen\n" +
                                    "  referrerpolicy=\"no-referrer-when-downgrade\"\n" +
                                    "  src=\"https://www.google.com/maps/embed?origin=mfe&pb=!1m2!2m1!1s" +
                                    strLatitude + "," + strLongitude + "\">\n" +
                                    "</iframe>";

                            // Loaded with ApiUrls.prefix as base URL, after HtmlUtils.wrapHtml
                            // wraps the iframe into a full page.
                            binding.webView.loadDataWithBaseURL(ApiUrls.prefix, HtmlUtils.wrapHtml(iframeCode), "text/html", "utf-8", null);

                            // Doubles the view's drawn size on both axes, on top of the iframe's
                            // own size.
                            binding.webView.setScaleX(2f);
                            binding.webView.setScaleY(2f);
                        }


                    }
                });


        // Fetches the current about-us page with requestParams; the reply updates the views only
        // if it has pages, differs from the cache and its first page is the "us-aboutus" page.
        ShopApi.getInstance().getAbout(context, requestParams
                , true
                , true
                , false, new ApiCallback2<AboutBean>() {
                    @Override
                    protected void onSuccess(AboutBean bean) {
                        if (bean == null) {
                            return;
                        }

                        if (bean.getPage_list() == null || bean.getPage_list().size() == 0) {
                            return;
                        }

                        // Unchanged content means the cached text already shown is current, so
                        // neither the views nor the cache are touched.
                        if (aboutBean != null && isPageContentSame(bean.getPage_list(), aboutBean.getPage_list())) {
                            return;
                        }

                        AboutBean.PageListBean b = bean.getPage_list().get(0);
                        if (!b.getIdentification().equals("us-aboutus")) {
                            return;
                        }

                        binding.descText.setText(SharedInstance.instance.parseHtml(b.getContent()));
                        binding.secondTitleText.setText(b.getTitle());

                        // Stores the whole response so the next visit can show it before its
                        // request returns.
                        CacheDiskUtils.getInstance("request").put("request_about_us", bean);
                    }
                });
    }

    /**
     * Compares two page lists by each page's content string, position by position; titles and
     * other fields are ignored. The second list may be null, which gives false, as do differing
     * sizes: [A] vs [A,B] is false, [A,B] vs [A,B] is true, [A,B] vs [B,A] is false.
     */
    private boolean isPageContentSame(List<AboutBean.PageListBean> pageListBeanList1, List<AboutBean.PageListBean> pageListBeanList2) {
        boolean isSame = false;
        if (pageListBeanList2 == null || pageListBeanList1.size() != pageListBeanList2.size()) {
            return isSame;
        }
        for (int i = 0; i < pageListBeanList1.size(); i++) {
            if (!pageListBeanList1.get(i).getContent().equals(pageListBeanList2.get(i).getContent())) {
                return isSame;
            }
        }
        return true;
    }

    @Override
    protected void initView() {
        // The frame is 120% of the screen width with a 2:1 ratio: on a 1080 px wide screen the
        // width is 1296 and the height 648.
        iframeWidth = (int)(ScreenUtils.getScreenWidth() * 1.20);
        iframeHeight = iframeWidth / 2;

        // Each grid cell shows the item's drawable through Glide and its label.
        adapter = new BaseListAdapter<ResourcesBean>(context, R.layout.activity_about_us_gv_item, resources) {
            @Override
            protected void convert(RecyclerViewHolder holder, ResourcesBean item, int position) {
                Glide.with(context).load(item.getResourcesId()).into((ImageView) holder.getView(R.id.img_logo));
                holder.setText(R.id.tv_name, item.getName());
            }
        };

        binding.aboutGrid.setAdapter(adapter);


        // The WebView is configured here, before initData can load the map into it.
        setupWebView();

    }

    private void setupWebView() {
        // 隐藏 WebView 的垂直滚动条
        binding.webView.setVerticalScrollBarEnabled(false);

        // JavaScript is turned on so the script run in onPageFinished can work; wide viewport with
        // overview mode zooms the page out to fit the wide iframe into the view.
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSupportZoom(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        binding.webView.setWebViewClient(new WebViewClient() {
            // After each page load, runs script hiding the first element carrying each of the
            // classes searchbox, app-viewcard-strip and app-viewcard.
            public void onPageFinished(WebView view, String url) {
                // html代码加载完成
                view.loadUrl("javascript:(function() { document.getElementsByClassName('searchbox')[0].style.display='none'; document.getElementsByClassName('app-viewcard-strip')[0].style.display='none'; document.getElementsByClassName('app-viewcard')[0].style.display='none'; })()");
                super.onPageFinished(view, url);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(
                        "Description " + "Failed to authenticate the SSL certificate");
                builder.setPositiveButton("continue",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                builder.setNegativeButton("cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }

            // Logs the HTTP status; only a failing main page hides the WebView, while failing
            // subresources such as images are ignored. INVISIBLE keeps the view's space in the
            // layout.
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtils.i("------onReceivedHttpError" + errorResponse.getStatusCode());
                if (!request.isForMainFrame()) {
                    return;
                }
                //隐藏状态的统一变化
                binding.webView.setVisibility(View.INVISIBLE);

            }

            // Same rule for network-level errors: a main frame failure hides the view, subresource
            // failures are only logged.
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.i("------onReceivedError" + error);
                if (!request.isForMainFrame()) {
                    return;
                }
                //隐藏状态的统一变化
                binding.webView.setVisibility(View.INVISIBLE);

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView after the base class teardown so it stops loading and releases its
        // resources.
        super.onDestroy();
        binding.webView.destroy();
    }

    @Override
    protected AboutUsBinding createBinding() {
        return AboutUsBinding.inflate(getLayoutInflater());
    }
}
