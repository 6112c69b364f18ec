/*
 * Wraps one CompletableTask. getTask exposes it as an AuthResult, and setResult or setException
 * pass the outcome on to it.
 */
package com.huawei.allianceapp;

public class TaskCompletionHelper<TResult> {
    public final CompletableTask<TResult> taskSource = new CompletableTask<>();

    public AuthResult<TResult> getTask(){
        return this.taskSource;
    }

    public void setException(Exception e) {
        this.taskSource.setException(e);
    }


    public void setResult(TResult result) {
        this.taskSource.setResult(result);
    }
}
