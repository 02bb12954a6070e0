/*
 * Shows a size guide in a bottom-anchored dialog holding a web view, with an optional title bar.
 * The constructors build the dialog and start loading at once, so content may be ready before show
 * is called. The url field holds either a web address or raw HTML, which is passed through
 * HtmlUtils.fixTableFontSize first. releaseWebView destroys the web view, so the object must not
 * be reused afterwards.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.LanguagesWebView;

public class SizeGuideDialog {

    private Context context;
    public Dialog dialog;
    public LanguagesWebView webView;
    private String title;
    private String url;

    /**
     * Uses the size-guide string resource as the default title.
     */
    public SizeGuideDialog(Context context, String url) {
        this(context, url, context.getString(R.string.goods_size_guide));
    }

    public SizeGuideDialog(Context context, String url, String title) {
        this.context = context;
        this.url = url;
        this.title = title;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.activity_goods_detail_size_guide_dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams dialogLayoutParams = dialogWindow.getAttributes();
        // Full width and content height, with bottom gravity, makes the dialog slide up as a
        // sheet.
        dialogLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setWindowAnimations(R.style.advertising_dialog_anim);
        dialogLayoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(dialogLayoutParams);
        dialog.setCancelable(true);
        webView = dialog.findViewById(R.id.wb_guide);
        // A blank title hides the whole title row, not just the text.
        if (Utils.isNotBlank(title)) {
            dialog.findViewById(R.id.rl_title).setVisibility(View.VISIBLE);
            TextView titleLabel = dialog.findViewById(R.id.tv_title);
            titleLabel.setText(title);
        } else {
            dialog.findViewById(R.id.rl_title).setVisibility(View.GONE);
        }
        loadContent();
    }

    /**
     * Call this when the dialog is finished with. After destroy, the web view cannot load again.
     */
    public void releaseWebView() {
        if (webView != null) {
            webView.clearHistory();
            webView.destroy();
        }
    }

    public void loadContent() {
        if (Utils.isNotBlank(url) && webView != null) {
            // Anything not starting with http is treated as HTML markup. ApiUrls.prefix is the
            // base URL, so relative links and images in it resolve against the server.
            if (url.startsWith("http")) {
                webView.loadUrl(url);
            } else {
                String html = HtmlUtils.fixTableFontSize(url);
                webView.loadDataWithBaseURL(ApiUrls.prefix, html, "text/html", "utf-8", null);
            }
        }
    }

    public void show() {
        // Skips showing when there is nothing to display or when it is already on screen, so
        // repeated taps do not stack dialogs.
        if (Utils.isNotBlank(url) && dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

}
