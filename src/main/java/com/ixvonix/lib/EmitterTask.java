package com.ixvonix.lib;

/** Work that reports its outcome through an emitter when it is (re)started. */
public interface EmitterTask {
    void restartDataTasks(ResourceEmitter emitter);
}
