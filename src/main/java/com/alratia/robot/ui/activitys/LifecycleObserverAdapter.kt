/*
 * Adapts a Kotlin function into a LiveData Observer that passes each value on to it. Equality and
 * hash code come from the wrapped function, so two adapters around the same function instance are
 * equal.
 */
package com.alratia.robot.ui.activitys

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter<T>(
    private val function: (T) -> Unit
) : FunctionAdapter, Observer<T> {
    override fun equals(other: Any?): Boolean {
        // Any Observer that also exposes a function delegate counts as equal when that delegate
        // equals this function.
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
