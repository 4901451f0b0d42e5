/*
 * Inflates a row layout showing one growth stage's name and date, and fills it through setup.
 * setup prefers the adjusted date over the projected one and reformats the timestamp from
 * yyyy-MM-dd'T'HH:mm:ss to M/d/yy. It writes the same text to both an editable button and a
 * read-only label, and the editable flag decides which of the two is visible. Clicking the button
 * passes its current text and the stage name to the presenter.
 */
package com.calnerix.fieldnet.view.custom.field

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.field.GrowthStage
import com.calnerix.fieldnet.utils.DateFormatUtil
import com.calnerix.fieldnet.view.advisor.zones.stages.GrowthStagesPresenter

class GrowthStageItem : FrameLayout {

    constructor(context: Context):super(context){
        // Only the code-built constructor sets full-width, wrap-content layout params; the XML
        // constructor leaves them to the parent's inflation.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
        init()
    }

    constructor(context: Context, attrs: AttributeSet):super(context,attrs){ init() }

    private fun init(){
        // Inflates the row layout into this view itself, then binds any ButterKnife annotations on
        // this class to the inflated children.
        ButterKnife.bind(inflate(context, R.layout.view_growth_stage_item, this as ViewGroup), this)
    }

    fun setup(growthStage: GrowthStage, editable: Boolean, presenter: GrowthStagesPresenter){

        findViewById<TextView>(R.id.tv_growth_stage).text = growthStage.growthStage ?: "---"

        // If the chosen date is null, or the formatter returns null for it, the text becomes
        // "---"; otherwise a value such as 2021-05-03T00:00:00 is shown as 5/3/21.
        if(growthStage.adjustedDate == null) {
            findViewById<Button>(R.id.btn_date_editable).text = growthStage.projectedDate?.let {
                DateFormatUtil.simpleDateTimeFormatter(it, "yyyy-MM-dd'T'HH:mm:ss", "M/d/yy")
                        ?: "---"
            } ?: "---"
            findViewById<TextView>(R.id.tv_date_uneditable).text = growthStage.projectedDate?.let {
                DateFormatUtil.simpleDateTimeFormatter(it, "yyyy-MM-dd'T'HH:mm:ss", "M/d/yy")
                        ?: "---"
            } ?: "---"
        }else{
            findViewById<Button>(R.id.btn_date_editable).text = DateFormatUtil.simpleDateTimeFormatter(growthStage.adjustedDate,"yyyy-MM-dd'T'HH:mm:ss", "M/d/yy")?:"---"
            findViewById<TextView>(R.id.tv_date_uneditable).text = DateFormatUtil.simpleDateTimeFormatter(growthStage.adjustedDate,"yyyy-MM-dd'T'HH:mm:ss", "M/d/yy")?:"---"
        }
        // Both views always hold the same text, so switching editability only needs this
        // visibility toggle.
        if(editable){
            findViewById<Button>(R.id.btn_date_editable).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_date_uneditable).visibility = View.GONE
        }else {
            findViewById<Button>(R.id.btn_date_editable).visibility = View.GONE
            findViewById<TextView>(R.id.tv_date_uneditable).visibility = View.VISIBLE
        }

        findViewById<Button>(R.id.btn_date_editable).setOnClickListener(object:OnClickListener{
            override fun onClick(view: View?) {

                // Reads the button's text at click time, so the presenter receives the displayed
                // M/d/yy string or "---" rather than the raw timestamp.
                presenter.onDateClicked(findViewById<Button>(R.id.btn_date_editable).text.toString(),growthStage.growthStage)

            }
        })
    }
}
