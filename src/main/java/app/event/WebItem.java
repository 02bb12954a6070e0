/*
 * Pairs a web info data bean with a checked flag; both are fixed at construction and only read
 * afterwards.
 */
package app.event;

import com.norvotia.mmm.entity.WebInfoBean;

public class WebItem {

    private boolean checked;

    private WebInfoBean.DataBean info;

    public WebItem(boolean checked, WebInfoBean.DataBean info) {
        this.checked = checked;
        this.info = info;
    }

    public WebInfoBean.DataBean getInfo() {
        return this.info;
    }

    public boolean getChecked() {
        return this.checked;
    }

}
