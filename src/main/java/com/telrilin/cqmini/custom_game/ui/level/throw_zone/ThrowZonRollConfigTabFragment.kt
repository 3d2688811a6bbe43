/*
 * Edits the roll range (start and end) of one throw zone in a level slot, keeping two text fields
 * and a roll range view in step. newInstance puts three indices and a config type into the
 * arguments, and onCreateView reads them. It then asks the view model to load the throw zone,
 * fills the UI and attaches the listeners. The control zone's roll range, when the view model has
 * one, bounds what can be entered; otherwise the defaults of -30 and 30 apply. Typed values go
 * through setMin and setMax, which store into viewModel.throwZone only inside those bounds and
 * show a toast otherwise.
 */
package com.telrilin.cqmini.custom_game.ui.level.throw_zone

import android.os.Bundle
import android.os.CountDownTimer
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
import com.telrilin.cqmini.databinding.FragmentThrowZoneRollConfigTabBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates

@AndroidEntryPoint
class ThrowZonRollConfigTabFragment constructor() : Hilt_ThrowZonRollConfigTabFragment() {

    private lateinit var binding: FragmentThrowZoneRollConfigTabBinding
    private val viewModel: ThrowZoneConfigViewModel by viewModels()
    /**
     * These notNull delegates throw IllegalStateException if read before onCreateView assigns them
     * from the arguments.
     */
    private var levelIndex by Delegates.notNull<Int>()
    private var slotIndex by Delegates.notNull<Int>()
    private var throwZoneIndex by Delegates.notNull<Int>()
    /**
     * These are the bounds used when viewModel.controlZone is null; setLimits overwrites both from
     * the control zone when one exists.
     */
    private var minRollLimit = -30
    private var maxRollLimit = 30
    private var rollMaxValidationTimer: CountDownTimer? = null
    private var rollMinValidationTimer: CountDownTimer? = null
    
    companion object {
        private const val KEY_LEVEL_INDEX = "LevelIndex"
        private const val KEY_SLOT_INDEX = "SlotPosition"
        private const val KEY_THROW_ZONE_INDEX = "ThrowZonePosition"
        private const val KEY_CONFIG_TYPE = "ConfigType"

        /**
         * The config type is stored as its toString text, and initUi shows that same text as the
         * title.
         */
        @JvmStatic
        fun newInstance(levelPosition: Int, slotPosition: Int, throwZonePosition: Int, throwZoneConfigType: ThrowZoneConfigType): ThrowZonRollConfigTabFragment {
            return ThrowZonRollConfigTabFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_LEVEL_INDEX, levelPosition)
                    putInt(KEY_SLOT_INDEX, slotPosition)
                    putInt(KEY_THROW_ZONE_INDEX, throwZonePosition)
                    putString(KEY_CONFIG_TYPE, throwZoneConfigType.toString())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentThrowZoneRollConfigTabBinding.inflate(inflater, container, false)
        
        // requireArguments throws when the fragment was created without arguments, for example not
        // through newInstance.
        levelIndex = requireArguments().getInt(KEY_LEVEL_INDEX)
        slotIndex = requireArguments().getInt(KEY_SLOT_INDEX)
        throwZoneIndex = requireArguments().getInt(KEY_THROW_ZONE_INDEX)
        
        // Loading has to happen before initUi, because setupViews and setCurrentValues both read
        // viewModel.throwZone.
        loadThrowZoneInViewModel()
        
        initUi()
        setupProgressChangeListener()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun initUi() {
        val configType = requireArguments().getString(KEY_CONFIG_TYPE)
        binding.tvConfigTitle.apply {
            text = configType
        }
        // The order matters. setupViews sets the raw stored values before the watchers exist, so
        // those calls do not fire them. setLimits must run before setCurrentValues so clamping
        // uses the control-zone bounds. The setText calls in setCurrentValues do fire the
        // watchers, so they pass through setMin and setMax.
        setupViews(viewModel.throwZone)
        setLimits()
        setCurrentValues()
    }

    private fun setupProgressChangeListener() {
        // The callback gives max first, then min. Writing into the fields triggers the text
        // watchers, so dragging the view validates and stores through setMin and setMax.
        binding.rollView.setupListener { max, min ->
            println("QQ $max / $min")
            binding.etRangeStart.setText(min.toString())
            binding.etRangeEnd.setText(max.toString())
        }
        binding.tvTargetMinShow.setOnClickListener {
            // Moves the machine to whatever number is currently in the start field.
            viewModel.moveMachine(rollPosition = binding.etRangeStart.text.toIntOrZero())
        }
        binding.tvTargetMaxShow.setOnClickListener {
            viewModel.moveMachine(rollPosition = binding.etRangeEnd.text.toIntOrZero())
        }
    }

    private fun setCurrentValues() {
        val throwZone = viewModel.throwZone
        // Each field shows the stored value clamped to the limits. For example, with limits
        // -20..20, a rollStart of -25 shows -20 and a rollStart of -10 shows -10.
        binding.etRangeStart.setText(if(minRollLimit < throwZone.rollStart) throwZone.rollStart.toString()  else minRollLimit.toString())
        binding.etRangeEnd.setText(if(maxRollLimit > throwZone.rollEnd) throwZone.rollEnd.toString()  else maxRollLimit.toString())
        // Four cases clamp the view's range to the limits. For example, with limits -20..20 and a
        // stored range of -25..10, the first three tests fail and the else branch shows -20..10.
        if (minRollLimit <= throwZone.rollStart && maxRollLimit >= throwZone.rollEnd) {
            binding.rollView.setCurrentProgress(
                throwZone.rollStart,
                throwZone.rollEnd
            )
        } else if (minRollLimit >= throwZone.rollStart && maxRollLimit <= throwZone.rollEnd) {
            binding.rollView.setCurrentProgress(
                minRollLimit,
                maxRollLimit
            )
        } else if (minRollLimit <= throwZone.rollStart) {
            binding.rollView.setCurrentProgress(
                throwZone.rollStart,
                maxRollLimit
            )
        } else {
            binding.rollView.setCurrentProgress(
                minRollLimit,
                throwZone.rollEnd
            )
        }
    }

    private fun setLimits() {
        // With no control zone, the limits keep their current values and the roll view gets no
        // setLimits call.
        viewModel.controlZone?.let {
            minRollLimit = it.rollStart
            maxRollLimit = it.rollEnd
            binding.rollView.setLimits(it.rollStart, it.rollEnd)
        }
    }

    private fun setMax(text: Int) {
        // An unchanged value is skipped, so echoing the stored value back into the field does
        // nothing. An out-of-range value leaves the stored rollEnd as it was and only shows the
        // toast.
        if (viewModel.throwZone.rollEnd != text) {
            if (text <= maxRollLimit && text >= minRollLimit) {
                viewModel.throwZone.rollEnd = text
                binding.rollView.setCurrentProgress(
                    viewModel.throwZone.rollStart,
                    min(text, maxRollLimit)
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.levels_error_invalid_roll, minRollLimit, maxRollLimit),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun setMin(text: Int) {
        // This mirrors setMax for the start of the range. An equal value is skipped; an
        // out-of-range one keeps the old rollStart and shows the toast.
        if (viewModel.throwZone.rollStart != text) {
            if (text >= minRollLimit && text <= maxRollLimit) {
                viewModel.throwZone.rollStart = text
                binding.rollView.setCurrentProgress(
                    max(text, minRollLimit),
                    viewModel.throwZone.rollEnd
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.levels_error_invalid_roll, minRollLimit, maxRollLimit),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
 
    private fun setupViews(throwZone: ThrowZone) {
        binding.etRangeStart.setText(throwZone.rollStart.toString())
        binding.etRangeEnd.setText(throwZone.rollEnd.toString())

        binding.etRangeStart.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text that is not a number, such as "" or a lone "-" while a negative value is
                // being typed, is ignored, so no toast appears mid-entry.
                s.toString().toIntOrNull()?.let { setMin(it) }
                // Keeps the cursor at the end after every change, including the setText calls made
                // from code.
                s?.let { binding.etRangeStart.setSelection(it.length) }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etRangeEnd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same handling as the start field, routed to setMax.
                s.toString().toIntOrNull()?.let { setMax(it) }
                s?.let { binding.etRangeEnd.setSelection(it.length) }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun loadThrowZoneInViewModel() {
        viewModel.loadThrowZoneByPositions(levelIndex, slotIndex, throwZoneIndex)
    }

}
