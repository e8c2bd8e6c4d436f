/*
 * Pairs a path with a password and an integer id. The two-argument constructor wraps the given
 * plain password in a StringWrapper. The empty constructor and the setters let the fields be
 * filled one at a time, with the password already wrapped.
 */
package com.ez.filemanager.database.models.explorer;

import com.ez.filemanager.database.models.StringWrapper;

public class EncryptedEntry {

    private int _id;

    private String path;

    private StringWrapper password;

    public EncryptedEntry() {

    }

    public EncryptedEntry(final String path, final String unencryptedPassword) {
        this.path = path;
        this.password = new StringWrapper(unencryptedPassword);
    }

    public void setId(int id) {
        this._id = id;
    }

    public int getId() {
        return _id;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPassword(final StringWrapper password) {
        this.password = password;
    }

    public StringWrapper getPassword() {
        return password;
    }

}
