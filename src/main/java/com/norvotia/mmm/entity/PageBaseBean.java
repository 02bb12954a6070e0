package com.norvotia.mmm.entity;

/**
 * Common superclass of the replies that carry one page of a list (CommentBean); each subclass
 * declares its page items as data.
 */
public class PageBaseBean extends BaseBean {
}
