package de.lanradex.simplenews.common;

import java.util.ArrayList;
import java.util.List;

/**
 * A news category as stored in the category table, with its feeds.
 */
public class Category {
    private long id;
    private int color;
    private String name;
    private long lastUpdate;
    private boolean visible;
    private int order;
    private List feeds = new ArrayList();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public List getFeeds() {
        return feeds;
    }

    public void setFeeds(List feeds) {
        this.feeds = feeds;
    }
}
