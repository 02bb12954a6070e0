/*
 * Holds an address bean together with a checked flag, both set once in the constructor and then
 * only read through the getters.
 */
package app.event;

import com.norvotia.mmm.entity.AddressBean;

public class AddressItem {

    private boolean checked;

    private AddressBean.AddresslistBean address;

    public AddressItem(boolean checked, AddressBean.AddresslistBean address) {
        this.checked = checked;
        this.address = address;
    }

    public AddressBean.AddresslistBean getAddress() {
        return this.address;
    }

    public boolean getChecked() {
        return this.checked;
    }

}
