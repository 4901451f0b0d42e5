/*
 * Forwards history requests to HistoryDomain and reports each result by posting an event through
 * BaseService's sendEvent. GetHistoryEvent carries a list of entries and GetHistoryDetailEvent
 * carries one entry; each has a (false, message) form for failures.
 */
package com.calnerix.fieldnet.data.service;

import com.calnerix.fieldnet.data.domain.HistoryDomain;
import com.calnerix.fieldnet.data.model.History;
import com.calnerix.fieldnet.data.model.HistoryDetail;
import com.calnerix.fieldnet.data.model.event.GetHistoryDetailEvent;
import com.calnerix.fieldnet.data.model.event.GetHistoryEvent;
import com.allelor.module_commons.utils.SimpleDomainCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HistoryService extends BaseService {

  private final HistoryDomain domain;

  @Inject
  public HistoryService(HistoryDomain domain) {
    super();
    this.domain = domain;
  }

  /**
   * The list is posted exactly as the domain returns it, with no filtering or empty check.
   */
  public void getHistory(int id) {
    domain.getHistory(id, new SimpleDomainCallback<List<History>>() {
      @Override
      public void success(List<History> result) {
        sendEvent(new GetHistoryEvent(result));
      }

      @Override
      public void failure(String error) {
        sendEvent(new GetHistoryEvent(false, error));
      }
    });
  }

  /**
   * Both ids go to the domain unchanged; no validation or lookup happens in this class.
   */
  public void getHistoryDetail(int id, int historyId) {
    domain.getHistoryDetail(id, historyId, new SimpleDomainCallback<HistoryDetail>() {
      @Override
      public void success(HistoryDetail result) {
        sendEvent(new GetHistoryDetailEvent(result));
      }

      @Override
      public void failure(String error) {
        sendEvent(new GetHistoryDetailEvent(false, error));
      }
    });
  }
}
