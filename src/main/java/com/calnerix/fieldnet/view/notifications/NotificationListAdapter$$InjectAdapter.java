package com.calnerix.fieldnet.view.notifications;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injection and Binding Adapter for {@link NotificationListAdapter}.
 */
public final class NotificationListAdapter$$InjectAdapter extends Binding<NotificationListAdapter> {
	private Binding<NotificationListPresenter> presenter;
	private Binding<RecyclerView.Adapter> supertype;

	public NotificationListAdapter$$InjectAdapter() {
		super("com.calnerix.fieldnet.view.notifications.NotificationListAdapter", "members/com.calnerix.fieldnet.view.notifications.NotificationListAdapter", false, NotificationListAdapter.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		presenter = (Binding<NotificationListPresenter>)linker.requestBinding("com.calnerix.fieldnet.view.notifications.NotificationListPresenter", NotificationListAdapter.class, getClass().getClassLoader());
		supertype = (Binding<RecyclerView.Adapter>)linker.requestBinding("members/androidx.recyclerview.widget.RecyclerView$Adapter", NotificationListAdapter.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Used internally to collect dependencies for the TargetScope
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		getBindings.add(presenter);
		injectMembersBindings.add(supertype);
	}

	/**
	 * Used internally to inject dependencies for the TargetScope.
	 *
	 * @param object The target
	 */
	@Override
	public void injectMembers(NotificationListAdapter object) {
		supertype.injectMembers(object);
	}

	/**
	 * Used internally to get an instance of the TargetScope.
	 *
	 * @return An instance of the TargetScope
	 */
	@Override
	public NotificationListAdapter get() {
		NotificationListAdapter result = new NotificationListAdapter(presenter.get());
		injectMembers(result);
		return result;
	}

}
