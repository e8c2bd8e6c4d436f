package com.ez.filemanager.main_code.browser.ui.activities

import androidx.lifecycle.Observer

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
  override fun onChanged(value: Any?) = function(value)

  // Adapters wrapping the same function are equal, so the observer can be removed again
  override fun equals(other: Any?): Boolean =
    other is ObserverFunctionAdapter && function == other.function

  /**
   * Hashes only the wrapped function, matching equals, so hashed observer collections treat
   * adapters consistently.
   */
  override fun hashCode(): Int = function.hashCode()
}
