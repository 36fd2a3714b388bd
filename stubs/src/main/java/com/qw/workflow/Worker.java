// Stand-in for WorkFlow (com.qw.workflow): Worker, the work of one step; it calls current.onCompleted() when done, at
// once or later.
package com.qw.workflow;

public interface Worker {
    void doWork(Node current);
}
