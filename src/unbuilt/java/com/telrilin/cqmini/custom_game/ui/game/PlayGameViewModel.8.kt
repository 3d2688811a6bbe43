package com.telrilin.cqmini.custom_game.ui.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Machine
import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository
import com.telrilin.cqmini.custom_game.domain.repository.GamePlayDataCreationRepository
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class PlayGameViewModel @AssistedInject constructor(
    private val customGameRepository: CustomGameRepository,
    private val machineRepository: MachineRepository,
    private val gamePlayDataCreationRepository: GamePlayDataCreationRepository,
    private val fieldSetupRepository: FieldSetupCustomRepository,
    private val dispatcher: CoroutineDispatcher,
    @Assisted private val gameId: Long,
    @Assisted private var isNoMachines: Boolean
) : ViewModel() {

    companion object {
        fun provideFactory(
            assistedFactory: PlayGameViewModelAssistedFactory,
            gameId: Long,
            isNoMachines: Boolean
        ): ViewModelProvider.Factory {
            return PlayGameViewModelCompanionProvideFactoryClosure(gameId, assistedFactory, isNoMachines)
        }
    }

    @AssistedFactory
    interface PlayGameViewModelAssistedFactory {
        fun create(gameId: Long, isNoMachines: Boolean): PlayGameViewModel
    }

    private val _playersWithGameData = MutableLiveData<List<PlayerGamePlayDataModel>>()

    lateinit var gameType: GameType
    private val _machines = MutableLiveData<List<Machine>>()

    /**
     * Filled only by loadPlayData. Calling that method again appends the same ids a second time.
     */
    private val activeMachinesIds = arrayListOf<Long>()
    private val lastPerformedTargetsForMachine = mutableMapOf<Long, GameTargetDataModel?>()
    /**
     * Stays null until loadPlayData has loaded the field setup, so readers must allow for it being
     * missing early in the game.
     */
    private var slotToMachineId: Map<Long, Long>? = null

    /**
     * Updates the current player's game play data & database models with the number of hit
     * targets in the current round, then moves on to the next player.
     * @param score: Int, the number of targets hit in the current round.
     */
    fun updatePlayerScore(score: Int) {
        viewModelScope.launch(dispatcher) {
            // When no current player or no round exists at the current position, nothing is saved
            // and the turn does not advance.
            val player = currentPlayer.value?.player ?: return@launch
            val gamePos = player.currentGamePosition

            try {
                val gamePlayData = currentPlayer.value?.gamePlayData
                val round = gamePlayData?.get(gamePos) ?: return@launch

                round.targetsHitCount = score
                // The thrown count already on the round is stored again unchanged, together with
                // the new hit count.
                customGameRepository.updateRoundScore(round.id, score, round.targetsThrownCount)

                setNextPlayerToPlay()
            } catch (e: Exception) {
                // The game moves on to the next player even if saving the score failed
                setNextPlayerToPlay()
            }
        }
    }

    fun updateDropZoneOneFineNineScore(
        isLeftDead: Boolean = false, isCenterDead: Boolean = false,
        isRightDead: Boolean = false,
    ) {
        val currentRound = getNextDropZoneOneFiveNineTargetsToThrow()
        try {
            if (gameType == GameType.dropZone) {
                // Drop zone scores only the single target at index 0, so the round counts as 1 or
                // 0 depending on the center flag alone.
                currentRound?.second?.targets?.first()?.targetsHit = if (isCenterDead) 1 else 0
                updatePlayerScore(if (!isCenterDead) 0 else 1)
            } else {
                var score = 0

                // With a null round or target list, nothing is marked and the score stays 0. The
                // player still advances through updatePlayerScore.
                currentRound?.second?.targets?.let {
                    if (isLeftDead) {
                        // Each flag sets its own fixed position and adds one, so the score is 0 to
                        // 3. For example, left and right dead gives 2.
                        it[GameType.FIRST_TARGET_POS].targetsHit = 1
                        score++
                    }
                    if (isCenterDead) {
                        it[GameType.SECOND_TARGET_POS].targetsHit = 1
                        score++
                    }
                    if (isRightDead) {
                        it[GameType.THIRD_TARGET_POS].targetsHit = 1
                        score++
                    }
                }

                updatePlayerScore(score)
            }

            // This is launched after updatePlayerScore has been queued. Both run on the
            // dispatcher, so their order against each other follows only from that dispatcher.
            viewModelScope.launch(
                dispatcher,
                block = PlayGameViewModelUpdateDropZoneOneFineNineScoreClosure2(currentRound, this)
            )
        } catch (e: Exception) {
            // A failure here, such as an uninitialized gameType or a list shorter than three,
            // still records 0 and advances the turn so play does not stall.
            updatePlayerScore(0)
        }
    }

    suspend fun updateTargetHits(currentRound: GamePresentation) {
        viewModelScope.launch(
            dispatcher,
            block = PlayGameViewModelUpdateTargetHitsClosure2(currentRound, this@PlayGameViewModel)
        )
    }

    /**
     * Loads players & the current round data from the database/repository.
     * Extracts the first player to start & the machineIds of the machines involved.
     * @param gameData
     */
    internal fun loadPlayData(gameData: Game) {
        viewModelScope.launch(dispatcher) {
            val playersWithPlayData = customGameRepository.fetchPlayersWithPlayData(gameId)
            val distinctTargets: List<GameTargetDataModel>

            _playersWithGameData.postValue(playersWithPlayData)

            // The cast assumes the repository returns an ArrayList. Any other List type throws
            // ClassCastException and ends this coroutine before the active machines and slot
            // mapping are set up.
            getFirstPlayerToPlay(playersWithPlayData as ArrayList, gameData)

            // first() throws NoSuchElementException when there are no players or the first player
            // has no rounds, so loading stops there.
            playersWithPlayData.first().gamePlayData
                .first()
                .targets
                .also {
                    // Only the first round of the first player is read. Its targets, reduced to
                    // one per machineId, decide which machines count as active for the whole game,
                    // so each machine id is added once.
                    distinctTargets = it.distinctBy { t -> t.machineId }
                }.also {
                    activeMachinesIds.addAll(distinctTargets.map { t -> t.machineId })
                }
            // Every active machine starts with a null entry here, so that "nothing thrown yet"
            // differs from a machine that is absent from the map.
            activeMachinesIds.forEach { machineId -> lastPerformedTargetsForMachine[machineId] = null }

            setupSlotToMachineIdList(gameData.fieldSetupId)
        }
    }

    private suspend fun setupSlotToMachineIdList(fieldSetupId: Long) {
        slotToMachineId = fieldSetupRepository.getSlotsAndMachineIdList(fieldSetupId)
    }

    /**
     * Loads the game data and collects it into the View Model.
     */
    fun loadGame() {
        viewModelScope.launch(dispatcher) {
            customGameRepository
                .fetchGamesById(gameId)
                .collect(PlayGameViewModelLoadGameClosure1x1(this@PlayGameViewModel))
        }
    }

    /**
     * Loads all the machines for the given field setup.
     * Posts the list of machines gotten from the repository to the related LiveData
     * @param fieldSetupId
     */
    fun loadMachines(fieldSetupId: Long) {
        viewModelScope.launch(dispatcher) {
            val machines = machineRepository.getMachinesByFieldId(fieldSetupId)
            _machines.postValue(machines)
        }
    }

    suspend fun resetGamePlayData() {
        // The true flag is passed with this game's id to rebuild its target data.
        gamePlayDataCreationRepository
            .createTargetsData(gameId, true)
    }
}
