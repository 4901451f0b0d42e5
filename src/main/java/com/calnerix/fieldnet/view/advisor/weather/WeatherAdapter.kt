/*
 * Feeds a RecyclerView a flat list of Weather entries, some of which are flagged as headers.
 * setItems replaces the list, the forecast type and the measurement id, then redraws every row.
 * getItemViewType and onBindViewHolder run the same tests in the same order, so the view created
 * for a row is the class it is cast to when bound. Row clicks reach onItemClicked through
 * IWeatherList and move the expanded state. The sticky-header methods let HourlyItemDecoration
 * find and fill the header that owns a row.
 */
package com.calnerix.fieldnet.view.advisor.weather

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.Weather
import com.calnerix.fieldnet.utils.HourlyItemDecoration
import com.calnerix.fieldnet.view.custom.weather.DailyForecastItem
import com.calnerix.fieldnet.view.custom.weather.ForecastItem
import com.calnerix.fieldnet.view.custom.weather.HourlyForecastItem
import com.calnerix.fieldnet.view.custom.weather.HourlyHeaderItem

class WeatherAdapter(private val view: IWeatherList) :
    RecyclerView.Adapter<WeatherAdapter.ViewHolder>(), HourlyItemDecoration.StickyHeaderInterface {

    /**
     * Owned by the adapter: setItems clears and refills it instead of keeping the caller's list.
     */
    private val dataItems: MutableList<Weather> = ArrayList()
    /**
     * Compared with "hourly" and "daily" to pick the expanded row view. It stays null until
     * setItems runs, so binding a header or collapsed row before then fails on !!.
     */
    private var forecastType: String? = null
    /**
     * Only passed through to the row views when they are bound.
     */
    private var measurementSysId: Int = 1

    fun setItems(dataItems: List<Weather>, forecastType: String, measurementSysId: Int) {
        this.forecastType = forecastType
        this.dataItems.clear()
        this.dataItems.addAll(dataItems)
        this.measurementSysId = measurementSysId
        // A full refresh is used because the new forecast type can change the view type of every
        // row.
        notifyDataSetChanged()
    }

    /**
     * Collapses every expanded row, then applies the new state to the clicked one. For example, if
     * row 2 is expanded and row 5 is clicked with true, row 2 is collapsed and row 5 expanded.
     * Clicking row 2 with false collapses it in the loop and sets it false again.
     */
    fun onItemClicked(isExpanded: Boolean, position: Int) {
        for (index in dataItems.indices) {
            if (dataItems[index].isExpanded) {
                dataItems[index].isExpanded = false
                // Each change must be notified because isExpanded decides the view type, so the
                // row is rebound with a different view.
                notifyItemChanged(index)
            }
        }

        dataItems[position].isExpanded = isExpanded
        notifyItemChanged(position)
    }

    /**
     * Walks back from itemPosition to the nearest header at or before it. With headers at 0 and 6,
     * item 9 gives 6 and item 6 gives 6. If no header is found, it returns 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var index = itemPosition
        while (!dataItems[index].isHeader) {
            index--
            if (index < 0) {
                index = 0
                break
            }
        }

        return index
    }

    override fun bindHeaderData(header: HourlyHeaderItem?, headerPosition: Int) {
        header!!.setup(dataItems[headerPosition], forecastType!!, headerPosition)
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return dataItems[itemPosition].isHeader
    }

    /**
     * Every header position uses the same layout.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.view_hourly_header
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Types 1 to 3 come from getItemViewType. Type -1 for collapsed rows, and 0 for an empty
        // list, both fall to ForecastItem.
        return when (viewType) {
            1 -> HourlyHeaderViewHolder(HourlyHeaderItem(parent.context))
            2 -> HourlyViewHolder(HourlyForecastItem(parent.context))
            3 -> DailyViewHolder(DailyForecastItem(parent.context))
            else -> ForecastViewHolder(ForecastItem(parent.context))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when {
            // The header test comes first, so a header flagged as expanded still gets the header
            // view, as in getItemViewType.
            dataItems[position].isHeader -> {
                (holder.getItemView() as HourlyHeaderItem).setup(
                    dataItems[position],
                    forecastType!!,
                    position
                )
            }
            dataItems[position].isExpanded && forecastType == "hourly" -> {
                (holder.getItemView() as HourlyForecastItem).setup(
                    view,
                    dataItems[position],
                    position,
                    measurementSysId
                )
            }
            dataItems[position].isExpanded && forecastType == "daily" -> {
                (holder.getItemView() as DailyForecastItem).setup(
                    view,
                    dataItems[position],
                    position,
                    measurementSysId
                )
            }
            else -> {
                (holder.getItemView() as ForecastItem).setup(
                    view,
                    dataItems[position],
                    position,
                    forecastType!!,
                    measurementSysId
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return dataItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            dataItems.size == 0 -> 0
            dataItems[position].isHeader -> 1
            dataItems[position].isExpanded && forecastType == "hourly" -> 2
            dataItems[position].isExpanded && forecastType == "daily" -> 3
            else -> -1
        }
    }

    class ForecastViewHolder(itemView: ForecastItem) : ViewHolder(itemView) {
        private val forecastItem: ForecastItem = itemView

        override fun getItemView(): View {
            return forecastItem
        }
    }

    class HourlyViewHolder(itemView: HourlyForecastItem) : ViewHolder(itemView) {
        private val hourlyForecastItem: HourlyForecastItem = itemView

        override fun getItemView(): View {
            return hourlyForecastItem
        }
    }

    class DailyViewHolder(itemView: DailyForecastItem) : ViewHolder(itemView) {
        private val dailyForecastItem: DailyForecastItem = itemView

        override fun getItemView(): View {
            return dailyForecastItem
        }
    }

    class HourlyHeaderViewHolder(itemView: HourlyHeaderItem) : ViewHolder(itemView) {
        private val hourlyHeaderItem: HourlyHeaderItem = itemView

        override fun getItemView(): View {
            return hourlyHeaderItem
        }
    }


    /**
     * Each holder returns its concrete item view, which onBindViewHolder casts back before calling
     * setup.
     */
    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun getItemView(): View

    }
}
