/*
 * The presenter takes the page engines and storage, a Navigator and two schedulers through its
 * constructor. The qualifiers tell apart the two Scheduler parameters for injection.
 */
package io.gallero.sdk.ui.view.edit

import io.reactivex.Scheduler
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.docprocessing.PageProcessor
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.ui.di.BackgroundTaskScheduler
import io.gallero.sdk.ui.di.UiScheduler
import io.gallero.sdk.ui.utils.navigator.Navigator
import javax.inject.Inject

class EditPolygonPresenter @Inject constructor(
        private val pageProcessor: PageProcessor,
        private val contourDetector: ContourDetector,
        private val pageFileStorage: PageFileStorage,
        private val navigator: Navigator,
        @param:BackgroundTaskScheduler private val backgroundTaskScheduler: Scheduler,
        @param:UiScheduler private val uiScheduler: Scheduler
)
