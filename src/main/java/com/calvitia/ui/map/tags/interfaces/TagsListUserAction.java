/*
 * Callback raised when the user asks to create a new tag.
 */
package com.calvitia.ui.map.tags.interfaces;

public interface TagsListUserAction {
    void onCreateNewTagClicked();
}
