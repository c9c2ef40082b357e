package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Holds the view binding of a screen while its view exists. The binding is inflated through the
 * static `inflate(LayoutInflater, ViewGroup?, Boolean)` of the binding class that the screen names
 * as its type argument.
 */
class BindingHolder<VB : ViewBinding> {
    private var current: VB? = null

    /**
     * The binding; fails before the view is created and after it is destroyed.
     */
    fun requireBinding(): VB =
        current ?: throw IllegalStateException("The view binding is not available outside the view's lifetime")

    /**
     * Inflates the binding class named by [owner]'s type argument, never attached to [parent].
     */
    internal fun inflate(owner: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): VB {
        // Looked up on every inflate; the binding class must have a static inflate with exactly
        // these parameter types.
        val method = bindingClassOf(owner).getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // The receiver is null because inflate is static; attachToParent is false, so the caller
        // attaches the root.
        @Suppress("UNCHECKED_CAST")
        val binding = method.invoke(null, inflater, parent, false) as VB
        // Replaces any earlier binding without clearing it first.
        current = binding
        return binding
    }

    /**
     * Drops the binding once the view is gone.
     */
    internal fun clear() {
        current = null
    }

    private fun bindingClassOf(owner: Class<*>): Class<*> {
        var type: Class<*>? = owner
        // The first ViewBinding type argument up the superclass chain, e.g. ActivityMainBinding
        // for MainActivity : BindingActivity<ActivityMainBinding>.
        while (type != null) {
            val generic = type.genericSuperclass
            // Only a parameterized superclass carries type arguments; raw ones are skipped and the
            // search goes one level up.
            if (generic is ParameterizedType) {
                for (argument in generic.actualTypeArguments) {
                    // The Class check skips type variables, so the binding has to be named as a
                    // concrete class somewhere up the chain.
                    if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                        return argument
                    }
                }
            }
            type = type.superclass
        }
        throw IllegalStateException("${owner.name} names no ViewBinding type argument")
    }
}
