package com.huawei.allianceforum.local.presentation;

import android.content.Context;

import com.huawei.allianceapp.AllianceService;
import com.huawei.allianceapp.Dependency3;
import com.huawei.allianceapp.ForumComponentHolder2;
import com.huawei.allianceapp.ForumStartup;

import java.util.Optional;

public class ForumEntry {

    public AllianceService loginRepository;

    public Dependency3 forumManager;

    /**
     * 初始化方法
     */
    public void initialize(Context context) {
        // With a null context nothing is injected and the fields stay null. release handles that
        // case.
        if (context == null) {
            return;
        }

        // Must come before start and init, because they use the injected fields.
        ForumComponentHolder2.getInstance().getComponent(context).inject(this);
        loginRepository.start();
        forumManager.init();

        ForumStartup.run();
    }

    /**
     * 反初始化方法
     */
    public void release() {
        // The Optional checks let release run even when initialize returned early or was never
        // called.
        Optional.ofNullable(loginRepository).ifPresent(AllianceService::clear);
        Optional.ofNullable(forumManager).ifPresent(Dependency3::shutdown);

        ForumComponentHolder2.getInstance().releaseComponent();
    }
}
