/*
 * Holds the five display strings of one library row, in public fields that the adapter reads
 * directly.
 */
package com.calvitia.map.views.about.attribution;

public class LibraryItem {
    public String title;
    public String author;
    public String desc;
    public String url;
    public String license;

    public LibraryItem(String title, String author, String desc, String url, String license) {
        this.title = title;
        this.author = author;
        this.desc = desc;
        this.url = url;
        this.license = license;
    }

    /**
     * Starting every field as an empty string avoids null text and makes the adapter hide the url
     * view.
     */
    LibraryItem() {
        this.title = "";
        this.author = "";
        this.desc = "";
        this.url = "";
        this.license = "";
    }
}
