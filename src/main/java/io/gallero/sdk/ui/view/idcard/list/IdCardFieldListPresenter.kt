package io.gallero.sdk.ui.view.idcard.list

import io.gallero.sdk.ui.view.idcard.IdCardScanningSession
import javax.inject.Inject

/**
 * Presents the fields of the cards recognised in its scanning session.
 */
class IdCardFieldListPresenter @Inject constructor(val idCardScanningSession: IdCardScanningSession)
