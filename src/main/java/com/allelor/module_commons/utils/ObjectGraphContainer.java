/*
 * init must run before get, or get returns null; calling init again replaces the graph for every
 * later caller.
 */
package com.allelor.module_commons.utils;

import dagger.ObjectGraph;

/** Holds the application's root object graph; screens extend it with their own modules. */
public class ObjectGraphContainer {

    /**
     * A static holder with no synchronisation; it is set only by init.
     */
    private static ObjectGraphContainer instance;

    private final ObjectGraph objectGraph;

    private ObjectGraphContainer(ObjectGraph objectGraph) {
        this.objectGraph = objectGraph;
    }

    public static void init(Object... modules) {
        instance = new ObjectGraphContainer(ObjectGraph.create(modules));
    }

    public static ObjectGraphContainer get() {
        return instance;
    }

    public ObjectGraph createScopedObjectGraph(Object... modules) {
        // plus returns a new child graph over the root's bindings and the given modules; the root
        // graph is left unchanged.
        return objectGraph.plus(modules);
    }

    public void inject(Object target) {
        objectGraph.inject(target);
    }
}
