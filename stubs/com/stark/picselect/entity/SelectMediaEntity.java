// Stand-in for the stark picture-select library's SelectMediaEntity (not served by any registry): one
// picture of the device's media store.
package com.stark.picselect.entity;

public class SelectMediaEntity {

    private final String path;

    public SelectMediaEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
