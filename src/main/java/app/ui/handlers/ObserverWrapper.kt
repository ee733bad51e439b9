/*
 * Adapts a function to a LiveData Observer and passes each changed value to it; every kind takes
 * the same path in all three methods. Equality and hash come from the function delegate, so any
 * Observer that is also a FunctionAdapter with an equal delegate counts as equal. Example:
 * ObserverWrapper(0, f) equals ObserverWrapper(1, f).
 */
package app.ui.handlers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

public class ObserverWrapper(val kind : Int, val function : Function1<Any?, Any?>)
    : Observer<Any?>, FunctionAdapter{

    override fun getFunctionDelegate(): Function<*>{
        return when(kind){ 0-> function
            1->function
        else->function
        }
    }
    override fun onChanged(value: Any?) {
        when(kind){
            0->function.invoke(value)
            1->function.invoke(value)
            else->function.invoke(value)
        }
    }
    override fun equals(other: Any?): Boolean {
        return when(kind){
            0->other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            1->other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            else-> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        }
    }
    override fun hashCode(): Int {
        return when(kind){
            0-> functionDelegate.hashCode()
            1-> functionDelegate.hashCode()
            else-> functionDelegate.hashCode()
        }
    }
}
