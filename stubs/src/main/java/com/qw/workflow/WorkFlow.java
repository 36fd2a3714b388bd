// Stand-in for WorkFlow (com.qw.workflow): WorkFlow, steps run one after another in the order of their ids, each when the
// one before it has completed; dispose stops the flow.
package com.qw.workflow;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class WorkFlow {

    private final List<WorkNode> nodes;
    private int next;
    private boolean disposed;

    private WorkFlow(List<WorkNode> nodes) {
        this.nodes = nodes;
    }

    public void start() {
        next = 0;
        disposed = false;
        runNext();
    }

    /** No step starts after this; a step already running finishes on its own. */
    public void dispose() {
        disposed = true;
    }

    void onNodeCompleted(WorkNode node) {
        runNext();
    }

    private void runNext() {
        if (disposed || next >= nodes.size()) {
            return;
        }
        nodes.get(next++).run(this);
    }

    public static class Builder {
        /** By id: a later node with the same id replaces the earlier one. */
        private final TreeMap<Integer, WorkNode> nodes = new TreeMap<>();

        public Builder withNode(WorkNode node) {
            nodes.put(node.getId(), node);
            return this;
        }

        public WorkFlow create() {
            return new WorkFlow(new ArrayList<>(nodes.values()));
        }
    }
}
