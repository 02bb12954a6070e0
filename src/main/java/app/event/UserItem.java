/*
 * Pairs a user data bean with a checked flag; both are fixed at construction and only read
 * afterwards.
 */
package app.event;

import com.norvotia.mmm.entity.UserBean;

public class UserItem {

    private boolean checked;

    private UserBean.DataBean user;

    public UserItem(boolean checked, UserBean.DataBean user) {
        this.checked = checked;
        this.user = user;
    }

    public UserBean.DataBean getUser() {
        return this.user;
    }

    public boolean getChecked() {
        return this.checked;
    }

}
