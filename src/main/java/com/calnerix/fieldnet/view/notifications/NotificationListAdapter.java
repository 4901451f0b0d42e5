/*
 * Recycler adapter that shows each notification as a NotificationItem view, handing the presenter
 * to every item when it is bound.
 */
package com.calnerix.fieldnet.view.notifications;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnerix.fieldnet.data.model.Notification;
import com.calnerix.fieldnet.view.custom.NotificationItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

	private final List<Notification> dataItems = new ArrayList<>();
	private final NotificationListPresenter presenter;

	@Inject
	NotificationListAdapter(NotificationListPresenter presenter) {
		this.presenter = presenter;
	}

	public final void setItems(List<Notification> dataItems) {
		this.dataItems.clear();
		// Items are copied into the adapter's own list, so later changes to the caller's list are
		// not seen until setItems is called again.
		this.dataItems.addAll(dataItems);
		this.notifyDataSetChanged();
	}

	public final void setMockItems(int quantity) {
		this.dataItems.clear();
		for (int i = 0; i < quantity; i++) {
			// Blank Notification objects act as placeholders; a quantity of 0 or less leaves the
			// list empty.
			dataItems.add(new Notification());
		}
		this.notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(new NotificationItem(parent.getContext()));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.object.setup(dataItems.get(position), presenter);
	}

	@Override
	public int getItemCount() {
		return dataItems.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		NotificationItem object;

		ViewHolder(View view) {
			super(view);
			// The cast holds because onCreateViewHolder always creates a NotificationItem.
			this.object = (NotificationItem) view;
		}

	}

}
