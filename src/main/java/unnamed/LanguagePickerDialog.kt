package unnamed

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.ListView
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.LanguageBean
import soldafen.nginx.annularlight.viewmodel.UserInfoViewModel

/**
 * 个人资料选择列表: picks the gender (type 0), job (type 1) or country (type 2) of the profile.
 * Each row is a LanguageBean: its name is shown, its tag is what the profile stores (the gender
 * word, or the server's job or country id). The job and country lists are the profile page's own
 * (UserInfoViewModel's names and codes). A tap reports the row and closes the dialog.
 */
class LanguagePickerDialog(context: Context, private val type: Int) : Dialog(context) {

    private var noOnclickListener: ((LanguageBean) -> Unit)? = null

    fun setNoOnclickListener(function: (LanguageBean) -> Unit) {
        noOnclickListener = function
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val items = items()
        val list = ListView(context)
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items.map { it.name })
        list.setOnItemClickListener { _, _, position, _ ->
            noOnclickListener?.invoke(items[position])
            dismiss()
        }
        setContentView(list)
    }

    private fun items(): List<LanguageBean> {
        if (type == TYPE_GENDER) {
            return listOf(
                LanguageBean(context.getString(R.string.man), "man"),
                LanguageBean(context.getString(R.string.woman), "woman"),
                LanguageBean(context.getString(R.string.soldafen_master_job17), "other"),
            )
        }
        val profile = UserInfoViewModel(context.applicationContext as Application)
        val names = if (type == TYPE_JOB) profile.jobNames else profile.countryNames
        val codes = if (type == TYPE_JOB) profile.jobCodes else profile.countryCodes
        return names.indices.map { LanguageBean(context.getString(names[it]), codes[it].toString()) }
    }

    private companion object {
        const val TYPE_GENDER = 0
        const val TYPE_JOB = 1
    }
}
