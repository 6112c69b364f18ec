/*
 * Fetches the current user's forum permission from UserUseCase and hands the result, or the
 * failure, to callbacks the caller supplies; refreshPermissions only passes through to
 * syncPermissions.
 */
package com.huawei.allianceforum.local.presentation.util;

import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.local.domain.usecase.UserUseCase;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.function.Consumer;

public class ForumPermissionHelper {
    public final UserUseCase userUseCase;

    public ForumPermissionHelper(UserUseCase userUseCase) {
        this.userUseCase = userUseCase;
    }

    public void refreshPermissions(Consumer<ForumPermission> onSuccess, Consumer<Throwable> onError) {
        syncPermissions(onSuccess, onError);
    }

    public void syncPermissions(Consumer<ForumPermission> onSuccess,
        Consumer<Throwable> onError) {
        // The RxUtils transformer is applied before subscribing, so its scheduling decides on
        // which thread the callbacks run.
        userUseCase.getForumPermission()
            .compose(RxUtils.ioMainTransformer())
            .subscribe(new DisposableSingleObserver<ForumPermission>() {
                @Override
                public void onSuccess(ForumPermission permission) {
                    onSuccess.accept(permission);
                }

                @Override
                public void onError(Throwable error) {
                    // The caller's error callback runs before the log line, and the error is not
                    // rethrown, so the failure ends here.
                    onError.accept(error);
                    AllianceAppForumLog.logThrowable("ForumPermissionHelper#syncPermissions error", error);
                }
            });
    }
}
