/*
 * Keeps an injected Context privately and exposes no members.
 */
package io.gallero.sdk.util.device

import android.content.Context

import javax.inject.Inject

class DeviceUtils @Inject constructor(
        private val context: Context
)
