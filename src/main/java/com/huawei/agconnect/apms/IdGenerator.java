/*
 * Builds text identifiers from a per-process prefix, a clock reading and a counter. The static
 * block runs once per class load and fixes two prefixes from a random UUID and the process id.
 * nextLongId and nextShortId then append the time and a counter to those prefixes. The atomic
 * counters let both methods be called from several threads without extra locking.
 */
package com.huawei.agconnect.apms;

import android.os.Process;

import com.huawei.wisesecurity.ucs_kms.TextBuilder;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {
    public static final String fullPrefix;
    /**
     * Counter for nextLongId; only its low 13 bits are used, so it may wrap without harm.
     */
    public static final AtomicInteger idSequence = new AtomicInteger(0);
    /**
     * Counter for nextShortId; only its low 3 bits are used.
     */
    public static final AtomicInteger nanoSequence = new AtomicInteger(0);
    public static final String shortPrefix;

    static {
        // Process id, cut or left-padded with zeros to six digits.
        String pid = String.valueOf(Process.myPid());
        StringBuilder stringBuilder;
        // A longer pid keeps its first six digits, so pid 1234567 becomes 123456.
        if (pid.length() >= 6) {
            pid = pid.substring(0, 6);
        } else {
            stringBuilder = new StringBuilder();
            for (int i = 0; i < 6 - pid.length(); i++) {
                stringBuilder.append('0');
            }
            stringBuilder.append(pid);
            pid = stringBuilder.toString();
        }
        String uuid = UUID.randomUUID().toString();
        // The first 8 characters of the UUID give the random part shared by both prefixes.
        uuid = uuid.substring(0, 8);
        stringBuilder = new StringBuilder();
        stringBuilder.append(uuid);
        stringBuilder.append(pid);
        stringBuilder.append('d');
        fullPrefix = stringBuilder.toString();
        // The short prefix is the same 8 UUID characters plus digits 3 to 6 of the padded pid, so
        // 004321 gives 4321.
        shortPrefix = TextBuilder.start(uuid).append(pid.substring(2, 6)).toString();
    }

    public static String nextLongId() {
        StringBuilder stringBuilder = new StringBuilder(32);
        // The mask keeps 0 to 8191 and the offset gives 1000 to 9191, so a count of 8193 yields
        // 1001 and the suffix is always four digits.
        int sequence = (IdGenerator.idSequence.incrementAndGet() & 8191) + 1000;
        stringBuilder.append(fullPrefix);
        stringBuilder.append(System.currentTimeMillis());
        stringBuilder.append(sequence);
        return stringBuilder.toString();
    }

    public static String nextShortId() {
        StringBuilder stringBuilder = new StringBuilder(16);
        int sequenceBits = (IdGenerator.nanoSequence.incrementAndGet() & 7) << 10;
        // Bits 10 to 19 of nanoTime (0 to 1023) are added to the counter bits (0 to 7168); counter
        // 3 and clock part 5 give 3077, and 1000 plus that gives 4077.
        long idSuffix = ((long) ((int) ((System.nanoTime() >> 10) & 1023))) + ((long) sequenceBits);
        stringBuilder.append(shortPrefix);
        stringBuilder.append(1000 + idSuffix);
        return stringBuilder.toString();
    }
}
