/*
 * Reads the level, slot and throw zone indices from the arguments, has the view model load that
 * throw zone, then builds the tab in a fixed order. The order is: fill the two fields and attach
 * their watchers, hook the range view and target buttons, apply the control zone limits, then push
 * the stored range to the range view. After that, the throw zone object held by the view model is
 * the shared state. Field edits must pass the limit check in setStart or setEnd before being
 * written to it, and range view moves reach it only through the fields.
 */
package com.telrilin.cqmini.custom_game.ui.level.throw_zone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.model.ThrowZoneConfigType
import com.telrilin.cqmini.custom_game.ui.util.ROTATE_MAX
import com.telrilin.cqmini.custom_game.ui.util.ROTATE_MIN
import com.telrilin.cqmini.custom_game.ui.util.toIntOrZero
import com.telrilin.cqmini.databinding.FragmentThrowZoneConfigTabBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates

/**
 * Rotate tab of the throw zone dialog: edits the zone's rotate range in the two fields or on the
 * circular range view, within the slot's control zone, and moves the machine to either end on
 * request. The other tabs follow the same pattern for tilt and roll.
 */
@AndroidEntryPoint
class ThrowZoneRotateConfigTabFragment : Hilt_ThrowZoneRotateConfigTabFragment() {

    companion object {
        private const val CONFIG_TYPE = "ConfigType"

        @JvmStatic
        fun newInstance(
            levelPosition: Int,
            slotPosition: Int,
            throwZonePosition: Int,
            throwZoneConfigType: ThrowZoneConfigType
        ) =
            ThrowZoneRotateConfigTabFragment().apply {
                // These keys must match the ones read in onCreateView; a missing key reads back as
                // 0 there.
                arguments = Bundle().apply {
                    putInt("LevelIndex", levelPosition)
                    putInt("SlotPosition", slotPosition)
                    putInt("ThrowZonePosition", throwZonePosition)
                    // Stored as the enum's text, which initUi shows unchanged as the tab title.
                    putString(CONFIG_TYPE, throwZoneConfigType.toString())
                }
            }
    }

    private lateinit var binding: FragmentThrowZoneConfigTabBinding

    /**
     * Reading one of these before onCreateView assigns it throws, since notNull has no default.
     */
    private var levelIndex by Delegates.notNull<Int>()
    private var slotIndex by Delegates.notNull<Int>()
    private var throwZoneIndex by Delegates.notNull<Int>()

    private val viewModel by viewModels<ThrowZoneConfigViewModel>()

    /**
     * Fallback limits (the full circle) used when the view model has no control zone.
     */
    private var minRotateLimit = ROTATE_MIN
    /**
     * Both limits are read by isInRotateLimits and by the error toast, so the message always names
     * the limits being checked.
     */
    private var maxRotateLimit = ROTATE_MAX

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentThrowZoneConfigTabBinding.inflate(inflater, container, false)

        // requireArguments throws when the fragment was built without newInstance and so has no
        // arguments bundle.
        levelIndex = requireArguments().getInt("LevelIndex")
        slotIndex = requireArguments().getInt("SlotPosition")
        throwZoneIndex = requireArguments().getInt("ThrowZonePosition")

        // Must run before initUi, which reads the throw zone from the view model.
        viewModel.loadThrowZoneByPositions(levelIndex, slotIndex, throwZoneIndex)
        initUi()
        return binding.root
    }

    private fun initUi() {
        binding.tvConfigTitle.text = requireArguments().getString(CONFIG_TYPE)
        setRotateUi(viewModel.throwZone)
        setupProgressChangeListener()
        // setLimits runs before setCurrentValues, so the range view already has the control zone
        // limits when the stored range is pushed to it.
        setLimits()
        setCurrentValues()
    }

    private fun setupProgressChangeListener() {
        // The range view reports (start, end); writing them into the fields triggers the text
        // watchers, which store them in the throw zone.
        binding.rotateView.setOnRangeChangeListener()
        binding.rotateView.setupListener { start, end ->
            binding.etRangeStart.setText(start.toString())
            binding.etRangeEnd.setText(end.toString())
        }
        binding.tvTargetMinShow.setOnClickListener {
            // Reads the field text at click time, so the machine goes to whatever the start field
            // currently shows.
            viewModel.moveMachine(rotatePosition = binding.etRangeStart.text.toIntOrZero())
        }
        binding.tvTargetMaxShow.setOnClickListener {
            viewModel.moveMachine(rotatePosition = binding.etRangeEnd.text.toIntOrZero())
        }
    }

    // The range view clamps the stored range into the limits and reports any change back
    private fun setCurrentValues() {
        val throwZone = viewModel.throwZone
        binding.rotateView.setStartIndex(throwZone.rotateStart, throwZone.rotateEnd)
        binding.rotateView.setEndIndex(throwZone.rotateStart, throwZone.rotateEnd)
    }

    private fun setLimits() {
        // With no control zone, the full-circle fallbacks stay and the range view's limits are
        // left untouched.
        viewModel.controlZone?.let {
            minRotateLimit = it.rotateStart
            maxRotateLimit = it.rotateEnd
            binding.rotateView.setLimits(it.rotateStart, it.rotateEnd)
        }
    }

    private fun setRotateUi(throwZone: ThrowZone) {
        // Filled before the watchers are attached, so the first fill writes nothing back.
        binding.etRangeStart.setText(throwZone.rotateStart.toString())
        binding.etRangeEnd.setText(throwZone.rotateEnd.toString())
        // Text that is not a whole number, such as an empty field while the user retypes, is
        // ignored and leaves the stored value as it was.
        binding.etRangeStart.doOnTextChanged { text, _, _, _ -> text.toString().toIntOrNull()?.let { setStart(it) } }
        binding.etRangeEnd.doOnTextChanged { text, _, _, _ -> text.toString().toIntOrNull()?.let { setEnd(it) } }
    }

    private fun setStart(value: Int) {
        // An unchanged value is skipped, which absorbs the echo from the range view listener.
        if (viewModel.throwZone.rotateStart == value) return
        // Only the edited value is checked against the limits. With limits 30 and 120, typing 150
        // stores nothing and shows the toast, while 90 is stored and passed to the range view.
        if (isInRotateLimits(value)) {
            viewModel.throwZone.rotateStart = value
            // The view gets both ends, the other one taken from the stored throw zone.
            binding.rotateView.setStartIndex(value, viewModel.throwZone.rotateEnd)
        } else {
            showRangeError()
        }
    }

    private fun setEnd(value: Int) {
        if (viewModel.throwZone.rotateEnd == value) return
        if (isInRotateLimits(value)) {
            viewModel.throwZone.rotateEnd = value
            binding.rotateView.setEndIndex(viewModel.throwZone.rotateStart, value)
        } else {
            showRangeError()
        }
    }

    // A control zone whose start is above its end wraps through 0, e.g. 350..10 allows 355 and 5.
    private fun isInRotateLimits(value: Int) =
        if (minRotateLimit <= maxRotateLimit) value in minRotateLimit..maxRotateLimit
        else value in ROTATE_MIN..ROTATE_MAX && (value >= minRotateLimit || value <= maxRotateLimit)

    private fun showRangeError() {
        // The string gets the minimum and then the maximum limit as format arguments;
        // requireContext throws if this runs while the fragment is detached.
        Toast.makeText(
            requireContext(),
            getString(R.string.levels_error_invalid_rotate, minRotateLimit, maxRotateLimit),
            Toast.LENGTH_SHORT
        ).show()
    }
}
