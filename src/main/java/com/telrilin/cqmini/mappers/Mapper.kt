package com.telrilin.cqmini.mappers

abstract class Mapper<T, in F> {
    abstract fun mapTo(item:F):T

    /**
     * Maps every element through the single-item mapTo, keeping list order; an empty list gives an
     * empty list.
     */
    fun mapTo(items:List<F>):List<T>
    {
        return items.map { mapTo(it) } // convert each item in the list, creating a list of 'types' objects
    }
}
