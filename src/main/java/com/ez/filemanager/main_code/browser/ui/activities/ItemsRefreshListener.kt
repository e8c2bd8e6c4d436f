/*
 * Boolean callback that reloads the activity's items only when it receives true; false is ignored.
 */
package com.ez.filemanager.main_code.browser.ui.activities

internal class ItemsRefreshListener(private val activity: BrowserActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = if (value) activity.updateItems() else Unit
}
