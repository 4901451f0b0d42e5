/*
 * Loads one VRI plan's GeoJSON through the service, takes the results from sticky EventBus events,
 * and lets the user change each polygon's type and its application depth or percent before saving
 * the plan back. The original features and an edited deep copy of them are kept side by side, so
 * the apply button can be shown only when they differ, and cancel can restore the originals. An
 * optional grouped view treats all features that share a non-blank name as one list row, so that
 * row's edits reach every member. The features must be handed in through passFeatureList before
 * any selection or edit call, because those calls index into the lists it fills. maxDepth is a
 * working copy of the plan's max_depth; it is recomputed on depth edits and written into the saved
 * plan.
 */
package com.calnerix.fieldnet.view.vri.edit

import com.google.gson.JsonObject
import com.google.maps.android.data.geojson.GeoJsonFeature
import com.calnerix.fieldnet.FieldNetApplication
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.UnitOfMeasure
import com.calnerix.fieldnet.data.model.event.ApplyVRIPlanEvent
import com.calnerix.fieldnet.data.model.event.GetVRIPlanInfoEvent
import com.calnerix.fieldnet.data.model.event.SyncVRIEvent
import com.calnerix.fieldnet.data.service.VRIService
import com.calnerix.fieldnet.view.BasePresenter
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * As a singleton it keeps its plan and lists between calls to start, so a plan already loaded is
 * not fetched again.
 */
@Singleton
class VRIPlanEditPresenter @Inject constructor(private val view: IVRIPlanEditView, private val service: VRIService) : BasePresenter() {

    /**
     * Holds copies of the features whose property maps are separate from featureList, so edits
     * made here leave the originals as the baseline for comparing and cancelling.
     */
    private var editedFeatureList: MutableList<GeoJsonFeature> = arrayListOf()
    /**
     * Holds one entry per distinct non-blank name plus every unnamed feature; the entries are the
     * same objects as in editedFeatureList, not further copies.
     */
    private var groupedFeatureList : MutableList<GeoJsonFeature> = arrayListOf()
    private var featureList: MutableList<GeoJsonFeature> = arrayListOf()
    /**
     * Keys are positions in featureList and editedFeatureList, filled by onEditPolygonClicked and
     * read by updateFeatures.
     */
    private val selectedFeatures: HashMap<Int, GeoJsonFeature> = HashMap()
    private var geoJson: JsonObject? = null
    private lateinit var planName: String
    private var equipmentId: Int = 0
    private var planType: String? = null
    private var showPercent: Boolean = false
    private var maxDepth: JsonObject? = null
    private var groupPolygons: Boolean = false
    /**
     * Holds -1 when nothing is selected.
     */
    private var selectedIndex: Int = -1

    fun start(equipmentId: Int, planName: String) {

        this.equipmentId = equipmentId
        this.planName = planName

        // The reply arrives asynchronously in onGetVRIPlanEvent, which hides the progress again.
        if (geoJson == null) {
            view.showProgress()
            service.getVRIPlanInfo(equipmentId, planName)
        }
    }

    fun passFeatureList(features: List<GeoJsonFeature>) {

        featureList.clear()
        groupedFeatureList.clear()
        editedFeatureList.clear()

        // Both lists first hold the same feature objects; copyFeatureList then replaces each slot
        // of editedFeatureList with a copy so that setProperty on it cannot alter featureList.
        featureList = features.toMutableList()
        editedFeatureList = features.toMutableList()
        copyFeatureList(featureList, editedFeatureList)
        // Records names already seen so only the first feature of each name represents its group;
        // for names A, blank, A, B the grouped list gets features 0, 1 and 3.
        val tempList: MutableList<String?> = mutableListOf()
        editedFeatureList.forEach {
            if (it.getProperty("name").isNullOrBlank()) {
                groupedFeatureList.add(it)
            } else {
                if (!tempList.contains(it.getProperty("name"))) {
                    tempList.add(it.getProperty("name"))
                    groupedFeatureList.add(it)
                }
            }
        }

        bindDataToList()
    }

    /**
     * Changes every selected feature, then finds the grouped entry with the same name (or the same
     * temp_id when unnamed) and has the view redraw that polygon.
     */
    fun updateFeatures(typeChanged: Boolean, type: String?, depthChanged: Boolean, depth: Double?) {

        if (typeChanged) {
            selectedFeatures.forEach {
                editedFeatureList[it.key].setProperty("type", type)
                groupedFeatureList.forEach { item ->
                    if ((!editedFeatureList[it.key].getProperty("name").isNullOrBlank()
                            && editedFeatureList[it.key].getProperty("name") == item.getProperty("name"))
                        || editedFeatureList[it.key].getProperty("temp_id") ==  item.getProperty("temp_id")) {
                        item.setProperty("type", type)
                        view.updatePolygon(it.key, item)
                    }
                }
            }
        }

        if (depthChanged) {
            selectedFeatures.forEach {

                if (showPercent) {
                    // set new percent value in edited list
                    editedFeatureList[it.key].setProperty("application_percent", depth.toString())

                    // set new percent value in grouped list
                    groupedFeatureList.forEach { item ->
                        if ((!editedFeatureList[it.key].getProperty("name").isNullOrBlank()
                                && editedFeatureList[it.key].getProperty("name") == item.getProperty("name"))
                            || editedFeatureList[it.key].getProperty("temp_id") ==  item.getProperty("temp_id")) {
                            item.setProperty("application_percent", depth.toString())
                            view.updatePolygon(it.key, item)
                        }
                    }
                } else {
                    // application_depth is stored as JSON text, so it is parsed, given the new
                    // value as a string and serialized again; for example {"value":1.5} with depth
                    // 2.0 becomes {"value":"2.0"}.
                    val appDepth = JSONObject(editedFeatureList[it.key].getProperty("application_depth"))
                    appDepth.put("value", depth.toString())

                    // set new depth value in edited list
                    editedFeatureList[it.key].setProperty("application_depth", appDepth.toString())

                    // set new depth value in grouped list
                    groupedFeatureList.forEach { item ->
                        if ((!editedFeatureList[it.key].getProperty("name").isNullOrBlank()
                                && editedFeatureList[it.key].getProperty("name") == item.getProperty("name"))
                            || editedFeatureList[it.key].getProperty("temp_id") ==  item.getProperty("temp_id")) {
                            item.setProperty("application_depth", appDepth.toString())
                            view.updatePolygon(it.key, item)
                        }
                    }
                }
            }
        }

        // Percent plans have no depth gradient; for depth plans the view and gradient are
        // refreshed only when the stored maximum is null or differs from the recomputed one.
        if (!showPercent) {
            // check if max changed
            val newMax = recalculateMaxDepth()
            if (maxDepth!!["value"].isJsonNull || newMax != maxDepth!!["value"].asDouble) {
                maxDepth!!.addProperty("value", newMax)
                view.updateMaxDepth(maxDepth!!)
                setupGradient()
            }
        }

        // The list is bound again, the stored selection is applied to it once more, and the apply
        // button is updated to reflect the edit.
        bindDataToList()
        setMapPolygonSelection(selectedIndex)
        toggleApplyChanges()
    }

    /**
     * The index points into featureList; a negative index clears every map polygon and list row.
     */
    fun setMapPolygonSelection(index: Int) {
        selectedIndex = index
        // When grouping, every polygon that shares the chosen feature's name is highlighted, or
        // only the one with the same temp_id when the name is blank, along with the matching list
        // row.
        if (groupPolygons) {
            for (i in 0 until featureList.size) {
                if (index < 0) {
                    view.setMapPolygonSelected(i, false)
                } else {
                    if (featureList[index].getProperty("name").isNullOrBlank()) {
                        view.setMapPolygonSelected(i, index >= 0 && featureList[i].getProperty("temp_id") == featureList[index].getProperty("temp_id"))
                    } else {
                        view.setMapPolygonSelected(i, index >= 0 && featureList[i].getProperty("name") == featureList[index].getProperty("name"))
                    }
                }
            }

            for (i in 0 until groupedFeatureList.size) {
                if (index < 0) {
                    view.setListItemSelected(i, false)
                } else {
                    if (featureList[index].getProperty("name").isNullOrBlank()) {
                        view.setListItemSelected(i, index >= 0 &&
                                groupedFeatureList[i].getProperty("temp_id") == featureList[index].getProperty("temp_id"))
                    } else {
                        view.setListItemSelected(i, index >= 0 &&
                                groupedFeatureList[i].getProperty("name") == featureList[index].getProperty("name"))
                    }
                }
            }
        } else {
            // Without grouping, list rows and polygons line up one to one by index.
            for (i in 0 until featureList.size) {
                view.setMapPolygonSelected(i, i == index)
                view.setListItemSelected(i, i == index)
            }
        }
    }

    /**
     * When grouping, the index points into groupedFeatureList and spreads to all polygons of that
     * row's group; otherwise it is a featureList index.
     */
    fun setListItemSelection(index: Int) {
        selectedIndex = index
        if (groupPolygons) {
            for (i in 0 until featureList.size) {
                if (groupedFeatureList[index].getProperty("name").isNullOrBlank()) {
                    view.setMapPolygonSelected(i, groupedFeatureList[index].getProperty("temp_id") == featureList[i].getProperty("temp_id"))
                } else {
                    view.setMapPolygonSelected(i, groupedFeatureList[index].getProperty("name") == featureList[i].getProperty("name"))
                }
            }

            for (i in 0 until groupedFeatureList.size) {
                view.setListItemSelected(i, i == index)
            }
        } else {
            for (i in 0 until featureList.size) {
                view.setMapPolygonSelected(i, i == index)
                view.setListItemSelected(i, i == index)
            }
        }
    }

    /**
     * When grouping a named feature, every feature with that name is selected, so a later
     * updateFeatures edits the whole group.
     */
    fun onEditPolygonClicked(index: Int, depthUom: UnitOfMeasure?, depthPercent: String?, feature: GeoJsonFeature) {
        selectedFeatures.clear()
        selectedIndex = index

        if (groupPolygons) {
            if (!feature.getProperty("name").isNullOrBlank()) {
                for (i in featureList.indices) {
                    if (featureList[i].getProperty("name") == feature.getProperty("name")) {
                        selectedFeatures[i] = featureList[i]
                    }
                }
            } else {
                selectedFeatures[index] = feature
            }
        } else {
            selectedFeatures[index] = feature
        }
        // Reads the maximum from the plan as loaded, not from the working maxDepth, and uses 0.0
        // when it is null.
        val maxDepthValue = geoJson!!.getAsJsonObject("properties").getAsJsonObject("max_depth")["value"]
        val max : Double = if (maxDepthValue.isJsonNull) {
            0.0
        } else {
            maxDepthValue.asDouble
        }

        view.toEditPolygonScreen(depthUom, depthPercent, max, feature.getProperty("type"), feature.getProperty("name"))
    }

    /**
     * Only rebinds the list; the current selection is left alone.
     */
    fun groupPolygons(isChecked: Boolean) {
        this.groupPolygons = isChecked
        bindDataToList()
    }

    fun cancelChanges() {

        // Fresh copies replace the edited features, and the view is rebound from the unchanged
        // plan JSON.
        copyFeatureList(featureList, editedFeatureList)
        maxDepth = geoJson!!.getAsJsonObject("properties").getAsJsonObject("max_depth").deepCopy()

        view.bindData(JSONObject(geoJson!!.toString()))
        setupGradient()

        toggleApplyChanges()
    }

    /**
     * Works on a deep copy so the held plan remains the unedited baseline.
     */
    fun saveChanges() {

        val finalGeoJson = geoJson!!.deepCopy()
        val featuresArray = finalGeoJson.getAsJsonArray("features")
        featuresArray.forEachIndexed { index, element ->
            val feature = element.asJsonObject.getAsJsonObject("properties")
            editedFeatureList.forEach {
                // Each edited feature is matched to its JSON feature through temp_id, which holds
                // the feature's position in the array.
                if (feature["temp_id"].asInt == it.getProperty("temp_id").toInt()) {
                    feature.addProperty("application_percent", it.getProperty("application_percent").toDouble())

                    feature.addProperty("type", it.getProperty("type"))

                    // The depth value goes back as a number, falling back to 0.0 when the stored
                    // text has no numeric value.
                    feature["application_depth"].asJsonObject.addProperty("value", JSONObject(it.getProperty("application_depth")).optDouble("value", 0.0))
                    println(feature.toString())
                }
            }
            // temp_id exists only within this presenter and is removed before the plan is sent.
            feature.remove("temp_id")
            val polygonElement = featuresArray[index]
            polygonElement.asJsonObject.add("properties", feature)
        }

        finalGeoJson.add("features", featuresArray)
        // A copy is made so that the object already passed to the view through updateMaxDepth does
        // not change; the value is then passed through org.json, which yields 0.0 when it can't be
        // read as a number.
        maxDepth = maxDepth!!.deepCopy()
        maxDepth!!.addProperty("value", JSONObject(maxDepth.toString()).optDouble("value", 0.0))
        finalGeoJson.getAsJsonObject("properties").add("max_depth", maxDepth)

        view.showProgress(FieldNetApplication.get().getString(R.string.updating))
        // The reply is delivered to onApplyVRIPlanEvent.
        service.savePlanEdit(equipmentId, planName, finalGeoJson)
    }

    @Subscribe(sticky = true)
    fun onGetVRIPlanEvent(event: GetVRIPlanInfoEvent) {
        // The sticky event is removed so it is not delivered again when the presenter registers
        // later.
        EventBus.getDefault().removeStickyEvent(event::class.java)
        view.hideProgress()

        if (!isError(event, view, false)) {
            geoJson = event.geoJson
            if (geoJson!!.has("bbox")) {
                geoJson!!.remove("bbox")
            }

            planType = geoJson!!.getAsJsonObject("properties")["plan_type"].asString
            // Any plan type other than these two is edited in percent instead of depth.
            showPercent = planType != "FullVRI" && planType != "VRIIgnoreFlowRates"

            // The ids must be set before the JSON reaches the view, so the features built from it
            // carry temp_id.
            setTempPolygonIds()
            // maxDepth has to be set before setupGradient, which reads it.
            maxDepth = geoJson!!.getAsJsonObject("properties").getAsJsonObject("max_depth").deepCopy()
            view.bindData(JSONObject(geoJson!!.toString()))
            setupGradient()

        } else {
            view.showEmptyState()
        }
    }

    @Subscribe(sticky = true)
    fun onApplyVRIPlanEvent(event: ApplyVRIPlanEvent) {
        EventBus.getDefault().removeStickyEvent(event::class.java)

        if (!isError(event, view, false)) {
            geoJson = event.geoJson
            if (geoJson!!.has("bbox")) {
                geoJson!!.remove("bbox")
            }

            planType = geoJson!!.getAsJsonObject("properties")["plan_type"].asString
            showPercent = planType != "FullVRI" && planType != "VRIIgnoreFlowRates"

            setTempPolygonIds()
            maxDepth = geoJson!!.getAsJsonObject("properties").getAsJsonObject("max_depth").deepCopy()
            view.bindData(JSONObject(geoJson!!.toString()))
            setupGradient()
            toggleApplyChanges()
            service.syncVRI(equipmentId)

        } else {
            view.hideProgress()
        }
    }

    @Subscribe(sticky = true)
    fun onSyncVRIEvent(event: SyncVRIEvent) {
        EventBus.getDefault().removeStickyEvent(event::class.java)
        view.hideProgress()

        if (!isError(event, view, false)) {
            toggleApplyChanges()
        }
    }

    private fun bindDataToList() {
        if (groupPolygons) {
            view.bindPolygonList(groupedFeatureList, showPercent)
        } else {
            view.bindPolygonList(editedFeatureList, showPercent)
        }
    }

    /**
     * Each feature's temp_id is set to its index in the features array.
     */
    private fun setTempPolygonIds() {
        val featuresArray = geoJson!!.getAsJsonArray("features")
        featuresArray.forEachIndexed { index, element ->
            val feature = element.asJsonObject.getAsJsonObject("properties")
            feature.addProperty("temp_id", index)
        }
    }

    /**
     * targetList must already hold at least as many entries as listToCopy, since slots are
     * replaced by index rather than added; geometry, id and bounding box are shared, and only the
     * property map is new.
     */
    private fun copyFeatureList (listToCopy: MutableList<GeoJsonFeature>, targetList: MutableList<GeoJsonFeature>) {
        for (i in 0 until listToCopy.size) {
            // create new property hashmap.
            val newPropertyList: HashMap<String, String?> = HashMap()

            val propertyList = listToCopy[i].propertyKeys.toList()
            for (k in 0 until propertyList.size) {
                newPropertyList[propertyList[k]] = listToCopy[i].getProperty(propertyList[k])
            }

            // create a new Feature
            targetList[i] = GeoJsonFeature(listToCopy[i].geometry, listToCopy[i].id, newPropertyList, listToCopy[i].boundingBox)
        }
    }

    /**
     * Compares the two lists position by position, so they must be the same length; a depth that
     * can't be read counts as -1.0 on both sides.
     */
    private fun toggleApplyChanges() {
        var showButton = false

        for (i in 0 until featureList.size) {
            if (featureList[i].getProperty("type") != editedFeatureList[i].getProperty("type")) {
                showButton = true
            }

            if (featureList[i].getProperty("application_percent") != editedFeatureList[i].getProperty("application_percent")) {
                showButton = true
            }

            // The depth JSON is compared by its numeric value, not by its text, so 2 and "2.0"
            // count as equal.
            if (JSONObject(featureList[i].getProperty("application_depth")).optDouble("value", -1.0) !=
                    JSONObject(editedFeatureList[i].getProperty("application_depth")).optDouble("value", -1.0)) {
                showButton = true
            }
        }

        // show button if we should
        if (showButton) {
            view.showApplyChanges()
        } else {
            view.hideApplyChanges()
        }
    }

    private fun setupGradient() {
        // Millimetres are shown without decimals; any other unit uses the precision given in
        // max_depth.
        val precision: Int = if (maxDepth!!["uom"].asString.equals("mm", ignoreCase = true)) {
            0
        } else {
            maxDepth!!["precision"].asInt
        }

        val max = if (!maxDepth!!["value"].isJsonNull) {
            maxDepth!!["value"].asDouble
        } else {
            null
        }

        // A null maximum reaches the view as null rather than as 0.
        view.bindGradient(showPercent, max, precision, maxDepth!!["uom"].asString)
    }

    /**
     * Takes the largest depth among features whose type is "application" in any letter case, and
     * returns 0.0 when there are none; with application depths 1.2 and 0.8 and a different-type
     * depth of 3.0, the result is 1.2.
     */
    private fun recalculateMaxDepth() : Double {
        var max: Double = 0.0
        editedFeatureList.forEach {
            if ("application".equals(it.getProperty("type"), ignoreCase = true)) {
                if (JSONObject(it.getProperty("application_depth")).optDouble("value", 0.0) > max) {
                    max = JSONObject(it.getProperty("application_depth")).optDouble("value", 0.0)
                }
            }
        }

        return max
    }

    /**
     * Empty body, so a retry request does nothing here.
     */
    override fun retry() {

    }
}
