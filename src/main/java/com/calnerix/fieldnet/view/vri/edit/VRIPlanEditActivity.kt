/*
 * Hosts editing of one VRI plan: a map graphic and a polygon list built from GeoJSON, with user
 * actions handed to the injected presenter. onCreate wires the apply-changes bar, map and grouping
 * switch, then calls presenter.start, after which the presenter drives the view through the bind
 * and update callbacks. toEditPolygonScreen opens an editor for result under request code 109,
 * whose returned type and depth go to presenter.updateFeatures. The apply-changes bar slides in
 * and out while the scroll view's bottom padding tracks its height.
 */
package com.calnerix.fieldnet.view.vri.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import com.f2prateek.dart.InjectExtra
import com.google.android.gms.maps.MapView
import com.google.gson.JsonObject
import com.google.maps.android.data.geojson.GeoJsonFeature
import com.calnerix.fieldnet.Henson
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.UnitOfMeasure
import com.calnerix.fieldnet.utils.DashboardUtil
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.custom.IApplyChangesView
import com.calnerix.fieldnet.view.custom.vri.PlanEditPolygonItem
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_vriplanedit.*

import org.json.JSONException
import org.json.JSONObject

public class VRIPlanEditActivity : BaseActivity(), IVRIPlanEditView, IApplyChangesView {

    /**
     * Filled by the extra injector, which throws if the intent lacks it; it is boxed, hence the
     * toInt() at presenter.start.
     */
    @InjectExtra
    internal lateinit var equipmentId: Integer

    @InjectExtra
    internal lateinit var planName: String

    @Inject
    internal lateinit var presenter: VRIPlanEditPresenter

    private lateinit var slideUpAnim: Animation
    private lateinit var slideDownAnim: Animation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPageHit("VRIPlanEdit")
        // Must come before every synthetic view reference below, since those resolve against this
        // layout.
        setContentView(R.layout.activity_vriplanedit)

        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down)

        apply_changes.setup(this)
        apply_changes.toggleSaveApply(false)

        // The map graphic gets the saved state, since the embedded MapView needs its lifecycle
        // forwarded.
        vri_map_graphic.setup(savedInstanceState)
        sw_group_polygons.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.groupPolygons(isChecked)
        }
        setupToolbar()
        // Needs presenter, equipmentId and planName already injected; any unset lateinit field
        // throws UninitializedPropertyAccessException here.
        presenter.start(equipmentId.toInt(), planName)
    }

    override fun onDestroy() {
        // Forwards destroy to the embedded MapView, found by id inside the map graphic, before the
        // activity itself tears down.
        vri_map_graphic.findViewById<MapView>(R.id.map_view).onDestroy()
        super.onDestroy()
    }

    override fun getModule(): Any {
        return VRIPlanEditModule(this)
    }

    override fun getPresenter(): IBasePresenter? {
        return presenter
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Handles only the polygon editor result: request code 109 matches toEditPolygonScreen,
        // and cancelled results are ignored.
        if (requestCode != 109 ||resultCode != Activity.RESULT_OK) {
            return
        }

        // An OK result that carries no intent throws NullPointerException rather than being
        // skipped.
        data ?: throw NullPointerException()

        val typeChanged = data.getBooleanExtra("type_changed", false)
        val type = data.getStringExtra("type")
        val depthChanged = data.getBooleanExtra("depth_changed", false)
        // Absent extras default to false, false and 0.0, and getStringExtra gives null for a
        // missing type.
        val depth = data.getDoubleExtra("depth", 0.0)

        presenter.updateFeatures(typeChanged, type, depthChanged, depth)

    }

    override fun success(message: String) {
        //nothing
    }

    override fun showSuccess(message: String) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    override fun applyChanges() {
        //Nothing
    }

    override fun showApplyChanges() {
        if (apply_changes.visibility != View.VISIBLE) {
            apply_changes.startAnimation(slideUpAnim)
            apply_changes.visibility = View.VISIBLE

            //Height is only known once the view has been laid out
            if (apply_changes.height == 0) {
                apply_changes.post {
                    setBottomMargin(scroll_view, apply_changes.height)
                    scroll_view.smoothScrollBy(0, apply_changes.height)
                }
            } else {
                setBottomMargin(scroll_view, apply_changes.height)
                scroll_view.smoothScrollBy(0, apply_changes.height)
            }
        }
    }

    override fun hideApplyChanges() {
        if (apply_changes.visibility == View.VISIBLE) {
            apply_changes.startAnimation(slideDownAnim)
            // INVISIBLE keeps the bar in layout, so its height stays measured for the reverse
            // scroll below.
            apply_changes.visibility = View.INVISIBLE

            //Height is only known once the view has been laid out
            if (apply_changes.height == 0) {
                apply_changes.post {
                    setBottomMargin(scroll_view, 0)
                    // Padding is removed first, then the view scrolls back up by the bar's height.
                    scroll_view.smoothScrollBy(0, -apply_changes.height)
                }
            } else {
                setBottomMargin(scroll_view, 0)
                scroll_view.smoothScrollBy(0, -apply_changes.height)
            }
        }
    }

    override fun showEmptyState() {
        scroll_view.visibility = View.GONE
        tv_empty_state.visibility = View.VISIBLE
    }

    override fun bindGradient(showPercent: Boolean, maxDepth: Double?, precision: Int, uom: String) {
        vri_gradient_view.setup(showPercent, maxDepth, precision, uom)
    }

    @Throws(JSONException::class)
    override fun bindData(geoJson: JSONObject) {
        // Throws JSONException when features is missing; an empty array shows the empty state
        // instead of the map.
        if (geoJson.getJSONArray("features").length() > 0) {
            tv_empty_state.visibility = View.GONE
            vri_map_graphic.bindData(geoJson, presenter)

            // The label and the icon are both resolved from the same properties.plan_type string.
            tv_plan_type_value.setText(DashboardUtil.getPlanTypeStringId(this,
                    geoJson.getJSONObject(
                            "properties").getString("plan_type")))
            iv_plan_type_value.setImageResource(DashboardUtil.getPlanTypeResId(this,
                    geoJson.getJSONObject(
                            "properties").getString("plan_type")))
            sw_group_polygons.isEnabled = true
        } else {
            showEmptyState()
        }
    }


    override fun bindPolygonList(features: List<GeoJsonFeature>, showPercent: Boolean) {
        // Clearing first keeps child index equal to feature index, which setListItemSelected
        // relies on.
        polygon_list_container.removeAllViews()
        vri_map_graphic.deselectAll()
        val size = features.size
        for (i in 0..size-1) {
            val polygonItem = PlanEditPolygonItem(this)
            val geoJsonPolygon = features.get(i)

            // Each item receives its feature position i along with the presenter.
            polygonItem.setup(geoJsonPolygon, i, showPercent, presenter)
            polygon_list_container.addView(polygonItem)
        }

    }

    override fun updatePolygon(index: Int, feature: GeoJsonFeature) {
        vri_map_graphic.updatePolygon(index, feature)
    }

    override fun updateMaxDepth(depth: JsonObject) {
        // The depth object must carry a numeric value member; its double becomes the map's new
        // maximum.
        vri_map_graphic.updateMaxDepth(depth.get("value").asDouble)
    }

    override fun setListItemSelected(index: Int, isSelected: Boolean) {
        // The index must address an existing list child; an out-of-range index yields null and the
        // cast throws.
        val item = polygon_list_container.getChildAt(index) as PlanEditPolygonItem
        item.setSelected(isSelected)
    }

    override fun setMapPolygonSelected(index: Int, isSelected: Boolean) {
        vri_map_graphic.setPolygonSelected(index, isSelected)
    }

    override fun cancelChanges() {
        presenter.cancelChanges()
    }

    override fun saveChanges() {
        presenter.saveChanges()
    }

    override fun toEditPolygonScreen(depthUom: UnitOfMeasure?, depthPercent: String?, maxDepth: Double, type: String, name: String) {
        // Request code 109 here is the one onActivityResult accepts; name, type, depth unit and
        // depth percent travel as extras.
        startActivityForResult(Henson.with(this)
                .gotoVRIPolygonActivity()
                .name(name)
                .type(type)
                .applicationDepth(depthUom)
                .applicationPercent(depthPercent)
                .build(), 109)
    }

    private fun setupToolbar() {
        toolbar.title = planName
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener(VRIPlanEditActivitySetupToolbarClosure(this))
        toolbar.inflateMenu(R.menu.menu_common)
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_profile -> startActivity(Intent(this, SettingsActivity::class.java))
                R.id.action_logout -> onLogout(LogoutEvent())
            }
            // Returning false reports every menu click as unhandled, even after acting on it.
            false
        }
    }

    private fun setBottomMargin(v: View, margin: Int) {
        // Writes bottom padding rather than a margin, and zeroes left, top and right padding on
        // each call.
        v.setPadding(0, 0, 0, margin)
    }

    // Gives the toolbar navigation listener access to the inherited back handling
    internal fun superOnBackPressed() {
        super.onBackPressed()
    }
}
