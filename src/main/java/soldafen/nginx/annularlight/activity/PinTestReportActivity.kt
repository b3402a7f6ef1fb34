/*
 * Shows a list of pin test results passed in the launch intent, in reverse of the order they
 * arrive. The root view is padded by the system-bar insets. The RecyclerView gets a vertical
 * LinearLayoutManager and a lazily created adapter fed with that list, and the back image closes
 * the page.
 */
package soldafen.nginx.annularlight.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import soldafen.nginx.annularlight.entity.PinTestBean
import unnamed.PinTestReportAdapter
import unnamed.ViewDataBindingBase2
import unnamed.onClick

class PinTestReportActivity : AppCompatActivity() {
    private lateinit var binding: ViewDataBindingBase2
    private var pinTestList: ArrayList<PinTestBean> = arrayListOf()
    private val mAdapter by lazy { PinTestReportAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewDataBindingBase2.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system-bar insets so the content stays clear of the status and
        // navigation bars; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // With no extras the list stays empty; extras without "pin_test_list_data" make the !!
        // throw.
        intent.extras?.also {
            // reverse works in place, so items received as [A, B, C] are shown as C, B, A.
            pinTestList = it.getParcelableArrayList<PinTestBean>("pin_test_list_data")!!.also { list ->
                list.reverse()
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PinTestReportActivity)
            adapter = mAdapter
        }
        mAdapter.setList(pinTestList)
        binding.backImage.onClick {
            finish()
        }

    }

    companion object
}
