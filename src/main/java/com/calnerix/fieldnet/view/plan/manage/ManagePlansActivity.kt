/*
 * Shows an equipment item's plans in two swipeable tabs, sectional and advanced, and forwards user
 * actions to ManagePlansPresenter. The intent built by newInstance carries the equipment id and a
 * Parcels-wrapped Dashboard, which onCreate passes to presenter.start. onResume and
 * pull-to-refresh then ask the presenter to load again. The presenter answers through
 * onDataRetrieved, which rebuilds the pager, and through navigateToEditPlan, which opens the
 * matching detail screen. vpPosition is shared state: it tracks the selected tab, survives pager
 * rebuilds and also serves as the type of a newly created plan.
 */
package com.calnerix.fieldnet.view.plan.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.equipment.Dashboard
import com.calnerix.fieldnet.data.model.plan.PlanLimited
import com.calnerix.fieldnet.data.model.plan.PlanListWrapper
import com.calnerix.fieldnet.utils.unwrapParcelableExtra
import com.calnerix.fieldnet.view.BaseActivity
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailActivity
import com.calnerix.fieldnet.view.plan.detail.sectional.SectionalPlansDetailActivity
import com.calnerix.fieldnet.view.plan.manage.advanced.AdvancedPlansListFragment
import com.calnerix.fieldnet.view.plan.manage.sectional.SectionalPlansListFragment
import com.calnerix.fieldnet.view.settings.SettingsActivity
import com.allelor.module_commons.models.LogoutEvent

import kotlinx.android.synthetic.main.activity_manage_plans.*

import org.parceler.Parcels

import javax.inject.Inject

/*
 *****
 * Static variables
 ***
 */
private const val KEY_EQUIPMENT_ID: String = "KEY_EQUIPMENT_ID"
/**
 * Intent extra keys. newInstance writes them and the lazy equipmentId and dashboard properties
 * read them back, so both sides must use the same constant.
 */
private const val KEY_DASHBOARD: String = "KEY_DASHBOARD"

class ManagePlansActivity : BaseActivity(), IManagePlansView, SwipeRefreshLayout.OnRefreshListener {
    @Inject
    lateinit var presenter: ManagePlansPresenter

    /**
     * Index of the selected tab, 0 for sectional and 1 for advanced. It is kept outside the
     * adapter so setupViewPager can reselect the same tab after a reload, and it is passed as the
     * plan type when a plan is created.
     */
    private var vpPosition: Int = 0

    /**
     * Page-change listener currently attached to the pager by setupViewPager.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Read from the intent on first access; it falls back to -1 when the extra is absent.
     */
    val equipmentId by lazy {
        intent.getIntExtra(KEY_EQUIPMENT_ID, -1)
    }

    /**
     * Unwraps the Parcels wrapper that newInstance stored, so the extra must have been written
     * with Parcels.wrap.
     */
    val dashboard: Dashboard by lazy {
        intent.unwrapParcelableExtra<Dashboard>(KEY_DASHBOARD)
    }

    companion object {

        /**
         * Get starting intent
         */
        fun newInstance(context: Context, equipmentId: Int, dashboard: Dashboard): Intent {
            val intent = Intent(context, ManagePlansActivity::class.java)
            intent.putExtra(KEY_DASHBOARD, Parcels.wrap(dashboard))
            intent.putExtra(KEY_EQUIPMENT_ID, equipmentId)
            return intent
        }
    }

    /*
     *****
     * Override Methods
     ***
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before setupToolbar and the swipe listener touch the synthetic
        // view references.
        setContentView(R.layout.activity_manage_plans)

        setupToolbar()

        swipe_refresh.setOnRefreshListener(this)

        // Starting the presenter reads both lazy properties, so the intent extras are resolved
        // here at the latest.
        presenter.start(equipmentId, dashboard)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including the first one right after onCreate. What gets reloaded
        // is decided by the presenter.
        presenter.retry()
    }

    /**
     * Supplies the Dagger module that binds this activity as the IManagePlansView available for
     * injection.
     */
    override fun getModule(): Any {
        return ManagePlansModule(this)
    }

    override fun getPresenter(): IBasePresenter? = presenter

    /*
     *****
     * Interface Methods
     ***
     */

    override fun onRefresh() {
        presenter.refresh()
    }

    /**
     * A pull-to-refresh load shows the swipe spinner, so only that spinner is stopped. Any other
     * load falls back to the base activity's progress indicator.
     */
    override fun hideProgress() {
        if (swipe_refresh.isRefreshing) {
            swipe_refresh.isRefreshing = false
        } else {
            super.hideProgress()
        }
    }

    override fun onDataRetrieved(sectionalPlans: PlanListWrapper, advancedPlans: PlanListWrapper) {
        setupViewPager(sectionalPlans, advancedPlans)
    }

    /**
     * The type matches the pager position: 0 opens the sectional editor, 1 opens the advanced
     * editor, and any other value opens nothing. The equipment id and dashboard come from the
     * presenter, not from this activity's intent.
     */
    override fun navigateToEditPlan(plan: PlanLimited, type: Int) {
        when(type) {
            0 -> {
                startActivity(SectionalPlansDetailActivity.newInstance(this, presenter.equipmentId, plan, presenter.dashboard))
            }
            1 -> {
                startActivity(AdvancedPlanDetailActivity.newInstance(this, presenter.equipmentId, plan, presenter.dashboard))
            }
        }
    }

    /*
     *****
     * Private Methods
     ***
     */

    /**
     * Set up the toolbar
     */
    private fun setupToolbar() {
        toolbar.setTitle(getString(R.string.plans))
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener(View.OnClickListener { onBackPressed() })
        toolbar.inflateMenu(R.menu.menu_plans)
        toolbar.setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_add_plan -> {
                    showAddPlanDialog()
                }
                R.id.action_logout -> {
                    onLogout(LogoutEvent())
                }
                R.id.action_profile -> {
                    this.startActivity(Intent(this, SettingsActivity::class.java))
                }
            }
            // Returning false reports the menu click as not consumed.
            false
        })
    }

    /**
     * Set up the view pager and its tabs
     */
    private fun setupViewPager(sectionalPlans: PlanListWrapper, advancedPlans: PlanListWrapper) {
        // Ties the tabs to the pager so that tab titles come from getPageTitle.
        tab_layout.setupWithViewPager(vp_plans)

        // A fresh adapter is built on every data load, and it captures the newly retrieved lists.
        vp_plans.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            val titles = arrayOf(getString(R.string.tab_sectional), getString(R.string.tab_advanced))

            init {
                supportFragmentManager.fragments.clear()
            }

            // Each call creates a new fragment from the captured list; positions other than 0 and
            // 1 throw.
            override fun getItem(position: Int): Fragment {
                when (position) {
                    0 -> {
                        return SectionalPlansListFragment.newInstance(sectionalPlans)
                    }
                    1 -> {
                        return AdvancedPlansListFragment.newInstance(advancedPlans)
                    }
                    else -> throw IndexOutOfBoundsException("This pager only supports two pages.")
                }
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }

            override fun getCount(): Int {
                return 2
            }

            // POSITION_NONE makes the pager treat every existing page as gone whenever the data
            // set changes, so pages are recreated instead of reused.
            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }
        }

        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Records the tab so that a later reload and the add-plan dialog know which plan type
            // is in view.
            override fun onPageSelected(position: Int) {
                vpPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }
        pageChangeListener?.let { vp_plans.removeOnPageChangeListener(it) }
        pageChangeListener = listener
        vp_plans.addOnPageChangeListener(listener)

        // Restores the tab that was selected before the rebuild; for example, the pager stays on
        // advanced (1) after a refresh.
        vp_plans.setCurrentItem(vpPosition)
    }

    /**
     * Asks for a non-empty plan name and creates a plan of the type shown by the current tab, so
     * adding from the advanced tab passes type 1.
     */
    private fun showAddPlanDialog() {
        MaterialDialog.Builder(this)
                .title("Enter a Plan Name")
                .input("Plan name", null, false, object : MaterialDialog.InputCallback {
                    override fun onInput(dialog: MaterialDialog, input: CharSequence?) {
                        // Reads the name from the dialog's edit field rather than from the
                        // callback's input argument.
                        presenter.createPlan(vpPosition, dialog.inputEditText?.text.toString())
                    }
                })
                .positiveText("Create")
                .negativeText("Cancel")
                .show()
    }
}
