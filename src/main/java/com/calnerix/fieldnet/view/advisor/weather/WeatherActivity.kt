/*
 * Shows the weather for one piece of equipment in three swipeable tabs: current conditions, hourly
 * and daily. onCreate builds or reuses the three fragments and wires them into a pager and tab
 * strip. It then calls presenter.start with the equipment id. The presenter answers through
 * setDataItems or showEmptyState, which the private adapter passes to each fragment by its fixed
 * position. The fragment list is shared by the activity and the adapter, and its order (current,
 * hourly, daily) must match the tab titles and the adapter's casts.
 */
package com.calnerix.fieldnet.view.advisor.weather

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import butterknife.ButterKnife

import com.f2prateek.dart.InjectExtra
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.Forecast
import com.calnerix.fieldnet.utils.UomConverterUtil
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent

import kotlinx.android.synthetic.main.activity_weather.*

import javax.inject.Inject

class WeatherActivity : BaseActivity(), IWeatherView {

    // Bundle params
    @InjectExtra
    internal lateinit var equipmentId: Integer

    @InjectExtra
    internal lateinit var equipmentName: String

    /**
     * Filled by the inject adapter's injectMembers.
     */
    @Inject
    internal lateinit var presenter: WeatherPresenter

    private lateinit var pagerAdapter: WeatherPagerAdapter
    /**
     * The adapter keeps a reference to this same list, so clearing or refilling it changes the
     * pager's pages.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()

    override fun getPresenter(): IBasePresenter? {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weather)
        ButterKnife.bind(this)

        // Reuse fragments restored by the fragment manager, otherwise create new ones
        fragments.clear()
        // When the activity is recreated, the fragment manager already holds the earlier pages,
        // and the pager reattaches those instead of asking for new ones. New fragments would then
        // never be shown, so the restored ones are reused in the manager's order.
        if (supportFragmentManager.fragments.size > 0) {
            fragments.addAll(supportFragmentManager.fragments)
        } else {
            fragments.addAll(createFragments())
        }

        pagerAdapter = WeatherPagerAdapter(supportFragmentManager, fragments)
        view_pager.adapter = pagerAdapter
        // With three pages, a limit of two keeps the view of every page created, whichever tab is
        // selected.
        view_pager.offscreenPageLimit = 2
        // This makes one tab per adapter page, so setupTabTitles must run after it.
        tab_layout.setupWithViewPager(view_pager)
        setupTabTitles()
        setupToolbar()

        // Runs last because the presenter's callbacks use pagerAdapter, which must already exist.
        presenter.start(equipmentId.toInt())
    }

    override fun setDataItems(forecast: Forecast) {
        pagerAdapter.bindData(forecast)
    }

    override fun showEmptyState() {
        pagerAdapter.showEmptyStates()
    }

    override fun getModule(): Any {
        return WeatherModule(this)
    }

    override fun showSuccess(message: String) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    private fun setupTabTitles() {
        // The !! relies on the adapter having three pages; with fewer, getTabAt returns null and
        // this throws.
        tab_layout.getTabAt(0)!!.text = getString(R.string.current)
        tab_layout.getTabAt(1)!!.text = getString(R.string.hourly)
        tab_layout.getTabAt(2)!!.text = getString(R.string.daily)
    }

    private fun setupToolbar() {
        toolbar.title = equipmentName
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.inflateMenu(R.menu.menu_common)
        toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_profile -> startActivity(Intent(this@WeatherActivity, SettingsActivity::class.java))
                R.id.action_logout -> onLogout(LogoutEvent())
            }
            // Returning false reports the menu click as not consumed.
            false
        }
    }

    /**
     * Hourly and daily are the same fragment class, told apart only by their weather_flag
     * argument.
     */
    private fun createFragments(): ArrayList<Fragment> {
        val list: ArrayList<Fragment> = ArrayList()
        val current = CurrentFragment()

        // hourly
        val hourlyArgs = Bundle()
        val hourly = WeatherListFragment()
        hourlyArgs.putString("weather_flag", "hourly")
        hourly.arguments = hourlyArgs

        // daily
        val dailyArgs = Bundle()
        val daily = WeatherListFragment()
        dailyArgs.putString("weather_flag", "daily")
        daily.arguments = dailyArgs

        list.add(current)
        list.add(hourly)
        list.add(daily)
        return list
    }

    private class WeatherPagerAdapter(fm: FragmentManager, val fragments: ArrayList<Fragment>) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size

        /**
         * Position 0 must implement ICurrentWeather and positions 1 and 2 IWeatherList; any other
         * order makes these casts throw ClassCastException. Both list pages get the measurement
         * system id as it stands at bind time.
         */
        fun bindData(forecast: Forecast) {
            val currentFrag = fragments[0] as ICurrentWeather
            currentFrag.bindData(forecast.currentCondition)

            val hourlyFrag = fragments[1] as IWeatherList
            hourlyFrag.bindData(forecast.hourlyForecast, UomConverterUtil.measurementSysId)

            val dailyFrag = fragments[2] as IWeatherList
            dailyFrag.bindData(forecast.dailyForecast, UomConverterUtil.measurementSysId)
        }

        /**
         * Uses the same positional casts as bindData, so the same order rule applies.
         */
        fun showEmptyStates() {
            val currentFrag = fragments[0] as ICurrentWeather
            currentFrag.showEmptyState()

            val hourlyFrag = fragments[1] as IWeatherList
            hourlyFrag.showEmptyState()

            val dailyFrag = fragments[2] as IWeatherList
            dailyFrag.showEmptyState()
        }
    }
}
