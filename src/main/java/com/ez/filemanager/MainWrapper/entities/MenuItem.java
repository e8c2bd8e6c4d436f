/*
 * Serializable holder for one menu entry: a title, an icon given either as an int (icon) or as a
 * String (cpIcon), a type, an optional path and an event name. Every constructor that takes a path
 * fixes type to 1. Only the four-argument int-icon constructor takes the type from the caller, and
 * it leaves path null.
 */
package com.ez.filemanager.MainWrapper.entities;

import java.io.Serializable;

public class MenuItem implements Serializable {

    int icon;
    private String title;
    private int type;
    private String path;
    private String eventName;

    private String cpIcon;
    public String getCpIcon() {
        return cpIcon;
    }

    public MenuItem(String title, int icon, int type, String eventName) {
        this.title = title;
        this.icon = icon;
        this.type = type;
        this.eventName = eventName;
    }

    public MenuItem(String title, int icon, String path) {
        this.title = title;
        this.icon = icon;
        this.type = 1;
        this.path = path;
    }

    public MenuItem(String title, int icon, String path, String eventName) {
        this.title = title;
        this.icon = icon;
        this.type = 1;
        this.path = path;
        this.eventName = eventName;
    }

    /**
     * The String icon goes to cpIcon and icon stays 0, so callers must read getCpIcon for entries
     * built this way.
     */
    public MenuItem(String title, String icon, String path, String eventName) {
        this.title = title;
        this.cpIcon = icon;
        this.type = 1;
        this.path = path;
        this.eventName = eventName;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getEventName() {
        return eventName;
    }

}
