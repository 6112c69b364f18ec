package com.huawei.hms.framework.netdiag;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.ExecutorsUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.netdiag.info.NetDiagnosisInfo;
import com.huawei.hms.framework.netdiag.info.NetDiagnosisInfoImpl;
import com.huawei.hms.framework.netdiag.message.DispatcherMessage;
import com.huawei.hms.framework.netdiag.message.NetDiagBroadcastReceiver;
import com.huawei.hms.framework.netdiag.tools.NetDetectAndPolicy;
import com.huawei.hms.framework.netdiag.util.ContextManager;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Facade over the diagnosis SDK. Every query returns a neutral value (false, 0 or an empty info)
 * until init has run. The monitor calls throw instead.
 */
@SuppressWarnings("PMD.ThreadPoolCreationRule")
public class NetDiagnosisManagerImpl extends NetDiagnosisManager {
    public static final String TAG = "NetDiagManagerImpl";

    public DispatcherMessage dispatcherMessage;

    public NetDetectAndPolicy netDetectAndPolicy;

    public ExecutorService executorService;

    public boolean isEnableDetect;

    /**
     * Gates every public call. Set by the first init and cleared by cleanNetDiagnosis, so init can
     * run again after a clean.
     */
    public AtomicBoolean netDiagnosSdkInit = new AtomicBoolean(false);

    public Map<String, String> requestMap = new ConcurrentHashMap<>();

    public NetDiagnosisManagerImpl() {
        dispatcherMessage = new DispatcherMessage();
        netDetectAndPolicy = new NetDetectAndPolicy(dispatcherMessage);
        executorService = ExecutorsUtils.newCachedThreadPool("netdiag_asyn");
    }

    /**
     * init the NetDiagnosis SDK
     *
     * @param context
     *            the context of the calling application
     */
    @Override
    public void init(Context context) {
        // compareAndSet lets only the first caller store the context and register the receiver.
        // Repeated init calls do nothing until cleanNetDiagnosis resets the flag.
        if (netDiagnosSdkInit.compareAndSet(false, true)) {
            ContextManager.setContext(context);
            netDetectAndPolicy.registerHandlerReceiver();
        }
    }

    /**
     * check internet connectivity inner detector, the context and url are not used
     *
     * @return boolean true check ok ,false check failed
     */
    @Override
    @Deprecated
    public boolean checkConnectivity(Context context, String url) {
        // Before init this returns false without running any detection; the arguments are ignored
        // either way.
        if (netDiagnosSdkInit.get()) {
            return netDetectAndPolicy.executeDetectPolicy();
        }
        return false;
    }

    /**
     * check internet connectivity inner detector
     */
    @Override
    public boolean checkConnectivity() {
        if (netDiagnosSdkInit.get()) {
            return netDetectAndPolicy.executeDetectPolicy();
        }
        return false;
    }

    @Override
    public void enableDetect(boolean isDetect) {
        isEnableDetect = isDetect;
    }

    @Override
    public boolean isEnableDetect() {
        return isEnableDetect;
    }

    /**
     * get network quality such as network detect
     *
     * @return int NetworkQuality
     */
    @Override
    public int getNetworkQuality() {
        // Before init the quality is reported as 0.
        if (netDiagnosSdkInit.get()) {
            return netDetectAndPolicy.getNetworkQuality();
        }
        return 0;
    }

    /**
     * get NetDiagnosisInfo that is a network measurement data
     *
     * @return NetDiagnosisInfo
     */
    @Override
    public NetDiagnosisInfo getSyncNetDiagnosisInfo() {
        if (netDiagnosSdkInit.get()) {
            return netDetectAndPolicy.netDetDiagInfo();
        }
        // Before init this returns a new empty info object rather than null.
        return new NetDiagnosisInfoImpl();
    }

    /**
     * Get detection data asynchronously.
     *
     * @param callback
     *            the IQueryNetDiagInfoCallback object
     */
    @Override
    public void getAyncNetDiagnosisInfo(final IQueryNetDiagnosisInfoCallBack callback) {
        // A null callback or a call before init is only logged. The callback is never invoked in
        // that case.
        if (callback == null || !netDiagnosSdkInit.get()) {
            Logger.w(TAG, "IQueryNetDiagInfoCallBack is must not null "
                + "and you shoud call init first");
            return;
        }
        try {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    // The snapshot is taken when the task runs, not when it is queued. A clean in
                    // between yields an empty info.
                    NetDiagnosisInfo info = getSyncNetDiagnosisInfo();
                    callback.onSuccess(info);
                }
            });
        } catch (RejectedExecutionException e) {
            Logger.w(TAG, "the execute has rejected");
            // onFail runs on the caller's thread, because the pool refused the task.
            callback.onFail();
        }
    }

    /**
     * Start NetDiag Monitor by SignalInfo change
     *
     * @param requestID
     *            the identifier of the caller
     * @param timestamp
     *            the request start time
     */
    @Override
    public void startNetDiagnosisMonitor(String requestID, long timestamp) {
        // The exception is also thrown when init has not run, even though the message mentions
        // only the id.
        if (TextUtils.isEmpty(requestID) || !netDiagnosSdkInit.get()) {
            throw new IllegalArgumentException("the traceId is empty,and check your code!");
        }

        // The receiver is registered only when the first request id arrives. The check happens
        // before the put.
        if (requestMap.isEmpty()) {
            NetDiagBroadcastReceiver.registerNetDiag(ContextManager.getContext(), dispatcherMessage);
        }
        // At most 16 ids are tracked. Further ids are dropped, and an existing id only has its
        // timestamp overwritten.
        if (requestMap.size() < 16) {
            requestMap.put(requestID, String.valueOf(timestamp));
        }
    }

    /**
     * Stop NetDiag Monitor and release the resource
     *
     * @param requestID
     *            the identifier of the caller
     * @param result
     *            the caller execute result
     */
    @Override
    public void stopNetDiagnosisMonitor(String requestID, boolean result) {
        if (TextUtils.isEmpty(requestID) || !netDiagnosSdkInit.get()) {
            throw new IllegalArgumentException("the traceId is empty,and check your code!");
        }

        // Removing an unknown id does nothing, but teardown below still runs if the map ends up
        // empty.
        requestMap.remove(requestID);
        if (requestMap.isEmpty()) {
            // A null token removes every pending message on the handler, including the periodic
            // signal-monitor ones.
            dispatcherMessage.getHandler().removeCallbacksAndMessages(null);
            NetDiagBroadcastReceiver.unregisterNetDiag(ContextManager.getContext());
            Logger.i(TAG, "the signalInfo obtain will exit!");
        }
        // The detection policy runs on every stop when detection is enabled, even while other ids
        // are still being monitored.
        if (isEnableDetect) {
            netDetectAndPolicy.executeDetectPolicy(result);
        }
    }

    /**
     * cancel all the callback and release the resource
     */
    @Override
    public void cleanNetDiagnosis() {
        // getAndSet makes the cleanup run once per init.
        if (netDiagnosSdkInit.getAndSet(false)) {
            netDetectAndPolicy.cleanNetDiag();
        }
    }
}
