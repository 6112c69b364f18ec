package com.huawei.allianceforum.overseas.presentation.viewmodel;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.domain.model.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Another user's page in the overseas forum: the user center loads that user's details from the
 * forum server (a local MockWebServer) through the user use case.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterViewModelTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer()
        .answer("/users/getAuthorInfo", "{\"code\":0,\"result\":[{\"uid\":\"u2\",\"nickName\":\"Ann\","
            + "\"followers\":12,\"topics\":3}]}");

    @Test
    public void theUserCenterShowsTheTargetUsersDetails() throws Exception {
        UserCenterViewModel viewModel = new UserCenterViewModel(UserViewModelTest.userUseCase(server));
        AtomicReference<User> user = new AtomicReference<>();

        viewModel.setTargetUserId("u2");
        viewModel.loadDetailedUser(user::set);

        assertEquals("Ann", ForumTestServer.await(user).getNickname());
        assertEquals(12, user.get().getFollowers());
        assertEquals("u2", JsonParser.parseString(server.sent("/users/getAuthorInfo").get(0)).getAsJsonObject()
            .getAsJsonArray("uids").get(0).getAsString());
    }
}
