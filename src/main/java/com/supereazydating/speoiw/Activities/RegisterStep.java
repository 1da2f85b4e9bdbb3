package com.supereazydating.speoiw.Activities;

public interface RegisterStep {
    /**
     * Moves registration on to its next step.
     */
    void proceed();
}
