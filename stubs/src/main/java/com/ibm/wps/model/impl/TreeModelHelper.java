/*
 * Stand-in for the portal server's TreeModelHelper (the portal server is a host program that
 * cannot be had): walks a tree model and collects the nodes a filter accepts.
 */
package com.ibm.wps.model.impl;

import com.ibm.portal.LocatorFilter;
import com.ibm.portal.ModelException;
import com.ibm.portal.TreeModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TreeModelHelper {

    public static final int DEPTH_FIRST_POST_ORDER = 1;

    public static void apply(TreeModel model, Object node, FilteredCollector collector, int order)
            throws ModelException {
        for (Iterator it = model.getChildren(node); it.hasNext();) {
            apply(model, it.next(), collector, order);
        }
        if (order == DEPTH_FIRST_POST_ORDER) {
            collector.collect(node);
        }
    }

    public static class FilteredCollector {

        private final LocatorFilter filter;
        private final List nodes = new ArrayList();

        public FilteredCollector(LocatorFilter filter) {
            this.filter = filter;
        }

        public void collect(Object node) {
            if (filter.accept(node)) {
                nodes.add(node);
            }
        }

        public Iterator iterator() {
            return nodes.iterator();
        }
    }
}
