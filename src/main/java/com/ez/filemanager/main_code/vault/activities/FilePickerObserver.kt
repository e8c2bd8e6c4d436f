/*
 * Adapts a one-argument Kotlin function into a lifecycle Observer, passing each observed value
 * straight to that function.
 */
package com.ez.filemanager.main_code.vault.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FilePickerObserver(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = this.function

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    /**
     * Equality and hash both follow the wrapped function, so separate wrappers of one function
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
