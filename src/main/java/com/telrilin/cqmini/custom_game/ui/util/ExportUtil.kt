/*
 * Turns a list of items into comma-separated text with one header row, and writes that text to a
 * new file in the public Downloads directory.
 */
package com.telrilin.cqmini.custom_game.ui.util

import android.os.Environment

import java.io.File
import java.io.FileWriter

object ExportUtil {

    fun saveTableToFile(string: String, fileName: String) {
        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Appending the current epoch milliseconds stops repeated exports with the same fileName
        // from overwriting each other, giving names like scores_<millis>.csv.
        val uniqueFileName = "${fileName}_" + System.currentTimeMillis() + ".csv"
        val file = File(directory, uniqueFileName)
        val fileWriter = FileWriter(file)
        fileWriter.write(string)
        fileWriter.flush()
        fileWriter.close()
    }

    fun <T> csvOf(headers: List<String>, data: List<T>, itemBuilder: (T) -> List<String>): String {
        return StringBuilder().apply {
            append(headers.joinToString(",") { it })
            append("\n")
            data.forEach { item ->
                append(itemBuilder(item).joinToString(",") { it })
                append("\n")
            }
        }.toString()
    }

}
