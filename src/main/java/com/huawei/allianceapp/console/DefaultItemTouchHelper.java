/*
 * Subclasses ItemTouchHelper with no changes, handing the callback straight to it.
 */
package com.huawei.allianceapp.console;

import androidx.recyclerview.widget.ItemTouchHelper;

public class DefaultItemTouchHelper extends ItemTouchHelper {

    public DefaultItemTouchHelper(Callback callback) {
        super(callback);
    }
}
