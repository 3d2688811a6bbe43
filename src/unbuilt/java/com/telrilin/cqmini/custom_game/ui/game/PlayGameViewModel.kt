package com.telrilin.cqmini.custom_game.ui.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Machine
import com.telrilin.cqmini.custom_game.domain.mapper.TargetToOldTargetMapper
import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository
import com.telrilin.cqmini.custom_game.domain.repository.GamePlayDataCreationRepository
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository
import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository
import com.telrilin.cqmini.utils.machines.MachinesManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.Pair

/**
 * Holds the state of one running game: players, timer, targets and machine use; the game id and
 * the no-machines flag come in through assisted injection.
 */
class PlayGameViewModel @AssistedInject constructor(
    private val customGameRepository: CustomGameRepository,
    private val targetMapper: TargetToOldTargetMapper,
    private val machineRepository: MachineRepository,
    internal val gamaTargetPresentationDao: GameTargetPresentationDao,
    private val gamaPresentationDao: GamePresentationDao,
    private val gamePlayDataCreationRepository: GamePlayDataCreationRepository,
    private val playersRepository: PlayersRepository,
    private val fieldSetupRepository: FieldSetupCustomRepository,
    private val dispatcher: CoroutineDispatcher,
    @Assisted private val gameId: Long,
    @Assisted private var isNoMachines: Boolean
) : ViewModel() {

    companion object {
        private const val ONE_SECOND = 1000L
        const val PACKAGE_DELAY = 20L
        private const val QUARTER_SECOND = 250L
        const val TARGET_DEAD = 1
        const val TARGET_NOT_DEAD = 0

        /**
         * Builds a factory that passes the game id and no-machines flag on to the assisted
         * factory.
         */
        fun provideFactory(
            assistedFactory: PlayGameViewModelAssistedFactory,
            gameId: Long,
            isNoMachines: Boolean
        ): ViewModelProvider.Factory =
            PlayGameViewModelCompanionProvideFactoryClosure(gameId, assistedFactory, isNoMachines)
    }

    private var timerRemainingTime: Long = 0L

    private var flurryRoundJob: Job? = null
    /**
     * Taken from the activity instance when the view model is created, so an activity instance
     * must already exist.
     */
    private val machinesManager: MachinesManager = MainActivity.instance.machinesManager

    internal val _game = MutableLiveData<Game>()
    private val _currentPlayer = MutableLiveData<PlayerGamePlayDataModel>()
    private val _nextPlayer = MutableLiveData<PlayerGamePlayDataModel>()
    private val _playersWithGameData = MutableLiveData<List<PlayerGamePlayDataModel>>()
    private val _timerTime = MutableLiveData<Long>()
    private val _updateClay = MutableLiveData<Long>()
    private val _targetsCount = MutableLiveData<Pair<Int, Int>>()
    private val _currentPlayerProgress = MutableLiveData<Pair<Int, Int>>()
    private val _gameOver = MutableLiveData<Boolean>()
    private val _claysEnds = MutableLiveData<Boolean>()
    private val _stopFlurryTimer = MutableLiveData<Boolean>()
    private var cellForEditScore: GamePresentation? = null

    private var isFlurryStandShouldBeStopped: Boolean = false
    private var isStepTestMode = false

    /**
     * Starts true; it is changed only through the setter below.
     */
    private var isPullClicked = true

    fun setRemainingTimerTime(timeRemaining: Long) {
        timerRemainingTime = timeRemaining
    }

    var gameType: GameType = GameType.flurry
        internal set

    val isClaysEnds: LiveData<Boolean>
        get() = _claysEnds

    fun setIsPullClicked(isPullClicked: Boolean) {
        this.isPullClicked = isPullClicked
    }

    fun setStepTestMode(isStepTestMode: Boolean) {
        this.isStepTestMode = isStepTestMode
    }

    val updateClay: LiveData<Long>
        get() = _updateClay

    val isStopFlurryTimer: LiveData<Boolean>
        get() = _stopFlurryTimer

    private val _machines = MutableLiveData<List<Machine>>()

    private val machinesList: LiveData<List<Machine>>
        get() = _machines

    private val activeMachinesIds: ArrayList<Long> = arrayListOf()

    /**
     * Last performed target for each machine. Structure is Map<Machine ID, Performed Target>
     **/
    private val lastPerformedTargetsForMachine: MutableMap<Long, GameTargetDataModel> = mutableMapOf()

    private val playersWithGameData: LiveData<List<PlayerGamePlayDataModel>>
        get() = _playersWithGameData
    val timerTime: LiveData<Long>
        get() = _timerTime

    private val listMachineUsed: MutableSet<Long> = mutableSetOf()
    val gameOver: LiveData<Boolean> get() = _gameOver
    val targetsCount: LiveData<Pair<Int, Int>> get() = _targetsCount
    val currentPlayerProgress: LiveData<Pair<Int, Int>> get() = _currentPlayerProgress

    val gameData: LiveData<Game>
        get() = _game
    val currentPlayer: LiveData<PlayerGamePlayDataModel>
        get() = _currentPlayer
    val nextPlayer: LiveData<PlayerGamePlayDataModel>
        get() = _nextPlayer


    /**
     * Starts empty; the slot to machine id map is set later through the setter.
     **/
    var slotToMachineId: Map<Long, Long> = mutableMapOf()

    var cellForEdit: GamePresentation?
        get() = cellForEditScore
        set(gameCell) {
            cellForEditScore = gameCell
        }

    /**
     * Returns null until game data has been loaded.
     */
    fun getFieldSetupId(): Long? {
        return gameData.value?.fieldSetupId
    }

    fun setNextPlayerToPlay() {
        updatePlayerInfo()
    }


    private fun updatePlayerInfo() {
        // Runs on the injected dispatcher so the repository write does not block the caller; the
        // LiveData values are read inside the coroutine, at the moment it runs.
        viewModelScope.launch(dispatcher) {
            val player = currentPlayer.value?.player
            val rounds = currentPlayer.value?.gamePlayData
            player?.let {
                // Counts the rounds whose game row equals the player's current sub-game; with no
                // round data the count is 0, so the player always moves to a new sub-game.
                val roundsCount = rounds?.count { round -> round.gameRow == player.currentSubGamePosition } ?: 0
                // A player advances within the current sub-game while fewer rows than its count of
                // rounds have been played; once the sub-position reaches that count, play moves to
                // the next sub-game at sub-position 1.
                if (player.currentRoundSubPosition < roundsCount) {
                    // Update current round within game round
                    player.currentRoundSubPosition += 1
                } else {
                    // Update round for player and game and reset game round for player
                    player.currentRoundSubPosition = 1
                    player.currentSubGamePosition += 1
                }
                // The overall game position advances on every call, whichever branch was taken
                // above.
                player.currentGamePosition += 1
                // Thrown and hit totals are recomputed from all rounds rather than incremented, so
                // repeated calls do not double count; with no rounds both become 0.
                player.targetsThrown = rounds?.sumOf { it.targetsThrownCount } ?: 0
                player.score = rounds?.sumOf { it.targetsHitCount } ?: 0
                // The player object is changed in place before saving, so the current player
                // LiveData holder sees the new positions without a new value being posted.
                customGameRepository.updatePlayerGameData(it)
            }
            // The next-player check runs even when there is no current player, as long as game
            // data is loaded; it is chosen by comparing type names, and every type other than
            // flurry takes the dropzone path.
            gameData.value?.let { game ->
                if (game.gameType.name == GameType.flurry.name) {
                    checkNextPlayerForTheFlurry()
                } else {
                    checkNextPlayerForDropzoneOneFiveNine()
                }
            }
        }
    }

}
