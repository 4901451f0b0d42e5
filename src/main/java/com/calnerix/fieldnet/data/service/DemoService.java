/*
 * Injectable singleton service whose only method does nothing.
 */
package com.calnerix.fieldnet.data.service;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DemoService extends BaseService {

    @Inject
    public DemoService() {}

    public void getDemo() {}
}
