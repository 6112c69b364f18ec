package com.huawei.allianceforum.overseas.presentation.util;

import com.huawei.allianceforum.common.domain.model.ForumPermission;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.common.presentation.util.RxUtils;
import com.huawei.allianceforum.overseas.domain.usecase.UserUseCase;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.function.Consumer;

/**
 * Fetches the overseas forum permissions and delivers them to caller-supplied callbacks, as the
 * local forum's helper of the same name does. The forum component injects it into the base
 * activity, fragment and dialog fragment.
 */
public class ForumPermissionHelper {
    public final UserUseCase userUseCase;

    public ForumPermissionHelper(UserUseCase userUseCase) {
        this.userUseCase = userUseCase;
    }

    public void syncPermissions(Consumer<ForumPermission> onSuccess, Consumer<Throwable> onError) {
        userUseCase.getForumPermission()
            .compose(RxUtils.ioMainTransformer())
            .subscribe(new DisposableSingleObserver<ForumPermission>() {
                @Override
                public void onSuccess(ForumPermission permission) {
                    onSuccess.accept(permission);
                }

                @Override
                public void onError(Throwable error) {
                    onError.accept(error);
                    AllianceAppForumLog.logThrowable("ForumPermissionHelper#syncPermissions error", error);
                }
            });
    }
}
