package com.telrilin.cqmini.view.setup_setting

/**
 * Value of a SetupSettingView with the limits its plus and minus buttons wrap at.
 */
class SetupSettingViewState(var value: Int, val maxValue: Int, val minValue: Int)
