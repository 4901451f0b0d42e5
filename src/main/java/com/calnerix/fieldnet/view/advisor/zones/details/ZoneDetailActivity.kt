/*
 * Shows the details of one crop zone. On creation it builds the toolbar from the zone name, asks
 * the presenter to start with the field id and crop zone, and wires two buttons. The presenter
 * then calls back into the bind methods to fill text views, into success to show a toast and into
 * toGrowthStages to navigate. zoneName, cropZone and fieldId are lateinit and are filled from
 * intent extras by the ExtraInjector in this package. They must be set before onCreate reads them,
 * or Kotlin throws UninitializedPropertyAccessException.
 */
package com.calnerix.fieldnet.view.advisor.zones.details

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import butterknife.ButterKnife

import com.calnerix.fieldnet.Henson
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent

import javax.inject.Inject

class ZoneDetailActivity : BaseActivity(), IZoneDetailView {

    /**
     * Binds this activity into a new module, so the object graph supplies it wherever
     * IZoneDetailView is requested.
     */
    override fun getModule(): Any {
        return ZoneDetailModule(this)
    }

    override fun getPresenter(): IBasePresenter? {
        return this.presenter
    }

    /**
     * Assigned by the inject adapter's injectMembers from the graph; getPresenter hands this same
     * instance back.
     */
    @Inject
    internal lateinit var presenter: ZoneDetailPresenter

    internal lateinit var zoneName: String

    internal lateinit var cropZone: String

    /**
     * Boxed Integer because the extra injector casts the extra to Integer; call sites convert it
     * with toInt().
     */
    internal lateinit var fieldId: Integer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sendPageHit("ZoneDetail")
        setContentView(R.layout.activity_zone_detail)

        ButterKnife.bind(this)

        setupToolbar()

        // Needs the extras and the injected presenter already set, and runs after the layout and
        // toolbar exist so callbacks can find their views.
        this.presenter.start(this.fieldId.toInt(), cropZone)

        setupOnClickListeners()
    }

    override fun success(message: String) {
        Toast.makeText(this.app, message, Toast.LENGTH_SHORT).show()
    }

    //region View methods
    override fun bindCropHeader(header: String) {
        val tvCropHeader: TextView = findViewById(R.id.tv_crop_header)
        tvCropHeader.text = header
    }

    override fun bindCropData(cropType: String, brand: String, hybrid: String, plantDate: String) {
        val tvCropType: TextView = findViewById(R.id.tv_crop_type_value)
        tvCropType.text = cropType

        val tvCropBrand: TextView = findViewById(R.id.tv_brand_value)
        tvCropBrand.text = brand

        val tvCropHybrid: TextView = findViewById(R.id.tv_hybrid_value)
        tvCropHybrid.text = hybrid

        val tvCropPlantDate: TextView = findViewById(R.id.tv_planting_date_value)
        tvCropPlantDate.text = plantDate
    }

    override fun bindOtherData(growingDays: String, gdus: String, growthStage: String, potentialLoss: String, forecastedLoss: String) {
        // These values are not shown on this screen.
    }

    override fun toGrowthStages(fieldId: Int, zoneId: String) {
        startActivity(Henson
                .with(this)
                .gotoGrowthStagesActivity()
                .fieldId(fieldId)
                .zoneId(zoneId)
                .build())
    }
    //endregion

    private fun setupOnClickListeners() {

        val btnAddMeasurement: Button = findViewById(R.id.btn_add_measurement)

        // Opens the available water screen directly with this zone's crop zone and field id,
        // without going through the presenter.
        btnAddMeasurement.setOnClickListener {
            startActivity(Henson.with(this).gotoAvailableWaterActivity().cropZone(cropZone).fieldId(fieldId.toInt()).build())
        }

        val btnGrowthStages: Button = findViewById(R.id.btn_growth_stages)

        btnGrowthStages.setOnClickListener {
            // Navigation here is left to the presenter; toGrowthStages is the view callback that
            // opens that screen.
            this.presenter.onGrowthStageClick()
        }
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.title = this.zoneName
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.inflateMenu(R.menu.menu_common)
        toolbar.setOnMenuItemClickListener { menuItem ->
            when {
                menuItem.itemId == R.id.action_profile ->
                    startActivity(Intent(this, SettingsActivity::class.java))
                menuItem.itemId == R.id.action_logout ->
                    onLogout(LogoutEvent())
            }
            // Returns false for every item, so the click is reported as not consumed even after
            // profile or logout has been handled.
            false
        }
    }
}
