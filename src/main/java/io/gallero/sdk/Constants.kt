/*
 * Declares a memberless singleton object in the io.gallero.sdk package.
 */
package io.gallero.sdk

object Constants
