/*
 * Shows the machines of one field setup in a dialog sized to a share of the screen, so the user
 * can set each machine's clay count. onViewCreated sizes the dialog and wires the list and the
 * confirm button. It then observes the view model's machines and asks it to load them for the id
 * stored in the arguments. An empty result reports (false, true) to the close listener, and any
 * other result fills the adapter. Confirm validates the adapter's edited list, then either reports
 * (true, false) and dismisses or shows an error toast.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.add_clay

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.ui.util.ResumedEventObserver
import com.telrilin.cqmini.databinding.DialogAddClaysBinding
import dagger.hilt.android.AndroidEntryPoint

private const val PERCENT_OF_SCREEN_WIDTH = 80

private const val PERCENT_OF_SCREEN_HEIGHT = 40
private const val FIELD_SETUP_ID = "FieldSetupId"

@AndroidEntryPoint
class AddClaysDialog() :
    Hilt_AddClaysDialog() {

    // The id travels in the arguments, so the dialog that the system makes anew through the
    // no-argument constructor (rotation, process restore) still loads the same field setup.
    constructor(fieldSetupId: Long) : this() {
        arguments = Bundle().apply { putLong(FIELD_SETUP_ID, fieldSetupId) }
    }

    /**
     * Read from the arguments on each access; requireArguments throws if the dialog was made
     * without them, so callers use the Long constructor.
     */
    private val fieldSetupId get() = requireArguments().getLong(FIELD_SETUP_ID)

    override val viewBinding by viewBinding(DialogAddClaysBinding::bind)
    override val layoutResId = R.layout.dialog_add_clays
    private val adapter = AddClaysAdapter()
    private val viewModel: AddClaysViewModel by viewModels()
    /**
     * A plain field: it stays null until setCloseListener runs, and the safe calls below then do
     * nothing.
     */
    private var listener: ((result: Boolean, close: Boolean) -> Unit)? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWidthAndHeightPercent(
            PERCENT_OF_SCREEN_WIDTH,
            PERCENT_OF_SCREEN_HEIGHT
        )
        setBackground(R.drawable.bg_game_progress)
        setupUI()
        setupObservers()
        viewModel.getMachines(fieldSetupId)
    }

    private fun setupObservers() {
        viewModel.machines.observe(
            viewLifecycleOwner,
            ResumedEventObserver(viewLifecycleOwner) {
                // An empty machine list asks the caller to close the dialog rather than show an
                // empty list.
                if (it.isEmpty()) {
                    listener?.invoke(false, true)
                } else {
                    adapter.submitList(it)
                }
            }
        )
    }


    /**
     * Reloads for any id, which may differ from the one in the arguments; the result arrives
     * through the same observer.
     */
    fun updateClay(fieldSetupId: Long) {
        viewModel.getMachines(fieldSetupId)
    }

    fun setCloseListener(listener: (result: Boolean, close: Boolean) -> Unit) {
        this.listener = listener
    }

    private fun setupUI() {
        with(viewBinding) {
            rvAddCLays.layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            rvAddCLays.adapter = adapter

            btnConfirm.setOnClickListener {
                // The adapter's list already carries the counts edited in the rows, so no separate
                // read of the inputs is needed.
                if (viewModel.validateClaysCount(adapter.machineList)) {
                    listener?.invoke(true, false)
                    dismiss()
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.add_clays_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
