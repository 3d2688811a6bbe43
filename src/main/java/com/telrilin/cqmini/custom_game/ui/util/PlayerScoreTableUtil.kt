/*
 * Builds the Android TableRows that show one player's game results as a scoreboard. buildTableRows
 * groups the GamePresentation cells by gameRow, then adds a numbered header row and one row per
 * gameRow. Each row starts with a sequence-name cell, followed by one text cell per game cell.
 * Every cell comes from buildTableCellWithTextView. The cell text depends on the GameType. When
 * the first row has more than 10 cells, every row and cell switches to fixed pixel widths so the
 * table can grow wider than its parent; otherwise they match the parent width.
 */
package com.telrilin.cqmini.custom_game.ui.util

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.ui.game.PlayerGamePlayDataModel

object PlayerScoreTableUtil {
    /**
     * Cell width in pixels for fixed-width tables. A fixed-width row is this times its cell count,
     * so 12 cells give 6000 pixels.
     */
    private const val WIDTH = 500
    /**
     * This divider is exactly three characters long, which is why the text builders below trim
     * three characters to drop the trailing divider.
     */
    private const val DROPZONE_DIVIDER = " - "
    /**
     * Flurry cells show this in place of the hit count when the player hides scores, giving text
     * such as "-/ 5".
     */
    private const val NO_SCORE = "-/ "

    fun buildTableRows(
        context: Context,
        gameData: PlayerGamePlayDataModel,
        gameType: GameType,
        clickListener: ((view: View, gameCell: GamePresentation?) -> Unit)?,
        lastValidCell: ((view: View, gameCell: GamePresentation?) -> Unit)?
    ): List<TableRow> {
        val listOfTableRows = arrayListOf<TableRow>()
        // The column count comes from row 1 alone. Later rows with a different number of cells are
        // neither padded nor cut.
        val standardRow =
            gameData.gamePlayData.filter { it.gameRow == 1 }.size
        val lastColumn = standardRow
        val isFixedWidth = standardRow > 10
        val tableHeaderRow = buildTableHeaderRow(
            context = context,
            columns = lastColumn,
            isFixedWidth = isFixedWidth,
            gameType = gameType
        )
        listOfTableRows.add(tableHeaderRow)

        // gamePlayData must not be empty, because last() throws on an empty list. The list is
        // expected to end with its highest gameRow. A row number between 1 and lastRow that has no
        // cells still produces an empty TableRow.
        val lastRow = gameData.gamePlayData.last().gameRow
        for (rowNum in 1..lastRow) {
            val listOfGameCellsInCurrentRow = gameData.gamePlayData.filter { it.gameRow == rowNum }
            val row = buildTableRow(
                context = context,
                listOfGameCells = listOfGameCellsInCurrentRow,
                clickListener = clickListener,
                showScore = gameData.player.isShowScore,
                isFixedWidth = isFixedWidth,
                gameType = gameType,
                lastValidCell = lastValidCell
            )
            listOfTableRows.add(row)
        }

        return listOfTableRows
    }

    private fun buildTableHeaderRow(
        context: Context,
        columns: Int,
        isFixedWidth: Boolean,
        gameType: GameType,
    ): TableRow {
        val tableRow = TableRow(context)
        if (isFixedWidth) {
            tableRow.layoutParams = TableRow.LayoutParams(
                columns * (WIDTH),
                TableRow.LayoutParams.WRAP_CONTENT
            )
        } else {
            tableRow.layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
        }

        var nameCell: TextView
        // Builds columns + 1 cells: index 0 is a blank cell above the sequence-name column, and
        // 1..columns label the score columns. For columns = 3 the texts are "", "1", "2" and "3".
        for (i in 0..columns) {
            val text = if (i == 0) {
                ""
            } else {
                "$i"
            }

            nameCell = buildTableCellWithTextView(
                context = context,
                text = text,
                marginEnd = if (i == columns) -5 else 4,
                span = 1,
                bgColor = R.color.table_row_header,
                padding = 8,
                gameCell = null,
                isFixedWidth = isFixedWidth
            )
            tableRow.addView(nameCell)
        }

        return tableRow
    }

    private fun buildTableRow(
        context: Context,
        listOfGameCells: List<GamePresentation>,
        clickListener: ((view: View, gameCell: GamePresentation?) -> Unit)?,
        showScore: Boolean,
        isFixedWidth: Boolean,
        gameType: GameType,
        lastValidCell: ((view: View, gameCell: GamePresentation?) -> Unit)?
    ): TableRow {
        val tableRow = TableRow(context)

        if (isFixedWidth) {
            tableRow.layoutParams = TableRow.LayoutParams(
                listOfGameCells.size * (WIDTH),
                TableRow.LayoutParams.WRAP_CONTENT
            )
        } else {
            tableRow.layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
        }

        val lastColumn = listOfGameCells.size + 1
        // Even gameRow values get the dark grey background and odd ones the light grey, so
        // adjacent rows alternate.
        listOfGameCells.forEachIndexed { index, currentCell ->
            val bgColor =
                if (currentCell.gameRow % 2 == 0) R.color.table_row_dark_grey else R.color.table_row_light_grey
            var text = StringBuilder()
            var nameCell: TextView

            // Flurry shows hits over the maximum. For example, targetsHitCount 3 and targetsCount
            // 5 give "3 / 5", or "-/ 5" when scores are hidden.
            if (gameType == GameType.flurry) {
                 text.append(if (showScore) {
                     "${currentCell.targetsHitCount} / ${getMaxProgressString(currentCell)}"
                 } else "$NO_SCORE${getMaxProgressString(currentCell)}")
            } else if(gameType == GameType.dropZone) {
                // Drop zone text uses only the first target, so targets must not be empty here,
                // because first() throws otherwise.
                text.append(currentCell.targets.first().targetsHit)
                if (text.length >= 3) {
                    text.replace(
                        text.length - 3,
                        text.length,
                        ""
                    )
                }
            } else if (gameType == GameType.oneFiveNine) {
                // Only targets with shouldFire set are listed. Hits of 2 and 1 build "2 - 1 - ",
                // and the trim below turns this into "2 - 1".
                currentCell.targets.forEach {
                    if (it.shouldFire) {
                        text.append(it.targetsHit)
                        text.append(DROPZONE_DIVIDER)
                    }
                }

                // When no target fires, the text stays empty and this length check skips the trim.
                if (text.length >= 3) {
                    text.replace(
                        text.length - 3,
                        text.length,
                        ""
                    )
                }
            } else {
                // Every other game type lists the hits of all targets, joined by the divider in
                // the same way.
                currentCell.targets.forEach {
                    text.append(it.targetsHit)
                    text.append(DROPZONE_DIVIDER)
                }

                if (text.length >= 3) {
                    text.replace(
                        text.length - 3,
                        text.length,
                        ""
                    )
                }
            }

            // Add Seq Cell Name
            if (index == 0) {
                // Only the first cell of a row adds the sequence-name cell in front. It gets no
                // click or lastValidCell callback, so tapping it does nothing.
                val text = context.getString(R.string.table_row_seq_name, "${currentCell.gameRow}")
                nameCell = buildTableCellWithTextView(
                    context = context,
                    text = text,
                    marginEnd = if (index + 1 == lastColumn) -4 else 4,
                    span = 1,
                    bgColor = bgColor,
                    gameCell = currentCell,
                    isFixedWidth = isFixedWidth
                )
                tableRow.addView(nameCell)
            }


            // Add the actual cells with the tags of what was broken
            nameCell = buildTableCellWithTextView(
                context = context,
                text = text.toString(),
                marginEnd = if (index + 1 == lastColumn) -4 else 4,
                span = 1,
                bgColor = bgColor,
                gameCell = currentCell,
                isFixedWidth = isFixedWidth,
                clickListener = clickListener,
                lastValidCell = lastValidCell
            )

            tableRow.addView(nameCell)
        }

        return tableRow
    }

    /**
     * A cell whose targetsCount is 0 falls back to targetsThrownCount. For example, targetsCount 0
     * with 4 thrown gives "4", while targetsCount 5 gives "5" no matter how many were thrown.
     */
    private fun getMaxProgressString(currentCell: GamePresentation) =
        if (currentCell.targetsCount == 0) {
            currentCell.targetsCount + currentCell.targetsThrownCount
        } else {
            currentCell.targetsCount
        }.toString()

    private fun buildTableCellWithTextView(
        context: Context,
        text: String,
        marginEnd: Int,
        span: Int,
        bgColor: Int,
        padding: Int = 32,
        gameCell: GamePresentation?,
        isFixedWidth: Boolean,
        clickListener: ((view: View, gameCell: GamePresentation?) -> Unit)? = null,
        lastValidCell: ((view: View, gameCell: GamePresentation?) -> Unit)? = null
    ): TextView {
        val cell = TextView(context)
        val spec: TableRow.LayoutParams
        // The two branches differ only in cell width, which is WIDTH pixels in one and
        // MATCH_PARENT in the other. Padding is the same on all four sides: 32 by default and 8
        // for header cells.
        if (isFixedWidth) {
            spec = TableRow.LayoutParams(
                (WIDTH),
                TableRow.LayoutParams.WRAP_CONTENT
            )
            spec.span = span
            cell.gravity = Gravity.CENTER
            spec.setMargins(
                0,
                0,
                marginEnd,
                0
            )
            cell.setPadding(
                padding,
                padding,
                padding,
                padding
            )
            cell.layoutParams = spec
        } else {
            spec = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
            spec.span = span
            cell.gravity = Gravity.CENTER
            spec.setMargins(
                0,
                0,
                marginEnd,
                0
            )
            cell.setPadding(
                padding,
                padding,
                padding,
                padding
            )
            cell.layoutParams = spec
        }

        cell.setTextColor(ResourcesCompat.getColor(context.resources, R.color.colorBlack, null))
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        cell.setTypeface(null, Typeface.BOLD)
        cell.setBackgroundColor(ResourcesCompat.getColor(context.resources, bgColor, null))
        cell.text = text
        // A click handler is attached to every cell. It forwards the cell's gameCell only when a
        // clickListener was given.
        cell.setOnClickListener {
            clickListener?.invoke(it, gameCell)
        }

        // lastValidCell fires for each cell whose targetsThrownCount is non-zero and equals
        // targetsCount. Cells are built row by row, left to right, so the final call is for the
        // last fully thrown cell in table order. Header cells pass a null gameCell, which makes
        // the second comparison null == null true, but they pass no lastValidCell, so nothing
        // runs.
        if (gameCell?.targetsThrownCount == 0) {
            // No targets thrown yet, so this is not the last valid cell
        } else if (gameCell?.targetsThrownCount == gameCell?.targetsCount) {
            // All rounds were thrown therefore we're done.
            lastValidCell?.invoke(cell, gameCell)
        }

        return cell
    }
}
