/*
 * With one job of each kind waiting, the USER_FACING job (2) runs before the SYNC job (1).
 */
package com.veltaren.android.job;

/**
 * Job priorities; the queue runs a higher value first.
 */
public enum Priority {
    SYNC(1),
    USER_FACING(2);

    final int value;

    Priority(int value) {
        this.value = value;
    }
}
