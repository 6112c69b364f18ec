/*
 * Wraps a Ret result and a list of TeamBean teams as a Serializable response with plain accessors.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.alliance.oauth.beans.Ret;
import com.huawei.alliance.oauth.beans.TeamBean;

import java.io.Serializable;
import java.util.List;

public class TeamListResponse implements Serializable{

    /**
     * Fixed so that instances written and read back agree on the class version.
     */
    private static final long serialVersionUID = -921654519493935712L;

    /** ret. */
    private Ret ret;

    /** 团队列表. */
    private List<TeamBean> teams;

    public Ret getRet() {
        return this.ret;
    }

    /**
     * Returns the held list reference itself, or null if it was never set.
     */
    public List<TeamBean> getTeams() {
        return this.teams;
    }

    public void setRet(Ret ret) {
        this.ret = ret;
    }

    public void setTeams(List<TeamBean> teams) {
        this.teams = teams;
    }

}
