/*
 * Receives the project whose row was tapped in the project list.
 */
package com.huawei.hms.hem.scanner.ui.adapter;

import com.huawei.hms.hem.scanner.data.Project;

public interface OnProjectItemClickListener {
    void onClick(Project project);
}
