/*
 * Shows the VRI plans for one piece of equipment and returns the tapped plan to the caller as an
 * activity result. The extras equipmentId, equipmentName, showDisabled and planName are copied in
 * by SelectVRIPlanActivity$$ExtraInjector, and the presenter and adapter are filled by
 * SelectVRIPlanActivity$$InjectAdapter. The presenter loads the plans and calls back through
 * ISelectVRIPlan into setDataItems, onPlanSelected, toEditPlan and showSuccess.
 */
package com.calnerix.fieldnet.view.vri.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.ButterKnife

import com.calnerix.fieldnet.Henson
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.vri.VRIPlan
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent

import javax.inject.Inject

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.activity_vriplanlist.*

import org.parceler.Parcels

class SelectVRIPlanActivity : BaseActivity(), ISelectVRIPlan {

    @Inject
    internal lateinit var presenter: SelectVRIPlanPresenter

    @Inject
    internal lateinit var adapter: SelectVRIPlanAdapter

    /**
     * Required extra. SelectVRIPlanActivity$$ExtraInjector assigns it and throws if the caller did
     * not supply it.
     */
    internal lateinit var equipmentId: Integer

    internal lateinit var equipmentName: String

    /**
     * Optional extra. It stays false when the caller leaves it out, and onCreate passes it to the
     * presenter.
     */
    @JvmField
    var showDisabled: Boolean? = false

    /**
     * Optional extra. The adapter marks the row whose plan has this name as selected; see
     * SelectVRIPlanAdapter.onBindViewHolder for the special value.
     */
    @JvmField
    var planName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vriplanlist)
        ButterKnife.bind(this)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        recycler_view.adapter = adapter
        setupToolbar()
        // The presenter starts only after the adapter is attached, so any items it hands back
        // through setDataItems reach a list that is already wired up.
        presenter.start(equipmentId.toInt(), showDisabled!!)
    }

    override fun setDataItems(dataItems: List<VRIPlan>) {
        // The empty-state text shows only for an empty list. The list still goes to the adapter,
        // so old rows are cleared.
        tv_empty_state.visibility = if (dataItems.isEmpty()) View.VISIBLE else View.GONE
        adapter.setItems(dataItems, planName)
    }

    override fun onPlanSelected(plan: VRIPlan) {
        val result = Intent()
        // The plan is wrapped with Parceler under the key "selected_plan", so the caller must
        // unwrap it with Parcels.unwrap using the same key.
        result.putExtra("selected_plan", Parcels.wrap(plan))
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun toEditPlan(plan: VRIPlan) {
        val intent = Henson.with(this).gotoVRIPlanEditActivity()
        // Opens the plan editor for the same equipment with the plan's name. Unlike
        // onPlanSelected, this activity stays open.
        startActivity(intent.equipmentId(equipmentId.toInt()).planName(plan.name).build())
    }

    override fun showSuccess(message: String) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    override fun getModule(): Any {
        return SelectVRIPlanModule(this)
    }

    override fun getPresenter(): IBasePresenter? {
        return presenter
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.select_plan)
        toolbar.subtitle = equipmentName
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { _ ->
            onBackPressed()
        }
        toolbar.inflateMenu(R.menu.menu_common)
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_profile -> {
                    val profileIntent = Intent(this, SettingsActivity::class.java)
                    startActivity(profileIntent)
                }
                R.id.action_logout -> {
                    onLogout(LogoutEvent())
                }
            }
            // Returning false tells the toolbar the click was not consumed; the matching action
            // has already run.
            false
        }
    }
}
