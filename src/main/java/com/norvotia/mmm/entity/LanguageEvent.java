/*
 * Carries a refresh flag and an optional locale string as a plain event value.
 */
package com.norvotia.mmm.entity;

public class LanguageEvent {

    private String local;
    private boolean isRefresh;

    /**
     * Leaves local null; the two-argument constructor sets both fields.
     */
    public LanguageEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public String getLocal() {
        return local;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public LanguageEvent(boolean isRefresh, String local) {
        this.isRefresh = isRefresh;
        this.local = local;
    }
}
