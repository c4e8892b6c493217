/*
 * Supplies MessagePresenter instances through Dagger's Factory interface: get, provideInstance and
 * newMessagePresenter each build a new presenter on every call, while create always returns the
 * one shared factory held in INSTANCE.
 */
package com.obrerex.hair.account.presenter;

import dagger.internal.Factory;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
    private static final MessagePresenter_Factory INSTANCE = new MessagePresenter_Factory();

    @Override
    public MessagePresenter get() {
        return provideInstance();
    }

    public static MessagePresenter provideInstance() {
        return new MessagePresenter();
    }

    public static MessagePresenter_Factory create() {
        return INSTANCE;
    }

    public static MessagePresenter newMessagePresenter() {
        return new MessagePresenter();
    }
}
