/*
 * Shows a list of advanced plans passed in through the fragment's arguments. newInstance stores
 * the PlanListWrapper parcelable under KEY_PLANS, and plans reads it back. onViewCreated wires the
 * RecyclerView with an adapter that sends item clicks to the presenter, then hands plans to
 * presenter.start. The list contents change only when setDataItems is called.
 */
package com.calnerix.fieldnet.view.plan.manage.advanced

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnerix.fieldnet.R
import com.calnerix.fieldnet.data.model.plan.PlanLimited
import com.calnerix.fieldnet.data.model.plan.PlanListWrapper
import com.calnerix.fieldnet.view.BaseFragment
import com.calnerix.fieldnet.view.IBasePresenter
import com.calnerix.fieldnet.view.adapters.AdvancedPlansListAdapter

import java.util.Collections

import javax.inject.Inject

private const val KEY_PLANS = "KEY_PLANS"

class AdvancedPlansListFragment : BaseFragment(), IAdvancedPlansListView {

    @Inject lateinit var presenter: AdvancedPlansListPresenter
    private lateinit var adapter: AdvancedPlansListAdapter

    /**
     * The value is computed lazily on first access and kept. It is null when there are no
     * arguments or no wrapper under the key, and that null is passed to start unchanged.
     */
    val plans: List<PlanLimited>? by lazy {
        arguments?.getParcelable<PlanListWrapper>(KEY_PLANS)?.plans
    }

    companion object {

        fun newInstance(planWrapper: PlanListWrapper): AdvancedPlansListFragment {
            return AdvancedPlansListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PLANS, planWrapper)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_advanced_plans_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is built before presenter.start runs, because setDataItems reads this
        // lateinit field and would throw if it were not assigned.
        adapter = AdvancedPlansListAdapter(presenter::onAdvancedPlansListItemClick)
        requireView().findViewById<RecyclerView>(R.id.rv_advanced_plans_list).apply {
            layoutManager = LinearLayoutManager(this@AdvancedPlansListFragment.context)
            // The qualified this is needed here: inside apply, a bare adapter would refer to the
            // RecyclerView's own property, not the fragment's field.
            adapter = this@AdvancedPlansListFragment.adapter
        }
        presenter.start(plans)
    }

    override fun setDataItems(dataItems: List<PlanLimited>) {
        adapter.setItems(dataItems)
    }

    /**
     * Supplies the module built with this fragment to the injection setup.
     */
    override fun getModules() = Collections.singletonList(AdvancedPlansListModule(this))

    override fun getPresenter(): IBasePresenter = presenter
}
