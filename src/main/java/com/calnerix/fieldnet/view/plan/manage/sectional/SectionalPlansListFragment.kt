/*
 * Sectional tab of the plans screen, the counterpart of AdvancedPlansListFragment: it lists the
 * sectional plans it was created with, and a click on one goes through the shared list presenter,
 * which reports it as a sectional plan.
 */
package com.calnerix.fieldnet.view.plan.manage.sectional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.plan.PlanLimited
import com.calnerix.fieldnet.data.model.plan.PlanListWrapper
import com.calnerix.fieldnet.utils.Constants
import com.calnerix.fieldnet.view.BaseFragment
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.adapters.SectionalPlansListAdapter
import com.calnerix.fieldnet.view.plan.manage.advanced.AdvancedPlansListModule
import com.calnerix.fieldnet.view.plan.manage.advanced.AdvancedPlansListPresenter
import com.calnerix.fieldnet.view.plan.manage.advanced.IAdvancedPlansListView

import java.util.Collections

import javax.inject.Inject

/**
 * Argument key shared by newInstance, which stores the wrapper, and plans, which reads it back.
 */
private const val KEY_PLANS = "KEY_PLANS"

class SectionalPlansListFragment : BaseFragment(), IAdvancedPlansListView {

    /**
     * The same presenter class as the advanced tab; only the plan type given to start differs.
     */
    @Inject lateinit var presenter: AdvancedPlansListPresenter
    private lateinit var adapter: SectionalPlansListAdapter

    /**
     * Computed once on first access; null without arguments or wrapper, in which case
     * presenter.start hands an empty list to setDataItems.
     */
    val plans: List<PlanLimited>? by lazy {
        arguments?.getParcelable<PlanListWrapper>(KEY_PLANS)?.plans
    }

    companion object {

        /**
         * The plans travel wrapped in a parcelable in the arguments, which the system keeps when
         * it recreates the fragment.
         */
        fun newInstance(planWrapper: PlanListWrapper): SectionalPlansListFragment {
            return SectionalPlansListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PLANS, planWrapper)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sectional_plans_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before presenter.start because start calls back into setDataItems, which would
        // fail on the uninitialised lateinit adapter; clicks go to the presenter.
        adapter = SectionalPlansListAdapter(presenter::onAdvancedPlansListItemClick)
        requireView().findViewById<RecyclerView>(R.id.rv_sectional_plans_list).apply {
            layoutManager = LinearLayoutManager(this@SectionalPlansListFragment.context)
            adapter = this@SectionalPlansListFragment.adapter
        }
        // The sectional type makes the presenter tag each PlanClickedEvent from this tab as a
        // sectional plan.
        presenter.start(plans, Constants.PLAN_TYPE_SECTIONAL)
    }

    override fun setDataItems(dataItems: List<PlanLimited>) {
        adapter.setItems(dataItems)
    }

    /**
     * Binds this fragment as IAdvancedPlansListView, so the injected presenter reports back to
     * this instance.
     */
    override fun getModules() = Collections.singletonList(AdvancedPlansListModule(this))

    override fun getPresenter(): IBasePresenter = presenter
}
