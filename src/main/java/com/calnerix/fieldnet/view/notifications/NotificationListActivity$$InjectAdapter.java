package com.calnerix.fieldnet.view.notifications;

import com.calnerix.fieldnet.view.navigation.BottomNavActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injection and Binding Adapter for {@link NotificationListActivity}.
 */
public final class NotificationListActivity$$InjectAdapter extends Binding<NotificationListActivity> {
	private Binding<NotificationListPresenter> presenter;
	private Binding<NotificationListAdapter> adapter;
	private Binding<BottomNavActivity> supertype;

	public NotificationListActivity$$InjectAdapter() {
		super("com.calnerix.fieldnet.view.notifications.NotificationListActivity", "members/com.calnerix.fieldnet.view.notifications.NotificationListActivity", false, NotificationListActivity.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		presenter = (Binding<NotificationListPresenter>)linker.requestBinding("com.calnerix.fieldnet.view.notifications.NotificationListPresenter", NotificationListActivity.class, getClass().getClassLoader());
		adapter = (Binding<NotificationListAdapter>)linker.requestBinding("com.calnerix.fieldnet.view.notifications.NotificationListAdapter", NotificationListActivity.class, getClass().getClassLoader());
		supertype = (Binding<BottomNavActivity>)linker.requestBinding("members/com.calnerix.fieldnet.view.navigation.BottomNavActivity", NotificationListActivity.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Used internally to collect dependencies for the TargetScope
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(presenter);
		injectMembersBindings.add(adapter);
		injectMembersBindings.add(supertype);
	}

	/**
	 * Used internally to inject dependencies for the TargetScope.
	 *
	 * @param object The target
	 */
	@Override
	public void injectMembers(NotificationListActivity object) {
		object.presenter = presenter.get();
		object.adapter = adapter.get();
		supertype.injectMembers(object);
	}

	/**
	 * Used internally to get an instance of the TargetScope.
	 *
	 * @return An instance of the TargetScope
	 */
	@Override
	public NotificationListActivity get() {
		NotificationListActivity result = new NotificationListActivity();
		injectMembers(result);
		return result;
	}

}
