package com.norvotia.mmm.entity;

/**
 * A labelled picture of the about screen: its text and the drawable resource shown with it.
 */
public class ResourcesBean {

    private String name;
    private int resourcesId;

    public ResourcesBean(String name, int resourcesId) {
        this.name = name;
        this.resourcesId = resourcesId;
    }

    public String getName() {
        return name;
    }

    public int getResourcesId() {
        return resourcesId;
    }
}
