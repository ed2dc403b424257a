package io.gallero.sdk.util.log

/**
 * One logger for the whole process, StubLogger until replaced; replacing it affects every caller.
 */
object LoggerProvider {
    @JvmStatic
    var logger: Logger = StubLogger()
}
