/*
 * Exercises UserViewModel and UserUseCase against canned JSON from ForumTestServer, with the use
 * case built from the real remote data source, user mapper and permission mapper. setUp makes a
 * fresh view model for each test and subscribes to its paging LiveData, so a sort change leads to
 * a request whose page lands in the shared reference. The id lookup test builds its own use case
 * and blocks for its result.
 */
package com.huawei.allianceforum.overseas.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.data.mapper.ForumPermissionMapper_Factory;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.presentation.paging.PageLoader;
import com.huawei.allianceforum.overseas.data.di.DataSourceModule;
import com.huawei.allianceforum.overseas.data.mapper.UserMapper_Factory;
import com.huawei.allianceforum.overseas.data.repository.UserRepositoryImpl_Factory;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.overseas.domain.usecase.UserUseCase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The users tab of the overseas forum: the newest users page in from the forum server (a local
 * MockWebServer) through the user use case; the recommended users of a search:
 * SearchUserActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
public class UserViewModelTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer();

    private UserViewModel viewModel;

    private final AtomicReference<PageLoader.PageResult<User>> page = new AtomicReference<>();

    @Before
    public void setUp() {
        viewModel = new UserViewModel(userUseCase(server));
        // observeForever needs no lifecycle owner, so the LiveData stays active for the whole test
        // and each page it emits overwrites the reference.
        viewModel.getPagingLiveData().observeForever(page::set);
    }

    /** The user use case on the forum server, as the forum's component wires it. */
    static UserUseCase userUseCase(ForumTestServer server) {
        // The provider lambda hands the repository this one data source on the server's REST
        // client, and get() builds the repository the use case wraps.
        RemoteDataSource remoteDataSource = new DataSourceModule().createRemoteDataSource(server.restClient());
        return new UserUseCase(UserRepositoryImpl_Factory.create(() -> remoteDataSource, UserMapper_Factory.create(),
            ForumPermissionMapper_Factory.getInstance()).get());
    }

    @Test
    public void theNewOrderAsksForTheLatestUsers() throws Exception {
        server.answer("/users/getLatestUserList", "{\"code\":0,\"result\":[{\"uid\":\"u3\",\"nickName\":\"Bo\"}]}");

        // The test expects sort mode 1 to fetch the latest-user path answered above, so the first
        // user must carry that answer's nickname.
        viewModel.setSortMode(1);

        assertEquals("Bo", await(page).getItems().get(0).getNickname());
    }

    @Test
    public void usersAskedForByIdsThatTheServerDoesNotFindComeBackAsNoUsers() {
        server.answer("/users/getAuthorInfo", "{\"code\":0,\"result\":[]}");

        // An empty result array must come back as an empty list, not as an error; blockingGet
        // waits on the test thread for it.
        assertTrue(userUseCase(server).getUsersByIds(new String[]{"u9"}).blockingGet().isEmpty());
    }
}
