package com.norvotia.mmm.entity;

import java.util.ArrayList;

/**
 * A star filter of the reviews screen with its own paging: content is the star count it filters
 * on ("1" to "5"), list the reviews loaded for it so far and page the last page requested.
 * totalPage is unknown until a page comes back empty, so it starts at Integer.MAX_VALUE.
 */
public class TypeBean {

    private String content;
    private ArrayList<CommentBean.DataBean> list = new ArrayList<>();
    private int page = 1;
    private int totalPage = Integer.MAX_VALUE;

    public TypeBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<CommentBean.DataBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
