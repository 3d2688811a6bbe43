/*
 * Shows one tab for editing a throw zone's rotate, tilt or roll range in two text fields. The
 * newInstance factory stores the level, slot and throw zone positions and the config type name as
 * arguments. onCreateView reads them, asks the view model to load the matching throw zone, and
 * then initUi chooses which pair of values to bind. Each binder fills the fields from the loaded
 * zone and writes every later edit back into viewModel.throwZone through toIntOrZero.
 */
package com.telrilin.cqmini.custom_game.ui.level.throw_zone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.model.ThrowZoneConfigType
import com.telrilin.cqmini.custom_game.ui.util.toIntOrZero
import com.telrilin.cqmini.databinding.FragmentThrowZoneConfigTabBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates

@AndroidEntryPoint
class ThrowZoneConfigTabFragment : Hilt_ThrowZoneConfigTabFragment() {


    /**
     * Delegates.notNull makes any read before onCreateView assigns these throw, so they are valid
     * only after the arguments are read.
     */
    private var levelIndex: Int by Delegates.notNull()
    private var slotIndex: Int  by Delegates.notNull()
    private var throwZoneIndex: Int by Delegates.notNull()

    private val viewModel: ThrowZoneConfigViewModel by viewModels()
    private lateinit var binding: FragmentThrowZoneConfigTabBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentThrowZoneConfigTabBinding.inflate(inflater, container, false)

        // These keys must match the literals written in newInstance; getInt returns 0 for a
        // missing key.
        levelIndex = requireArguments().getInt("LevelIndex")
        slotIndex = requireArguments().getInt("SlotPosition")
        throwZoneIndex = requireArguments().getInt("ThrowZonePosition")

        // The load must run before initUi, because the set*Ui methods read viewModel.throwZone
        // immediately.
        loadThrowZoneInViewModel()

        initUi()

        return binding.root
    }

    private fun initUi() {
        // The raw type string becomes the title; a value matching none of the three branches
        // leaves both fields empty and unbound.
        val throwZoneConfigType = requireArguments().getString(CONFIG_TYPE)
        binding.tvConfigTitle.text = throwZoneConfigType

        if (throwZoneConfigType == ThrowZoneConfigType.Rotate.toString()) {
            setRotateUi(viewModel.throwZone)

        } else if (throwZoneConfigType == ThrowZoneConfigType.Tilt.toString()) {
            setTiltUi(viewModel.throwZone)

        } else if (throwZoneConfigType == ThrowZoneConfigType.Roll.toString()) {
            setRollUi(viewModel.throwZone)
        }
    }



    private fun loadThrowZoneInViewModel() {
        viewModel.loadThrowZoneByPositions(levelIndex, slotIndex, throwZoneIndex)
    }

    /**
     * The fields are filled before the listeners are attached, so the initial setText calls do not
     * write back into the view model.
     */
    private fun setRotateUi(throwZone: ThrowZone) {
        binding.etRangeStart.setText(throwZone.rotateStart.toString())
        binding.etRangeEnd.setText(throwZone.rotateEnd.toString())
        // Edits go to viewModel.throwZone rather than the parameter, so they always land on the
        // view model's current zone.
        binding.etRangeStart.doOnTextChanged { text, _, _, _ ->  viewModel.throwZone.rotateStart = text.toIntOrZero() }
        binding.etRangeEnd.doOnTextChanged{ text, _, _, _ ->  viewModel.throwZone.rotateEnd = text.toIntOrZero() }
    }



    /**
     * Follows the same fill-then-listen order as setRotateUi, using the roll fields.
     */
    private fun setRollUi(throwZone: ThrowZone) {
        binding.etRangeStart.setText(throwZone.rollStart.toString())
        binding.etRangeEnd.setText(throwZone.rollEnd.toString())
        binding.etRangeStart.doOnTextChanged { text, _, _, _ ->  viewModel.throwZone.rollStart = text.toIntOrZero() }
        binding.etRangeEnd.doOnTextChanged{ text, _, _, _ ->  viewModel.throwZone.rollEnd = text.toIntOrZero() }
    }



    /**
     * Follows the same fill-then-listen order as setRotateUi, using the tilt fields.
     */
    private fun setTiltUi(throwZone: ThrowZone) {
        binding.etRangeStart.setText(throwZone.tiltStart.toString())
        binding.etRangeEnd.setText(throwZone.tiltEnd.toString())
        binding.etRangeStart.doOnTextChanged { text, _, _, _ ->  viewModel.throwZone.tiltStart = text.toIntOrZero() }
        binding.etRangeEnd.doOnTextChanged{ text, _, _, _ ->  viewModel.throwZone.tiltEnd = text.toIntOrZero() }
    }

    companion object {
        /**
         * Only this key is a constant; the three position keys are string literals repeated in
         * onCreateView.
         */
        private const val CONFIG_TYPE = "ConfigType"


        /**
         * For example, newInstance(2, 0, 1, Tilt) opens the tilt range of throw zone 1 in slot 0
         * of level 2.
         */
        @JvmStatic
        fun newInstance(levelPosition: Int, slotPosition: Int, throwZonePosition: Int, throwZoneConfigType: ThrowZoneConfigType) = ThrowZoneConfigTabFragment().apply {
            arguments = Bundle().apply {
                putInt("LevelIndex", levelPosition)
                putInt("SlotPosition", slotPosition)
                putInt("ThrowZonePosition", throwZonePosition)
                putString(CONFIG_TYPE, throwZoneConfigType.toString())
            }
        }
    }
}
