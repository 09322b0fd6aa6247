/*
 * Two callbacks: view all tags, and create a new tag.
 */
package com.calvitia.ui.map.tags.interfaces;

public interface TagsUserActions {
     void onViewAllTagClicked();
     void onCreateNewTag();
}
