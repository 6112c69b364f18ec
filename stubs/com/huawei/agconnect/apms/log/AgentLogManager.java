// Stand-in for the performance monitoring SDK's log holder: one shared log that writes warnings
// and errors to android.util.Log, and more from the level set on it (android.util.Log levels).
package com.huawei.agconnect.apms.log;

import android.util.Log;

public final class AgentLogManager {
    private static final String TAG = "apms";

    private static final AgentLog LOG = new AgentLog() {
        private volatile int level = Log.WARN;

        @Override
        public void debug(String message) {
            if (level <= Log.DEBUG) {
                Log.d(TAG, message);
            }
        }

        @Override
        public void info(String message) {
            if (level <= Log.INFO) {
                Log.i(TAG, message);
            }
        }

        @Override
        public void warn(String message) {
            if (level <= Log.WARN) {
                Log.w(TAG, message);
            }
        }

        @Override
        public void error(String message) {
            Log.e(TAG, message);
        }

        @Override
        public void error(String message, Throwable throwable) {
            Log.e(TAG, message, throwable);
        }

        @Override
        public int getLevel() {
            return level;
        }

        @Override
        public void setLevel(int newLevel) {
            level = newLevel;
        }
    };

    private AgentLogManager() {
    }

    public static AgentLog getAgentLog() {
        return LOG;
    }
}
