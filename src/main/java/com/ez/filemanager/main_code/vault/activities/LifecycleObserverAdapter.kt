/*
 * Adapts a plain function into an Observer whose equality and hash code follow the wrapped
 * function.
 */
package com.ez.filemanager.main_code.vault.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class LifecycleObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two adapters around the same function are equal, so a new wrapper can match one that is
     * already registered.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
