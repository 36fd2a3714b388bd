// Stand-in for WorkFlow (com.qw.workflow): Node, a step of a work flow as its worker sees it; onCompleted lets the flow
// go on to the next step.
package com.qw.workflow;

public interface Node {

    int getId();

    void onCompleted();
}
