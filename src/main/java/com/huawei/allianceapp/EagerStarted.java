/*
 * Sharing strategy whose command flow is a single START, whatever the subscription count, so
 * sharing starts at once.
 */
package com.huawei.allianceapp;

public final class EagerStarted implements SharingStrategy {
    @Override
    public Flow2<SharingCommand> command(SharingScope<Integer> subscriptionCount) {

        return FlowKt.flowOf(SharingCommand.START);
    }

    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }
}
