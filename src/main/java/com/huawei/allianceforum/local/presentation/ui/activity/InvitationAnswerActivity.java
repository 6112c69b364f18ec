/*
 * Lists people who can be invited to answer a topic, with paged results and keyword search. start
 * passes the topic id and user id as the "tid" and "uid" extras. Each query sets the state layout
 * to loading and hands the topic, user and key to the view model, whose paged data feeds the
 * adapter. A tap on an item sends an invite. The result comes back as a one-time event that
 * updates the item's status through the pager and the invitation counter shown on the screen.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceforum.common.presentation.ui.customview.ForumActionBar;
import com.huawei.allianceforum.local.presentation.util.ViewUtils;
import com.huawei.allianceforum.local.domain.model.RecommendInvitees;
import com.huawei.allianceforum.common.presentation.util.SoftKeyboardHandler;
import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceapp.ToastManager;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.common.presentation.paging.DefaultPageLoaderObserver;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.common.presentation.util.LiveEvent;
import com.huawei.allianceforum.local.presentation.ui.adapter.InvitationAnswerAdapter;
import com.huawei.allianceforum.local.presentation.viewmodel.InvitationAnswerModel;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.List;

public class InvitationAnswerActivity extends ForumActionBarActivity {
    public EditText searchInput;

    public View invitationNumLayout;

    public TextView invitationNumText;

    public ForumStateLayout stateLayout;

    public RecyclerView recyclerView;

    public InvitationAnswerAdapter adapter;

    public InvitationAnswerModel viewModel;

    public String topicId;

    public String userId;

    /**
     * Zero until the first page that has data; after that it only grows, either from a page's
     * invited count or from a successful invite.
     */
    public int invitationCount = 0;

    public static void start(Context context, String uid, String tid) {
        SafeIntent intent = new SafeIntent(new Intent(context, InvitationAnswerActivity.class));
        intent.putExtra("tid", tid);
        intent.putExtra("uid", uid);
        IntentUtils.safeStartActivity(context, intent);
    }

    @Override
    public ForumActionBar createActionBarHelper() {
        ForumActionBar actionHelper = new ForumActionBar(getSupportActionBar());
        actionHelper.setLeftTextRes(StringResources.forum_local_invitation_answer);
        actionHelper.setBackButtonClickListener(this::onBackClicked);
        return actionHelper;
    }

    private void initViewModel() {
        viewModel = getViewModel(InvitationAnswerModel.class);
        getLifecycle().addObserver(viewModel);
        // An empty key requests the unfiltered list. It uses stateLayout, so initViews must
        // already have run, which the order in onCreate ensures.
        loadInvitations(topicId, userId, "");
    }

    private void initViews() {
        searchInput = findViewById(ViewIds3.search);
        invitationNumLayout = findViewById(ViewIds3.ll_invitation_num);
        invitationNumText = findViewById(ViewIds3.invitation_num);
        stateLayout = findViewById(ViewIds3.forum_local_search_search_layout);
        recyclerView = findViewById(ViewIds3.recycler_view_search_result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceLayoutIds.forum_local_activity_invitation_answer);
        topicId = getIntent().getStringExtra("tid");
        userId = getIntent().getStringExtra("uid");
        initViews();
        initViewModel();
        initObservers();
    }

    private void initObservers() {
        // The adapter's item callback is inviteUser, so item taps go straight into the invite
        // flow.
        adapter = new InvitationAnswerAdapter(userId, this::inviteUser);
        adapter.setPageLoader(viewModel.getPager());
        LinearLayoutManager layoutManager = new LinearLayoutManager(InvitationAnswerActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        viewModel.getPagingData().observe(this, new DefaultPageLoaderObserver<RecommendInvitees>(
            new ForumStateLayout.LifecycleAwareDelegate(stateLayout, this), adapter, this::showEmpty) {
            @Override
            public void onChanged(
                    com.huawei.allianceforum.common.presentation.paging.PageLoader.PageResult<RecommendInvitees> pageInfo) {
                super.onChanged(pageInfo);
                List<RecommendInvitees> results = adapter.getData();
                if (results != null && results.size() > 0) {
                    // The invited count is read from the last item of the data currently in the
                    // adapter.
                    int totalInvitationNum = results.get(results.size() - 1).getInvitedCount();
                    // The shown count only rises. For example, a count of 3 stays when a later
                    // page reports 2, but becomes 5 when a page reports 5.
                    if (invitationCount == 0 || invitationCount < totalInvitationNum) {
                        invitationNumLayout.setVisibility(View.VISIBLE);
                        invitationCount = totalInvitationNum;
                        updateInvitationCountText();
                    }
                }
            }
        });
        // The view for state 3, the state that showEmpty sets, reruns the search with the text
        // currently in the box when tapped.
        stateLayout.getStateView(3).setOnClickListener(this::onRefreshClicked);
        // A tap caught by attachClickRightEvent clears the box and reloads the unfiltered list;
        // the keyboard search action runs a filtered search.
        ViewUtils.attachClickRightEvent(searchInput, this::onSearchTextChanged);
        ViewUtils.attachOnKeyboardSearchEvent(searchInput, this::search);
        viewModel.inviteErrors.observe(this, this::bindErrorObserver);
        viewModel.inviteResults.observe(this, this::bindResultObserver);
    }

    private void onRefreshClicked(View view) {
        // search refresh
        search();
    }

    public final void onBackClicked(View view) {
        onBackPressed();
    }

    public final void onSearchTextChanged() {
        clearSearch(searchInput);
    }

    private void clearSearch(EditText et) {
        // Returns early when the box is already empty, so clearing an empty box does not reload
        // the list.
        if (TextUtils.isEmpty(et.getText().toString())) {
            return;
        }
        et.setText("");
        loadInvitations(topicId, userId, "");
    }

    private void loadInvitations(String topicId, String userId, String key) {
        stateLayout.setState(1);
        viewModel.setQuery(topicId, userId, key);
    }

    private void showEmpty() {
        stateLayout.setState(3);
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden on every exit path that goes through finish, including the back
        // button in the action bar.
        SoftKeyboardHandler.hideKeyboard(searchInput);
    }

    public final void search() {
        loadInvitations(topicId, userId, searchInput.getText().toString());
        SoftKeyboardHandler.hideKeyboard(searchInput);
    }

    public final void inviteUser(RecommendInvitees itemInfo) {
        viewModel.invite(itemInfo, topicId);
    }

    public final void bindResultObserver(LiveEvent.Event<InvitationAnswerModel.InviteResult> event) {
        // The handler runs only when the event has not been consumed already.
        event.consumeIfNotHandled(res -> handleInviteResult(res));
    }

    public final void handleInviteResult(InvitationAnswerModel.InviteResult res) {
        if (!res.isSuccess()) {
            // Two restriction codes each get their own toast; any other failure code shows nothing
            // but still resets the item.
            int restrictionCode = res.getCode();
            if (restrictionCode == 92211261) {
                ToastManager.getInstance().showToast(InvitationAnswerActivity.this,
                        StringResources.forum_local_question_post_invitation_limit);
            } else if (restrictionCode == 92211269) {
                ToastManager.getInstance().showToast(InvitationAnswerActivity.this,
                        StringResources.forum_local_today_invitation_limit);
            }
            RecommendInvitees item = res.getInvitee();
            // Any failure sets the status back to 0, and the pager swaps in the updated item,
            // matched by uid.
            item.setStatus(0);
            RecommendInvitees finalInviteUser = item;

            viewModel.getPager().replaceItem(item, i -> {
                return isSameInvitee(finalInviteUser, i);
            });
        } else {
            // On success the counter goes up by one, and the item is stored with status 1.
            invitationCount++;
            updateInvitationCountText();
            RecommendInvitees item = res.getInvitee();
            item.setStatus(1);
            RecommendInvitees finalInviteUser = item;
            viewModel.getPager().replaceItem(item, b -> {
                return isSameAnswer(finalInviteUser, b);
            });
        }
    }

    /**
     * Both matchers compare uids only, so any other differing field does not stop the replacement.
     */
    public static boolean isSameAnswer(RecommendInvitees itemInfo, RecommendInvitees b) {
        return b.getUid().equals(itemInfo.getUid());
    }

    public static boolean isSameInvitee(RecommendInvitees itemInfo, RecommendInvitees b) {
        return b.getUid().equals(itemInfo.getUid());
    }

    public final void bindErrorObserver(LiveEvent.Event<Throwable> event) {
        event.consumeIfNotHandled(this::onLoadError);
    }

    public final void onLoadError(Throwable t) {
        ViewUtils.showNetworkToastSafely(InvitationAnswerActivity.this);
    }

    @SuppressLint("SetTextI18n") public final void updateInvitationCountText() {
        // Concatenating with an empty string turns the count into text; the lint warning about
        // concatenation in setText is suppressed.
        invitationNumText.setText("" + invitationCount);
    }
}
