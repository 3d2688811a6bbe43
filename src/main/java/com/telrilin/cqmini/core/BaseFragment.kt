package com.telrilin.cqmini.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Name of the static inflate method of generated bindings, looked up by reflection.
 */
private const val INFLATE = "inflate"

/**
 * Fragment whose view is the binding named by its type argument, inflated through the binding's
 * static inflate(LayoutInflater, ViewGroup, boolean). Subclasses do their view work in
 * onViewCreated(); binding is only valid between onCreateView and onDestroyView.
 */
abstract class BaseBindingFragment<V : ViewBinding> : Fragment() {

    private var _binding: V? = null
    val binding: V get() = _binding!!

    abstract fun onViewCreated()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        _binding = bindingClass().getMethod(
            INFLATE, LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as V
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // The binding type is the first class type argument met walking up from the concrete class.
    private fun bindingClass(): Class<*> {
        var type: Class<*> = javaClass
        while (true) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                superType.actualTypeArguments.filterIsInstance<Class<*>>()
                    .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
                    ?.let { return it }
            }
            type = type.superclass
        }
    }
}
