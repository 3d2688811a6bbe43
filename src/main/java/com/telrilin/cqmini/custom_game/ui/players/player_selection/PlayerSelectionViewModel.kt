/*
 * Backs the screen where players are chosen for one game. It loads the game's saved players, the
 * user list and the levels, builds one selection row per player, and publishes the rows and
 * single-row changes through LiveData. `playerSelectionList` is the in-memory row list that
 * adding, selecting, reordering, deleting and score toggles change, and each change is also
 * written through the player repository on the injected dispatcher. After a player or level
 * choice, the saved players are compared with the rows, and game progress is cleared when they
 * differ. `generateGamePlayData` creates target data, then the clay check either raises the
 * add-clays dialog or signals that the next screen can open; `onNextScreenOpened` resets both
 * flags.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Machine
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.User
import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository
import com.telrilin.cqmini.custom_game.domain.repository.GamePlayDataCreationRepository
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository
import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository
import com.telrilin.cqmini.custom_game.domain.repository.UsersRepository
import com.telrilin.cqmini.custom_game.ui.players.player_selection.mappers.PlayerSelectionItemMapper
import com.telrilin.cqmini.custom_game.ui.players.player_selection.models.PlayerSelectionItem

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The game id is supplied at creation through the assisted factory below; the other dependencies
 * are injected.
 */
class PlayerSelectionViewModel @AssistedInject constructor(
    private val colorsProvider: PlayerColorsProvider,
    private val mapper: PlayerSelectionItemMapper,
    internal val playersRepository: PlayersRepository,
    private val userRepository: UsersRepository,
    private val gamePlayDataCreationRepository: GamePlayDataCreationRepository,
    private val customGameRepository: CustomGameRepository,
    private val machineRepository: MachineRepository,
    private val fieldSetupRepository: FieldSetupCustomRepository,
    private val dispatcher: CoroutineDispatcher,
    @Assisted val gameId: Long,
) : ViewModel() {

    /**
     * Rows are identified by their own `index` field, not by list position, in `selectPlayer`,
     * `selectLevel` and `deletePlayerSelection`; `onItemMoved` sets each `index` back to the row's
     * list position.
     */
    private val playerSelectionList: ArrayList<PlayerSelectionItem> = arrayListOf()
    private val _playersSelection = MutableLiveData<List<PlayerSelectionItem>>()
    private val _playerToAdd = MutableLiveData<PlayerSelectionItem>()
    private val _playerToUpdate = MutableLiveData<Pair<Int, PlayerSelectionItem>>()
    private val _gamePlayDataCreated = MutableLiveData<Boolean>()
    private val _showAddClaysDialog = MutableLiveData<Boolean>()
    private val _incorrectFieldError = MutableLiveData<FieldSetup>()
    /**
     * Null means no progress is shown; otherwise it holds an average percentage from 0 to 100.
     */
    private val _gameProgress = MutableLiveData<Int?>()
    internal val _game = MutableLiveData<Game>()
    /**
     * Players as last loaded for the game; `isPlayersChanged` compares the current rows against
     * this list.
     */
    private val _playerInCurrentGame = MutableLiveData<List<Player>>()

    /**
     * Caches filled by `updatePlayerSelectionComponent`. `users` and `levels` get a placeholder at
     * position 0, so spinner positions are one ahead of repository order, and `selectLevel` looks
     * up `levels` by spinner position.
     */
    private var players: ArrayList<Player> = arrayListOf()
    private var users: ArrayList<User> = arrayListOf()
    private var levels = arrayListOf<Level>()

    var gameType = GameType.flurry
        internal set

    val game: LiveData<Game> = _game
    val gameProgress: LiveData<Int?> = _gameProgress
    val playersInCurrentGame: LiveData<List<Player>> = _playerInCurrentGame
    val gamePlayDataCreated: LiveData<Boolean> = _gamePlayDataCreated
    val showAddClaysDialog: LiveData<Boolean> = _showAddClaysDialog
    val incorrectFieldSetupError: LiveData<FieldSetup> = _incorrectFieldError
    val playersSelection: LiveData<List<PlayerSelectionItem>> = _playersSelection
    /**
     * Single-row events for the list: a new row to append, and a changed row paired with its list
     * position.
     */
    val playerToAdd: MutableLiveData<PlayerSelectionItem> = _playerToAdd
    val playerToUpdate: MutableLiveData<Pair<Int, PlayerSelectionItem>> = _playerToUpdate

    /**
     * Sets both flags back to false once navigation has been handled, so that a later true is a
     * new signal.
     */
    fun onNextScreenOpened() {
        _gamePlayDataCreated.postValue(false)
        _showAddClaysDialog.postValue(false)
    }

    /**
     * Target data is always created first. `resetWithoutStart` skips the clay check, so the data
     * is rebuilt without signalling the next screen, as `checkIsPlayerHaveCompletedRound` does.
     */
    fun generateGamePlayData(isClearPresentation: Boolean, resetWithoutStart: Boolean = false) {
        viewModelScope.launch(dispatcher) {
            gamePlayDataCreationRepository.createTargetsData(gameId, isClearPresentation)
            if (!resetWithoutStart){
                validateClaysCountForGame()
            }
        }
    }

    /**
     * Update UI list of players
     * @param [selectionComponentSize] - size of player list for recreation, if null - size will equal to player size from data
     */
    internal fun updatePlayerSelectionComponent(selectionComponentSize: Int? = null) {
        viewModelScope.launch(dispatcher) {
            val selectedUsers = mutableListOf<User>()
            players = loadPlayers() as ArrayList<Player>
            users = loadUsers() as ArrayList<User>
            users.add(0, getEmptyUser())
            levels = loadLevels() as ArrayList<Level>
            levels.add(0, getEmptyLevel())
            // Row count is the larger of the saved player count and the requested size, falling
            // back to 1. For example, 3 players with null gives 3, 0 players with null gives 1, 2
            // players with 4 gives 4, and 5 players with 4 gives 5.
            val componentCount = if (players.isNotEmpty() && players.size > (selectionComponentSize ?: 0)){
                players.size
            } else {
                selectionComponentSize ?: 1
            }

            // `subList(0, componentCount)` below needs at least `componentCount` colours.
            if (componentCount > colorsProvider.playerColors.size) {
                colorsProvider.increasePlayerColors(componentCount)
            }

            // Read from the previous rows before they are cleared. Colouring continues after the
            // last row that had a player, or starts at the first colour.
            var nextColor = playerSelectionList.findLast { it.player != null }?.player?.let { player ->
                colorsProvider.getNextColor(player.color)
            } ?: colorsProvider.playerColors.first()

            playerSelectionList.clear()
            playerSelectionList.addAll(colorsProvider.playerColors      // create UI list of players
                .subList(0, componentCount).mapIndexed { index, _ ->
                    val player = if (players.isNotEmpty() && players.size > index) {
                        players[index]
                    } else {
                        null
                    }
                    // Users already assigned to a player are collected so they can be taken out of
                    // every row's choices below.
                    users.find { it.id == player?.userId }?.let { it1 -> selectedUsers.add(it1) }
                    // Rows with a saved player keep its stored colour; empty rows take the colour
                    // after the previous row's colour.
                    nextColor = player?.color ?: colorsProvider.getNextColor(nextColor)
                    mapper.mapTo(index, nextColor, player, users, levels, game.value?.gameType ?: GameType.flurry)
                }.toList()
            )

            // Every row loses all assigned users, then a row with a player gets its own user back
            // at position 1, right after the placeholder at 0. The result is that each assigned
            // user appears only in its own row's choices.
            playerSelectionList.forEach { item ->
                item.users.removeAll(selectedUsers)
                item.player?.let { itemPlayer ->
                    val findUser = users.find { it.id == itemPlayer.userId }          // get user from player loaded from db
                    findUser?.let { nonNullUser ->
                        item.users.add(1, nonNullUser)
                    }
                }
            }
            // The same list instance is posted, so later in-place edits to `playerSelectionList`
            // are visible through `playersSelection`.
            _playersSelection.postValue(playerSelectionList)
        }
    }

    fun getActivePlayersCount() = playerSelectionList.count { it.player != null }

    /**
     * Only rows with a player are checked, and the loop stops at the first one with a null
     * `levelId`. When no row has a player the result is false.
     */
    fun isAllPlayersHaveSelectedLevel(): Boolean {
        var isLevelSelectedForEachPlayer = false
        for (item in playerSelectionList) {
            if (item.player == null) {
                continue
            } else {
                isLevelSelectedForEachPlayer = item.player.levelId != null

                if (!isLevelSelectedForEachPlayer) {
                    break
                }
            }
        }
        return isLevelSelectedForEachPlayer
    }

    /**
     * Placeholder with id -1, inserted at position 0 of `users`.
     */
    private fun getEmptyUser() = User("", "", id = -1)

    /**
     * Placeholder level with id -1. Choosing spinner position 0 in `selectLevel` therefore stores
     * -1.
     */
    private fun getEmptyLevel() = Level("", -1)

    private suspend fun loadPlayers() = playersRepository.loadPlayers(gameId)

    /**
     * Check isPlayersChanged, if yes:
     * 1) Clear game progress
     * 2) Update list of [Player]
     */
    private fun checkIsPlayersForGameChanged(){
        // Runs on `viewModelScope`'s default dispatcher rather than the injected one. It clears
        // saved progress and reloads the baseline players only when `isPlayersChanged` reports a
        // difference.
        viewModelScope.launch {
            if (isPlayersChanged()){
                gamePlayDataCreationRepository.clearGameProgress(gameId)
                _playerInCurrentGame.postValue(loadPlayers())
                _gameProgress.postValue(null)
            }
        }
    }

    /**
     * Check if user changes player order,
     * or if user adds\removes some player,
     * or if user changes some player's level
     * Additionally, checks if Game data already exists or not
     */
    fun isPlayersChanged(): Boolean {
        // Each current player is compared with the selection row that holds it; the first
        // difference decides.
        var isTheSamePlayers = false
        for (currentPlayer in _playerInCurrentGame.value ?: emptyList()){
            // A saved player with no matching row, or whose row has `isLevelChanged` set or a
            // different `levelId`, counts as a difference.
            isTheSamePlayers = playersSelection.value?.find { it.player?.id == currentPlayer.id }?.player?.let { player ->
                player.levelId == currentPlayer.levelId && !player.isLevelChanged
            } ?: false
            if (!isTheSamePlayers) break
        }
        // A null game gives false. Otherwise it is true when no gameplay data exists, a player
        // differs, or the active row count differs; for example, a game of 3 players with 2 active
        // rows gives true. An empty baseline list leaves `isTheSamePlayers` false, so it also
        // gives true.
        return game.value?.let { game ->
            !game.isGamePlayDataExist || !isTheSamePlayers || game.currentNumberOfPlayers != getActivePlayersCount()
        } ?: false
    }

    /**
     * Progress is only computed when gameplay data exists and the player count matches the game's.
     * Each player's percentage is `thrown / count × 100`, truncated, and the integer average is
     * posted. For example, 5/10 and 10/10 give 50 and 100, which posts 75.
     */
    private fun checkProgress(players: ArrayList<Player>, game: Game) {
        val progressPerUser = arrayListOf<Int>()
        if (game.isGamePlayDataExist && players.size == game.currentNumberOfPlayers) {
            players.forEach {
                val progress = (it.targetsThrown.toFloat() / it.targetsCount.toFloat() * 100).toInt()
                progressPerUser.add(progress)
                println("QQ $progress / ${it.targetsThrown} / player ${it.id} / ${it.targetsCount}")
            }
            _gameProgress.postValue(progressPerUser.sum() / progressPerUser.size)
        } else {
            _gameProgress.postValue(null)
        }
    }

    /**
     * Once a player is found unfinished the flag stays false. When every player has thrown all
     * targets, which includes an empty list, the data is rebuilt for the next round and progress
     * is hidden.
     */
    private fun checkIsPlayerHaveCompletedRound(players: ArrayList<Player>): Boolean {
        var isAllPlayersCompletedGame = true
        players.forEach {
            if (isAllPlayersCompletedGame) {
                isAllPlayersCompletedGame = it.targetsCount == it.targetsThrown
            }
        }
        if (isAllPlayersCompletedGame){
            generateGamePlayData(isClearPresentation = true, resetWithoutStart = true)     // recreate game gameplay data for next round
            _gameProgress.postValue(null)
        }
        return isAllPlayersCompletedGame
    }

    private suspend fun loadUsers() = userRepository.loadPlayers()

    private suspend fun loadLevels() = gamePlayDataCreationRepository.getLevels(gameId)

    /**
     * Appends an empty row without saving anything. Its user choices leave out users assigned in
     * the last posted list. Its index is one past the highest existing index, so indices 0 and 2
     * give 3. Its colour follows the last row's colour.
     */
    fun addNewSelectionComponent() {
        val selectedUsers = mutableListOf<User>()
        val currentPlayerListSize = playerSelectionList.size
        // Colours are grown when the row count plus one reaches the number of colours.
        if (currentPlayerListSize + 1 >= colorsProvider.playerColors.size) {
            colorsProvider.increasePlayerColors(playerSelectionList.size)
        }
        playersSelection.value?.forEach {
            users.find { user -> user.id == it.player?.userId }?.let { user ->
                selectedUsers.add(user)
            }
        }
        val availableUsers = arrayListOf<User>()
        availableUsers.addAll(users)
        selectedUsers.forEach {
            availableUsers.remove(it)
        }

        val nextColor = if (playerSelectionList.isNotEmpty()) {
            colorsProvider.getNextColor(playerSelectionList.last().iconColor)
        } else {
            colorsProvider.playerColors.first()
        }
        mapper.mapTo(
            (playerSelectionList.maxOfOrNull { it.index } ?: -1) + 1,
            nextColor,
            null,
            availableUsers,
            levels,
            game.value?.gameType ?: GameType.flurry
        ).let { newEmptyUser ->
            _playerToAdd.postValue(newEmptyUser)
            playerSelectionList.add(newEmptyUser)
        }
    }
    /**
     * Finds the row by its `index`, takes it out, and puts it back at the same list position only
     * when the user id is found. The player reuses the row's existing player id, or 0 for a row
     * without one. `selectedPlayerPosition` counts the placeholder at position 0.
     */
    fun selectPlayer(playerComponentIndex: Int, userId: Long) {
        val playerComponent = playerSelectionList.firstOrNull { it.index == playerComponentIndex }
        val index = playerSelectionList.indexOf(playerComponent)
        playerSelectionList.removeAt(index)
        playerComponent?.let { item ->
            item.selectedPlayerPosition = users.indexOfFirst { it.id == userId }
            users.firstOrNull { it.id == userId }?.let { user ->
                val player = Player(
                    item.player?.id ?: 0,
                    item.index,
                    null,
                    user.id,
                    gameId,
                    null,
                    item.iconColor,
                    item.isShowScore
                )
                // Saving and then rebuilding all rows happen in order inside one coroutine, so the
                // rebuilt rows reflect the saved player.
                viewModelScope.launch(dispatcher) {
                    playersRepository.savePlayer(player)
                    updatePlayerSelectionComponent()
                }
                playerSelectionList.add(index, item)
            }
        }
        // Progress is hidden immediately after any player choice.
        checkIsPlayersForGameChanged()
        _gameProgress.postValue(null)
    }

    /**
     * Works on a copy of the posted list, but the copy holds the same row objects as
     * `playerSelectionList`. `difficultyPosition` is a spinner position into `levels`, which
     * includes the placeholder.
     */
    fun selectLevel(playerComponentIndex: Int, difficultyPosition: Int) {
        viewModelScope.launch(dispatcher) {
            val list = _playersSelection.value?.toMutableList()
            list?.firstOrNull { it.index == playerComponentIndex }?.let { playerComponent ->
                val index = list.indexOf(playerComponent)
                list.removeAt(index)
                playerComponent.player?.let { player ->
                    player.levelId.let { oldLevelId ->
                        val newLevelId = levels[difficultyPosition].id
                        val isLevelChanged = oldLevelId != newLevelId
                        if (isLevelChanged){
                            playersRepository.updateIsLevelChanged(true, player.id)
                            player.isLevelChanged = true
                        } else {
                            playersRepository.updateIsLevelChanged(false, player.id)
                            player.isLevelChanged = false
                        }
                    }
                }
                playerComponent.selectedLevelPosition = difficultyPosition
                list.add(index, playerComponent)
                playerComponent.player?.levelId = levels[difficultyPosition].id
                // The row is posted with its position in the copied list, then the new level is
                // saved for rows that have a player.
                _playerToUpdate.postValue(Pair(index, playerComponent))
                playerComponent.player?.let {
                    playersRepository.updateSelectedLevel(levels[difficultyPosition].id, it.id)
                }
            }
            // Runs after the flag and level updates above within the same coroutine.
            checkIsPlayersForGameChanged()
        }
    }

    /**
     * Takes the row out locally by matching `index`, then runs
     * `PlayerSelectionViewModelDeletePlayerSelectionClosure1x1x1` with the passed item and this
     * view model.
     */
    fun deletePlayerSelection(playerComponentIndex: PlayerSelectionItem) {
        val itemToRemove = playerSelectionList.find { it.index == playerComponentIndex.index }
        itemToRemove?.let {
            val itemToRemovePos = playerSelectionList.indexOf(itemToRemove)
            playerSelectionList.removeAt(itemToRemovePos)
            viewModelScope.launch(dispatcher, block = PlayerSelectionViewModelDeletePlayerSelectionClosure1x1x1(playerComponentIndex, this@PlayerSelectionViewModel))
        }
        checkIsPlayersForGameChanged()
    }

    /**
     * Moves one row using adjacent swaps. For example, moving from 0 to 2 swaps (0,1) and then
     * (1,2), so the moved row lands at 2 and the rows between shift up by one.
     */
    fun onItemMoved(fromPos: Int, toPos: Int) {
        if (fromPos < toPos) {
            for (i in fromPos until toPos) {
                Collections.swap(playerSelectionList, i, i + 1)
            }
        } else {
            for (i in fromPos downTo toPos + 1) {
                Collections.swap(playerSelectionList, i, i - 1)
            }
        }
        // After the move, every row's `index` and its player's `position` equal the list position.
        // Each player's position is saved in its own coroutine.
        playerSelectionList.forEachIndexed { index, playerSelectionItem ->
            playerSelectionItem.index = index
            playerSelectionItem.player?.let { player ->
                player.position = index
                viewModelScope.launch(dispatcher) {
                    playersRepository.updatePosition(index, player.id)
                }
            }
        }
    }

    /**
     * Compares the total targets across the game's cells with the total clays on the machines of
     * the game's field setup. For example, 12 targets against machines holding 5 and 5 shows the
     * add-clays dialog. A null game goes straight to the next screen.
     */
    fun validateClaysCountForGame() {
        viewModelScope.launch(dispatcher) {
            game.value?.let { currentGame ->
                val claysCount =
                    currentGame.listOfGameCells.sumOf { cell -> cell.listOfTargets.size }

                val clayCountOnMachines =
                    machineRepository.getMachinesByFieldId(currentGame.fieldSetupId)
                        .sumOf { obj: Machine -> obj.clayCount }

                if (claysCount > clayCountOnMachines) {
                    _showAddClaysDialog.postValue(true)
                } else {
                    _gamePlayDataCreated.postValue(true)
                }
            } ?: run {
                _gamePlayDataCreated.postValue(true)
            }
        }
    }

    /**
     * Collects the active field setup flow with
     * `PlayerSelectionViewModelCheckIsCorrectFieldSetupClosure2x1`, given the game's field setup
     * id. The returned `Job` covers that collection.
     */
    internal suspend fun checkIsCorrectFieldSetup(gameFieldSetupId: Long) = viewModelScope.launch {
        fieldSetupRepository.fetchActiveFieldSetup().collect(PlayerSelectionViewModelCheckIsCorrectFieldSetupClosure2x1(gameFieldSetupId, this@PlayerSelectionViewModel))
    }

    /**
     * Posts the field setup with this id as the error; nothing is posted when none is found.
     */
    internal suspend fun showFieldSetupError(gameFieldSetupId: Long) {
        val fieldSetupWithGameSlots =
            fieldSetupRepository.fetchFieldSetupById(gameFieldSetupId)
        fieldSetupWithGameSlots?.let { _incorrectFieldError.postValue(it.fieldSetup) }
    }

    /**
     * `position` is a list position, not a row `index`. The change is only saved when the row has
     * a player id.
     */
    fun onShowScoreChanged(isShowScore: Boolean, position: Int) {
        playerSelectionList[position].isShowScore = isShowScore
        playerSelectionList[position].player?.id?.let {
            viewModelScope.launch(dispatcher) {
                playersRepository.updateShowScore(isShowScore, it)
            }
        }
    }

    /**
     * `collect` returns only when the game flow completes. After that, the players are loaded and
     * published as the baseline. `checkProgress` runs only if the collector left a game in
     * `loadedGame`.
     */
    fun loadGame() {
        viewModelScope.launch(dispatcher) {
            val loadedGame = AtomicReference<Game?>()
            customGameRepository.fetchGamesById(gameId).collect(GameLoadCollector(this@PlayerSelectionViewModel, loadedGame))
            val players = loadPlayers()
            _playerInCurrentGame.postValue(players)
            loadedGame.get()?.let { checkProgress(players as ArrayList<Player>, it) }
        }
    }

    /**
     * Dagger builds the view model from this factory, supplying `gameId` at call time.
     */
    @AssistedFactory
    interface PlayerSelectionViewModelAssistedFactory {
        fun create(gameId: Long): PlayerSelectionViewModel
    }

    companion object {
        /**
         * Ignores `modelClass` and always returns this view model built for `gameId`; the cast to
         * `T` is unchecked, hence the suppression.
         */
        fun provideFactory(
            assistedFactory: PlayerSelectionViewModelAssistedFactory,
            gameId: Long,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(gameId) as T
                }
            }
        }
    }
}
