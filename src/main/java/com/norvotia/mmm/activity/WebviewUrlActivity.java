/*
 * Shows web content in a WebView, either a remote page given by URL or HTML for an "about" page,
 * chosen by the extras that the static start helpers put on the Intent. initData reads those
 * extras. It may rewrite the URL host, then loads the URL, the parcelled page content, or content
 * fetched later by flag. initView sets up the WebView so that links tapped in the page go to other
 * apps through ACTION_VIEW, and file-chooser requests go to the system picker. A pending chooser
 * callback is kept in uploadMessageArray until onActivityResult or onDestroy answers it. The
 * hardware back key walks WebView history, while the title-bar back may close order screens and
 * post events, depending on type.
 */
package com.norvotia.mmm.activity;

import app.binding.ActivityWebviewUrlBinding;
import app.common.ActivityStack;
import app.common.ApiUrls;
import app.common.FileHelper;
import app.common.HtmlUtils;
import app.event.CounterFlag;
import app.event.FlagState;
import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import api.ApiCallback2;
import api.ShopApi;

import com.blankj.utilcode.util.LogUtils;
import com.norvotia.mmm.entity.AboutBean;

import java.io.File;

public class WebviewUrlActivity extends BaseActivity<ActivityWebviewUrlBinding> {
    /**
     * Pending multi-file chooser callback. Every path that answers it calls onReceiveValue and
     * then sets it to null, so a later result or onDestroy never answers it a second time.
     */
    public ValueCallback<Uri[]> uploadMessageArray;
    /**
     * Single-Uri chooser callback, answered for request code 1 and in onDestroy.
     */
    public ValueCallback<Uri> uploadMessage;

    private String url;
    private AboutBean.PageListBean aboutPage;
    private String type = "";
    private File imageFile;
    private Uri imageUri;
    /**
     * A compile-time constant, which is what lets onRequestPermissionsResult use it directly as a
     * switch case label.
     */
    private final int cameraPermissionCode = 99;
    private String contactUrl = "https://www.store.example/mobile/contactus";
    private int count = 0;

    /**
     * Type "normal" matches one of back()'s no-action branches, so leaving this screen closes no
     * other screens and posts no events.
     */
    public static void startWithUrl(Context context, String url) {
        Intent intent = new Intent(context, WebviewUrlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", "normal");
        context.startActivity(intent);
    }

    /**
     * No type extra is set, so type stays "". back() then falls into its final branch, which
     * finishes the order screens and posts both flag events.
     */
    public static void startWithUrlAndTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, WebviewUrlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startWithUrlTitleType(Context context, String url, String title, String type) {
        Intent intent = new Intent(context, WebviewUrlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * No url extra is set, so initData reaches its "about" branch and renders the bean's content
     * inline.
     */
    public static void startAboutPage(Context context, AboutBean.PageListBean pageListBean) {
        Intent intent = new Intent(context, WebviewUrlActivity.class);
        intent.putExtra("type", "about");
        intent.putExtra("bean", pageListBean);
        context.startActivity(intent);
    }

    /**
     * The url is null and the type is not "about", so initData loads nothing itself. The page
     * appears only when loadAboutPage's request succeeds.
     */
    public static void startAboutFlag(Context context, String flag) {
        Intent intent = new Intent(context, WebviewUrlActivity.class);
        intent.putExtra("type", "about_flag");
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    private void setFileCallback(ValueCallback<Uri[]> filePathCallback) {
        uploadMessageArray = filePathCallback;
    }

    /**
     * The photo goes to image.jpg in the app's external files directory, overwriting any earlier
     * capture, and the result returns with request code 3. imageUri is assigned only on API 24 and
     * above; otherwise the RESULT_OK fallback in onActivityResult finds it null and reports no
     * file.
     */
    private void openCamera() {
        imageFile = new File(getExternalFilesDir(null), "image.jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileHelper.getUriForFile(this, imageFile));
        startActivityForResult(takePictureIntent, 3);
    }

    /**
     * Renders only the first entry of page_list. A null response or an empty list leaves the
     * WebView and title unchanged. ApiUrls.prefix is passed as the base URL, so relative links and
     * images in the HTML resolve against it.
     */
    private void loadAboutPage(String flag) {
        ShopApi.getInstance().getAboutById(context, flag, true, true, false, new ApiCallback2<AboutBean>() {
            @Override
            protected void onSuccess(AboutBean data) {
                if (data == null || data.getPage_list() == null || data.getPage_list().size() == 0) return;
                AboutBean.PageListBean bean = data.getPage_list().get(0);
                binding.webview.loadDataWithBaseURL(ApiUrls.prefix, HtmlUtils.wrapHtml(bean.getContent()), "text/html", "utf-8", null);
                binding.titleBar.setTitleName(bean.getTitle());
            }
        });
    }

    /**
     * super.back runs first. The types privacy, about, normal, 7 and 8 do nothing more. Any other
     * value, including the default "", finishes ConfirmOrderActivity and OrderDetailActivity and
     * posts CounterFlag and FlagState.
     */
    @Override
    public void back(View v) {
        super.back(v);
        if (type.equals("privacy")) {
        } else if (type.equals("about")) {
        } else if (type.equals("normal")) {

        } else if (type.equals("7") || type.equals("8")) {

        } else {
            // Other types: close the order screens and post both flag events
            ActivityStack.finishActivityByClass(ConfirmOrderActivity.class);
            ActivityStack.finishActivityByClass(OrderDetailActivity.class);
            EventBus.getDefault().post(new CounterFlag(true));
            EventBus.getDefault().post(new FlagState(true));
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // The URL is rewritten only when prefix is non-empty and differs from baseUrl. Every
        // occurrence of baseUrl is replaced, so with baseUrl "B" and prefix "P", the URL "B/page"
        // becomes "P/page".
        if (url != null) {
            if (!TextUtils.isEmpty(ApiUrls.prefix) && !ApiUrls.baseUrl.equals(ApiUrls.prefix)) {
                url = url.replace(ApiUrls.baseUrl, ApiUrls.prefix);
            }
        }
        if (intent.hasExtra("type")) {
            // type is overwritten only when the extra exists; otherwise it keeps its initial "",
            // which later equals() calls rely on.
            type = intent.getStringExtra("type");
            if (type != null && type.equals("pay")) {
            } else if (type != null && type.equals("privacy")) {

            } else if (type != null && type.equals("about")) {
                aboutPage = intent.getParcelableExtra("bean");
                if (aboutPage != null) {
                    binding.titleBar.setTitleName(aboutPage.getTitle());
                }
            } else if (type != null && type.equals("about_flag")) {
                String flag = intent.getStringExtra("flag");
                loadAboutPage(flag);
            }
        }
        // Applied after the about-bean title, so a title extra takes precedence when both are
        // present.
        if (intent.hasExtra("title")) {
            String title = intent.getStringExtra("title");
            binding.titleBar.setTitleName(title);
        }
        // For ACTION_VIEW launches, the parts of the data Uri are only logged. They do not change
        // what the WebView loads.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String host = uri.getHost();
                String dataString = intent.getDataString();
                String id = uri.getQueryParameter("id");
                String path = uri.getPath();
                String path1 = uri.getEncodedPath();
                String queryString = uri.getQuery();

                LogUtils.i("Robin", "host:" + host);
                LogUtils.i("Robin", "dataString:" + dataString);
                LogUtils.i("Robin", "id:" + id);
                LogUtils.i("Robin", "path:" + path);
                LogUtils.i("Robin", "path1:" + path1);
                LogUtils.i("Robin", "queryString:" + queryString);
            }
        }
        // A non-empty URL always wins. Without one, only type "about" renders inline content here,
        // and about_flag content arrives later through loadAboutPage.
        if (url != null && !url.equals("")) {
            binding.webview.loadUrl(url);
        } else if (type.equals("about")) {
            if (TextUtils.isEmpty(aboutPage.getContent())) return;
            // When the content already contains "font-size", every style="..." attribute gets
            // ";font-size:26px" appended inside its closing quote. For example, style="color:red"
            // becomes style="color:red;font-size:26px". As the later declaration in the block, it
            // overrides an earlier font-size.
            if (aboutPage.getContent().contains("font-size")) {
                aboutPage.setContent(aboutPage.getContent().replaceAll("(\\sstyle=\"[^\"]*)\"", "$1;font-size:26px\""));
            }
            binding.webview.loadDataWithBaseURL(ApiUrls.prefix, HtmlUtils.wrapHtml(aboutPage.getContent()), "text/html", "utf-8", null);
        }
    }

    @Override
    protected void initView() {
        // File access is on, but file URLs may not read other files or cross-origin content.
        // JavaScript and DOM storage are enabled for the loaded pages.
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.i("------onReceivedError" + error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtils.i("------onReceivedHttpError" + errorResponse.getStatusCode());
            }

            // Returning true means the WebView never follows any link itself; each URL is handed
            // to whatever app handles ACTION_VIEW. If no app can take it, the exception is
            // swallowed and the tap does nothing.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.i(url);
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {

                }

                return true;
            }
        });
        binding.webview.setWebChromeClient(new WebChromeClient() {


            // Stores the callback, then launches the platform chooser with request code 2. If that
            // intent cannot be started, the callback is cleared and false is returned, so this
            // class will not invoke it.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                setFileCallback(filePathCallback);
                try {
                    startActivityForResult(fileChooserParams.createIntent(), 2);
                } catch (Exception e) {
                    uploadMessageArray = null;
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (uploadMessage == null) {
                return;
            }
            // A cancelled result or missing Intent yields null, which the page sees as no file
            // chosen.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        } else if (requestCode == 2) {
            if (uploadMessageArray == null) return;
            Uri resultValue = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                resultValue = data.getData();
            }
            // The page receives either a one-element array or null, never an empty array.
            if (resultValue != null) {
                uploadMessageArray.onReceiveValue(new Uri[]{resultValue});
            } else {
                uploadMessageArray.onReceiveValue(null);
            }
            uploadMessageArray = null;
        } else if (requestCode == 3) {
            if (uploadMessageArray == null) return;
            Uri cameraUri = null;
            // A Uri returned in the result data takes priority. Camera apps given EXTRA_OUTPUT
            // often return no data, so on RESULT_OK the imageUri prepared by openCamera is used
            // instead.
            if (data != null && data.getData() != null) {
                cameraUri = data.getData();
            }
            if (cameraUri == null && resultCode == Activity.RESULT_OK) {
                cameraUri = imageUri;
            }
            if (cameraUri != null) {
                uploadMessageArray.onReceiveValue(new Uri[]{cameraUri});
            } else {
                uploadMessageArray.onReceiveValue(null);
            }
            uploadMessageArray = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Answers any still-pending callback with null, so the page's file input is not left
        // waiting after the screen closes.
        if (uploadMessageArray != null) {
            uploadMessageArray.onReceiveValue(null);
            uploadMessageArray = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first; only when there is no history does the key
        // reach the activity's default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webview.canGoBack()) {
            binding.webview.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case cameraPermissionCode:
                // An empty grantResults array, which occurs when the request is interrupted, is
                // handled the same as a denial: a toast is shown and the camera is not opened.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    Toast.makeText(this, "相机权限禁用了。请务必开启相机权", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected ActivityWebviewUrlBinding createBinding() {
        return ActivityWebviewUrlBinding.inflate(getLayoutInflater());
    }

}
