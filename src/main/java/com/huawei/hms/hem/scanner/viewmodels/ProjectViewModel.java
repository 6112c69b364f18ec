/*
 * Loads the project list from the server into LiveData and looks projects up by id, remembering
 * the last id found. initProject must have succeeded before getProjectById can find anything;
 * until then the list is null and every lookup throws.
 */
package com.huawei.hms.hem.scanner.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.hms.hem.scanner.api.ApiRestClientServiceFactory;
import com.huawei.hms.hem.scanner.api.CommonPageCallback;
import com.huawei.hms.hem.scanner.data.LoadingState;
import com.huawei.hms.hem.scanner.data.Project;
import com.huawei.hms.hem.scanner.data.ResponseEntity;
import com.huawei.hms.hem.scanner.exception.ProjectNotFoundException;

import java.util.List;
import java.util.Optional;

/**
 * 项目视图
 *
 */
public class ProjectViewModel extends ViewModel {

    private String currentProjectId;

    private final MutableLiveData<List<Project>> projects = new MutableLiveData<>();

    private final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>(LoadingState.LOADING);

    public ProjectViewModel() {
        // Stays as set here until getProjectById finds a project.
        currentProjectId = "";
    }

    public String getCurrentProjectId() {
        return currentProjectId;
    }

    public MutableLiveData<LoadingState> getLoadingState() {
        return loadingState;
    }

    /**
     * 根据项目ID获取项目对象
     * @param projectId 项目ID
     * @return 匹配的项目，找不到时抛出ProjectNotFoundException
     */
    public Project getProjectById(String projectId) {
        // A null list and a list with no match both throw ProjectNotFoundException; if two
        // projects share the id, the first in list order is returned.
        Project project = Optional.ofNullable(this.projects.getValue())
                .orElseThrow(ProjectNotFoundException::new)
                .stream()
                .filter(item -> item.getProjectId().equals(projectId))
                .findFirst()
                .orElseThrow(ProjectNotFoundException::new);
        // Recorded only after a match, so a failed lookup leaves the previous id in place.
        this.currentProjectId = project.getProjectId();

        return project;
    }

    public MutableLiveData<List<Project>> getProjects() {
        return projects;
    }

    /**
     * 获取项目列表
     */
    public void initProject() {
        // Set before the request so observers show loading right away; the callback is also handed
        // loadingState.
        loadingState.setValue(LoadingState.LOADING);
        ApiRestClientServiceFactory.getInstance()
                .getOwnerProject()
                .enqueue(new CommonPageCallback<List<Project>, ResponseEntity<List<Project>>>(loadingState) {
                    @Override
                    public void onSuccessResponse(ResponseEntity<List<Project>> response) {
                        // The whole list is replaced with the server result.
                        projects.setValue(response.getResult());
                    }
                });
    }
}
