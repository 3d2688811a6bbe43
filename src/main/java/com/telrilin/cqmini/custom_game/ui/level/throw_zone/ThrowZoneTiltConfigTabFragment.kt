/*
 * Lets the user edit one throw zone's tilt range through two number fields and a tilt slider view,
 * keeping it inside the control zone's tilt limits. newInstance packs the level, slot and
 * throw-zone positions plus the config type into arguments, and onCreateView reads them back and
 * has the view model load the matching throw zone before any UI is built. initUi then fills the
 * fields, attaches text watchers and slider and tap listeners, reads the limits and shows the
 * clamped current range. Valid field edits are written directly into viewModel.throwZone and
 * mirrored on the slider, slider drags write back into the fields, and tapping a target label
 * calls moveMachine with that field's value.
 */
package com.telrilin.cqmini.custom_game.ui.level.throw_zone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.model.ThrowZoneConfigType
import com.telrilin.cqmini.custom_game.ui.util.toIntOrZero
import com.telrilin.cqmini.databinding.FragmentThrowZoneTiltConfigTabBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates

@AndroidEntryPoint
class ThrowZoneTiltConfigTabFragment : Hilt_ThrowZoneTiltConfigTabFragment() {

    companion object {

        private const val CONFIG_TYPE = "ConfigType"

        @JvmStatic
        fun newInstance(
            levelPosition: Int,
            slotPosition: Int,
            throwZonePosition: Int,
            throwZoneConfigType: ThrowZoneConfigType
        ) =
            ThrowZoneTiltConfigTabFragment().apply {
                // These keys must match the literals read back in onCreateView.
                arguments = Bundle().apply {
                    putInt("LevelIndex", levelPosition)
                    putInt("SlotPosition", slotPosition)
                    putInt("ThrowZonePosition", throwZonePosition)
                    // Stored as the enum's text and shown unchanged as the tab title in initUi.
                    putString(CONFIG_TYPE, throwZoneConfigType.toString())
                }
            }
    }

    private lateinit var binding: FragmentThrowZoneTiltConfigTabBinding

    /**
     * Reading any of these before onCreateView assigns them throws.
     */
    private var levelIndex by Delegates.notNull<Int>()
    private var slotIndex by Delegates.notNull<Int>()
    private var throwZoneIndex by Delegates.notNull<Int>()

    private val viewModel by viewModels<ThrowZoneConfigViewModel>()

    /**
     * Fallback limits, kept only when viewModel.controlZone is null.
     */
    private var minTiltLimit = 40
    private var maxTiltLimit = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentThrowZoneTiltConfigTabBinding.inflate(inflater, container, false)

        levelIndex = requireArguments().getInt("LevelIndex")
        slotIndex = requireArguments().getInt("SlotPosition")
        throwZoneIndex = requireArguments().getInt("ThrowZonePosition")

        // Must run before initUi, which reads viewModel.throwZone.
        loadThrowZoneInViewModel()
        initUi()

        return binding.root
    }

    private fun setupProgressChangeListener() {
        // The slider reports (max, min), and each setText fires the field watchers, which check
        // the range and store the value.
        binding.tiltView.setupListener { maxVal, minVal ->
            binding.etRangeStart.setText(minVal.toString())
            binding.etRangeEnd.setText(maxVal.toString())
        }

        binding.tvTargetMinShow.setOnClickListener {
            viewModel.moveMachine(tiltPosition = binding.etRangeStart.text.toIntOrZero())
        }

        binding.tvTargetMaxShow.setOnClickListener {
            viewModel.moveMachine(tiltPosition = binding.etRangeEnd.text.toIntOrZero())
        }
    }

    private fun initUi() {
        val configType = requireArguments().getString(CONFIG_TYPE)
        binding.tvConfigTitle.text = configType
        // The fields are filled before the watchers are attached, so this first setText does not
        // reach setMin or setMax.
        setTiltUi(viewModel.throwZone)
        setupProgressChangeListener()
        // Must precede setCurrentValues so the clamping uses the control zone limits rather than
        // the 40/60 defaults.
        setLimits()
        setCurrentValues()
    }

    // Shows the stored tilt range clamped to the control zone limits
    private fun setCurrentValues() {
        // With limits 40..60 and a stored range of 30..70, the fields show 40 and 60. With a
        // stored 45..70 they show 45 and 60.
        val throwZone = viewModel.throwZone

        binding.etRangeStart.setText(
            if (minTiltLimit < throwZone.tiltStart) {
                throwZone.tiltStart.toString()
            } else {
                minTiltLimit.toString()
            }
        )

        binding.etRangeEnd.setText(
            if (maxTiltLimit > throwZone.tiltEnd) {
                throwZone.tiltEnd.toString()
            } else {
                maxTiltLimit.toString()
            }
        )

        // The four branches clamp each end separately. For 30..70 the second branch gives 40..60,
        // for 45..70 the third gives 45..60, and for 30..55 the last gives 40..55.
        if (minTiltLimit <= throwZone.tiltStart && maxTiltLimit >= throwZone.tiltEnd)
            binding.tiltView.setCurrentProgress(throwZone.tiltStart, throwZone.tiltEnd)

        else if (minTiltLimit >= throwZone.tiltStart && maxTiltLimit <= throwZone.tiltEnd)
            binding.tiltView.setCurrentProgress(minTiltLimit, maxTiltLimit)

        else if (minTiltLimit <= throwZone.tiltStart)
            binding.tiltView.setCurrentProgress(throwZone.tiltStart, maxTiltLimit)

        else binding.tiltView.setCurrentProgress(minTiltLimit, throwZone.tiltEnd)
    }

    private fun setLimits() {
        // With no control zone the limits stay 40/60 and the slider gets no limits.
        viewModel.controlZone?.let {
            minTiltLimit = it.tiltStart
            maxTiltLimit = it.tiltEnd
            binding.tiltView.setLimits(it.tiltStart, it.tiltEnd)
        }
    }

    private fun loadThrowZoneInViewModel() {
        viewModel.loadThrowZoneByPositions(levelIndex, slotIndex, throwZoneIndex)
    }

    private fun setTiltUi(throwZone: ThrowZone) {
        binding.etRangeStart.setText(throwZone.tiltStart.toString())
        binding.etRangeEnd.setText(throwZone.tiltEnd.toString())

        binding.etRangeStart.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setMin(s)
                // Moves the cursor to the end, including after text set from the slider.
                s?.let { binding.etRangeStart.setSelection(s.length) }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etRangeEnd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setMax(s)
                s?.let { binding.etRangeEnd.setSelection(s.length) }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setMax(s: CharSequence?) {
        // Acts only when the value differs from the stored one and the text has at least two
        // characters. Typing "55" therefore skips "5" and checks only "55".
        if (viewModel.throwZone.tiltEnd != s.toIntOrZero() && (s?.length ?: 0) > 1) {
            if (s.toIntOrZero() <= maxTiltLimit && minTiltLimit <= s.toIntOrZero()) {
                // Changes the throw zone object held by the view model in place, and nothing is
                // saved here.
                viewModel.throwZone.tiltEnd = s.toIntOrZero()
                binding.tiltView.setCurrentProgress(
                    viewModel.throwZone.tiltStart,
                    min(s.toIntOrZero(), maxTiltLimit)
                )
            } else {
                // Out of range, for example 70 with limits 40..60: the stored value and slider
                // stay as they were and a toast names the limits.
                Toast.makeText(
                    requireContext(),
                    getString(R.string.levels_error_invalid_tilt, minTiltLimit, maxTiltLimit),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun setMin(s: CharSequence?) {
        // Same rule as setMax for the start field. Within 40..60, typing "45" stores 45 and moves
        // the slider's start to 45.
        if (viewModel.throwZone.tiltStart != s.toIntOrZero() && (s?.length ?: 0) > 1) {
            if (s.toIntOrZero() >= minTiltLimit && s.toIntOrZero() <= maxTiltLimit) {
                viewModel.throwZone.tiltStart = s.toIntOrZero()
                binding.tiltView.setCurrentProgress(
                    max(s.toIntOrZero(), minTiltLimit),
                    viewModel.throwZone.tiltEnd
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.levels_error_invalid_tilt, minTiltLimit, maxTiltLimit),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}
