/*
 * Provider for InvitationAnswerMapper. create returns one shared factory held in a lazily loaded
 * holder class, while get and newInstance build a new mapper on every call.
 */
package com.huawei.allianceforum.local.data.mapper;

import javax.inject.Provider;

/**
 * InvitationAnswerMapper_Factory
 */
public final class InvitationAnswerMapper_Factory implements Provider<InvitationAnswerMapper> {
    /**
     * create
     *
     * @return InvitationAnswerMapper_Factory
     */
    public static InvitationAnswerMapper_Factory create() {
        return InvitationAnswerMapper_Factory.InstanceHolder.INSTANCE;
    }

    /**
     * newInstance
     *
     * @return InvitationAnswerMapper
     */
    public static InvitationAnswerMapper newInstance() {
        return new InvitationAnswerMapper();
    }

    @Override
    public InvitationAnswerMapper get() {
        return newInstance();
    }

    /**
     * The holder's static field is initialized once, on first use, and the JVM's class
     * initialization makes that thread-safe without locking.
     */
    public static final class InstanceHolder {
        public static final InvitationAnswerMapper_Factory INSTANCE = new InvitationAnswerMapper_Factory();
    }
}
