/*
 * Shows colour papers in a two-column grid, either from one of two catalogues picked by radio
 * buttons or filtered by a typed keyword. Tapping an item returns its paper number to the caller.
 * Each data change asks the view model to reload dataList, then notifies the adapter to redraw.
 * Tapping the close image enters search mode, which hides the catalogue switch and starts from an
 * empty result. Tapping the title leaves search mode and reloads whichever catalogue is checked.
 */
package soldafen.nginx.annularlight.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils as g
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.ColorPaperSearchViewModel
import unnamed.ColorDividerDecoration
import unnamed.ColorPaperAdapter
import unnamed.ColorPaperSearchBinding
import unnamed.StatusBarInsets

class ColorPaperSearchActivity : BaseActivity<ColorPaperSearchBinding, ColorPaperSearchViewModel>() {

    companion object {
        /**
         * Result extra key holding the picked paper's number, returned with RESULT_OK.
         */
        const val KEY_COLOR_PAPER_NUMBER = "key_color_paper_number"
    }

    private var mAdapter = ColorPaperAdapter()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_color_paper_search
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        super.initData()
        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.constraintLayout, 10f, App.getInstance().mApplication)
        viewModel.loadDefaultColorPaper()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including clearing the field, and reloads results for the
                // whole current text.
                viewModel.loadKeywordData(s.toString())
                // Text events can arrive before the adapter is attached further down, so notifying
                // is skipped until then.
                if (binding.recyclerView.adapter != null) {
                    mAdapter.notifyDataSetChanged()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.closeImage.setOnClickListener {
            openSearchMode()
        }
        binding.titleText.setOnClickListener {
            closeSearchMode()
            KeyboardUtils.hideSoftInput(this)
        }
        // A catalogue switch reloads at once; any other checked id is ignored.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.firstRadio.id) {
                showLEEColorPaper()
            } else if (checkedId == binding.secondRadio.id) {
                showROSCOColorPaper()
            }
        }

        mAdapter.setDataList(viewModel.dataList)
        // The position indexes viewModel.dataList directly, so the grid rows must follow that
        // list's current order.
        mAdapter.setOnItemClickListener { position ->
            val colorPaper = viewModel.dataList[position]
            val intent = Intent().apply {
                putExtra(KEY_COLOR_PAPER_NUMBER, colorPaper.number)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(ColorDividerDecoration(0, g.dp2px(15f), g.dp2px(9f)))
            adapter = mAdapter
        }
    }

    override fun onPause() {
        super.onPause()
        // Checked first so hideSoftInput runs only while the keyboard is shown.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            // 需要先关闭键盘
            KeyboardUtils.hideSoftInput(this)
        }
    }

    private fun closeSearchMode() {
        binding.radioGroup.visibility = View.VISIBLE
        binding.closeImage.visibility = View.VISIBLE
        binding.searchEditText.visibility = View.GONE
        binding.titleText.visibility = View.GONE

        // Replaces the search results with the checked catalogue; with no radio checked, the
        // search results stay.
        if (binding.radioGroup.checkedRadioButtonId == binding.firstRadio.id) {
            showLEEColorPaper()
        } else if (binding.radioGroup.checkedRadioButtonId == binding.secondRadio.id) {
            showROSCOColorPaper()
        }
    }

    private fun openSearchMode() {
        binding.radioGroup.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the close image's space, so the views around it do not
        // shift.
        binding.closeImage.visibility = View.INVISIBLE
        binding.searchEditText.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE

        // Search mode starts from an empty result until text is typed.
        showEmpty()
        // The keyboard is opened only if it is not already showing.
        if (!KeyboardUtils.isSoftInputVisible(this@ColorPaperSearchActivity)) {
            KeyboardUtils.showSoftInput(binding.searchEditText)
        }
    }

    private fun showEmpty() {
        viewModel.loadEmptyKeyword()
        if (binding.recyclerView.adapter != null) {
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun showLEEColorPaper() {
        viewModel.loadLEEColorPaper()
        if (binding.recyclerView.adapter != null) {
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun showROSCOColorPaper() {
        viewModel.loadROSCOColorPaper()
        if (binding.recyclerView.adapter != null) {
            mAdapter.notifyDataSetChanged()
        }
    }
}
