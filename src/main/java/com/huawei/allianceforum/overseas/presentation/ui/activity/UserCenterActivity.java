/*
 * Shows a user home page for the user passed in the launching intent as JSON, once the signed-in
 * user's id has been fetched. loadUser shows a loading state and fetches the id off the main
 * thread. A failure shows the error state with a retry click; an empty id closes the activity; any
 * other id builds the fragment arguments. isMyPage is true when no user was passed or the user's
 * id matches the fetched or account id, and it is reported with each page visit. Subscriptions are
 * collected and disposed in onDestroy.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.allianceforum.common.presentation.ui.customview.ForumActionBar;
import io.reactivex.rxjava3.disposables.Disposable;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.LayoutRes3;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceapp.ViewIds4;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.UserCenterHomeFragment;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Arrays;

/**
 * user center activity
 *
 */
public class UserCenterActivity extends ForumActionBarActivity {
    /**
     * Holds fetch subscriptions so onDestroy can cancel them; each retry adds one more.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Parsed from the "user" extra in onCreate; null when the extra is missing or not valid JSON.
     */
    public User user;

    public boolean isMyPage;

    public ForumStateLayout stateLayout;

    public UserCenterHomeFragment homeFragment;

    @Override
    public final ForumActionBar createActionBarHelper() {
        ForumActionBar actionBarConfig = new ForumActionBar(getSupportActionBar());
        actionBarConfig.setBackButtonClickListener(this::onNavigateBack);
        return actionBarConfig;
    }

    /**
     * start
     * 
     * @param context context
     * @param user user
     */
    public static void start(final Context context, final User user) {
        startWithTab(context, user, null);
    }

    /**
     * startWithTab
     *
     * @param context context
     * @param user user
     * @param tabKey tabKey
     */
    public static void startWithTab(final Context context, final User user, final String tabKey) {
        Intent intent = new SafeIntent(new Intent(context, UserCenterActivity.class));
        // onCreate parses this JSON back into a User.
        intent.putExtra("user", new Gson().toJson(user));
        // The tab key is sent only when non-empty, so showHomeFragment then forwards no "tabKey".
        if (!TextUtils.isEmpty(tabKey)) {
            intent.putExtra("tabKey", tabKey);
        }
        IntentUtils.safeStartActivity(context, intent);
    }

    public final void onUserLoaded(final String id, final String newId) throws Throwable {
        // State 4 marks success, and 3 is the failure state whose view carries the retry listener;
        // loadUser sets 1 while fetching.
        stateLayout.setState(4);
        showHomeFragment(newId, id);
    }

    public final void onUserLoadError(final Throwable error) throws Throwable {
        stateLayout.setState(3);
    }

    public final void onNavigateBack(final View view) {
        onBackPressed();
    }

    private void onRetryClick(final View v) {
        loadUser();
    }

    public final void loadUser() {
        stateLayout.setState(1);
        // The account id is read before the fetch starts, so showHomeFragment compares against the
        // id as it was when loading began.
        String id = loginManager.getAccountId();
        // The fetch runs on the computation scheduler and results are delivered on the main
        // thread, where the views and fragment manager are used.
        Disposable d = loginManager.fetchUserId().subscribeOn(Schedulers.computation())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(newId -> onUserLoaded(id, newId), this::onUserLoadError);
        disposables.add(d);
    }

    public final void showHomeFragment(final String newId, final String id) {
        if (TextUtils.isEmpty(newId)) {
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        // For a user id "42", isMyPage is true when either the fetched id or the account id equals
        // "42"; a missing user also counts as the current user's page.
        isMyPage = user == null || Arrays.asList(newId, id).contains(user.getId());

        bundle.putString("user", new Gson().toJson(user));
        bundle.putBoolean("isMyPage", isMyPage);
        bundle.putString("userId", newId);
        String tabKey = getIntent().getStringExtra("tabKey");
        if (!TextUtils.isEmpty(tabKey)) {
            bundle.putString("tabKey", tabKey);
        }
        homeFragment = new UserCenterHomeFragment();
        homeFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replace proceed even when the result arrives after the
        // activity state was saved.
        getSupportFragmentManager().beginTransaction()
                 .replace(ViewIds4.container, homeFragment)
                 .commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
             final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment exists only after a successful load, so results before then are not
        // forwarded.
        if (homeFragment != null) {
            homeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes3.forum_activity_user_center);

        this.stateLayout = findViewById(ViewIds4.state_layout);

        // loadUser starts before the user is parsed, but observeOn posts the result to the main
        // thread, so onUserLoaded runs after onCreate returns and sees the parsed user.
        loadUser();

        this.stateLayout.getStateView(3)
                 .setOnClickListener(this::onRetryClick);

        // 检测路径参数是否正常
        try {
            SafeIntent intent = new SafeIntent(getIntent());
            // Gson yields null for a missing extra, and malformed JSON is logged, so user stays
            // null in both cases.
            user = new Gson().fromJson(intent.getStringExtra("user"), User.class);
        } catch (JsonSyntaxException ignored) {
            ForumLogger2.debug("JsonSyntaxException while parse Intent data.");
        }

        // A preliminary value used for visit reporting; showHomeFragment recomputes it once the
        // fetched id arrives.
        isMyPage = user == null || user.isSameUser(loginManager.getAccountId());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public final void onPause() {
        super.onPause();
        eventReporter.reportVisitEventWithValue("forum.my page", "isCurrentUser", Boolean.toString(isMyPage));
    }

    @Override
    public final void onResume() {
        super.onResume();
        eventReporter.reportPageVisitEventWithValue("forum.my page", "isCurrentUser", Boolean.toString(isMyPage));
    }
}
