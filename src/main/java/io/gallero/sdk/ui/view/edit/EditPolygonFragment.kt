package io.gallero.sdk.ui.view.edit

import androidx.fragment.app.Fragment
import javax.inject.Inject

class EditPolygonFragment : Fragment() {
    @Inject
    lateinit var editPolygonPresenter: EditPolygonPresenter
}
