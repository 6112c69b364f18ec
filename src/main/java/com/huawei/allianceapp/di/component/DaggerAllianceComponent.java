/*
 * Builds the AllianceComponent. create() goes through a Builder that supplies a default
 * ModelModule. The component wraps each of the module's three factories in DoubleCheck, so each
 * model is built on its first request and then shared by every later injection from that
 * component. Each public inject method hands off to a helper that passes the cached model to the
 * target class's members injector. Separate component instances hold separate models.
 */
package com.huawei.allianceapp.di.component;

import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.UserAuthManager_MembersInjector;
import com.huawei.alliance.oauth.interfaces.AppLoginInterface;
import com.huawei.allianceapp.di.module.ModelModule;
import com.huawei.allianceapp.di.module.ModelModule_ProvideAppLoginManagerFactory;
import com.huawei.allianceapp.di.module.ModelModule_ProvideGetInfoModelFactory;
import com.huawei.allianceapp.di.module.ModelModule_ProvideSearchModelFactory;
import com.huawei.allianceapp.features.model.GetInfoModel;
import com.huawei.allianceapp.features.model.SearchModel;
import com.huawei.allianceapp.features.search.activity.SearchActivity;
import com.huawei.allianceapp.features.search.activity.SearchActivity_MembersInjector;
import com.huawei.allianceapp.identityverify.activity.personal.local.FaceRecognitionPerfectAuthActivity;
import com.huawei.allianceapp.identityverify.activity.personal.local.FaceRecognitionPerfectAuthActivity_MembersInjector;
import com.huawei.allianceapp.identityverify.entry.SelectDeveloperTypeActivity;
import com.huawei.allianceapp.identityverify.entry.SelectDeveloperTypeActivity_MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAllianceComponent {
    public static AllianceComponent create() {
        return new Builder().build();
    }

    public static final class Builder {
        /**
         * If nothing has set this module, build creates a fresh ModelModule.
         */
        public ModelModule modelModule;

        private Builder() {
        }

        public AllianceComponent build() {
            if (modelModule == null) {
                this.modelModule = new ModelModule();
            }
            return new AllianceComponentImpl(modelModule);
        }
    }

    public static final class AllianceComponentImpl implements AllianceComponent {
        public final AllianceComponentImpl allianceComponentImpl = this;

        public Provider<SearchModel> provideSearchModelProvider;

        public Provider<GetInfoModel> provideGetInfoModelProvider;

        public Provider<AppLoginInterface> provideAppLoginManagerProvider;

        /**
         * initialize must run here because the providers stay null until it does, and every inject
         * method reads them.
         */
        private AllianceComponentImpl(ModelModule modelModuleParam) {

            initialize(modelModuleParam);

        }

        public final void initialize(final ModelModule modelModuleParam) {
            // DoubleCheck memoizes the factory under a lock. The first get() calls the module, and
            // every later get() returns that same object.
            this.provideSearchModelProvider = DoubleCheck.provider(ModelModule_ProvideSearchModelFactory.create(modelModuleParam));
            this.provideGetInfoModelProvider = DoubleCheck.provider(ModelModule_ProvideGetInfoModelFactory.create(modelModuleParam));
            this.provideAppLoginManagerProvider = DoubleCheck.provider(ModelModule_ProvideAppLoginManagerFactory.create(modelModuleParam));
        }

        @Override
        public void injectSelectDeveloperTypeActivity(SelectDeveloperTypeActivity entryActivity) {
            injectSelectDeveloperTypeActivity2(entryActivity);
        }

        @Override
        public void injectFaceRecognitionPerfectAuthActivity(FaceRecognitionPerfectAuthActivity authActivity) {
            injectFaceRecognitionPerfectAuthActivity2(authActivity);
        }

        @Override
        public void injectUserAuthManager(UserAuthManager authActivity) {
            injectUserAuthManager2(authActivity);
        }

        @Override
        public void injectSearchActivity(SearchActivity searchActivity) {
            injectSearchActivity2(searchActivity);
        }

        public final SelectDeveloperTypeActivity injectSelectDeveloperTypeActivity2(
                SelectDeveloperTypeActivity instance) {
            SelectDeveloperTypeActivity_MembersInjector.injectInfoModel(instance, provideGetInfoModelProvider.get());
            return instance;
        }

        public final FaceRecognitionPerfectAuthActivity injectFaceRecognitionPerfectAuthActivity2(
                FaceRecognitionPerfectAuthActivity instance) {
            // This uses the same provider as SelectDeveloperTypeActivity, so both activities
            // receive one shared GetInfoModel from this component.
            FaceRecognitionPerfectAuthActivity_MembersInjector.injectModel(instance, provideGetInfoModelProvider.get());
            return instance;
        }

        public final UserAuthManager injectUserAuthManager2(UserAuthManager instance) {
            // The AppLoginInterface supplied here is the AppLoginManager that ModelModule creates.
            UserAuthManager_MembersInjector.injectAppLoginInterface(instance, provideAppLoginManagerProvider.get());
            return instance;
        }

        public final SearchActivity injectSearchActivity2(SearchActivity instance) {
            SearchActivity_MembersInjector.injectSearchModel(instance, provideSearchModelProvider.get());
            return instance;
        }
    }
}
