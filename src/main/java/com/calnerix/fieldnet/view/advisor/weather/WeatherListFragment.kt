/*
 * Shows weather forecasts in a RecyclerView with sticky headers, or an empty-state text instead.
 * The adapter is built with this fragment as its IWeatherList, so row clicks come back to onClick.
 * onClick updates expansion through the adapter, then may scroll the clicked row into view.
 * bindData, showEmptyState and onClick all use requireView, so they need the view to exist.
 * bindData also reads the forecast type from the "weather_flag" argument.
 */
package com.calnerix.fieldnet.view.advisor.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.Weather
import com.calnerix.fieldnet.utils.HourlyItemDecoration
import com.allelor.module_commons.utils.DisplayUtils
import kotlinx.android.synthetic.main.fragment_weather_list.view.*

class WeatherListFragment : Fragment(), IWeatherList {

    // Created once per fragment instance, so the same adapter is attached again if the view is
    // recreated.
    private var adapter = WeatherAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_weather_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().recycler_view.layoutManager = LinearLayoutManager(context)
        requireView().recycler_view.adapter = adapter
        // The decoration gets the adapter as its StickyHeaderInterface to locate and bind the
        // header drawn over the list.
        requireView().recycler_view.addItemDecoration(
            HourlyItemDecoration(
                requireView().recycler_view,
                adapter
            )
        )

    }

    override fun bindData(weather: List<Weather>, measurementSysId: Int) {
        if (weather.isEmpty()) {
            requireView().tv_empty_state.visibility = View.VISIBLE
            requireView().recycler_view.visibility = View.GONE
        } else {
            requireView().tv_empty_state.visibility = View.GONE
            requireView().recycler_view.visibility = View.VISIBLE
            // The argument is turned into text by the string template. Any value other than
            // "hourly" or "daily" shows every non-header row as a collapsed ForecastItem.
            adapter.setItems(weather, "${arguments!!.get("weather_flag")}", measurementSysId)
        }


    }

    override fun showEmptyState() {
        requireView().tv_empty_state.visibility = View.VISIBLE
        requireView().recycler_view.visibility = View.GONE
    }

    override fun onClick(isExpanded: Boolean, position: Int) {
        adapter.onItemClicked(isExpanded, position)
        // Deferred to the view's message queue so the check runs after the click handling returns.
        requireView().recycler_view.post {
            // Scrolls only when expanding a row at or above the first fully visible one. For
            // example, if the first fully visible row is 4 and row 3 is expanded, row 3 is placed
            // 32 dp below the top.
            if (isExpanded && (requireView().recycler_view.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() >= position) {
                (requireView().recycler_view.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    position,
                    DisplayUtils.convertDpToPixel(32f).toInt()
                )
            }
        }
    }

}
