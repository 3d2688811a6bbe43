/*
 * Lets the user add, rename and remove players, each either a person with first and last name or a
 * team with only a name. Tapping a row stores that user in the view model as the one being
 * updated, and the stored user decides whether Save updates it or creates a new user. Cancel
 * either leaves that edit state or pops the back stack. Each reset clears the fields and asks the
 * view model to reload users, whose list is sent to the adapter together with the flurry flag from
 * the arguments.
 */
package com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.User
import com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list.adapters.EditPlayerListAdapter
import com.telrilin.cqmini.custom_game.ui.players.player_selection.controllers.EditUserListener
import com.telrilin.cqmini.custom_game.ui.util.ResumedEventObserver
import com.telrilin.cqmini.custom_game.ui.util.makeGone
import com.telrilin.cqmini.custom_game.ui.util.makeVisible
import com.telrilin.cqmini.databinding.FragmentEditPlayerNameListBinding
import com.telrilin.cqmini.utils.FragmentUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditPlayerNameListFragment : Hilt_EditPlayerNameListFragment(R.layout.fragment_edit_player_name_list) {
    private val binding by viewBinding(FragmentEditPlayerNameListBinding::bind)
    private val viewModel by viewModels<EditPlayerListViewModel>()
    private val adapter = EditPlayerListAdapter()
    /**
     * Read once, on first access; a missing argument bundle or key gives false.
     */
    private val isFlurry by lazy { arguments?.getBoolean(IS_FLURRY, false) ?: false }

    /**
     * Handed to the adapter in initUi. Removing a user also clears the selected user first, so a
     * Save after a removal creates a new user instead of updating the removed one.
     */
    private val editUserListener = object : EditUserListener {
        override fun onEditUserClicked(user: User) {
            onEditState(user)
        }

        override fun onRemoveUser(user: User) {
            viewModel.setUserForUpdate(null)
            viewModel.removeUser(user)
            clearEditFields()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        initListeners()
        initObservers()
        setupRadioButtonListeners()
    }

    private fun initUi() = with(binding) {
        rvPlayers.adapter = adapter
        adapter.editUserListener = editUserListener
    }

    private fun setupRadioButtonListeners() = with(binding) {
        // Each listener unchecks the other button and acts only when its own button becomes
        // checked. Unchecking the other button calls that button's listener with false, which does
        // nothing, so the two never call each other in a loop.
        rbPerson.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                rbTeam.isChecked = false
                setPersonUiState()
            }
        }

        rbTeam.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                rbPerson.isChecked = false
                setTeamUiState()
            }
        }
    }

    /**
    Team State -- hides the first name fields and labels the remaining field as the team name
     */

    private fun setTeamUiState() = with(binding) {
        // The team layout uses wider side margins. clearEditFields also reloads the user list.
        setNameContainerMargin(resources.getDimension(R.dimen.dimen_150))
        clearEditFields()
        tvLastName.text = getString(R.string.team_dots)
        tilFirstName.makeGone()
        tvFirstName.makeGone()
    }

    private fun setPersonUiState() = with(binding) {
        setNameContainerMargin(resources.getDimension(R.dimen.dimen_24))
        clearEditFields()
        tvLastName.text = getString(R.string.last_name_dots)
        tilFirstName.makeVisible()
        tvFirstName.makeVisible()
    }

    private fun setNameContainerMargin(margin: Float) {
        binding.llNamesContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The dimension is a float, and toInt truncates it to whole pixels.
            marginEnd = margin.toInt()
            marginStart = margin.toInt()
        }
    }


    private fun initListeners() = with(binding) {
        btnCancel.setOnClickListener {
            // In edit state, Cancel drops the selected user and resets the form instead of leaving
            // the screen.
            if (viewModel.isEditState()) {
                viewModel.setUserForUpdate(null)
                clearEditFields()
            } else {
                navigateBack()
            }
            binding.etLastName.setOnEditorActionListener { _, actionId, _ ->
                hideWhenFinish(actionId)
            }
        }

        btnClosePlayerNames.setOnClickListener {
            navigateBack()
        }

        // Whether a user is selected for update decides between renaming it and inserting a new
        // user.
        btnSave.setOnClickListener {
            if (viewModel.isEditState()) {
                updateUserName()
            } else {
                createUser()
            }
        }
    }

    private fun hideWhenFinish(actionId: Int): Boolean {
        // Only the search action is consumed, after hiding the keyboard; returning false leaves
        // other actions to the default handling.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            FragmentUtils.hideKeyboard(this)
            true
        } else {
            false
        }
    }


    private fun updateUserName() = with(binding) {
        if (isNameValid()) {
            viewModel.updateUserName(etFirstName.text.toString(), etLastName.text.toString())
        } else {
            showError()
        }
    }

    private fun createUser() = with(binding) {
        if (isNameValid()) {
            viewModel.saveNewUser(etFirstName.text.toString(), etLastName.text.toString())
        } else {
            showError()
        }
    }

    /**
    Validation for last names and first names
     */

    private fun isNameValid(): Boolean {
        // Only the last name must be non-blank. An empty first name passes, which lets team
        // entries, stored with an empty first name, be saved.
        return binding.etFirstName.text != null && !binding.etLastName.text.isNullOrBlank()
    }

    private fun showError() {
        Toast.makeText(
            requireContext(),
            R.string.error_name_or_lastname_empty,
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun clearEditFields() = with(binding) {
        etFirstName.setText("")
        etLastName.setText("")
        // Every reset also reloads users, so each clear refreshes the list.
        viewModel.loadUsers()
    }

    private fun onEditState(user: User) = with(binding) {
        // An empty first name marks a team. Checking a radio button fires its listener, which
        // clears the fields, so the user's names are filled in only after the state switch.
        if (user.firstName.isEmpty()) {
            rbTeam.isChecked = true
        } else {
            rbPerson.isChecked = true
        }

        viewModel.setUserForUpdate(user)
        etFirstName.setText(user.firstName)
        etLastName.setText(user.lastName)
     }

    private fun initObservers() {
        // ResumedEventObserver is bound to the view lifecycle; each list is passed on with the
        // flurry flag.
        viewModel.getPlayers().observe(viewLifecycleOwner, ResumedEventObserver(viewLifecycleOwner) {
            adapter.setItemList(it, isFlurry)
        })

        // A true value after a save or update resets the form and reloads the list.
        viewModel.isUsersUpdated().observe(viewLifecycleOwner, ResumedEventObserver(viewLifecycleOwner) {
            if (it) clearEditFields()
        })
    }

    private fun navigateBack() {
        parentFragmentManager.popBackStackImmediate()
    }

    companion object {
        private val GAME_ID = "com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list.EditPlayerNameListFragment"
        private val IS_FLURRY = "isFlurryGameType"

        @JvmStatic
        fun newInstance(gameId: Int, isFlurry: Boolean): EditPlayerNameListFragment {
            return EditPlayerNameListFragment().apply {
                arguments = Bundle().apply {
                    putInt(GAME_ID, gameId)
                    putBoolean(IS_FLURRY, isFlurry)
                }
            }
        }
    }

}
