/*
 * Callback that passes a clicked Tag from the list to its handler.
 */
package com.calvitia.template_core.ui.global_search.interfaces;

import com.calvitia.ui.data.local.db.repositories.tags.Tag;

public interface IOnTagClickListener {
    void onTagClicked(Tag tag);
}
