/*
 * Settings menu of a 700-series machine, opened from the machine's dashboard. It lists the
 * 700-series settings screens, the general settings and the load control schedule, and opens the
 * one tapped with the machine's id (and, for load control, its dashboard). It holds no state of
 * its own, so it needs no presenter.
 */
package com.calnerix.fieldnet.view.equipment.settings.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.utils.unwrapParcelableExtra
import com.calnerix.fieldnet.view.equipment.settings.load.EquipmentLoadControlActivity
import com.calnerix.fieldnet.view.equipment.settings.series500700.EquipmentSettings500700Activity

import org.parceler.Parcels

class EquipmentLaunchScreenActivity : AppCompatActivity() {

    val equipmentId: Int by lazy { intent.getIntExtra(KEY_EQUIPMENT_ID, 0) }

    val dashboard: Dashboard by lazy { intent.unwrapParcelableExtra<Dashboard>(KEY_DASHBOARD) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_equipment_launch_screen)

        findViewById<Toolbar>(R.id.toolbar).apply {
            title = dashboard.equipmentName ?: getString(R.string.equipment_settings)
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { onBackPressed() }
        }
        findViewById<View>(R.id.item_equipment_settings).setOnClickListener {
            startActivity(EquipmentSettings500700Activity.newInstance(this, equipmentId))
        }
        findViewById<View>(R.id.item_load_control).setOnClickListener {
            startActivity(EquipmentLoadControlActivity.newInstance(this, equipmentId, dashboard))
        }
    }

    companion object {
        private const val KEY_EQUIPMENT_ID = "KEY_EQUIPMENT_ID"
        private const val KEY_DASHBOARD = "KEY_DASHBOARD"

        fun newInstance(context: Context, equipmentId: Int, dashboard: Dashboard): Intent =
                Intent(context, EquipmentLaunchScreenActivity::class.java)
                        .putExtra(KEY_EQUIPMENT_ID, equipmentId)
                        .putExtra(KEY_DASHBOARD, Parcels.wrap(dashboard))
    }
}
