/*
 * Stores and looks up colour paper records through DBFlow, and maps paper numbers to small
 * indices. initColorPaperDB fills the table from the built-in list, and the load and search
 * methods then query that table synchronously on the caller's thread. getColorInt turns a record's
 * hex text into an Android colour int through the private string2Int extension.
 */
package unnamed

import com.blankj.utilcode.util.LogUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction
import unnamed.ColorPaper_Table.BRAND
import unnamed.ColorPaper_Table.NAME
import unnamed.ColorPaper_Table.NUMBER

object ColorPaperRepository {
    /**
     * Throws if hexColor is null or can't be parsed by Color.parseColor; text without '#' gets one
     * added, so "FF0000" is parsed as "#FF0000".
     */
    fun getColorInt(colorPaper: ColorPaper): Int {
        return colorPaper.hexColor!!.string2Int()
    }

    fun getGELSNumber(number: String?): Int {
        if (number.isNullOrEmpty()) return 0

        // Some codes share a result, e.g. "110" and "R93" both give 4, while "002", "R38" and any
        // unlisted code all give 0, so 0 doesn't show that the code was found.
        return when (number) {
            "110" -> 4
            "115" -> 5
            "117" -> 6
            "128" -> 7
            "131" -> 8
            "148" -> 9
            "036" -> 2
            "088" -> 3
            "241" -> 10
            "243" -> 11
            "002" -> 0
            "007" -> 1
            "723" -> 15
            "724" -> 16
            "729" -> 17
            "790" -> 19
            "701" -> 13
            "703" -> 14
            "765" -> 18
            "500" -> 12
            "R38" -> 0
            "R44" -> 1
            "R65" -> 2
            "R92" -> 3
            "R93" -> 4

            "G220" -> 6
            "G720" -> 9
            "G325" -> 7
            "G910" -> 10
            "G342" -> 8
            "G152" -> 5
            "G990" -> 11

            "E165" -> 15
            "E153" -> 13
            "E128" -> 12
            "E156" -> 14
            "E723" -> 16
            "E724" -> 17

            "R9406" -> 19
            "R4590" -> 18
            else -> {
                0
            }
        }
    }

    fun initColorPaperDB() {
        // Upserts every entry of COLOR_PAPER_LIST keyed on number plus brand, so running it again
        // updates rows instead of duplicating them; the work is asynchronous, so the method
        // returns before the rows are written, and failures are only logged.
        FlowManager.getDatabase(HexColorMigrations::class.java).beginTransactionAsync { databaseWrapper ->
            ColorPaper.COLOR_PAPER_LIST.forEach { colorPaper ->
                val existColorPaper = SQLite.select()
                        .from(ColorPaper::class.java)
                        .where(NUMBER.eq(colorPaper.number))
                        .and(BRAND.eq(colorPaper.brand))
                        .querySingle()

                if (existColorPaper != null) {
                    existColorPaper.copy(colorPaper)
                    existColorPaper.update(databaseWrapper)
                } else {
                    colorPaper.save(databaseWrapper)
                }
            }
        }.error { _: Transaction, throwable: Throwable -> LogUtils.e(throwable.message) }.execute()
    }

    fun loadColorPaperByNumber(number: String): ColorPaper? {
        // Matches on number alone, so if several brands share a number only one of their rows
        // comes back.
        return SQLite.select()
                .from(ColorPaper::class.java)
                .where(NUMBER.eq(number))
                .querySingle()
    }

    fun searchAllData(): MutableList<ColorPaper> {
        return SQLite.select().from(ColorPaper::class.java).queryList()
    }

    fun searchDataByKeyword(keyword: String): MutableList<ColorPaper> {
        // In SQL LIKE each % matches any run of characters, so the doubled signs act as one; "12"
        // matches any number or name containing 12, and an empty keyword matches every row.
        val keywordIncludeWildCard = "%%${keyword}%%"
        return SQLite.select()
                .from(ColorPaper::class.java)
                .where(OperatorGroup.clause()
                        .orAll(NUMBER.like(keywordIncludeWildCard),
                                NAME.like(keywordIncludeWildCard)))
                .queryList()
    }
}

// Hex colour text ("#RRGGBB", "#AARRGGBB", with or without '#') to a colour int.
private fun String.string2Int(): Int = android.graphics.Color.parseColor(if (startsWith("#")) this else "#$this")
