/*
 * Carries the name, id, icon resource and icon size used to create a tag, set through the nested
 * Builder and read-only once built. The constructor copies every Builder field over the -1
 * initializers, so those values never survive. A value not set on the Builder arrives as the Java
 * default: null, 0 or 0f.
 */
package com.calvitia.ui.data.local.db.repositories.tags;

/**
 * This class helps to pass in the basic information used to create a new tag.
 */
public class TagInfo {
    private String tagName;
    private int tagId;     // The unique id of an existing tag.
    private int tagIconId = -1;     // The resource id of the icon to be used on the map.
    private float tagIconSize = -1f;

    private TagInfo(Builder builder) {
        this.tagName = builder.tagName;
        this.tagIconId = builder.tagIcon;
        this.tagId  = builder.tagId;
        this.tagIconSize = builder.tagIconSize;
    }

    public String getTagName() {
        return tagName;
    }

    public int getTagId() {
        return tagId;
    }

    public int getTagIconId() {
        return tagIconId;
    }

    public float getTagIconSize() {
        return tagIconSize;
    }

    @Override
    public String toString() {
        StringBuilder infoBuilder = new StringBuilder();
        infoBuilder.append("TagInfo: ");
        infoBuilder.append("tagName=");
        infoBuilder.append(tagName);
        infoBuilder.append(",tagId=");
        infoBuilder.append(tagId);
        infoBuilder.append(",tagIconId=");
        infoBuilder.append(tagIconId);
        infoBuilder.append(",tagIconSize=");
        infoBuilder.append(tagIconSize);

        return infoBuilder.toString();
    }

    /**
     * Each setter returns the same Builder so calls can be chained. Every build call makes a new
     * TagInfo from the current values, so one Builder can produce several.
     */
    public static class Builder {
        private String tagName;
        private int tagId;
        private int tagIcon;
        private float tagIconSize;

        public Builder tagName(String tagName) {
            this.tagName = tagName;
            return this;
        }

        public Builder tagIcon(int id) {
            this.tagIcon = id;
            return this;
        }

        public Builder tagId(int id) {
            this.tagId = id;
            return this;
        }

        public Builder tagIconSize(float iconSize) {
            this.tagIconSize = iconSize;
            return this;
        }

        public TagInfo build() {
            return new TagInfo(this);
        }
    }
}
