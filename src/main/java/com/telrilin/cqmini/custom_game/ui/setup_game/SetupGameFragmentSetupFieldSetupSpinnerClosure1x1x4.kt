/*
 * Spinner listener that passes a newly picked field setup to SetupGameFragment.onFieldSetupLoaded
 * with false. It skips the pick that matches the setup captured at construction.
 */
package com.telrilin.cqmini.custom_game.ui.setup_game

import android.view.View
import android.widget.AdapterView
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.FieldSetupWithSlots

class SetupGameFragmentSetupFieldSetupSpinnerClosure1x1x4 internal constructor(
    private val fieldSetupList: List<FieldSetupWithSlots>,
    private val selectedItem: FieldSetup?,
    private val fragment: SetupGameFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
        val selectedField = fieldSetupList[index]
        if (selectedItem == null) {
            fragment.onFieldSetupLoaded(fieldSetupList[index], false)
        } else {
            // selectedItem never changes after construction. With it at id 3, picking id 3 does
            // nothing, picking id 5 calls the fragment, and picking 5 again later calls it again.
            if (selectedItem.id != selectedField.fieldSetup.id) {
                fragment.onFieldSetupLoaded(fieldSetupList[index], false)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
