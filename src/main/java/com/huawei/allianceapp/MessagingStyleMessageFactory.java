package com.huawei.allianceapp;

import android.app.Notification;
import android.app.Person;

/**
 * Builds messages with a Person sender; that Message constructor exists only from API 28.
 */
public final class MessagingStyleMessageFactory {

    /**
     * Factory method used to create a {@link Notification.MessagingStyle.Message} instance.
     *
     * @param text The base text of the message.
     * @param timestamp The timestamp of the message.
     * @param sender The {@link Person} who sent the message.
     *
     * @return A {@link Notification.MessagingStyle.Message} described by the input.
     */
    public static Notification.MessagingStyle.Message createMessage(CharSequence text,
            long timestamp, Person sender) {

        return new Notification.MessagingStyle.Message(text, timestamp, sender);
    }
}
