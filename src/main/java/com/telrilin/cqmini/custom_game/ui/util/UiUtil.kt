/*
 * Builds Android table rows of TextViews for a grid of GameCell objects, plus a helper for text
 * with a bold prefix. buildTableRows takes the column count from row 1 and adds a numbered header
 * row. It then adds one row per gameRow, from 1 up to the gameRow of the list's last cell, each
 * built from that row's cells. Every cell view comes from buildTableCellWithTextView. With more
 * than 10 columns, cells get a fixed WIDTH and rows get a width of cell count times WIDTH;
 * otherwise both match the parent.
 */
package com.telrilin.cqmini.custom_game.ui.util

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell

object UiUtil {

    /**
     * Cell width in pixels, used only for tables with more than 10 columns.
     */
    private const val WIDTH = 200

    /**
     * start is 0 because the builder is empty, so only boldText is bold; e.g. ("Score: ", "5")
     * yields "Score: 5" with just "Score: " in bold.
     */
    fun buildCustomString(boldText: String, regularText: String): SpannableStringBuilder {
        val bold = SpannableStringBuilder()
        var start: Int
        bold.apply {
            start = length
            append(boldText)
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the span becomes bold,
            // while text appended at its end does not.
            setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        bold.append(regularText)
        return bold
    }

    fun buildTableRows(context: Context, listOfGameCells: List<GameCell>, clickListener: ((v: View, c: GameCell?) -> Unit)?): List<TableRow> {

        val listOfTableRows = mutableListOf<TableRow>()
        // The header is sized from row 1 alone, so every row should have the same number of cells
        // for the header to line up.
        val lastColumn = listOfGameCells.filter { it.gameRow == 1 }.size // get lastColumn without plus 1 because column numbers (seq_name) starts from 1
        // For example, 12 columns gives fixed width, and the header row becomes 12 * 200 = 2400
        // pixels wide.
        val isFixedWidth = lastColumn > 10

        listOfTableRows.add(buildTableHeaderRow(context, lastColumn, isFixedWidth))

        // last() throws on an empty list, and the list must end with a cell of the highest row.
        val lastRow = listOfGameCells.last().gameRow
        // Each row number in the range needs at least one cell, because buildTableRow's maxWith
        // throws on an empty list.
        for (i in 1..lastRow) {
            val listOfGameCellsInCurrentRow = listOfGameCells.filter { it.gameRow == i }
            val row = buildTableRow(context, listOfGameCellsInCurrentRow, isFixedWidth, clickListener)
            listOfTableRows.add(row)
        }

        return listOfTableRows
    }

    private fun buildTableHeaderRow(context: Context, columns: Int, isFixedWidth: Boolean): TableRow {
        val tableRow = TableRow(context)

        if (isFixedWidth) tableRow.layoutParams = TableRow.LayoutParams(columns * WIDTH, TableRow.LayoutParams.WRAP_CONTENT)
        else tableRow.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)

        // Runs columns + 1 times: index 0 is the blank corner above the row-label column, and
        // 1..columns are the number labels.
        for (i in 0..columns) {

            val text = if (i == 0) "" else "$i"
            val marginEnd = if (i == columns) -5 else 4

            // Has no GameCell and no listener, so tapping a header cell does nothing.
            val cell = buildTableCellWithTextView(context, text, marginEnd, 1, R.color.table_row_header, 8, null, isFixedWidth, null)

            tableRow.addView(cell)
        }

        return tableRow
    }

    private fun buildTableRow(context: Context, listOfGameCells: List<GameCell>, isFixedWidth: Boolean, clickListener: ((v: View, c: GameCell?) -> Unit)?): TableRow {

        val tableRow = TableRow(context)
        if (isFixedWidth) tableRow.layoutParams = TableRow.LayoutParams(listOfGameCells.size * WIDTH, TableRow.LayoutParams.WRAP_CONTENT)
        else tableRow.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)

        // The cell with the highest gameColumn is the row's last and gets a negative end margin.
        val lastColumn = listOfGameCells.maxWith(compareBy { it.gameColumn }).gameColumn

        for (cell in listOfGameCells) {

            val text = cell.listOfTargets.size.toString()
            val marginEnd = if (cell.gameColumn == lastColumn) -4 else 4
            // Rows alternate colours: even rows are dark grey and odd rows light grey.
            val color = if (cell.gameRow % 2 == 0) R.color.table_row_dark_grey else R.color.table_row_light_grey

            // A label cell is inserted before the column-1 cell, matching the header's blank index
            // 0. It gets no listener, so tapping it does nothing.
            if (cell.gameColumn == 1) {
                val rowNameCell = buildTableCellWithTextView(context, context.getString(R.string.table_row_seq_name, cell.gameRow.toString()), marginEnd, 1, color, 32, cell, isFixedWidth, null)
                tableRow.addView(rowNameCell)
            }

            val tableCell = buildTableCellWithTextView(context, text, marginEnd, 1, color, 32, cell, isFixedWidth, clickListener)
            tableRow.addView(tableCell)
        }

        return tableRow
    }

    private fun buildTableCellWithTextView(
            context: Context,
            text: String,
            marginEnd: Int,
            span: Int,
            bgColor: Int,
            padding: Int,
            gameCell: GameCell?,
            isFixedWidth: Boolean,
            clickListener: ((v: View, c: GameCell?) -> Unit)?): TextView {

        val view = TextView(context)

        // The two branches differ only in width: WIDTH pixels here, MATCH_PARENT below.
        if (isFixedWidth) {

            val params = TableRow.LayoutParams(WIDTH, TableRow.LayoutParams.WRAP_CONTENT)

            params.apply {

                this.span = span
                view.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                setMargins(0, 0, marginEnd, 0)

                view.setPadding(
                        padding,
                        padding,
                        padding,
                        padding
                )

                view.layoutParams = this

            }

        } else {
            val params = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)

            params.apply {

                this.span = span
                view.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                setMargins(0, 0, marginEnd, 0)

                view.setPadding(
                        padding,
                        padding,
                        padding,
                        padding
                )

                view.layoutParams = this

            }
        }

        view.setTextColor(ResourcesCompat.getColor(context.resources, R.color.colorBlack, null))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        view.setTypeface(null, Typeface.BOLD)
        view.setBackgroundColor(ResourcesCompat.getColor(context.resources, bgColor, null))
        view.text = text
        // The listener is always attached; with a null clickListener a tap does nothing.
        view.setOnClickListener { clickListener?.invoke(it, gameCell) }

        return view
    }
}
