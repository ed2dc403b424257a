package io.gallero.sdk.ui.view.multiple_objects

class MultipleObjectsDetectorFragment : BaseMultipleObjectsDetectorFragment()
