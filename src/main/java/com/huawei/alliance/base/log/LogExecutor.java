package com.huawei.alliance.base.log;

import com.huawei.openplatform.abl.util.AsyncThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LogExecutor  extends BaseLogNode{
    /**
     * 管理执行  log; 开启一个线程执行
     */
    public final Executor executor = new ThreadPoolExecutor(0,1,60L,
            TimeUnit.SECONDS,new LinkedBlockingQueue<>(),new AsyncThreadFactory("FileLog"));
    public final LogNode asyncNext;
    public LogExecutor(LogNode asyncNext) {
        this.asyncNext = asyncNext;
    }

    @Override
    public void println(LogRecord record, int level, String tag) {
        // asyncNext runs later on the worker, but next runs at once on the caller's thread. The record
        // is shared, so changing it after println races.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                asyncNext.println(record,level,tag);
            }
        });
        if (next != null){
        next.println(record, level, tag);}
    }

    @Override
    public LogNode printMessage(String tag, String level) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                asyncNext.printMessage(tag, level);
            }
        });
        if (next != null){
            next.printMessage(tag, level);
        }
        return this;
    }
}
