/*
 * Plain holder for the five strings of one library attribution row, read directly by
 * LibraryAdapter; the no-argument constructor sets every field to an empty string, so such an
 * item's url row is hidden.
 */
package com.calvitia.ui.views.adapters;

public class LibraryItem {

    public String title;
    public String author;
    public String desc;
    public String url;
    public String license;

    public LibraryItem() {
        this.title = "";
        this.author = "";
        this.desc = "";
        this.url = "";
        this.license = "";
    }

    public LibraryItem(String title, String author, String desc, String url, String license) {
        this.title = title;
        this.author = author;
        this.desc = desc;
        this.url = url;
        this.license = license;
    }
}
