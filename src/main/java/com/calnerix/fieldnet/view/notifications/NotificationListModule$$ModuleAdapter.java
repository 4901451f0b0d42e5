package com.calnerix.fieldnet.view.notifications;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link NotificationListModule}.
 */
public final class NotificationListModule$$ModuleAdapter extends ModuleAdapter<NotificationListModule> {
	private static final String[] INJECTS = { "members/com.calnerix.fieldnet.view.notifications.NotificationListActivity", };
	private static final Class<?>[] STATIC_INJECTIONS = { };
	private static final Class<?>[] INCLUDES = { };

	public NotificationListModule$$ModuleAdapter() {
		super(NotificationListModule.class, INJECTS, STATIC_INJECTIONS, false /* no overrides */, INCLUDES, /*complete*/ true, /*library*/ false);
	}

	@Override
	public void getBindings(BindingsGroup bindings, NotificationListModule module) {
		bindings.contributeProvidesBinding("com.calnerix.fieldnet.view.notifications.INotificationListView", new ProvideNotificationListViewProvidesAdapter(module));
	}

	/**
	 * A {@code Binding<INotificationListView>} which implements
	 * {@link javax.inject.Provider}, allowing the graph to delay
	 * loading until the return value is invoked.
	 */
	public static final class ProvideNotificationListViewProvidesAdapter extends ProvidesBinding<INotificationListView> {
		private final NotificationListModule module;
		public ProvideNotificationListViewProvidesAdapter(NotificationListModule module) {
			super("com.calnerix.fieldnet.view.notifications.INotificationListView", true, "com.calnerix.fieldnet.view.notifications.NotificationListModule", "provideNotificationListView");
			this.module = module;
			setLibrary(false);
		}

		/**
		 * Returns the view provided by the module.
		 */
		@Override
		public INotificationListView get() {
			return module.provideNotificationListView();
		}
	}

}
