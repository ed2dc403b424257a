package io.gallero.sdk.camera

/**
 * What a frame handler hands its result handlers for one frame: a value or an error.
 */
sealed class FrameHandlerResult<out T, out E> {
    class Success<out T, out E>(val value: T) : FrameHandlerResult<T, E>()

    class Failure<out T, out E>(val error: E) : FrameHandlerResult<T, E>()
}
