package com.telrilin.cqmini.core

/**
 * Name of the static inflate method of generated bindings, looked up by reflection.
 */
private const val INFLATE = "inflate"
