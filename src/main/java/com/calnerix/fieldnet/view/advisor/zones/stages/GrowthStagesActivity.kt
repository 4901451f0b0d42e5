/*
 * Shows the growth stages of one zone of a field in a list, with a bottom bar for applying, saving
 * or cancelling date edits. onCreate wires up the recycler view, the apply-changes bar and the
 * toolbar, then starts the presenter with the fieldId and zoneId extras. From then on the
 * presenter drives the screen through the IGrowthStagesView calls, and the bar's IApplyChangesView
 * callbacks are forwarded back to it. Applying or saving sets changesMade, so back navigation then
 * returns RESULT_OK with the field id.
 */
package com.calnerix.fieldnet.view.advisor.zones.stages

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.ButterKnife

import com.f2prateek.dart.InjectExtra
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.field.GrowthStage
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.custom.ApplyChangesView
import com.calnerix.fieldnet.view.custom.IApplyChangesView
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent

import java.io.Serializable
import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_growth_stages.*

class GrowthStagesActivity : BaseActivity(), IGrowthStagesView, IApplyChangesView {

    @Inject
    internal lateinit var presenter: GrowthStagesPresenter

    @Inject
    internal lateinit var adapter: GrowthStagesAdapter

    // Boxed Integer filled from the required fieldId extra. It is unboxed for presenter.start and
    // returned as a Serializable extra on back navigation.
    @InjectExtra
    internal lateinit var fieldId: Integer

    @InjectExtra
    internal lateinit var zoneId: String

    private lateinit var slideUpAnim: Animation
    private lateinit var slideDownAnim: Animation

    // Set by applyChanges and saveChanges and never cleared in this class, so once it is true
    // every later back press finishes with RESULT_OK.
    private var changesMade: Boolean = false

    override fun onBackPressed() {
        // Report applied or saved changes back to the caller
        if (changesMade) {
            val resultIntent = Intent()
            resultIntent.putExtra("ChangesMade", changesMade)
            resultIntent.putExtra("fieldId", fieldId as Serializable)

            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_growth_stages)
        ButterKnife.bind(this)

        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter
        apply_changes.setup(this)

        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down)

        setupToolbar()
        // Called last so that any immediate callback into setDataItems or showApplyChanges finds
        // the adapter, the bar and the animations already set up.
        presenter.start(fieldId.toInt(), zoneId)
    }

    // An empty list shows the empty-state text and hides both headers and the divider. The adapter
    // is given the list in both cases.
    override fun setDataItems(dataItems: List<GrowthStage>) {
        if (dataItems.isEmpty()) {
            tv_empty_state.visibility = View.VISIBLE
            tv_growth_stages_header.visibility = View.GONE
            tv_start_date_header.visibility = View.GONE
            divider.visibility = View.GONE
        } else {
            tv_empty_state.visibility = View.GONE
            tv_growth_stages_header.visibility = View.VISIBLE
            tv_start_date_header.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
        }
        adapter.setItems(dataItems)
    }

    override fun updateItem(growthStage: GrowthStage, position: Int) {
        adapter.updateItem(growthStage, position)
    }

    // The dialog opens on the date held in calendar. Calendar.MONTH and the picker both count
    // months from zero, so the value passes through unchanged. The picked date goes to the
    // presenter with that same calendar and the stage name.
    override fun openDatePicker(calendar: Calendar, growthStage: String) = DatePickerDialog(this,
        DatePickerDialog.OnDateSetListener { _, year, month, day ->
            presenter.onDateChanged(calendar, year, month, day, growthStage)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)).show()

    // Does nothing while the bar is already visible, so repeated calls don't restart the slide-up
    // or reset the padding.
    override fun showApplyChanges() {
        if (apply_changes.visibility != View.VISIBLE) {
            apply_changes.startAnimation(slideUpAnim)
            apply_changes.visibility = View.VISIBLE
            // Height is only known after layout, so defer until then
            if (apply_changes.height == 0) {
                apply_changes.post {
                    setBottomMargin(growth_stages_container, apply_changes.height)
                }
            } else {
                // The bar is already laid out, so its height is used directly as bottom padding;
                // for example, a 56 px bar gives the container 56 px of padding.
                setBottomMargin(growth_stages_container, apply_changes.height)
            }
        }
    }

    // Only acts while the bar is visible. INVISIBLE keeps the bar's space in the layout, and the
    // container's padding is cleared to zero.
    override fun hideApplyChanges() {
        if (apply_changes.visibility == View.VISIBLE) {
            apply_changes.startAnimation(slideDownAnim)
            apply_changes.visibility = View.INVISIBLE
            if (apply_changes.height == 0) {
                apply_changes.post {
                    setBottomMargin(growth_stages_container, 0)
                }
            } else {
                setBottomMargin(growth_stages_container, 0)
            }
        }
    }

    override fun cancelChanges() = presenter.cancelChanges()

    override fun applyChanges() {
        presenter.applyChanges()
        changesMade = true
    }

    override fun saveChanges() {
        presenter.saveChanges()
        changesMade = true
    }

    override fun showSuccess(message: String) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    override fun getModule(): Any = GrowthStagesModule(this)

    override fun getPresenter(): IBasePresenter? = presenter

    private fun setupToolbar() {
        toolbar.title = getString(R.string.growth_stages)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        toolbar.inflateMenu(R.menu.menu_common)
        // Profile opens SettingsActivity and logout calls onLogout with a new LogoutEvent.
        // Returning false reports every item as not consumed.
        toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_profile) {
                startActivity(Intent(this, SettingsActivity::class.java))
            } else if (menuItem.itemId == R.id.action_logout) {
                onLogout(LogoutEvent())
            }
            false
        }
    }

    // Applied as bottom padding so the content stays clear of the apply-changes bar
    private fun setBottomMargin(v: View, margin: Int) {
        // Left, top and right padding are reset to zero, overwriting any padding the view already
        // had.
        v.setPadding(0, 0, 0, margin)
    }
}
