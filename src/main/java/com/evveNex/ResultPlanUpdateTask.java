/*
 * Runnable wrapper that passes its owner to the static ResultPlan.updatePlanView when run.
 */
package com.evveNex;

final class ResultPlanUpdateTask implements Runnable {
    final ResultPlan owner;

    ResultPlanUpdateTask(ResultPlan owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ResultPlan.updatePlanView(owner);
    }
}
