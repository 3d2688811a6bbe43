/*
 * Wraps a result: Success or Failure carries data; Loading carries nothing.
 */
package com.telrilin.cqmini.custom_game.model.state

sealed class State<out T> {
    data class Success<out T>(val data: T): State<T>()
    data class Failure<out T>(val data: T): State<T>()
    object Loading: State<Nothing>()
}
