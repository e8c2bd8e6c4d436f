/*
 * Callback that refreshes the activity's item list only when passed true.
 */
package com.ez.filemanager.main_wrapper.browser.ui.activities

class UpdateItemsOnChange(val activity: BrowserActivity) : (Boolean) -> Unit {
    override fun invoke(changed: Boolean) {
        if (changed)
            activity.updateItems()
    }
}
