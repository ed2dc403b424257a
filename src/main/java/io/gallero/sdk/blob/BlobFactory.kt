/*
 * Holds the blob store strategy, blob storage and asset manager it is constructed with; it
 * declares no members of its own.
 */
package io.gallero.sdk.blob

import android.content.res.AssetManager

import io.gallero.sdk.connectivity.BlobsStorage
import io.gallero.sdk.persistence.BlobStoreStrategy

class BlobFactory(
        private val blobStoreStrategy: BlobStoreStrategy,
        private val blobsStorage: BlobsStorage,
        private val assetManager: AssetManager
)
