/*
 * Runs a fixed, ordered sequence of login steps as a linked chain held by a process-wide
 * singleton. The constructor fills steps in order. linkFiltered drops each step whose key is in
 * the skip list and links the remaining steps through setNext. executeLoginChain sends the login
 * broadcast and then starts the first remaining step. The callback given to that step reports to
 * the caller on the UI thread and then cancels every step in the filtered list.
 */
package com.huawei.allianceapp;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 登录链
 */
public class LoginChain {
    public List<LoginStep> steps;

    /**
     * 获取单例
     *
     * @return LoginChain
     */
    public static LoginChain getInstance() {
        return Holder.getInstance();
    }

    public static boolean isUnavailable(List list, LoginStep loginStep) {
        // A step is kept when the skip list is empty or does not contain its key. An empty skip
        // list therefore keeps all four steps.
        return CollectionUtils.isEmpty(list) || !list.contains(loginStep.getKey());
    }

    /**
     * 形成步骤链接
     * @param keys 跳过步骤
     * @return  链接后步骤
     */
    public final List<LoginStep> linkFiltered(List<String> keys) {
        List<LoginStep> filtered = steps.stream().filter(loginStep -> isUnavailable(keys, loginStep))
                    .collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(filtered)) {
            for (int i = 0; i < filtered.size(); i++) {
                // Each kept step points to the one after it, and the last is set to null. The same
                // step objects are reused on every run, so links from an earlier, longer chain are
                // reset. For example, if the second step is skipped, the chain becomes first,
                // third, fourth, then null.
                if (i != filtered.size() - 1) {
                    filtered.get(i).setNext(filtered.get(i + 1));
                } else {
                    filtered.get(i).setNext(null);
                }
            }
        }
        return filtered;
    }

    /**
     * 执行登录链
     *
     * @param callback 回调
     * @param keys     跳过步骤的Key
     * @param isSameRegion 是否在同区
     */
    public void executeLoginChain(ApiCallback callback, List<String> keys, boolean isSameRegion) {
        // The broadcast is sent before filtering, so it goes out even when every step is skipped.
        sendLoginBroadcast(isSameRegion);
        List<LoginStep> filtered = linkFiltered(keys);
        // With nothing left to run, success is reported at once on the calling thread, not posted
        // to the UI thread.
        if (CollectionUtils.isEmpty(filtered)) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        filtered.get(0).execute(new ApiCallback() {
            @Override
            public void onFailure(int code) {
                // Posting here lets the caller's callback run on the UI thread whatever thread the
                // step reports from.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailure(code);
                        }
                        // Steps are cancelled only after the caller has been notified, and this
                        // happens on both the failure and success paths.
                        filtered.stream().forEach(LoginStep::cancel);
                    }
                });
            }

            @Override
            public void onSuccess() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        filtered.stream().forEach(LoginStep::cancel);
                    }
                });
            }
        });
    }

    /**
     * 发送登录广播
     *
     * @param isSameRegion 当前登录是否是相同站点
     */
    public final void sendLoginBroadcast(boolean isSameRegion) {
        // The same action string names both the intent and the broadcast sent through
        // BroadcastHelper.
        Intent intent = new Intent("com.huawei.allianceapp.action.LOGIN");
        intent.putExtra("isSameRegion", isSameRegion);
        BroadcastHelper.getInstance().sendBroadcast("com.huawei.allianceapp.action.LOGIN", intent);
    }

    public LoginChain() {
        steps = new ArrayList<>();
        steps.add(new TermsAgreementPresenter());
        steps.add(new UserGrowthInfoLoader());
        steps.add(new ProfileSyncStep());
        steps.add(new TeamSelectHelper());
    }

    /**
     * The JVM initializes Holder on first access, so the single LoginChain and its step list are
     * built on the first getInstance call.
     */
    public static class Holder {
        public static final LoginChain INSTANCE = new LoginChain();

        public static LoginChain getInstance() {
            return INSTANCE;
        }
    }
}
