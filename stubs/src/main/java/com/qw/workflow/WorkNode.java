// Stand-in for WorkFlow (com.qw.workflow): WorkNode, a step with an id (its place in the flow) and its worker.
package com.qw.workflow;

public class WorkNode implements Node {

    private final int id;
    private final Worker worker;
    private WorkFlow flow;
    private boolean running;

    private WorkNode(int id, Worker worker) {
        this.id = id;
        this.worker = worker;
    }

    public static WorkNode build(int id, Worker worker) {
        return new WorkNode(id, worker);
    }

    @Override
    public int getId() {
        return id;
    }

    void run(WorkFlow flow) {
        this.flow = flow;
        running = true;
        worker.doWork(this);
    }

    /** Ends this step and starts the next one; only the first call while the step runs counts. */
    @Override
    public void onCompleted() {
        if (!running) {
            return;
        }
        running = false;
        flow.onNodeCompleted(this);
    }
}
