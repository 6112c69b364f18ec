/*
 * Keeps a process-wide record of used domains and per-host connection attempt delays.
 * processDomains feeds each domain into two lists stored in shared preferences: the first five
 * distinct domains of the current launch, and a recent-use queue. Readers load these lazily and
 * get copies, with launch-domain entries split on "&". Separately, updateIntervalMap classifies
 * each host's measured connection time against a 400 ms threshold into a 500 or 1000 ms interval.
 * setConnectionDynamicDelay then applies that interval to later requests for the same host.
 */
package com.huawei.hms.framework.network.restclient.hwhttp.route;

import android.text.TextUtils;

import com.huawei.hms.framework.common.ContainerUtils;
import com.huawei.hms.framework.common.LimitQueue;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.PLSharedPreferences;
import com.huawei.hms.framework.network.restclient.hwhttp.Request;
import com.huawei.hms.framework.network.util.ContextUtil;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

public class HostRoute {
    public static final String TAG = "HostRoute";

    // 长间隔状态下切换回短间隔所需的连续良好次数
    public static final int MAX_TIMES = 3;

    // 短间隔毫秒
    public static final int SHORT_INTERVAL = 500;

    // 长间隔毫秒
    public static final int LONG_INTERVAL = 1000;

    /**
     * Connection times above this many milliseconds count as slow; exactly 400 counts as good.
     */
    public static final int THRESHOLD = 400;

    // 配置文件名
    public static final String AIROUTE_CONFIG_ATTRIBUTES = "airoute_conf";

    public static final String RECENT_USED_DOMAIN = "recent_used_domain";

    public static final String LAUNCH_USED_DOMAIN = "launch_used_domain";

    public static final int MAX_RECENT_DOMAINS = 10;

    public static final int MAX_DOMAIN_ENTRIES = 5;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    public static volatile HostRoute instance = null;

    /**
     * Guards only launchUsedDomain, while lock guards recentUsedDomain, so the two lists update
     * independently.
     */
    public final Object domainLock = new Object();

    public final Object lock = new Object();

    /**
     * 最新的应用冷启动域名
     */
    public final LinkedHashSet<String> launchUsedDomain =
            new LinkedHashSet<String>(MAX_DOMAIN_ENTRIES);

    /**
     * Null until first read or write, then loaded from preferences.
     */
    public LimitQueue<String> recentUsedDomain;

    /**
     * Maps a host string to its IntervalInfo; putIfAbsent keeps one entry per host when threads
     * race.
     */
    public ConcurrentHashMap intervalMap = new ConcurrentHashMap();

    public PLSharedPreferences sp;

    /**
     * Cached launch domains from preferences, filled once on first call and reused afterwards.
     */
    public String[] lastLaunchUsedDomain;

    public HostRoute() {
        // 获取SharedPreferences实例
        sp = new PLSharedPreferences(ContextUtil.getContext(), AIROUTE_CONFIG_ATTRIBUTES);
    }

    public static HostRoute getInstance() {
        if (instance == null) {
            synchronized (HostRoute.class) {
                if (instance == null) {
                    instance = new HostRoute();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化最近使用的保持10条域名
     */
    private void instantiateRecentUsedDomain() {
        // MAX_RECENT_DOMAINS is passed as the capacity argument, and stored entries are split on
        // "&" when loaded.
        recentUsedDomain = new LimitQueue<String>(MAX_RECENT_DOMAINS, true);
        if (sp != null) {
            String storedRecentDomainStr = sp.getString(RECENT_USED_DOMAIN, "");
            if (!TextUtils.isEmpty(storedRecentDomainStr)) {
                recentUsedDomain.addAll(Arrays.asList(storedRecentDomainStr.split("&")));
            }
        }
        Logger.v(TAG, "instantiateRecentUsedDomain:" + recentUsedDomain);
    }

    /**
     * 持久化冷启动使用的域名
     */
    private void persistFirstUsedDomain() {
        if (sp == null) {
            Logger.e(TAG, "fail to get valid SharedPreferences");
            return;
        }
        sp.edit()
                .putString(
                        LAUNCH_USED_DOMAIN,
                        ContainerUtils.toString(new LinkedList<String>(launchUsedDomain)))
                .apply();
    }

    /**
     * 只存放冷启动后的前5个的域名
     *
     * @param domain 需要缓存的域名
     */
    private void processFirstUsedDomain(String domain) {
        synchronized (domainLock) {
            // Only the first five distinct domains are kept: duplicates are absorbed by the set,
            // and once it is full, later domains are neither added nor persisted.
            if (launchUsedDomain.size() < MAX_DOMAIN_ENTRIES) {
                launchUsedDomain.add(domain);
                persistFirstUsedDomain();
            }
        }
    }

    /**
     * 获取上次启动使用的域名
     *
     * @return 返回上次启动使用的域名
     */
    public String[] getLastLaunchUsedDomains() {
        // Preferences are read only while the cache is null, so later changes to the stored value
        // are not seen by this instance.
        if (lastLaunchUsedDomain == null) {
            // 上次使用的冷启动域名
            if (sp != null) {
                String storedLaunchDomainStr = sp.getString(LAUNCH_USED_DOMAIN, "");
                lastLaunchUsedDomain =
                        TextUtils.isEmpty(storedLaunchDomainStr)
                                ? new String[0]
                                : storedLaunchDomainStr.split("&");
            }
        }
        if (lastLaunchUsedDomain == null || lastLaunchUsedDomain.length == 0) {
            return new String[0];
        }
        // A clone is returned so callers cannot alter the cached array.
        return lastLaunchUsedDomain.clone();
    }

    /**
     * 获取最近使用的10次域名
     *
     * @return 返回最近使用的10次域名
     */
    public List<String> getRecentUsedDomain() {
        if (recentUsedDomain != null) {
            return new LinkedList<String>(recentUsedDomain);
        }
        instantiateRecentUsedDomain();
        // Always returns a new list, so callers never hold the live queue.
        return new LinkedList<String>(recentUsedDomain);
    }

    /**
     * 获取域名并且处理域名
     *
     * @param domain 需要处理的域名
     */
    public void processDomains(String domain) {
        // Null and empty domains are ignored by both lists.
        if (TextUtils.isEmpty(domain)) {
            return;
        }
        processFirstUsedDomain(domain);
        processRecentUsedDomain(domain);
    }

    /**
     * 记录并持久化最近使用的域名
     *
     * @param domain 需要缓存的域名
     */
    private void processRecentUsedDomain(String domain) {
        synchronized (lock) {
            // Lazy load under lock, so the stored entries are merged in before the first new
            // domain is added.
            if (recentUsedDomain == null) {
                instantiateRecentUsedDomain();
            }
            recentUsedDomain.add(domain);
            if (sp != null) {
                sp.edit()
                        .putString(
                                RECENT_USED_DOMAIN,
                                ContainerUtils.toString(new LinkedList<String>(recentUsedDomain)))
                        .apply();
            }
        }
    }

    /**
     * 根据记录的长短间隔设置连接尝试延迟
     *
     * @param request 原始请求
     * @return 返回长短间隔处理后的请求
     */
    public Request setConnectionDynamicDelay(Request request) {
        String host = request.getUrl().getHost();
        IntervalInfo info = (IntervalInfo) intervalMap.get(host);
        // Example: a host recorded at 1000 ms with a request delay of 500 yields a rebuilt request
        // using 1000, while a host with no entry returns the request unchanged.
        if (info != null && info.interval != request.getConnectionAttemptDelay()) {
            Logger.v(
                    TAG,
                    "  old delay time = "
                            + request.getConnectionAttemptDelay()
                            + " new delay time "
                            + info.interval);
            return request.newBuilder().connectionAttemptDelay(info.interval).build();
        } else {
            Logger.v(TAG, "request not change: ");
            return request;
        }
    }

    /**
     * daliyTime较高的时候长间隔为1000毫秒， daliyTime较低的时候短间隔为500毫秒。 长间隔 判定方式为: daliyTime大于400毫秒。 短间隔 判定 方式为:
     * 在长间隔状态下 daliyTime不大于400毫秒 且 累计三次。
     *
     * @param daliyTime 请求连接时间
     * @param host 请求域名
     */
    public void updateIntervalMap(long daliyTime, String host) {
        // Non-positive times and null hosts leave the map untouched.
        if (daliyTime > 0 && host != null) {
            if (intervalMap.get(host) == null) {
                IntervalInfo intervalInfo = new IntervalInfo();
                intervalMap.putIfAbsent(host, intervalInfo);
            }
            IntervalInfo intervalInfo = (IntervalInfo) intervalMap.get(host);
            // Trace: 450 sets 1000 ms with count 1. Then 300 raises the count to 2, and another
            // 300 to 3. A third 300 fails count<3, so the host falls back to 500 ms with count 1.
            if (daliyTime > THRESHOLD) {
                intervalInfo.interval = LONG_INTERVAL;
                intervalInfo.goodTimes = 1;
            } else if (intervalInfo.interval == LONG_INTERVAL
                    && (intervalInfo.goodTimes < MAX_TIMES)) {
                intervalInfo.goodTimes++;
            } else {
                // Also taken for a good time in the short state, which keeps the host at 500 ms.
                intervalInfo.goodTimes = 1;
                intervalInfo.interval = SHORT_INTERVAL;
            }
        }
    }

    /**
     * 长短间隔的间隔数据类
     */
    public static class IntervalInfo {
        public int interval = SHORT_INTERVAL;
        public int goodTimes = 1;
    }
}
