/*
 * Event carrying a refresh flag, an optional list position and a collect flag. With the
 * one-argument constructor, position keeps -1 and isCollect keeps false, so -1 marks an event that
 * names no position.
 */
package com.norvotia.mmm.entity;

public class CollectEvent {
    private boolean isCollect;
    private boolean refresh=true;
    /**
     * Only the three-argument constructor or setPosition replaces this -1.
     */
    private int position=-1;

    public CollectEvent(boolean refresh, int position, boolean isCollect){
        this.refresh =refresh;
        this.position = position;
        this.isCollect = isCollect;
    }
    public int getPosition() {
        return position;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public CollectEvent( boolean refresh){
        this.refresh =refresh;
    }
}
