/*
 * Fills one in-memory list of colour papers from the local database using DBFlow queries: all
 * rows, rows whose brand is ROSCO or LEE, or rows matched by keyword through ColorPaperRepository.
 * Each loader runs its query before it clears and refills dataList, so the list holds only the
 * latest result. The back command only finishes the screen.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import com.raizlabs.android.dbflow.sql.language.SQLite

import me.goldze.mvvmhabit.base.BaseViewModel

import unnamed.AppRepository
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.ColorPaper
import unnamed.ColorPaperRepository
import unnamed.ColorPaper_Table

class ColorPaperSearchViewModel(application: Application) : BaseViewModel<AppRepository>(application) {

    /**
     * This list is never reassigned. Each loader empties and refills this same instance, so
     * anything holding the reference sees the newest result.
     */
    val dataList: MutableList<ColorPaper> = mutableListOf()
    var clickBack: BindingCommand<out Any?> = BindingCommand(BindingAction { finish() })

    /** 加载所有色纸数据 */
    fun loadAllColorPaper() {
        // 查询数据
        val colorPaperList =
            SQLite.select().from(ColorPaper::class.java).queryList()
        // 清空列表
        dataList.clear()
        // 添加数据
        dataList.addAll(colorPaperList)
    }


    /**
     * The default view is the LEE brand set, the same as calling loadLEEColorPaper.
     */
    fun loadDefaultColorPaper() {
        loadLEEColorPaper()
    }

    /** 查询为空的情况 */
    fun loadEmptyKeyword() {
        dataList.clear()
    }

    /** 根据关键字查询 */
    fun loadKeywordData(keyword: String) {
        // 查询数据
        val colorPaperList = ColorPaperRepository.searchDataByKeyword(keyword)
        // 清空列表
        dataList.clear()
        // 添加数据
        dataList.addAll(colorPaperList)
    }

    /** 加载ROSCO全部色纸 */
    fun loadROSCOColorPaper() {
        // 查询数据
        val colorPaperList =
            SQLite.select()
                .from(ColorPaper::class.java)
                .where(ColorPaper_Table.BRAND.eq("ROSCO"))
                .queryList()
        // 清空列表
        dataList.clear()
        // 添加数据
        dataList.addAll(colorPaperList)
    }

    /** 加载LEE全部色纸 */
    fun loadLEEColorPaper() {
        // 查询数据
        val colorPaperList =
            SQLite.select().from(ColorPaper::class.java).where(ColorPaper_Table.BRAND.eq("LEE")).queryList()
        // 清空列表
        dataList.clear()
        // 添加数据
        dataList.addAll(colorPaperList)
    }

}
