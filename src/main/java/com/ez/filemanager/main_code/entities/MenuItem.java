/*
 * Describes one menu entry: a title, an icon given either as an int or as a String, a type, a path
 * and an event name; it implements Serializable.
 */
package com.ez.filemanager.main_code.entities;

import java.io.Serializable;

public class MenuItem implements Serializable {
    private String title;
    private String cpIcon;
    private int type;
    private String path;
    private String eventName;
    /**
     * Package-private, unlike the other fields; it stays 0 when the String-icon constructor is
     * used.
     */
    int icon;

    /**
     * The only constructor that takes the type from the caller; path and cpIcon stay null.
     */
    public MenuItem(String title, int icon, int type,String name) {
        this.title = title;
        this.icon = icon;
        this.type = type;
        this.eventName=name;
    }

    /**
     * Fixes type at 1 and leaves eventName and cpIcon null.
     */
    public MenuItem(String title, int icon, String path) {
        this.title = title;
        this.icon = icon;
        this.type = 1;
        this.path=path;
    }

    /**
     * Same as the three-argument path constructor, but it also sets eventName; cpIcon stays null.
     */
    public MenuItem(String title, int icon, String path,String eventName) {
        this.title = title;
        this.icon = icon;
        this.type = 1;
        this.path=path;
        this.eventName=eventName;
    }

    /**
     * Stores the String icon in cpIcon, leaving the int icon at 0; type is fixed at 1.
     */
    public MenuItem(String title, String icon, String path,String eventName) {
        this.title = title;
        this.cpIcon = icon;
        this.type = 1;
        this.path=path;
        this.eventName=eventName;
    }

    public String getCpIcon() {
        return cpIcon;
    }

    public String getEventName() {
        return eventName;
    }

    public int getIcon() {
        return icon;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCpIcon(String cpIcon) {
        this.cpIcon = cpIcon;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
